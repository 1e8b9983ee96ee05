/*
 * Holds a success flag and two document strings, one for family and one for parent, each read and
 * written through its own accessors.
 */
package com.ralrorix.application.model.response.settings;

public class MySettingsResponse {

	/**
	 * Primitive, so it reads false until set.
	 */
	boolean IsSuccess;
	String Family_Docs;
	String Parent_Docs;

	public String getFamily_Docs() {
		return Family_Docs;
	}

	public void setFamily_Docs(String family_Docs) {
		Family_Docs = family_Docs;
	}

	public boolean getIsSuccess() {
		return IsSuccess;
	}

	public void setIsSuccess(boolean isSuccess) {
		IsSuccess = isSuccess;
	}

	public String getParent_Docs() {
		return Parent_Docs;
	}

	public void setParent_Docs(String parent_Docs) {
		Parent_Docs = parent_Docs;
	}

}
