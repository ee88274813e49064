/*
 * Carries the values tied to a cancel URL as plain fields: the URL, an int failure code, a POS
 * reference, a signature, a timestamp and a token. Each getter returns exactly what its setter
 * last stored.
 */
package com.lantefen.bexandroidsdk.network.bexdomain;

public class CancelUrlAttribute {

    String cancelUrl;
    /**
     * An int field defaults to 0, so a failure code of 0 can't be told apart from one that was
     * never set.
     */
    int failureCode;
    String posReference;
    String signature;
    /**
     * Kept as a String and never parsed into a time value.
     */
    String timestamp;
    String token;

    public String getCancelUrl() {
        return cancelUrl;
    }

    public int getFailureCode() {
        return failureCode;
    }

    public String getPosReference() {
        return posReference;
    }

    public String getSignature() {
        return signature;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    public void setCancelUrl(String cancelUrl) {
        this.cancelUrl = cancelUrl;
    }

    public void setFailureCode(int failureCode) {
        this.failureCode = failureCode;
    }

    public void setPosReference(String posReference) {
        this.posReference = posReference;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
