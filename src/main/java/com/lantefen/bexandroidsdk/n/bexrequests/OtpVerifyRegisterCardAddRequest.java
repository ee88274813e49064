/*
 * Holds the five OTP fields that OtpVerifyRequest has, plus a token, a device id, a signature, a
 * timestamp and a result flag. Every field is plain and mutable. The constructor fills the OTP
 * fields and the token and device id from its arguments, and fixes the other three to defaults.
 * Any real signature or timestamp must therefore be supplied afterwards through the setters.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

public class OtpVerifyRegisterCardAddRequest {
    /**
     * Fields have package access, so classes in this package can read or change them without going
     * through the getters and setters.
     */
    String userId;
    String otpSt;
    String otpId;
    String otpCount;
    int otpActionCodes;
    String token;
    String timestamp;
    String signature;
    boolean result;
    String uniqDeviceId;

    /**
     * The five OTP fields are assigned directly while the rest go through setters; the setters
     * here only assign, so both routes leave the same state.
     */
    public OtpVerifyRegisterCardAddRequest(String userId, String otpSt, String otpId, String otpCount, int otpActionCodes, String token, String uniqDeviceId) {

        this.userId = userId;
        this.otpSt = otpSt;
        this.otpId = otpId;
        this.otpCount = otpCount;
        this.otpActionCodes = otpActionCodes;
        setToken(token);
        // result starts as true even though no argument sets it; a caller that needs false must
        // call setResult after construction.
        setResult(true);
        // signature and timestamp start as empty strings rather than null, because the constructor
        // takes no arguments for them.
        setSignature("");
        setTimestamp("");
        setUniqDeviceId(uniqDeviceId);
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

    public String getSignature() {
        return signature;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    public String getUniqDeviceId() {
        return uniqDeviceId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isResult() {
        return result;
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

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUniqDeviceId(String uniqDeviceId) {
        this.uniqDeviceId = uniqDeviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
