/*
 * Adds the OtpMobileInfo that the add card and submit consumer OTP screen applies after a
 * successful request.
 */
package com.lantefen.bexandroidsdk.n.bexresponses;

import com.lantefen.bexandroidsdk.network.bexdomain.OtpMobileInfo;

public class AddCardAndSubmitConsumerResponse extends BaseResponse {
    OtpMobileInfo otpMobileInfo;

    public OtpMobileInfo getOtpMobileInfo() {
        return otpMobileInfo;
    }
}
