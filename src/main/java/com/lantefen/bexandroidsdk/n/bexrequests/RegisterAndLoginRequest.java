/*
 * Gathers what a register-and-login call needs: name, surname, email, a password and its repeat,
 * two consent flags, a channel, a welcome message, a DeviceInfo object and a flow string. The
 * constructor stores all eleven values as given, and getters and setters expose each one. Nothing
 * in the class ties the fields together or checks them.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

import com.lantefen.bexandroidsdk.network.bexdomain.DeviceInfo;

public class RegisterAndLoginRequest {
    String name;
    String surname;
    String email;
    String password;
    /**
     * passwordCheck is stored beside password without any comparison, so this class does not catch
     * a mismatch.
     */
    String passwordCheck;
    /**
     * acceptTerms and sendCampaignMail are primitives, so each is always true or false, never
     * null.
     */
    boolean acceptTerms;
    boolean sendCampaignMail;
    String channel;
    String welcomeMessage;
    /**
     * deviceInfo holds the reference passed in, so later changes to that DeviceInfo object are
     * visible through this request.
     */
    DeviceInfo deviceInfo;
    String flow;

    /**
     * No argument is validated; null or empty values are stored unchanged.
     */
    public RegisterAndLoginRequest(String name, String surname, String email, String password, String passwordCheck, boolean acceptTerms, boolean sendCampaignMail, String channel, String welcomeMessage, DeviceInfo deviceInfo, String flow) {
        this.name = name;
        this.surname = surname;
        this.email = email;
        this.password = password;
        this.passwordCheck = passwordCheck;
        this.acceptTerms = acceptTerms;
        this.sendCampaignMail = sendCampaignMail;
        this.channel = channel;
        this.welcomeMessage = welcomeMessage;
        this.deviceInfo = deviceInfo;
        this.flow = flow;
    }

    public String getChannel() {
        return channel;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getEmail() {
        return email;
    }

    public String getFlow() {
        return flow;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getPasswordCheck() {
        return passwordCheck;
    }

    public String getSurname() {
        return surname;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public boolean isAcceptTerms() {
        return acceptTerms;
    }

    public boolean isSendCampaignMail() {
        return sendCampaignMail;
    }

    public void setAcceptTerms(boolean acceptTerms) {
        this.acceptTerms = acceptTerms;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordCheck(String passwordCheck) {
        this.passwordCheck = passwordCheck;
    }

    public void setSendCampaignMail(boolean sendCampaignMail) {
        this.sendCampaignMail = sendCampaignMail;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }
}
