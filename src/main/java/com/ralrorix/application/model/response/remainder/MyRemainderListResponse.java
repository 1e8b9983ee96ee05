/*
 * Pairs a success flag with a list of MyremainderInner entries, both reached through getter and
 * setter pairs.
 */
package com.ralrorix.application.model.response.remainder;

import java.util.ArrayList;
import java.util.List;

public class MyRemainderListResponse {
	/**
	 * A boxed Boolean, so it stays null until set, and unboxing it to boolean before then throws
	 * NullPointerException.
	 */
	private Boolean IsSuccess;
	private List<MyremainderInner> ResponseObject = new ArrayList<MyremainderInner>();

	/**
	 * 
	 * @return The ResponseObject
	 */
	public List<MyremainderInner> getResponseObject() {
		return ResponseObject;
	}

	/**
	 * 
	 * @param responseObject
	 *            The ResponseObject
	 */
	public void setResponseObject(List<MyremainderInner> responseObject) {
		this.ResponseObject = responseObject;
	}

	/**
	 * 
	 * @return The IsSuccess
	 */
	public Boolean getIsSuccess() {
		return IsSuccess;
	}

	/**
	 * 
	 * @param isSuccess
	 *            The IsSuccess
	 */
	public void setIsSuccess(Boolean isSuccess) {
		this.IsSuccess = isSuccess;
	}

}
