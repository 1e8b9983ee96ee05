package com.ralrorix.application.model.response.myprofile;

/**
 * The same profile owner as the Invite model, for MyProfileInner, which names it unqualified.
 */
public class ParentDetail extends com.ralrorix.application.model.response.Invite.ParentDetail {
}
