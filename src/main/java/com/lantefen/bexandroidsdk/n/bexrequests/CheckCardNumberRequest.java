/*
 * Carries the values for checking a card number: label, tckn, first6, last4, cvv and uid. These
 * match the first six string fields of CardAddRequest, without the citizenship flag, channel or
 * source, and this class is not Serializable. The constructor assigns the fields directly and
 * checks nothing.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

//--- cardLabel → Kart Adı
//--- tckn → TCKN
//--- first6 → Kartın ilk 6 hanesi
//--- last4 → Kartın son 4 hanesi
public class CheckCardNumberRequest {

    String cardLabel;
    String tckn;
    String first6;
    String last4;
    String cvv;
    String uid;

    /**
     * There are six String parameters in a row, so the compiler cannot catch a wrong order. first6
     * must come before last4, and cvv before uid.
     */
    public CheckCardNumberRequest(String cardLabel, String tckn, String first6, String last4, String cvv, String uid) {
        this.cardLabel = cardLabel;
        this.tckn = tckn;
        this.first6 = first6;
        this.last4 = last4;
        this.cvv = cvv;
        this.uid = uid;
    }

    public String getCardLabel() {
        return cardLabel;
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

    public String getUid() {
        return uid;
    }

    public void setCardLabel(String cardLabel) {
        this.cardLabel = cardLabel;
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

    public void setTckn(String tckn) {
        this.tckn = tckn;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
