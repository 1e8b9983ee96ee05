/*
 * Carries a success flag, a total record count held as a String, and a list of MyNotesListInner
 * entries behind plain accessors.
 */
package com.ralrorix.application.model.response.mynotes;

import java.util.ArrayList;
import java.util.List;

public class MyNotesListResponse {
	boolean IsSuccess;
	String TotalRecords;
	/**
	 * Empty until set, so reads never see null unless a caller passes null.
	 */
	List<MyNotesListInner> ResponseObject = new ArrayList<MyNotesListInner>();

	public List<MyNotesListInner> getMyNotesListInnerList() {
		return ResponseObject;
	}

	public void setMyNotesListInnerList(List<MyNotesListInner> myNotesListInnerList) {
		this.ResponseObject = myNotesListInnerList;
	}

	public boolean isSuccess() {
		return IsSuccess;
	}

	public void setSuccess(boolean success) {
		IsSuccess = success;
	}
	public String getTotalRecords() {
		return TotalRecords;
	}

	public void setTotalRecords(String totalRecords) {
		TotalRecords = totalRecords;
	}
}
