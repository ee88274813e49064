/*
 * Serializable result of an OTP verification that holds card and account descriptors, customer
 * identifiers, a result code with its message and detail, and a signature with a timestamp and
 * transaction id. Each field has one plain getter and setter, and nothing is validated. resultCode
 * is the only number and is 0 when never set.
 */
package com.lantefen.bexandroidsdk.network.bexdomain;

import java.io.Serializable;

public class VerifyOtpWS implements Serializable {
    String accountId;
    String cardLabel;
    String cardholderName;
    String ccInfo;
    String custno;
    String expiryDate;
    /**
     * This is the only field that the OtpMobileInfo copying constructor fills, so an instance
     * built there carries a msisdn, nulls elsewhere and a resultCode of 0.
     */
    String msisdn;
    /**
     * The code is kept as an int next to two free-text fields. Nothing here maps a code to a
     * message, so callers read each of them separately.
     */
    int resultCode;
    String resultDet;
    String resultMsg;
    /**
     * The signature and timestamp are plain strings; this class neither produces nor checks the
     * signature.
     */
    String signature;
    String tckn;
    String timestamp;
    String transactionId;

    public String getAccountId() {
        return this.accountId;
    }

    public String getCardLabel() {
        return this.cardLabel;
    }

    public String getCardholderName() {
        return this.cardholderName;
    }

    public String getCcInfo() {
        return this.ccInfo;
    }

    public String getCustno() {
        return this.custno;
    }

    public String getExpiryDate() {
        return this.expiryDate;
    }

    public String getMsisdn() {
        return this.msisdn;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public String getResultDet() {
        return this.resultDet;
    }

    public String getResultMsg() {
        return this.resultMsg;
    }

    public String getSignature() {
        return this.signature;
    }

    public String getTckn() {
        return this.tckn;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getTransactionId() {
        return this.transactionId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCardLabel(String cardLabel) {
        this.cardLabel = cardLabel;
    }

    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }

    public void setCcInfo(String ccInfo) {
        this.ccInfo = ccInfo;
    }

    public void setCustno(String custno) {
        this.custno = custno;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDet(String resultDet) {
        this.resultDet = resultDet;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTckn(String tckn) {
        this.tckn = tckn;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
