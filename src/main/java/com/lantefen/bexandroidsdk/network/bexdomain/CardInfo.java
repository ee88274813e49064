/*
 * Describes one card as a Serializable bag of fields. It holds bank names, brand and card types, a
 * label, the first six and last four digits, the holder, expiry, CVV, id number, phone and two
 * flags. The getters and setters copy nothing and check nothing. For example, ccFirst6Digits keeps
 * whatever length it was given.
 */
package com.lantefen.bexandroidsdk.network.bexdomain;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the id is computed from the class shape. Adding or removing
 * a field stops older serialized instances from reading back. Every field is a String or boolean,
 * both of which serialize without extra work.
 */
public class CardInfo implements Serializable {
    String addedAt;
    String bankName;
    String bankShortName;
    String brandType;
    String cardLabel;
    String cardRange;
    String cardType;
    String cardholderName;
    /**
     * Neither digit field enforces a length or digit-only content.
     */
    String ccFirst6Digits;
    String ccInfo;
    String ccLast4Digits;
    String cvv;
    /**
     * Stored as the given string; no date format is applied or checked.
     */
    String expiryDate;
    String idNo;
    /**
     * Both booleans read false until they are set.
     */
    boolean mainPage;
    String msisdn;
    String source;
    boolean tcCitizen;
    String uid;

    /**
     * Behaves like the multi-line getters; the one-line layout changes nothing.
     */
    public String getAddedAt() {return addedAt;}
    public String getBankName() {
        return bankName;
    }
    public String getBankShortName() {
        return bankShortName;
    }
    public String getBrandType() {
        return brandType;
    }
    public String getCardLabel() {
        return cardLabel;
    }
    public String getCardRange() {
        return cardRange;
    }
    public String getCardType() {
        return cardType;
    }
    public String getCardholderName() {
        return cardholderName;
    }
    public String getCcFirst6Digits() {
        return ccFirst6Digits;
    }
    public String getCcInfo() {
        return ccInfo;
    }
    public String getCcLast4Digits() {
        return ccLast4Digits;
    }
    public String getCvv() {
        return cvv;
    }
    public String getExpiryDate() {
        return expiryDate;
    }
    public String getIdNo() {
        return idNo;
    }
    public String getMsisdn() {
        return msisdn;
    }
    public String getSource() {
        return source;
    }
    public String getUid() {
        return uid;
    }
    public boolean isMainPage() {
        return mainPage;
    }
    public boolean isTcCitizen() {
        return tcCitizen;
    }
    public void setAddedAt(String addedAt) {this.addedAt = addedAt;}
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
    public void setBankShortName(String bankShortName) {
        this.bankShortName = bankShortName;
    }
    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }
    public void setCardLabel(String cardLabel) {
        this.cardLabel = cardLabel;
    }
    public void setCardRange(String cardRange) {
        this.cardRange = cardRange;
    }
    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }
    public void setCcFirst6Digits(String ccFirst6Digits) {
        this.ccFirst6Digits = ccFirst6Digits;
    }
    public void setCcInfo(String ccInfo) {
        this.ccInfo = ccInfo;
    }
    public void setCcLast4Digits(String ccLast4Digits) {
        this.ccLast4Digits = ccLast4Digits;
    }
    public void setCvv(String cvv) {
        this.cvv = cvv;
    }
    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }
    public void setMainPage(boolean mainPage) {
        this.mainPage = mainPage;
    }
    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }
    public void setSource(String source) {
        this.source = source;
    }
    public void setTcCitizen(boolean tcCitizen) {
        this.tcCitizen = tcCitizen;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
}
