/*
 * Carries msisdn, tckn, userName and a citizenship flag for a new user check, all set through the
 * setters at construction.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

public class CheckNewUserRequest {
    String msisdn;
    String tckn;
    String userName;
    /**
     * The field is named isTcCitizen, while its accessors are isTcCitizen() and setTcCitizen. The
     * setter assigns without "this", which works because its parameter, tcCitizen, does not shadow
     * the field.
     */
    boolean isTcCitizen;


    public CheckNewUserRequest(String msisdn, String tckn, String userName, boolean isTcCitizen) {
        this.setMsisdn(msisdn);
        this.setTckn(tckn);
        this.setUserName(userName);
        this.setTcCitizen(isTcCitizen);
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getTckn() {
        return tckn;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isTcCitizen() {
        return isTcCitizen;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setTcCitizen(boolean tcCitizen) {
        isTcCitizen = tcCitizen;
    }

    public void setTckn(String tckn) {
        this.tckn = tckn;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
