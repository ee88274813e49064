/*
 * Holds one card entry: balance and currency as strings, bank and card ids, label, type, visual,
 * holder, first six and last four digits, msisdn, tckn and six flags. SdkState keeps an array of
 * these. ResponseCallback replaces that array with an empty one when a server error with id 6 or 3
 * arrives.
 */
package com.lantefen.bexandroidsdk.network.bexdomain;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding, removing or retyping a field changes the computed id
 * and breaks reading back earlier serialized instances.
 */
public class CardsMWInfo implements Serializable {



    /**
     * Kept as text and never parsed, so callers that need a number must convert it and handle bad
     * formats themselves.
     */
    String balance;
    String bankId;
    /**
     * All six boolean flags read false until set, so "not blocked" and "never set" look the same.
     */
    boolean blocked;
    String brandType;
    String cardId;
    String cardLabel;
    String cardType;
    /**
     * Stored as given; nothing here loads or checks it.
     */
    String cardVisual;
    String cardholderName;
    String currency;
    String first6Digits;
    String last4Digits;
    boolean mainCard;
    String msisdn;
    boolean pncSupport;
    boolean roundupFlag;
    boolean tcCitizen;
    String tckn;
    boolean atmSupported;

    public String getBalance() {
        return balance;
    }
    public String getBankId() {
        return bankId;
    }
    public String getBrandType() {
        return brandType;
    }
    public String getCardId() {
        return cardId;
    }
    public String getCardLabel() {
        return cardLabel;
    }
    public String getCardType() {
        return cardType;
    }
    public String getCardVisual() {
        return cardVisual;
    }
    public String getCardholderName() {
        return cardholderName;
    }
    public String getCurrency() {
        return currency;
    }
    public String getFirst6Digits() {
        return first6Digits;
    }
    public String getLast4Digits() {
        return last4Digits;
    }
    public String getMsisdn() {
        return msisdn;
    }
    public String getTckn() {
        return tckn;
    }
    public boolean isAtmSupported() {
        return atmSupported;
    }
    public boolean isBlocked() {
        return blocked;
    }
    public boolean isMainCard() {
        return mainCard;
    }
    public boolean isPncSupport() {
        return pncSupport;
    }
    public boolean isRoundupFlag() {
        return roundupFlag;
    }
    public boolean isTcCitizen() {
        return tcCitizen;
    }
    public void setAtmSupported(boolean atmSupported) {
        this.atmSupported = atmSupported;
    }
    public void setBalance(String balance) {
        this.balance = balance;
    }
    public void setBankId(String bankId) {
        this.bankId = bankId;
    }
    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }
    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }
    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
    public void setCardLabel(String cardLabel) {
        this.cardLabel = cardLabel;
    }
    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
    public void setCardVisual(String cardVisual) {
        this.cardVisual = cardVisual;
    }
    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }
    public void setCurrency(String currency) {
        this.currency = currency;
    }
    public void setFirst6Digits(String first6Digits) {
        this.first6Digits = first6Digits;
    }
    public void setLast4Digits(String last4Digits) {
        this.last4Digits = last4Digits;
    }

    public void setMainCard(boolean mainCard) {
        this.mainCard = mainCard;
    }
    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }
    public void setPncSupport(boolean pncSupport) {
        this.pncSupport = pncSupport;
    }
    public void setRoundupFlag(boolean roundupFlag) {
        this.roundupFlag = roundupFlag;
    }
    public void setTcCitizen(boolean tcCitizen) {
        this.tcCitizen = tcCitizen;
    }
    public void setTckn(String tckn) {
        this.tckn = tckn;
    }


}
