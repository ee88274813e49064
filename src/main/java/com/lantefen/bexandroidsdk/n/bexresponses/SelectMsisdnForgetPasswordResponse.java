package com.lantefen.bexandroidsdk.n.bexresponses;

/**
 * Carries one msisdn string with a plain getter and setter; it is null until set.
 */
public class SelectMsisdnForgetPasswordResponse extends BaseResponse {
    String msisdn;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }
}
