/*
 * Holds a consumer record as plain fields: ids, mid, two dates kept as strings, redirect and
 * result URLs, a status flag and a nested MerchantLogoInfo. Each getter returns what its setter
 * last stored.
 */
package com.lantefen.bexandroidsdk.network.bexdomain;

public class ConsumerResponseInfo {

    String changingDate;
    String consumerId;
    String matchingDate;
    /**
     * Null until set, so callers must check it before calling methods on it.
     */
    MerchantLogoInfo merchantLogoInfo;
    String mid;
    String redirectURL;
    String resultUrl;
    /**
     * Reads false until set, so isStatus returns false for a record whose status was never filled
     * in.
     */
    boolean status;
    String uid;

    /**
     * Package-private, so code outside this package can't create instances with new;
     * reflection-based creation can still call it.
     */
    ConsumerResponseInfo() {}

    public String getChangingDate() {
        return changingDate;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public String getMatchingDate() {
        return matchingDate;
    }

    public MerchantLogoInfo getMerchantLogoInfo() {
        return merchantLogoInfo;
    }

    public String getMid() {
        return mid;
    }

    public String getRedirectURL() {
        return redirectURL;
    }

    public String getResultUrl() {
        return resultUrl;
    }

    public String getUid() {
        return uid;
    }

    public boolean isStatus() {
        return status;
    }

    public void setChangingDate(String changingDate) {
        this.changingDate = changingDate;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public void setMatchingDate(String matchingDate) {
        this.matchingDate = matchingDate;
    }

    public void setMerchantLogoInfo(MerchantLogoInfo merchantLogoInfo) {
        this.merchantLogoInfo = merchantLogoInfo;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setRedirectURL(String redirectURL) {
        this.redirectURL = redirectURL;
    }

    public void setResultUrl(String resultUrl) {
        this.resultUrl = resultUrl;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }





}
