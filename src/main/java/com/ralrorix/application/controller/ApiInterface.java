/*
 * Declares the backend HTTP endpoints as Retrofit methods; Retrofit builds the implementation, and
 * each method returns a Call that the caller runs with execute or enqueue. Each path has no
 * leading slash, so it is resolved against the base URL the Retrofit instance is configured with.
 * Several methods share one path and differ only in the parameters sent or in the response class
 * the reply is parsed into. The auth_key value, where a method takes one, goes in a request
 * header. Ids and search terms go as URL query parameters. Passwords and the uploaded file string
 * are @Field values in a form-encoded body, and the request objects are sent with @Body.
 */
package com.ralrorix.application.controller;

import com.ralrorix.application.model.request.AddInsuranceRequest;
import com.ralrorix.application.model.request.AddMyDoctorsRequest;
import com.ralrorix.application.model.request.AddPersonRequest;
import com.ralrorix.application.model.request.Editprofilerequest;
import com.ralrorix.application.model.response.Invite.FriendAceeptedListResponse;
import com.ralrorix.application.model.response.Invite.FriendListResponse;
import com.ralrorix.application.model.response.Invite.GetRelationshipList;
import com.ralrorix.application.model.response.Invite.MyFamilyList;
import com.ralrorix.application.model.response.Invite.MyProfileViewResponse;
import com.ralrorix.application.model.response.Invite.SearchUHIDResponse;
import com.ralrorix.application.model.response.Invite.SentInviteResponse;
import com.ralrorix.application.model.response.login.GetCountryListResponse;
import com.ralrorix.application.model.response.login.GetStateListResponse;
import com.ralrorix.application.model.response.login.LoginResponse;
import com.ralrorix.application.model.response.login.ResendOTPResponse;
import com.ralrorix.application.model.response.login.SignupResponse;
import com.ralrorix.application.model.response.mydoctors.GetCityListResponse;
import com.ralrorix.application.model.response.mydoctors.HospitalListResponse;
import com.ralrorix.application.model.response.mydoctors.MyDoctorsListResponse;
import com.ralrorix.application.model.response.mydoctors.SpecialistResponse;
import com.ralrorix.application.model.response.myhealthrecords.MyHealthRecordsResponse;
import com.ralrorix.application.model.response.myinsurance.InsuranceTypeList;
import com.ralrorix.application.model.response.myinsurance.MyInsuranceResponse;
import com.ralrorix.application.model.response.mynotes.MyNotesListResponse;
import com.ralrorix.application.model.response.remainder.MyRemainderListResponse;
import com.ralrorix.application.model.response.settings.MySettingsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * A Call returned by any of these methods can run only once, so a retry needs call.clone() or a
 * new call to the method.
 */
public interface ApiInterface {

    /**
     * All three location methods use this path. GetStateList sends country_id, GetCityList sends
     * state_id, and GetCountryList sends neither, so country_id "5" gives
     * get_location?country_id=5. Retrofit drops a query parameter whose value is null, so a null
     * here sends the same request as GetCountryList but still parses the reply as a state list.
     */
    @GET("get/Common/get_location")
    Call<GetStateListResponse> GetStateList(@Query("country_id") String country_id);

    @GET("get/Common/get_location")
    Call<GetCityListResponse> GetCityList(@Query("state_id") String state_id);

    @GET("get/Common/get_location")
    Call<GetCountryListResponse> GetCountryList();

    @FormUrlEncoded
    @POST("post/user/upload_userdoc")
    Call<LoginResponse> UploadUserDoc(@Header("auth_key") String auth_key,
                                      @Query("user_id") String user_id,
                                      @Query("rec_name") String rec_name,
                                      @Query("tag_name") String tag_name,
                                      @Field("userfile") String userfile,
                                      @Query("shared_user_id") String shared_user_id);


    /**
     * The mobile number and OTP are query parameters, and the reply is read as LoginResponse, the
     * class many of the write calls below also use.
     */
    @POST("post/user/otp_verify")
    Call<LoginResponse> VerifyOTP(@Query("mobile_number") String mobile_number,
                                  @Query("otp") String otp);

    /**
     * SendOTP and SendOTPForgetpwd post to the same path. The only difference in the request is
     * the extra action query parameter the second one adds.
     */
    @POST("post/user/resend_otp")
    Call<ResendOTPResponse> SendOTP(@Query("mobile_number") String mobile_number);

