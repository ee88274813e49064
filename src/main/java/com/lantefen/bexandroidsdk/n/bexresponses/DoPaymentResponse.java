package com.lantefen.bexandroidsdk.n.bexresponses;

import com.lantefen.bexandroidsdk.network.bexdomain.OtpMobileInfo;

/**
 * Holds the reply to a payment step: an OtpMobileInfo and two strings, csrfToken and token.
 */
public class DoPaymentResponse extends BaseResponse {
    /**
     * All three fields are null until their setters run. The setters store whatever they are
     * given, null included, without checks.
     */
    OtpMobileInfo otpMobileInfo;
    String csrfToken;
    String token;

    public String getCsrfToken() {
        return csrfToken;
    }

    public OtpMobileInfo getOtpMobileInfo() {
        return otpMobileInfo;
    }

    public String getToken() {
        return token;
    }

    public void setCsrfToken(String csrfToken) {
        this.csrfToken = csrfToken;
    }

    public void setOtpMobileInfo(OtpMobileInfo otpMobileInfo) {
        this.otpMobileInfo = otpMobileInfo;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
