/*
 * Holds the state of a one-time-password step: card data, reference numbers and a nested
 * verification result. Besides plain accessors, it has a no-argument constructor and one that
 * copies fields from a SentOtpInfo. That constructor wraps the bank short name in a new CardInfo
 * and the msisdn in a new VerifyOtpWS, so the result can be passed on wherever an OtpMobileInfo is
 * expected.
 */
package com.lantefen.bexandroidsdk.network.bexdomain;

import java.io.Serializable;

public class OtpMobileInfo implements Serializable {
    int allowedOtpAttempts;
    CardInfo cardInfo;
    String count;
    int otpDurInMin;
    String otpId;
    int otpIndex;
    /**
     * The copying constructor fills this from SentOtpInfo.otpLength, while the accessors here use
     * the otpLenght form.
     */
    int otpLenght;
    String refNo;
    String txId;
    VerifyOtpWS verifyOtpWSResponse;

    public OtpMobileInfo() {}

    /**
     * Five scalar fields are copied directly, and count, otpIndex and txId are not set here, so
     * they stay null or 0. sentOtpInfo must be non-null, or the first read throws
     * NullPointerException.
     */
    public OtpMobileInfo(SentOtpInfo sentOtpInfo) {
        otpId = sentOtpInfo.otpId;
        otpLenght = sentOtpInfo.otpLength;
        refNo = sentOtpInfo.otpRefNo;
        otpDurInMin = sentOtpInfo.otpDurInMin;
        allowedOtpAttempts = sentOtpInfo.allowedOtpAttempts;

        // Only bankShortName is filled on the new CardInfo and only msisdn on the new VerifyOtpWS,
        // so their other fields keep their defaults.
        CardInfo cardInfo = new CardInfo();
        cardInfo.bankShortName = sentOtpInfo.bankShortName;
        this.cardInfo = cardInfo;

        VerifyOtpWS verifyOtpWS = new VerifyOtpWS();
        verifyOtpWS.msisdn = sentOtpInfo.msisdn;
        this.verifyOtpWSResponse = verifyOtpWS;
    }

    public int getAllowedOtpAttempts() {
        return this.allowedOtpAttempts;
    }

    public CardInfo getCardInfo() {
        return this.cardInfo;
    }

    public String getCount() {
        return this.count;
    }

    public int getOtpDurInMin() {
        return this.otpDurInMin;
    }

    public String getOtpId() {
        return this.otpId;
    }

    public int getOtpIndex() {
        return this.otpIndex;
    }

    public int getOtpLenght() {
        return this.otpLenght;
    }

    public String getRefNo() {
        return this.refNo;
    }

    public String getTxId() {
        return this.txId;
    }

    public VerifyOtpWS getVerifyOtpWSResponse() {
        return this.verifyOtpWSResponse;
    }

    public void setAllowedOtpAttempts(int allowedOtpAttempts) {
        this.allowedOtpAttempts = allowedOtpAttempts;
    }

    public void setCardInfo(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setOtpDurInMin(int otpDurInMin) {
        this.otpDurInMin = otpDurInMin;
    }

    public void setOtpId(String otpId) {
        this.otpId = otpId;
    }

    public void setOtpIndex(int otpIndex) {
        this.otpIndex = otpIndex;
    }

    public void setOtpLenght(int otpLenght) {
        this.otpLenght = otpLenght;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public void setTxId(String txId) {
        this.txId = txId;
    }

    public void setVerifyOtpWSResponse(VerifyOtpWS verifyOtpWS) {
        this.verifyOtpWSResponse = verifyOtpWS;
    }
}
