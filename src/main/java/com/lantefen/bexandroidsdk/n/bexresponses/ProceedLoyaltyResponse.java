package com.lantefen.bexandroidsdk.n.bexresponses;

import com.lantefen.bexandroidsdk.network.bexdomain.PointAndCampaignInfo;

/**
 * Pairs a csrfToken string with a PointAndCampaignInfo object, each with a plain getter and
 * setter.
 */
public class ProceedLoyaltyResponse extends BaseResponse {

    String csrfToken;
    /**
     * Null until set. The getter returns the same reference it holds, so changes made through it
     * stay visible here.
     */
    com.lantefen.bexandroidsdk.network.bexdomain.PointAndCampaignInfo pointAndCampaignInfo;

    public String getCsrfToken() {
        return csrfToken;
    }

    public PointAndCampaignInfo getPointAndCampaignInfo() {
        return pointAndCampaignInfo;
    }

    public void setCsrfToken(String csrfToken) {
        this.csrfToken = csrfToken;
    }

    public void setPointAndCampaignInfo(PointAndCampaignInfo pointAndCampaignInfo) {
        this.pointAndCampaignInfo = pointAndCampaignInfo;
    }
}
