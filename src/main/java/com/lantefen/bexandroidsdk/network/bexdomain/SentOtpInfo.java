/*
 * Serializable set of package-private fields with no accessors, read directly by same-package code
 * such as the OtpMobileInfo constructor.
 */
package com.lantefen.bexandroidsdk.network.bexdomain;

import java.io.Serializable;

public class SentOtpInfo implements Serializable {
    int allowedOtpAttempts;
    String bankShortName;
    String msisdn;
    int otpDurInMin;
    String otpId;
    int otpLength;
    String otpRefNo;
    String otpType;
}
