/*
 * Describes one update to a stored card. userId, label, tckn, msisdn, first6 and last4 identify
 * the card, and updateCode, a CardActionCode value, selects the change. Values are stored as
 * given, with no checks.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

//--- cardLabel → Kart Adı
//--- tckn → TCKN
//--- msisdn →Telefon
//--- first6 → Kartın ilk 6 hanesi
//--- last4 → Kartın son 4 hanesi
//--- updateCode → karta uygulanacak güncelleme
public class CardUpdateRequest {
    String userId;
    String cardLabel;
    String tckn;
    String msisdn;
    String first6;
    String last4;
    /**
     * Referenced by its fully qualified name, not through an import. Both the constructor and the
     * setter accept null.
     */
    com.lantefen.bexandroidsdk.enums.CardActionCode updateCode;

    /**
     * The parameters come as userId, tckn, msisdn, cardLabel, first6, last4, but the body assigns
     * them in field order. The six Strings can be swapped without a compile error, so callers must
     * follow this signature, not the field list.
     */
    public CardUpdateRequest(String userId, String tckn, String msisdn, String cardLabel, String first6, String last4, com.lantefen.bexandroidsdk.enums.CardActionCode updateCode) {
        this.userId=userId;
        this.cardLabel = cardLabel;
        this.tckn = tckn;
        this.msisdn = msisdn;
        this.first6 = first6;
        this.last4 = last4;
        this.updateCode = updateCode;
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

    public com.lantefen.bexandroidsdk.enums.CardActionCode getUpdateCode() {
        return updateCode;
    }

    public String getUserId() {
        return userId;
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

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setTckn(String tckn) {
        this.tckn = tckn;
    }

    public void setUpdateCode(com.lantefen.bexandroidsdk.enums.CardActionCode updateCode) {
        this.updateCode = updateCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
