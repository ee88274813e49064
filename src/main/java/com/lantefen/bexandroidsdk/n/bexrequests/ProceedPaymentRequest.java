/*
 * Bundles every option of one payment step: identity and tokens, card first6 and last4,
 * installment count, point use, campaign use, cvv, channel, a QR flag and round-up settings. The
 * sixteen-argument constructor fills every field at once, and getters and setters then read or
 * change single fields. Several booleans sit beside a String that holds a related value: usePoint
 * with pointAmount, useCampaign with campaignCode and roundup with roundupMerchantIndicator. The
 * class itself does not tie these pairs together, so a flag and its value can be set
 * independently.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

public class ProceedPaymentRequest {
    String userId;
    String token;
    String csrfToken;
    String first6;
    String last4;
    /**
     * installmentCount is text rather than a number, so no range is enforced here.
     */
    String installmentCount;
    boolean usePoint;
    String pointAmount;
    boolean useCampaign;
    String campaignCode;
    String cvv;
    String channel;
    boolean qr;
    /**
     * count is read and written only through getRoundUpCounter and setRoundUpCounter, whose names
     * differ from the field's; search for those names when tracing it.
     */
    int count;
    /**
     * roundup is likewise exposed under other names, as isRoundUpFlag and setRoundUpFlag.
     */
    boolean roundup;
    String roundupMerchantIndicator;

    /**
     * Parameters are positional, and several neighbours share a type (first6 and last4, usePoint
     * and useCampaign, qr and roundup), so a swapped pair compiles silently; the order must match
     * the field list.
     */
    public ProceedPaymentRequest(String userId, String token, String csrfToken, String first6, String last4, String installmentCount, boolean usePoint, String pointAmount, boolean useCampaign, String campaignCode, String cvv, String channel, boolean qr, int count, boolean roundup, String roundupMerchantIndicator) {
        this.userId = userId;
        this.token = token;
        this.csrfToken = csrfToken;
        this.first6 = first6;
        this.last4 = last4;
        this.installmentCount = installmentCount;
        this.usePoint = usePoint;
        this.pointAmount = pointAmount;
        this.useCampaign = useCampaign;
        this.campaignCode = campaignCode;
        this.cvv = cvv;
        this.channel = channel;
        this.qr = qr;
        this.count = count;
        this.roundup = roundup;
        this.roundupMerchantIndicator = roundupMerchantIndicator;
    }

    public String getCampaignCode() {
        return campaignCode;
    }

    public String getChannel() {
        return channel;
    }

    public String getCsrfToken() {
        return csrfToken;
    }

    public String getCvv() {
        return cvv;
    }

    public String getFirst6() {
        return first6;
    }

    public String getInstallmentCount() {
        return installmentCount;
    }

    public String getLast4() {
        return last4;
    }

    public String getPointAmount() {
        return pointAmount;
    }

    /**
     * Returns the count field under the round-up name.
     */
    public int getRoundUpCounter() {
        return count;
    }

    public String getRoundupMerchantIndicator() {
        return roundupMerchantIndicator;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isQr() {
        return qr;
    }

    public boolean isRoundUpFlag() {
        return roundup;
    }

    public boolean isUseCampaign() {
        return useCampaign;
    }

    public boolean isUsePoint() {
        return usePoint;
    }

    public void setCampaignCode(String campaignCode) {
        this.campaignCode = campaignCode;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCsrfToken(String csrfToken) {
        this.csrfToken = csrfToken;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setFirst6(String first6) {
        this.first6 = first6;
    }

    public void setInstallmentCount(String installmentCount) {
        this.installmentCount = installmentCount;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }

    public void setPointAmount(String pointAmount) {
        this.pointAmount = pointAmount;
    }

    public void setQr(boolean qr) {
        this.qr = qr;
    }

    public void setRoundUpCounter(int count) {
        this.count = count;
    }

    public void setRoundUpFlag(boolean roundup) {
        this.roundup = roundup;
    }

    public void setRoundupMerchantIndicator(String roundupMerchantIndicator) {
        this.roundupMerchantIndicator = roundupMerchantIndicator;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUseCampaign(boolean useCampaign) {
        this.useCampaign = useCampaign;
    }

    public void setUsePoint(boolean usePoint) {
        this.usePoint = usePoint;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