    @POST("post/user/resend_otp")
    Call<ResendOTPResponse> SendOTPForgetpwd(@Query("mobile_number") String mobile_number,
                                             @Query("action") String action);

    /**
     * Only new_password goes in the form body; mobile_number and otp go in the URL. This interface
     * keeps no state, so the caller has to supply the same number and OTP again here.
     */
    @FormUrlEncoded
    @POST("post/user/forget_password")
    Call<LoginResponse> ChangePassword(@Query("mobile_number") String mobile_number,
                                     @Query("otp") String otp,
                                     @Field("new_password") String new_password);

    /**
     * This variant identifies the user by user_id and takes old_password instead of an OTP. Both
     * passwords are form fields, and the method takes no auth_key parameter.
     */
    @FormUrlEncoded
    @POST("post/user/change_password")
    Call<LoginResponse> ChangePasswordsetting(@Query("user_id") String user_id,
                                       @Field("old_password") String old_password,
                                       @Field("new_password") String new_password);

    /**
     * The three signup methods post to this path with the same twelve leading parameters, and the
     * Gmail and Facebook variants each add two more. The arguments are positional Strings, so
     * swapping city_id and state_id still compiles but sends each value under the other's name.
     */
    @FormUrlEncoded
    @POST("post/user/user_signup")
    Call<SignupResponse> UploadUser(@Query("first_name") String first_name,
                                    @Query("last_name") String last_name,
                                    @Query("email") String email,
                                    @Query("mobile_number") String mobile_number,
                                    @Query("dob") String dob,
                                    @Field("password") String password,
                                    @Query("city_id") String city_id,
                                    @Query("state_id") String state_id,
                                    @Query("country_id") String country_id,
                                    @Query("device_id") String device_id,
                                    @Query("device_name") String device_name,
                                    @Query("adhar_no") String adhar_no);

    /**
     * Adds google_id and the Google username to the signup query; password stays the only form
     * field.
     */
    @FormUrlEncoded
    @POST("post/user/user_signup")
    Call<SignupResponse> UploadUserGmail(@Query("first_name") String first_name,
                                         @Query("last_name") String last_name,
                                         @Query("email") String email,
                                         @Query("mobile_number") String mobile_number,
                                         @Query("dob") String dob,
                                         @Field("password") String password,
                                         @Query("city_id") String city_id,
                                         @Query("state_id") String state_id,
                                         @Query("country_id") String country_id,
                                         @Query("device_id") String device_id,
                                         @Query("device_name") String device_name,
                                         @Query("adhar_no") String adhar_no,
                                         @Query("google_id") String google_id,
                                         @Query(" google_username") String google_username);

    /**
     * The Facebook form of the signup call: the UploadUser parameters plus facebook_id and
     * facebook_username.
     */
    @FormUrlEncoded
    @POST("post/user/user_signup")
    Call<SignupResponse> UploadUserFB(@Query("first_name") String first_name,
                                    @Query("last_name") String last_name,
                                    @Query("email") String email,
                                    @Query("mobile_number") String mobile_number,
                                    @Query("dob") String dob,
                                    @Field("password") String password,
                                    @Query("city_id") String city_id,
                                    @Query("state_id") String state_id,
                                    @Query("country_id") String country_id,
                                    @Query("device_id") String device_id,
                                    @Query("device_name") String device_name,
                                    @Query("adhar_no") String adhar_no,
                                    @Query("facebook_id") String facebook_id,
                                    @Query("facebook_username") String facebook_username);



    /**
     * auth_key goes as an HTTP header with that name, separate from the user_id query parameter.
     */
    @POST("post/user/my_healthrec")
    Call<MyHealthRecordsResponse> MyHealthRecords(@Header("auth_key") String auth_key,
                                                  @Query("user_id") String user_id);

    /**
     * The reply uses the same class as MyHealthRecords, so a friend's records, selected by
     * friend_id, can be handled like the caller's own.
     */
    @POST("post/user/View_FriendsHealthRec")
    Call<MyHealthRecordsResponse> MyHealthRecordsInvitedetails(@Header("auth_key") String auth_key,@Query("user_id") String user_id,
                                                               @Query("friend_id")String friend_id);


    @POST("post/user/Insurance_List")
    Call<MyInsuranceResponse> Insurance_ListRecords(@Header("auth_key") String auth_key,
                                                    @Query("user_id") String user_id);


