/*
 * Serializable snapshot of the attributes carried by a payment completion response. The only
 * constructor pulls six strings from the response's success URL attribute through the public
 * setters, so an instance cannot be made without a completion response.
 */
package com.lantefen.bexandroidsdk.network.bexdomain;

import com.lantefen.bexandroidsdk.n.bexresponses.PaymentCompleteResponse;

import java.io.Serializable;

public class PosResult implements Serializable {
    String md;
    String posMessage;
    String signature;
    String timestamp;
    String token;
    String xid;

    /**
     * Calls getSuccessUrlAttribute six times and reads the fields of the result directly. A null
     * response or a null attribute throws NullPointerException on the first line, before any field
     * is set. The attribute's successUrl is not copied.
     */
    public PosResult(PaymentCompleteResponse paymentCompleteResponse) {
        setPosMessage(paymentCompleteResponse.getSuccessUrlAttribute().posMessage);
        setMd(paymentCompleteResponse.getSuccessUrlAttribute().md);
        setSignature(paymentCompleteResponse.getSuccessUrlAttribute().signature);
        setTimestamp(paymentCompleteResponse.getSuccessUrlAttribute().timestamp);
        setToken(paymentCompleteResponse.getSuccessUrlAttribute().token);
        setXid(paymentCompleteResponse.getSuccessUrlAttribute().xid);
    }

    public String getMd() {
        return this.md;
    }

    public String getPosMessage() {
        return this.posMessage;
    }

    public String getSignature() {
        return this.signature;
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
