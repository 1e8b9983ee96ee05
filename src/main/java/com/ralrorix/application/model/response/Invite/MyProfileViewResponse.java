/*
 * Result of a profile-view request: a success flag, a user type string and a
 * MyProfileViewResponseObj that carries parent and family details. It implements Serializable, so
 * the nested object must be serializable too, which MyProfileViewResponseObj is.
 */
package com.ralrorix.application.model.response.Invite;

import java.io.Serializable;

public class MyProfileViewResponse implements Serializable{

    private Boolean IsSuccess;
    /**
     * Null until set, so callers must check it before reading the parent or family lists inside
     * it.
     */
    private MyProfileViewResponseObj ResponseObject;
    /**
     * Read and written through getUserType and setUserType, whose names drop the underscore.
     */
    private String User_Type;

    public String getUserType() {
        return User_Type;
    }

    public void setUserType(String userType) {
        this.User_Type = userType;
    }

    /**
     * 
     * @return
     *     The ResponseObject
     */
    public MyProfileViewResponseObj getResponseObject() {
        return ResponseObject;
    }

    /**
     * 
     * @param responseObject
     *     The ResponseObject
     */
    public void setResponseObject(MyProfileViewResponseObj responseObject) {
        this.ResponseObject = responseObject;
    }

    /**
     * 
     * @return
     *     The IsSuccess
     */
    public Boolean getIsSuccess() {
        return IsSuccess;
    }

    /**
     * 
     * @param isSuccess
     *     The IsSuccess
     */
    public void setIsSuccess(Boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

}