    /**
     * The request object becomes the body through whichever converter the Retrofit instance is
     * built with. AddInsurance and EditInsurance take the same AddInsuranceRequest type and differ
     * only in path.
     */
    @POST("post/user/add_ins1")
    Call<LoginResponse> AddInsurance(@Header("auth_key") String auth_key,
                                     @Body AddInsuranceRequest addInsuranceRequest);

    /**
     * AddDoctors and EditDoctors send the same body type to the same path, so for a given request
     * object the two calls produce the same request.
     */
    @POST("post/user/add_doctors1")
    Call<LoginResponse> AddDoctors(@Header("auth_key") String auth_key,
                                     @Body AddMyDoctorsRequest addMyDoctorsRequest);


    @POST("post/user/edit_ins")
    Call<LoginResponse> EditInsurance(@Header("auth_key") String auth_key,
                                     @Body AddInsuranceRequest addInsuranceRequest);

    @POST("post/user/add_doctors1")
    Call<LoginResponse> EditDoctors(@Header("auth_key") String auth_key,
                                      @Body AddMyDoctorsRequest addMyDoctorsRequest);

    /**
     * Adding uses AddPersonRequest, while editing uses the separate Editprofilerequest class, so a
     * field added to one class is not sent by the other.
     */
    @POST("post/user/add_persons1")
    Call<LoginResponse> AddPersonDetails(@Header("auth_key") String auth_key,
                                                @Body AddPersonRequest addPersonRequest);


    @POST("post/user/edit_persons1")
    Call<LoginResponse> EditPersonDetails(@Header("auth_key") String auth_key,
                                                @Body Editprofilerequest editprofilerequest);




    /**
     * The note's title and description go in the URL query, which Retrofit percent-encodes, rather
     * than in a body.
     */
    @POST("post/user/add_note")
    Call<LoginResponse> AddNotes(@Header("auth_key") String auth_key,
                                 @Query("user_id") String user_id,
                                 @Query("title") String title,
                                 @Query("description")String description);


    /**
     * Same path as AddNotes plus note_id. Because Retrofit omits a null query value, EditNotes
     * with a null note_id sends the same request as AddNotes.
     */
    @POST("post/user/add_note")
    Call<LoginResponse> EditNotes(@Header("auth_key") String auth_key,
                                 @Query("user_id") String user_id,
                                 @Query("title") String title,
                                 @Query("description")String description,
                                 @Query("note_id")String note_id);


    /**
     * Here auth_key is the last argument, whereas GetMyNotes takes it first, so check the order at
     * call sites.
     */
    @POST("post/user/search_note")
    Call<MyNotesListResponse> SearchNotesRecords(@Query("user_id") String user_id,
                                                 @Query("search_key") String search_key,
                                                 @Header("auth_key") String auth_key);


    @POST("post/user/display_note")
    Call<MyNotesListResponse> GetMyNotes(@Header("auth_key") String auth_key,
                                         @Query("user_id") String user_id);

    /**
     * Identifies the note by the user_id and note_id pair.
     */
    @POST("post/user/delete_note")
    Call<LoginResponse> DeleteNotes(@Query("user_id") String user_id,
                                    @Query("note_id") String note_id);


    /**
     * Free-text search over the user's health records, sent as the search_key query value.
     */
    @POST("post/user/search_healthrec")
    Call<MyHealthRecordsResponse> SearchMyHealthRecords(@Header("auth_key") String auth_key,
                                                        @Query("user_id") String user_id,
                                                        @Query("search_key") String search_key);


    /**
     * Filters by name and a date range. fromdate and todate are plain strings with no format set
     * by this interface, and a null bound is left out of the URL.
     */
    @POST("post/user/filter_healthrec")
    Call<MyHealthRecordsResponse> FilterMyHealthRecords(@Header("auth_key") String auth_key,
                                                        @Query("user_id") String user_id,
                                                        @Query("name") String name,
                                                        @Query("fromdate") String fromdate,
                                                        @Query("todate") String todate,
                                                        @Query("shared_user_id") String shared_user_id);





    /**
     * Insurance search follows the same pattern as the health-record search: header, user_id and
     * search_key.
     */
    @POST("post/user/search_insurance")
    Call<MyInsuranceResponse> SearchInsuranceRecords(@Header("auth_key") String auth_key,
                                                     @Query("user_id") String user_id,
                                                     @Query("search_key") String search_key);

    /**
     * Sends the contact form fields as query parameters, with no user id and no auth_key.
     */
    @POST("post/user/help_mail")
    Call<LoginResponse> Help_mail(@Query("first_name") String first_name,
                                @Query("last_name") String last_name,
                                @Query("email") String email,
                                @Query("comments") String comments);

