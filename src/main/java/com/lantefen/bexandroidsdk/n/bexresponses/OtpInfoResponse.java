package com.lantefen.bexandroidsdk.n.bexresponses;

import com.lantefen.bexandroidsdk.network.bexdomain.FastPaymentInfo;
import com.lantefen.bexandroidsdk.network.bexdomain.SentOtpInfo;

/**
 * Gives read-only access to a cacheType string, a success flag, a SentOtpInfo and a
 * FastPaymentInfo. With no setters, they stay null or false unless assigned from within this
 * package.
 */
public class OtpInfoResponse  extends BaseResponse{
    String cacheType;
    boolean success;
    /**
     * The fully qualified names refer to the same imported types that the getters return.
     */
    com.lantefen.bexandroidsdk.network.bexdomain.SentOtpInfo sentOtpInfo;
    com.lantefen.bexandroidsdk.network.bexdomain.FastPaymentInfo fastPaymentInfo;

    public String getCacheType() {
        return cacheType;
    }

    public FastPaymentInfo getFastPaymentInfo() {
        return fastPaymentInfo;
    }

    public SentOtpInfo getSentOtpInfo() {
        return sentOtpInfo;
    }

    public boolean getSuccess() {
        return success;
    }
}
