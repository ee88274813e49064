/*
 * OtpRequestHelper fills it with the starter ticket id, the screen's OTP id and the typed code.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

public class SubmitConsumerForQuickpayRequest {
    String ticketId;
    String otpId;
    String otpCode;

    public SubmitConsumerForQuickpayRequest(String ticketId, String otpId, String otpCode) {
        this.ticketId = ticketId;
        this.otpId = otpId;
        this.otpCode = otpCode;
    }
}
