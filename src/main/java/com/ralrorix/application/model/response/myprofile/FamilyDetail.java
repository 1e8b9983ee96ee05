package com.ralrorix.application.model.response.myprofile;

/**
 * The same family member as the Invite model, for MyProfileInner, which names it unqualified.
 */
public class FamilyDetail extends com.ralrorix.application.model.response.Invite.FamilyDetail {
}
