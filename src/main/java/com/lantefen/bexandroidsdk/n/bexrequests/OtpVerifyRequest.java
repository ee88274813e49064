/*
 * Carries the five values of an OTP verification: the user id, otpSt, otpId, otpCount and an int
 * of action codes, each set by the constructor and each replaceable by its setter.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

public class OtpVerifyRequest {
    String userId;
    String otpSt;
    String otpId;
    String otpCount;
    /**
     * Being a primitive int, otpActionCodes can never be null, unlike the four String fields.
     */
    int otpActionCodes;

    /**
     * No argument is checked; null or empty Strings are stored exactly as given.
     */
    public OtpVerifyRequest(String userId, String otpSt, String otpId, String otpCount, int otpActionCodes) {

        this.userId = userId;
        this.otpSt = otpSt;
        this.otpId = otpId;
        this.otpCount = otpCount;
        this.otpActionCodes = otpActionCodes;
    }

    public int getOtpActionCodes() {
        return otpActionCodes;
    }

    public String getOtpCount() {
        return otpCount;
    }

    public String getOtpId() {
        return otpId;
    }

    public String getOtpSt() {
        return otpSt;
    }

    public String getUserId() {
        return userId;
    }

    public void setOtpActionCodes(int otpActionCodes) {
        this.otpActionCodes = otpActionCodes;
    }

    public void setOtpCount(String otpCount) {
        this.otpCount = otpCount;
    }

    public void setOtpId(String otpId) {
        this.otpId = otpId;
    }

    public void setOtpSt(String otpSt) {
        this.otpSt = otpSt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
