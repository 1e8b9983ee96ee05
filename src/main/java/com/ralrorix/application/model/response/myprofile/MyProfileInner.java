/*
 * Groups two lists, one of ParentDetail and one of FamilyDetail entries, each starting empty and
 * read or replaced through its own getter and setter.
 */
package com.ralrorix.application.model.response.myprofile;

import java.util.ArrayList;
import java.util.List;

public class MyProfileInner {

	List<ParentDetail> parent_details = new ArrayList<ParentDetail>();
	List<FamilyDetail> family_details = new ArrayList<FamilyDetail>();

	public List<ParentDetail> getParent_details() {
		return parent_details;
	}

	/**
	 * Keeps the caller's list object, so its later changes show through here.
	 */
	public void setParent_details(List<ParentDetail> parent_details) {
		this.parent_details = parent_details;
	}

	public List<FamilyDetail> getFamily_details() {
		return family_details;
	}

	public void setFamily_details(List<FamilyDetail> family_details) {
		this.family_details = family_details;
	}

}
