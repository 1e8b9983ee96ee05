/*
 * Callback that a caller implements to be told when a connection times out.
 */
package com.ralrorix.application.controller;

public interface OnConnectionTimeoutListener {
    void onConnectionTimeout();
}
