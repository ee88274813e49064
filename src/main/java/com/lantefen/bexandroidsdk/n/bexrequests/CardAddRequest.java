/*
 * Holds a card's details and owner data for adding a card: label, tckn, first6, last4, cvv, uid,
 * the citizenship flag, channel and source. It implements Serializable, and every field is a
 * String or a boolean, so an instance can pass through Java serialization. No serialVersionUID is
 * declared, so the runtime derives one from the class shape, and adding or removing a field
 * changes it.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

import java.io.Serializable;

//--- cardLabel → Kart Adı
//--- tckn → TCKN
//--- first6 → Kartın ilk 6 hanesi
//--- last4 → Kartın son 4 hanesi
public class CardAddRequest implements Serializable  {
    String cardLabel;
    String tckn;
    String first6;
    String last4;
    String cvv;
    String uid;
    boolean tcCitizen;
    String channel;
    String source;

    /**
     * Leaves every String null and tcCitizen false; the fields are then filled through the
     * setters.
     */
    public CardAddRequest() {
    }

    /**
     * Nine positional arguments, eight of them Strings. cardLabel comes first here, while
     * AddCardAndSubmitConsumerRequest starts with tcCitizen and tckn, so call sites for the two
     * classes are easy to mix up.
     */
    public CardAddRequest(String cardLabel, String tckn, String first6, String last4, String cvv, String uid, boolean tcCitizen, String channel, String source) {
        this.cardLabel = cardLabel;
        this.tckn = tckn;
        this.first6 = first6;
        this.last4 = last4;
        this.cvv = cvv;
        this.uid = uid;
        this.tcCitizen = tcCitizen;
        this.channel = channel;
        this.source = source;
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

    public String getSource() {
        return source;
    }

    public String getTckn() {
        return tckn;
    }

    public String getUid() {
        return uid;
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

    public void setSource(String source) {
        this.source = source;
    }

    public void setTcCitizen(boolean tcCitizen) {
        this.tcCitizen = tcCitizen;
    }

    public void setTckn(String tckn) {
        this.tckn = tckn;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
