/*
 * Pairs a user id with a sendCampaignMail flag, both set by the constructor and each changeable
 * through its setter.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

public class SendCampaignMailRequest {
    String userId;
    /**
     * The flag is a primitive boolean and so is always true or false, while nothing checks the
     * user id for null.
     */
    boolean sendCampaignMail;

    public SendCampaignMailRequest(String userId, boolean sendCampaignMail) {
        this.userId = userId;
        this.sendCampaignMail = sendCampaignMail;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isSendCampaignMail() {
        return sendCampaignMail;
    }

    public void setSendCampaignMail(boolean sendCampaignMail) {
        this.sendCampaignMail = sendCampaignMail;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
