/*
 * Groups point-balance figures, a bank and an array of campaign details with two flags: one says
 * whether points are allowed and one whether they are used. All amounts and point counts are
 * Strings, and nothing here computes one from another. A remaining amount, for example, is only
 * what a setter last stored.
 */
package com.lantefen.bexandroidsdk.network.bexdomain;

public class PointAndCampaignInfo {
    CampaignDetails[] arrCampaignDetails;
    Bank bank;
    String point;
    /**
     * Both flags are primitives, so a fresh instance reports points as neither allowed nor used.
     */
    boolean pointAllowed;
    String pointAmount;
    String pointUsageAmount;
    String remainingAmount;
    String totalPoint;
    String totalPointAmount;
    boolean usePoint;

    /**
     * Returns the stored array itself, so a caller that changes an element changes this object's
     * campaign details; the result is null until the setter runs.
     */
    public CampaignDetails[] getArrCampaignDetails() {
        return this.arrCampaignDetails;
    }

    public Bank getBank() {
        return this.bank;
    }

    public String getPoint() {
        return this.point;
    }

    public String getPointAmount() {
        return this.pointAmount;
    }

    public String getPointUsageAmount() {
        return this.pointUsageAmount;
    }

    public String getRemainingAmount() {
        return this.remainingAmount;
    }

    public String getTotalPoint() {
        return this.totalPoint;
    }

    public String getTotalPointAmount() {
        return this.totalPointAmount;
    }

    public boolean isPointAllowed() {
        return this.pointAllowed;
    }

    public boolean isUsePoint() {
        return this.usePoint;
    }

    /**
     * Keeps the given array reference as is; passing null clears the details.
     */
    public void setArrCampaignDetails(CampaignDetails[] campaignDetailsArr) {
        this.arrCampaignDetails = campaignDetailsArr;
    }

    public void setBank(Bank bank) {
        this.bank = bank;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setPointAllowed(boolean pointAllowed) {
        this.pointAllowed = pointAllowed;
    }

    public void setPointAmount(String pointAmount) {
        this.pointAmount = pointAmount;
    }

    public void setPointUsageAmount(String pointUsageAmount) {
        this.pointUsageAmount = pointUsageAmount;
    }

    public void setRemainingAmount(String remainingAmount) {
        this.remainingAmount = remainingAmount;
    }

    public void setTotalPoint(String totalPoint) {
        this.totalPoint = totalPoint;
    }

    public void setTotalPointAmount(String totalPointAmount) {
        this.totalPointAmount = totalPointAmount;
    }

    public void setUsePoint(boolean usePoint) {
        this.usePoint = usePoint;
    }
}