    /**
     * CheckMail and CheckMobileNumber each send a single value and read the answer as
     * LoginResponse.
     */
    @POST("post/user/check_email")
    Call<LoginResponse> CheckMail(@Query("email") String email);

    @POST("post/user/check_mobile")
    Call<LoginResponse> CheckMobileNumber(@Query("mobile_number") String mobile_number);

    /**
     * These lookup lists take no parameters and no header.
     */
    @GET("get/Common/get_insurancelist")
    Call<InsuranceTypeList> GetInsuranceType();

    @GET("get/Common/get_relations")
    Call<GetRelationshipList> GetRelationList();

    @GET("get/Common/get_speciality")
    Call<SpecialistResponse> GetSpeciality();

    @GET("get/Common/get_hospital_type")
    Call<HospitalListResponse> GetHospitalType();

    /**
     * Lists the user's saved doctors; the reply is parsed into MyDoctorsListResponse.
     */
    @POST("post/user/get_mydoctors")
    Call<MyDoctorsListResponse> GetMyDoctorsList(@Header("auth_key") String auth_key,
                                                 @Query("user_id") String user_id);


    /**
     * Deletion is keyed by insurance_id together with user_id, and sent with the auth_key header.
     */
    @POST("post/user/delete_insurance")
    Call<LoginResponse> DeleteIndurance(@Header("auth_key") String auth_key,
                                        @Query("user_id") String user_id,
                                        @Query("insurance_id") String insurance_id);

    /**
     * Doctor deletion is keyed by doctor_id and user_id.
     */
    @POST("post/user/delete_doctor")
    Call<LoginResponse> DeleteDoctors(@Query("doctor_id") String doctor_id,
                                        @Query("user_id") String user_id);


    /**
     * Issued as a GET, so the auth_key header and the user_id query are all that is sent.
     */
    @GET("post/user/logout")
    Call<SignupResponse> LogOut(@Header("auth_key") String auth_key,
                                @Query("user_id") String user_id);

    /**
     * password is the only form field; the mobile number and the device id and name go in the URL.
     * The reply uses the same SignupResponse class as signup.
     */
    @FormUrlEncoded
    @POST("post/user/login")
    Call<SignupResponse> Login(@Query("mobile_number") String mobile_number,
                               @Field("password") String password, @Query("device_id") String device_id,
                               @Query("device_name") String device_name);

    /**
     * Both social checks post to socialuser_exist with one id; only the parameter name,
     * facebook_id or google_id, differs.
     */
    @POST("post/user/socialuser_exist")
    Call<SignupResponse> FaceBookValidation(@Query("facebook_id") String facebook_id);

    @POST("post/user/socialuser_exist")
    Call<SignupResponse> GoogleValidation(@Query("google_id") String google_id);


    /**
     * The Java parameter mobile_number is sent under the query name mobile, not mobile_number.
     */
    @POST("post/user/UpdateEmailMobile")
    Call<LoginResponse> UpdateEmailMobile(@Query("user_id") String user_id,
                                          @Query("email") String email,
                                          @Query("mobile") String mobile_number);


    /**
     * Invites a new user by username; the reply is parsed as SentInviteResponse.
     */
    @POST("post/user/newuser_invite")
    Call<SentInviteResponse> SendIvite(@Header("auth_key") String auth_key,
                                          @Query("username") String username);



    @POST("post/user/view_myprofile")
    Call<MyProfileViewResponse> ViewMyProfile(@Header("auth_key") String auth_key,
                                              @Query("user_id") String user_id);

    /**
     * The document count is read into MySettingsResponse.
     */
    @POST("post/user/no_docs")
    Call<MySettingsResponse> NoOfDocuments(@Header("auth_key") String auth_key,
                                              @Query("user_id") String user_id);

    /**
     * Removes a family link identified by user_id and parent_id.
     */
    @POST("post/user/delete_familymember")
    Call<LoginResponse> DeleteFamilyMember(@Query("user_id") String user_id,
                                           @Query("parent_id") String parent_id);

    /**
     * The Invite endpoints use the capitalised names UniqueId and UserId instead of user_id.
     */
    @POST("post/Invite/SearchUserByUnqiueId")
    Call<SearchUHIDResponse> SearchUHID(@Header("auth_key") String auth_key,
                                        @Query("UniqueId") String UniqueId,
                                        @Query("UserId") String UserId);


