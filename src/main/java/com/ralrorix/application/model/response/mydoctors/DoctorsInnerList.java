package com.ralrorix.application.model.response.mydoctors;

/**
 * One hospital type of GetHospitalType. No screen reads its fields.
 */
public class DoctorsInnerList {
}
