/*
 * Holds a registration that also carries a card: email, password, msisdn, welcome message, consent
 * flags, channel, flow, an attached CardAddRequest and a newSdkForFastPay flag. Because it has an
 * empty constructor and setters for every field, it can be built blank and filled in step by step.
 * The full constructor routes each value through its setter and then sets newSdkForFastPay to
 * true.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

import java.io.Serializable;

/**
 * Java serialization also writes addCardRequest, so when it is non-null it must itself be
 * serializable, or writing fails with NotSerializableException.
 */
public class RegistrationWithCardRequest implements Serializable {
    String email;
    String password;
    String msisdn;
    String welcomeMessage;
    boolean acceptTerms;
    boolean sendCampaignMail;
    String channel;
    String flow;

    /**
     * Neither constructor sets addCardRequest, so it stays null until setAddCardRequest is called.
     */
    CardAddRequest addCardRequest;
    boolean newSdkForFastPay;

    /**
     * Leaves every field at its default: Strings null and booleans false, including
     * newSdkForFastPay, which the other constructor sets to true.
     */
    public RegistrationWithCardRequest() {
    }

    public RegistrationWithCardRequest(String email, String password, String msisdn, String welcomeMessage, boolean acceptTerms, boolean sendCampaignMail, String channel, String flow) {

        this.setEmail(email);
        this.setPassword(password);
        this.setMsisdn(msisdn);
        this.setWelcomeMessage(welcomeMessage);
        this.setAcceptTerms(acceptTerms);
        this.setSendCampaignMail(sendCampaignMail);
        this.setChannel(channel);
        this.setFlow(flow);
        // newSdkForFastPay has no constructor parameter and is forced to true here.
        this.setNewSdkForFastPay(true);
    }

    public boolean isNewSdkForFastPay() {
        return newSdkForFastPay;
    }

    public void setNewSdkForFastPay(boolean newSdkForFastPay) {
        this.newSdkForFastPay = newSdkForFastPay;
    }

    public CardAddRequest getAddCardRequest() {
        return addCardRequest;
    }

    public void setAddCardRequest(CardAddRequest addCardRequest) {
        this.addCardRequest = addCardRequest;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }


    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }

    public boolean isAcceptTerms() {
        return acceptTerms;
    }

    public void setAcceptTerms(boolean acceptTerms) {
        this.acceptTerms = acceptTerms;
    }

    public boolean isSendCampaignMail() {
        return sendCampaignMail;
    }

    public void setSendCampaignMail(boolean sendCampaignMail) {
        this.sendCampaignMail = sendCampaignMail;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }


    public String getFlow() {
        return flow;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }


}
