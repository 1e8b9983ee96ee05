/*
 * Wraps a MyProfileInner payload with a success flag and a user type string; the payload starts as
 * a new MyProfileInner whose two lists are empty.
 */
package com.ralrorix.application.model.response.myprofile;

public class MyProfileResponse {

	boolean IsSuccess;
	MyProfileInner ResponseObject = new MyProfileInner();
	String User_Type;

	public String getUser_Type() {
		return User_Type;
	}

	public void setUser_Type(String user_Type) {
		User_Type = user_Type;
	}

	public MyProfileInner getResponseObject() {
		return ResponseObject;
	}

	public void setResponseObject(MyProfileInner responseObject) {
		ResponseObject = responseObject;
	}

	public boolean isSuccess() {
		return IsSuccess;
	}

	public void setSuccess(boolean success) {
		IsSuccess = success;
	}

}
