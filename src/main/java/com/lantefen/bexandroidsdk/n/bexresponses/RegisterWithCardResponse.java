package com.lantefen.bexandroidsdk.n.bexresponses;

import com.lantefen.bexandroidsdk.network.bexdomain.OtpMobileInfo;

import java.io.Serializable;

/**
 * Holds an otpStatus flag and an OtpMobileInfo, and implements Serializable so it can be written
 * with Java object serialization.
 */
public class RegisterWithCardResponse extends BaseResponse implements Serializable {

    boolean otpStatus;
    /**
     * If this field is non-null and its object isn't Serializable, serializing this response
     * throws NotSerializableException.
     */
    OtpMobileInfo otpMobileInfo;

    public OtpMobileInfo getOtpMobileInfo() {
        return otpMobileInfo;
    }

    public boolean isOtpStatus() {
        return otpStatus;
    }

    public void setOtpMobileInfo(OtpMobileInfo otpMobileInfo) {
        this.otpMobileInfo = otpMobileInfo;
    }

    public void setOtpStatus(boolean otpStatus) {
        this.otpStatus = otpStatus;
    }
}
