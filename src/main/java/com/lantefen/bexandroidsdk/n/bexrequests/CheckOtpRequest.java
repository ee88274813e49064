/*
 * Holds ticketId, otpId and otpCode for an otp check, plus a roundUp int and a roundUpMid string.
 * All are fixed at construction, with no accessors.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

public class CheckOtpRequest {
    String ticketId;
    String otpId;
    String otpCode;
    int roundUp;
    String roundUpMid;

    public CheckOtpRequest(String ticketId, String otpId, String otpCode, int roundUp, String roundUpMid) {
        this.ticketId = ticketId;
        this.otpId = otpId;
        this.otpCode = otpCode;
        this.roundUp = roundUp;
        this.roundUpMid = roundUpMid;
    }
}
