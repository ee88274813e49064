/*
 * Holds the tckn, OTP code, password and device info. The constructor sets all four, and each also
 * has its own setter, so the fields of a built request can still be changed; no getters are
 * declared.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

import com.lantefen.bexandroidsdk.network.bexdomain.DeviceInfo;

public class ValidateMsisdnForgetPasswordRequest {
    String tckn;
    String otpCode;
    String password;
    DeviceInfo deviceInfo;

    public ValidateMsisdnForgetPasswordRequest(String tckn, String otpCode, String password, DeviceInfo deviceInfo) {
        this.tckn = tckn;
        this.otpCode = otpCode;
        this.password = password;
        this.deviceInfo = deviceInfo;
    }

    public void setTckn(String tckn) {
        this.tckn = tckn;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
