package com.lantefen.bexandroidsdk.n.bexresponses;

import com.lantefen.bexandroidsdk.enums.OtpActionCodes;
import com.lantefen.bexandroidsdk.network.bexdomain.OtpMobileInfo;

/**
 * Holds an OtpMobileInfo and an OtpActionCodes value from a transfer's final step.
 */
public class TransferFinalizeResponse  extends BaseResponse{
    OtpMobileInfo otpMobileInfo;
    /**
     * An enum value that is null until set. A switch on a null enum throws NullPointerException,
     * so callers should check for null first.
     */
    OtpActionCodes otpActionCodes;


    public OtpActionCodes getOtpActionCodes() {
        return otpActionCodes;
    }

    public OtpMobileInfo getOtpMobileInfo() {
        return otpMobileInfo;
    }

    public void setOtpActionCodes(OtpActionCodes otpActionCodes) {
        this.otpActionCodes = otpActionCodes;
    }

    public void setOtpMobileInfo(OtpMobileInfo otpMobileInfo) {
        this.otpMobileInfo = otpMobileInfo;
    }
}