    /**
     * Takes the same UniqueId and UserId pair as SearchUHID.
     */
    @POST("post/Invite/SendInvitation")
    Call<SentInviteResponse> SendInvitation(@Header("auth_key") String auth_key,
                                            @Query("UniqueId") String UniqueId,
                                            @Query("UserId")String UserId);


    /**
     * GetFriendList and GetAcceptedFriendList send identical requests. The IsFriendList value
     * picks what the server returns, and the method picks the parsing class, so the caller must
     * keep the two matched.
     */
    @POST("post/Invite/GetFriendList")
    Call<FriendListResponse> GetFriendList(@Header("auth_key") String auth_key,
                                           @Query("IsFriendList") String IsFriendList,
                                           @Query("UserId") String UserId);

    @POST("post/Invite/GetFriendList")
    Call<FriendAceeptedListResponse> GetAcceptedFriendList(@Header("auth_key") String auth_key,
                                                           @Query("IsFriendList") String IsFriendList,
                                                           @Query("UserId") String UserId);





    /**
     * MyFamilyList and familymembersonly call different paths but parse into the same MyFamilyList
     * class.
     */
    @POST("post/user/my_friendsandfamily_list")
    Call<MyFamilyList> MyFamilyList(@Header("auth_key") String auth_key,
                                           @Query("user_id") String user_id);


    @POST("post/user/my_family_list")
    Call<MyFamilyList> familymembersonly(@Header("auth_key") String auth_key,
                                           @Query("user_id") String user_id);


    /**
     * Pending requests parse into the same class as GetAcceptedFriendList.
     */
    @POST("post/user/pending_friendsreq")
    Call<FriendAceeptedListResponse> PendingfriendList(@Header("auth_key") String auth_key,
                                           @Query("user_id") String user_id);



    /**
     * IsAccept is a String, so its accepted values are set by the server, not checked here.
     */
    @POST("post/Invite/AcceptRejectFriend")
    Call<LoginResponse> AcceptRejectFriend(@Header("auth_key") String auth_key,
                                           @Query("UserId") String UserId,
                                           @Query("InvitationId") String InvitationId,
                                           @Query("IsAccept")String IsAccept);



    /**
     * The Java parameter user_id is sent under the query name UserId.
     */
    @POST("post/Invite/DeleteAFriend")
    Call<LoginResponse> DeleteAFriend(@Header("auth_key") String auth_key,
                                                 @Query("UserId") String user_id,
                                                 @Query("InvitationId") String InvitationId);


    /**
     * searchbyname is sent as ReminderName.
     */
    @POST("post/Invite/ReminderSearch")
    Call<MyRemainderListResponse> SearchRemainderRecords(@Header("auth_key") String auth_key,
                                                 @Query("UserId") String user_id,
                                                 @Query("ReminderName") String searchbyname);

    @POST("post/Invite/GetReminderDetails")
    Call<MyRemainderListResponse> Remainder_ListRecords(@Header("auth_key") String auth_key,
                                                         @Query("UserId") String user_id);

    /**
     * Every reminder field, including DateTime, RepeatDay and TimeZone, is a string passed through
     * unchanged; this interface does no formatting or validation.
     */
    @POST("post/Invite/CreateReminder")
    Call<LoginResponse> CreateReminder(@Header("auth_key") String auth_key,
                                     @Query("Title") String title,
                                     @Query("Description") String description,
                                       @Query("DateTime") String DateTime,
                                            @Query("UserId") String UserId,
                                            @Query("RepeatDay") String RepeatDay,
                                            @Query("TimeZone") String TimeZone);

    /**
     * UpdateReminder takes RemainderId in the position where CreateReminder takes UserId, so code
     * switching between the two must pass the reminder id there.
     */
    @POST("post/Invite/UpdateReminder")
    Call<LoginResponse> UpdateReminder(@Header("auth_key") String auth_key,
                                     @Query("Title") String title,
                                     @Query("Description") String description,
                                       @Query("DateTime") String DateTime,
                                     @Query("RemainderId") String RemainderId,
                                     @Query("RepeatDay") String RepeatDay,
                                     @Query("TimeZone") String TimeZone);

    /**
     * IsWholeDel and DateTime are sent along with RemainderId, all as query strings.
     */
    @POST("post/Invite/DeleteReminder")
    Call<LoginResponse> DeleteReminder(@Query("RemainderId") String RemainderId, @Query("IsWholeDel") String IsWholeDel,@Query("DateTime") String DateTime);


}
