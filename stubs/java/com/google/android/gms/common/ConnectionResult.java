// Stand-in for Play services' ConnectionResult (Google sign-in is not rebuilt here).
package com.google.android.gms.common;

public class ConnectionResult {
}
