/*
 * Holds tckn, first6, last4 and a tcCitizen flag, exposed both as public fields and through
 * getters and setters.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

public class QuickPayVerfiyCardRequest {
    public String tckn;
    public String first6;
    public String last4;
    /**
     * tcCitizen is a boxed Boolean. The constructor's primitive argument is autoboxed, so it
     * starts non-null, but setTcCitizen accepts null, and unboxing a null result from getTcCitizen
     * throws NullPointerException.
     */
    public Boolean tcCitizen;

    public QuickPayVerfiyCardRequest(String tckn, String first6, String last4, boolean tcCitizen) {
        setTckn(tckn);
        setFirst6(first6);
        setLast4(last4);
        setTcCitizen(tcCitizen);
    }

    public String getFirst6() {
        return first6;
    }

    public String getLast4() {
        return last4;
    }

    public Boolean getTcCitizen() {
        return tcCitizen;
    }

    public String getTckn() {
        return tckn;
    }

    public void setFirst6(String first6) {
        this.first6 = first6;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }

    public void setTcCitizen(Boolean tcCitizen) {
        this.tcCitizen = tcCitizen;
    }

    public void setTckn(String tckn) {
        this.tckn = tckn;
    }
}
