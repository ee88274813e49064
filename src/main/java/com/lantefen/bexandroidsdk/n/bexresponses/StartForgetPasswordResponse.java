package com.lantefen.bexandroidsdk.n.bexresponses;

import java.util.List;

/**
 * Holds email and msisdn strings, tcknRequired and sended flags, encryptedList and msisdnList
 * string lists, and a proccesType string.
 */
public class StartForgetPasswordResponse extends BaseResponse {

    /**
     * email has a getter but no setter, unlike the other fields, so only code in this package or
     * reflection can fill it.
     */
    String email;
    String msisdn;
    boolean tcknRequired;
    /**
     * Both lists are stored and returned by reference and are null when unset. An empty list and a
     * missing one are therefore different values here.
     */
    List<String> encryptedList;
    /**
     * tcknRequired and sended read false when never set.
     */
    boolean sended;
    String proccesType;
    List<String> msisdnList;

    public String getEmail() {
        return email;
    }

    public List<String> getEncryptedList() {
        return encryptedList;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public List<String> getMsisdnList() {
        return msisdnList;
    }

    public String getProccesType() {
        return proccesType;
    }

    public boolean isSended() {
        return sended;
    }

    public boolean isTcknRequired() {
        return tcknRequired;
    }

    public void setEncryptedList(List<String> encryptedList) {
        this.encryptedList = encryptedList;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setMsisdnList(List<String> msisdnList) {
        this.msisdnList = msisdnList;
    }

    public void setProccesType(String proccesType) {
        this.proccesType = proccesType;
    }

    public void setSended(boolean sended) {
        this.sended = sended;
    }

    public void setTcknRequired(boolean tcknRequired) {
        this.tcknRequired = tcknRequired;
    }
}
