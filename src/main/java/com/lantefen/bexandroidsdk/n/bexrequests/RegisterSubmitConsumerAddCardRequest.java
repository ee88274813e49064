/*
 * Extends the card-registration request with a token and offers three ways to build it: empty,
 * from individual registration fields, or by copying another RegistrationWithCardRequest.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

public class RegisterSubmitConsumerAddCardRequest extends RegistrationWithCardRequest {
    String token;

    public RegisterSubmitConsumerAddCardRequest() {
    }

    /**
     * Fills only the registration fields and the token through setters. It calls neither
     * setAddCardRequest nor setNewSdkForFastPay, so those keep the superclass defaults.
     */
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

    /**
     * request must not be null, because every field is read from it. This constructor also carries
     * over the add-card request and always sets newSdkForFastPay to true.
     */
    public RegisterSubmitConsumerAddCardRequest(RegistrationWithCardRequest request, String token) {
        this.setEmail(request.getEmail());
        this.setPassword(request.getPassword());
        this.setMsisdn(request.getMsisdn());
        this.setWelcomeMessage(request.getWelcomeMessage());
        this.setAcceptTerms(request.isAcceptTerms());
        this.setSendCampaignMail(request.isSendCampaignMail());
        this.setChannel(request.getChannel());
        this.setFlow(request.getFlow());
        this.setToken(token);
        this.setAddCardRequest(request.getAddCardRequest());
        this.setNewSdkForFastPay(true);

    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
