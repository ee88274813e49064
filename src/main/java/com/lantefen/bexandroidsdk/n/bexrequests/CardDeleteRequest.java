/*
 * Identifies a card to delete by user id, label, tckn, msisdn, and its first6 and last4 digits,
 * plus the mainCard and receiverCard flags, which this class only stores. The constructor assigns
 * the fields directly and checks nothing, so null strings and any flag combination, including both
 * true, are accepted.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

//--- cardLabel → Kart Adı
// --- tckn → TCKN
//--- msisdn →Telefon
// --- first6 → Kartın ilk 6 hanesi
//--- last4 → Kartın son 4 hanesi
public class CardDeleteRequest {
    String userId;
    String cardLabel;
    String tckn;
    String msisdn;
    String first6;
    String last4;
    boolean mainCard;
    /**
     * This is independent of mainCard; no rule between the two flags is enforced here.
     */
    boolean receiverCard;

    /**
     * The six leading parameters are all Strings, in the order userId, cardLabel, tckn, msisdn.
     * CardUpdateRequest instead takes tckn and msisdn before cardLabel, so check positions when
     * building either request.
     */
    public CardDeleteRequest(String userId,String cardLabel, String tckn, String msisdn, String first6, String last4, boolean mainCard, boolean receiverCard) {
        this.userId=userId;
        this.cardLabel = cardLabel;
        this.tckn = tckn;
        this.msisdn = msisdn;
        this.first6 = first6;
        this.last4 = last4;
        this.mainCard = mainCard;
        this.receiverCard = receiverCard;
    }

    public String getCardLabel() {
        return cardLabel;
    }

    public String getFirst6() {
        return first6;
    }

    public String getLast4() {
        return last4;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getTckn() {
        return tckn;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isMainCard() {
        return mainCard;
    }

    public boolean isReceiverCard() {
        return receiverCard;
    }

    public void setCardLabel(String cardLabel) {
        this.cardLabel = cardLabel;
    }

    public void setFirst6(String first6) {
        this.first6 = first6;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }

    public void setMainCard(boolean mainCard) {
        this.mainCard = mainCard;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setReceiverCard(boolean receiverCard) {
        this.receiverCard = receiverCard;
    }

    public void setTckn(String tckn) {
        this.tckn = tckn;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
