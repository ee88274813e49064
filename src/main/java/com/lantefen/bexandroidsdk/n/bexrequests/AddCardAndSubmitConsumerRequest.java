/*
 * Holds the values for a request that adds a card and submits a consumer in one step: card digits,
 * cvv, tckn with a citizenship flag, uid, channel, label and ticketId. The constructor routes
 * every value through its setter, so any check later added to a setter also runs at construction.
 * Null or empty strings are stored as given.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

public class AddCardAndSubmitConsumerRequest {
    boolean tcCitizen;
    String tckn;
    String first6;
    String last4;
    String cvv;
    String uid;
    String channel;
    String cardLabel;
    String ticketId;
    /**
     * This is not a constructor argument; it is true after construction and only
     * setNewSdkForFastPay can make it false.
     */
    boolean newSdkForFastPay;

    /**
     * Eight of the nine parameters are Strings, so swapping two of them compiles without error.
     * ticketId is the last parameter and is set last, after the flag.
     */
    public AddCardAndSubmitConsumerRequest(boolean tcCitizen, String tckn, String first6, String last4, String cvv, String uid, String channel, String cardLabel, String ticketId) {
        this.setTcCitizen(tcCitizen);
        this.setTckn(tckn);
        this.setFirst6(first6);
        this.setLast4(last4);
        this.setCvv(cvv);
        this.setUid(uid);
        this.setChannel(channel);
        this.setCardLabel(cardLabel);
        // This is set before ticketId. Order does not matter because each setter writes only its
        // own field.
        this.setNewSdkForFastPay(true);
        this.setTicketId(ticketId);
    }

    public String getCardLabel() {
        return cardLabel;
    }

    public String getChannel() {
        return channel;
    }

    public String getCvv() {
        return cvv;
    }

    public String getFirst6() {
        return first6;
    }

    public String getLast4() {
        return last4;
    }

    public String getTckn() {
        return tckn;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getUid() {
        return uid;
    }

    public boolean isNewSdkForFastPay() {
        return newSdkForFastPay;
    }

    public boolean isTcCitizen() {
        return tcCitizen;
    }

    public void setCardLabel(String cardLabel) {
        this.cardLabel = cardLabel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setFirst6(String first6) {
        this.first6 = first6;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }

    public void setNewSdkForFastPay(boolean newSdkForFastPay) {
        this.newSdkForFastPay = newSdkForFastPay;
    }

    public void setTcCitizen(boolean tcCitizen) {
        this.tcCitizen = tcCitizen;
    }

    public void setTckn(String tckn) {
        this.tckn = tckn;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
