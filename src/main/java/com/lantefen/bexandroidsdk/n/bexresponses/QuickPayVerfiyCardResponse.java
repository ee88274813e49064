package com.lantefen.bexandroidsdk.n.bexresponses;

import com.lantefen.bexandroidsdk.network.bexdomain.OtpMobileInfo;

/**
 * Carries a single OtpMobileInfo, null until setOtpMobileInfo stores one. The getter returns that
 * same reference.
 */
public class QuickPayVerfiyCardResponse  extends BaseResponse{
    OtpMobileInfo otpMobileInfo;

    public OtpMobileInfo getOtpMobileInfo() {
        return otpMobileInfo;
    }

    public void setOtpMobileInfo(OtpMobileInfo otpMobileInfo) {
        this.otpMobileInfo = otpMobileInfo;
    }
}
