package com.lantefen.bexandroidsdk.n.bexresponses;

import com.lantefen.bexandroidsdk.network.bexdomain.BankListHolder;
import com.lantefen.bexandroidsdk.network.bexdomain.CardsMWInfo;
import com.lantefen.bexandroidsdk.network.bexdomain.LoyaltyState;

/**
 * Holds the outcome of payment verification: csrfToken and currency strings, arrays of
 * LoyaltyState and CardsMWInfo, a BankListHolder, merchantName and merchantLogo strings, and
 * continuePurchase, instDescAvailable and stkMerchant flags. Each getter and setter passes its
 * value straight through, so the class enforces no rules between fields and keeps no copies.
 */
public class PaymentVerifyResponse extends BaseResponse {

     String csrfToken;
     String currency;
     /**
      * Both arrays start null, and the getters return the stored arrays rather than copies. A
      * caller should check for null, and treat the arrays as shared with this object.
      */
     com.lantefen.bexandroidsdk.network.bexdomain.LoyaltyState[] bankLoyaltyState;
     com.lantefen.bexandroidsdk.network.bexdomain.CardsMWInfo[] cardMobileList;
     /**
      * The three booleans default to false, so a response where they were never set reads the same
      * as one where they were set to false.
      */
     boolean continuePurchase;
     boolean instDescAvailable;
     /**
      * Null until setBankListHolder stores a value or code in this package assigns the field.
      */
     com.lantefen.bexandroidsdk.network.bexdomain.BankListHolder bankListHolder;
     boolean stkMerchant;
     String merchantName;
     /**
      * merchantLogo is kept as a plain string, and nothing here loads or checks it.
      */
     String merchantLogo;

    public BankListHolder getBankListHolder() {
        return bankListHolder;
    }

    public LoyaltyState[] getBankLoyaltyState() {
        return bankLoyaltyState;
    }

    public CardsMWInfo[] getCardMobileList() {
        return cardMobileList;
    }

    public String getCsrfToken() {
        return csrfToken;
    }

    public String getCurrency() {
        return currency;
    }

    public String getMerchantLogo() {
        return merchantLogo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public boolean isContinuePurchase() {
        return continuePurchase;
    }

    public boolean isInstDescAvailable() {
        return instDescAvailable;
    }

    public boolean isStkMerchant() {
        return stkMerchant;
    }

    public void setBankListHolder(BankListHolder bankListHolder) {
        this.bankListHolder = bankListHolder;
    }

    public void setBankLoyaltyState(LoyaltyState[] bankLoyaltyState) {
        this.bankLoyaltyState = bankLoyaltyState;
    }

    public void setCardMobileList(CardsMWInfo[] cardMobileList) {
        this.cardMobileList = cardMobileList;
    }

    public void setContinuePurchase(boolean continuePurchase) {
        this.continuePurchase = continuePurchase;
    }

    public void setCsrfToken(String csrfToken) {
        this.csrfToken = csrfToken;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setInstDescAvailable(boolean instDescAvailable) {
        this.instDescAvailable = instDescAvailable;
    }

    public void setMerchantLogo(String merchantLogo) {
        this.merchantLogo = merchantLogo;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setStkMerchant(boolean stkMerchant) {
        this.stkMerchant = stkMerchant;
    }
}
