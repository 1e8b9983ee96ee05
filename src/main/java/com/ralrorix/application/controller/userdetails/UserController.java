/*
 * Holds one shared copy of a user's data in memory: an id, profile, reminder, friend list and
 * sign-up objects, social login details, and lists of doctors, family, health records, insurance
 * and notes. Callers get the shared object through getInstance, which creates it on first use, and
 * then read or replace each value with its getter and setter. getUserController and
 * setUserController read and replace the static field directly, so code that calls
 * getUserController before anything else gets null. Nothing is copied: each setter stores the
 * reference it is given and each getter returns the stored one.
 */
package com.ralrorix.application.controller.userdetails;

import com.ralrorix.application.model.request.UserSignUpRequest;
import com.ralrorix.application.model.response.Invite.FamilyDetail;
import com.ralrorix.application.model.response.Invite.FriendListResponse;
import com.ralrorix.application.model.response.Invite.MyProfileViewResponse;
import com.ralrorix.application.model.response.login.FacebookDetails;
import com.ralrorix.application.model.response.login.GooglePlusDetail;
import com.ralrorix.application.model.response.mydoctors.MyDoctorsListInner;
import com.ralrorix.application.model.response.myhealthrecords.MyHealthRecordsInner;
import com.ralrorix.application.model.response.myinsurance.MyInsuranceInner;
import com.ralrorix.application.model.response.mynotes.MyNotesListInner;
import com.ralrorix.application.model.response.remainder.MyRemainderListResponse;

import java.util.ArrayList;
import java.util.List;

public class UserController {

    /**
     * The single shared instance. It is public, so any code can also assign it directly without
     * going through getInstance.
     */
    public static UserController userController;
    /**
     * Null until setUserId is called, like every other non-list field here.
     */
    String UserId;
    MyRemainderListResponse myRemainderListResponse;
    MyProfileViewResponse myProfileViewResponse;
    /**
     * Each list field starts as an empty list, so its getter returns an empty list rather than
     * null until a setter replaces it. A setter given null makes the getter return null from then
     * on.
     */
    private List<MyDoctorsListInner> myDoctorsListInners = new ArrayList<>();
    private List<FamilyDetail> family_details = new ArrayList<>();
    private List<MyHealthRecordsInner> myHealthRecordsInnerList = new ArrayList<>();
    private List<MyInsuranceInner> myInsuranceInnersList = new ArrayList<>();
    private List<MyNotesListInner> myNotesListInnerList = new ArrayList<>();
    FriendListResponse friendListResponse;
    FacebookDetails facebookDetails;
    GooglePlusDetail googlePlusDetail;
    UserSignUpRequest userSignUpRequest;


    /**
     * Returns the stored list itself, so anything added or removed through it is seen by every
     * other user of the shared instance.
     */
    public List<MyDoctorsListInner> getMyDoctorsListInners() {
        return myDoctorsListInners;
    }

    /**
     * Stores the caller's list as given, not a copy, so later changes the caller makes to that
     * list show up here too.
     */
    public void setMyDoctorsListInners(List<MyDoctorsListInner> myDoctorsListInners) {
        this.myDoctorsListInners = myDoctorsListInners;
    }

    public List<FamilyDetail> getFamily_details() {
        return family_details;
    }

    public void setFamily_details(List<FamilyDetail> family_details) {
        this.family_details = family_details;
    }

    /**
     * Returns the shared instance without creating it, so this is null if neither getInstance nor
     * setUserController has run yet.
     */
    public static UserController getUserController() {
        return userController;
    }

    /**
     * Replaces the shared instance. Passing null drops all stored data, and the next getInstance
     * call then builds a fresh empty instance.
     */
    public static void setUserController(UserController userController) {
        UserController.userController = userController;
    }

    public MyRemainderListResponse getMyRemainderListResponse() {
        return myRemainderListResponse;
    }

    public void setMyRemainderListResponse(MyRemainderListResponse myRemainderListResponse) {
        this.myRemainderListResponse = myRemainderListResponse;
    }

    public MyProfileViewResponse getMyProfileViewResponse() {
        return myProfileViewResponse;
    }

    public void setMyProfileViewResponse(MyProfileViewResponse myProfileViewResponse) {
        this.myProfileViewResponse = myProfileViewResponse;
    }

    public List<MyHealthRecordsInner> getMyHealthRecordsInnerList() {
        return myHealthRecordsInnerList;
    }

    public void setMyHealthRecordsInnerList(List<MyHealthRecordsInner> myHealthRecordsInnerList) {
        this.myHealthRecordsInnerList = myHealthRecordsInnerList;
    }

    public List<MyInsuranceInner> getMyInsuranceInnersList() {
        return myInsuranceInnersList;
    }

    public void setMyInsuranceInnersList(List<MyInsuranceInner> myInsuranceInnersList) {
        this.myInsuranceInnersList = myInsuranceInnersList;
    }

    public List<MyNotesListInner> getMyNotesListInnerList() {
        return myNotesListInnerList;
    }

    public void setMyNotesListInnerList(List<MyNotesListInner> myNotesListInnerList) {
        this.myNotesListInnerList = myNotesListInnerList;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public FriendListResponse getFriendListResponse() {
        return friendListResponse;
    }

    public void setFriendListResponse(FriendListResponse friendListResponse) {
        this.friendListResponse = friendListResponse;
    }

    public FacebookDetails getFacebookDetails() {
        return facebookDetails;
    }

    public void setFacebookDetails(FacebookDetails facebookDetails) {
        this.facebookDetails = facebookDetails;
    }

    public GooglePlusDetail getGooglePlusDetail() {
        return googlePlusDetail;
    }

    public void setGooglePlusDetail(GooglePlusDetail googlePlusDetail) {
        this.googlePlusDetail = googlePlusDetail;
    }

    public UserSignUpRequest getUserSignUpRequest() {
        return userSignUpRequest;
    }

    public void setUserSignUpRequest(UserSignUpRequest userSignUpRequest) {
        this.userSignUpRequest = userSignUpRequest;
    }

    /**
     * Creates the shared instance on the first call and returns that same object on later calls,
     * until setUserController replaces it.
     */
    public static UserController getInstance() {

        if (userController == null) {
            userController = new UserController();
        }
        return userController;
    }
}
