/*
 * Declares an empty class with no fields or methods.
 */
package com.ralrorix.application.model.response.login;

public class OTPResponse {

}
