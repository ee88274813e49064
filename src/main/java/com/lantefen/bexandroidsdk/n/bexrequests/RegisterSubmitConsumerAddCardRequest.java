package com.lantefen.bexandroidsdk.n.bexrequests;

public class RegisterSubmitConsumerAddCardRequest extends RegistrationWithCardRequest {
    String token;

    public RegisterSubmitConsumerAddCardRequest() {
    }

    public RegisterSubmitConsumerAddCardRequest(String email, String password, String msisdn, String welcomeMessage, boolean acceptTerms, boolean sendCampaignMail, String channel, String flow, String token) {

        this.setEmail(email);
        this.setPassword(password);
        this.setMsisdn(msisdn);
        this.setWelcomeMessage(welcomeMessage);
        this.setAcceptTerms(acceptTerms);
        this.setSendCampaignMail(sendCampaignMail);
        this.setChannel(channel);
        this.setFlow(flow);
        this.setToken(token);


    }

    public RegisterSubmitConsumerAddCardRequest(RegistrationWithCardRequest r, String token) {
        this.setEmail(r.getEmail());
        this.setPassword(r.getPassword());
        this.setMsisdn(r.getMsisdn());
        this.setWelcomeMessage(r.getWelcomeMessage());
        this.setAcceptTerms(r.isAcceptTerms());
        this.setSendCampaignMail(r.isSendCampaignMail());
        this.setChannel(r.getChannel());
        this.setFlow(r.getFlow());
        this.setToken(token);
        this.setAddCardRequest(r.getAddCardRequest());
        this.setNewSdkForFastPay(true);

    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
