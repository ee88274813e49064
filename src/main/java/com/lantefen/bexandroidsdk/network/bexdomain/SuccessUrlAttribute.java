/*
 * Holds the attributes returned with a successful payment: a success URL plus six strings that
 * PosResult copies one by one. The fields are package-private, and PosResult reads them directly
 * rather than through these getters. A getter changed to transform its value would therefore not
 * affect what PosResult receives.
 */
package com.lantefen.bexandroidsdk.network.bexdomain;

public class SuccessUrlAttribute {
    String md;
    String posMessage;
    String signature;
    /**
     * This is the only field that PosResult does not copy.
     */
    String successUrl;
    String timestamp;
    String token;
    String xid;

    public String getMd() {
        return this.md;
    }

    public String getPosMessage() {
        return this.posMessage;
    }

    public String getSignature() {
        return this.signature;
    }

    public String getSuccessUrl() {
        return this.successUrl;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getToken() {
        return this.token;
    }

    public String getXid() {
        return this.xid;
    }

    public void setMd(String md) {
        this.md = md;
    }

    public void setPosMessage(String posMessage) {
        this.posMessage = posMessage;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSuccessUrl(String successUrl) {
        this.successUrl = successUrl;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
