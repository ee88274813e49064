/*
 * Holds the reply that states which transfer types apply to a receiver, plus flags for when to ask
 * for a payment type. Values are stored as set, with getters and setters and no checks.
 */
package com.lantefen.bexandroidsdk.n.bexresponses;

public class TransferTypesResponse extends BaseResponse {

    /**
     * The three flags default to false when not set.
     */
    boolean ifAtmAskPaymentType;
    boolean ifMsisdnAskPaymentType;
    boolean ifMsisdnBlackListed;
    String receiverCardHolderName;
    /**
     * Starts at -1, so a reply that never sets it can be told apart from one that sets it to 0.
     */
    int transferTypes = -1;

    public String getReceiverCardHolderName() {
        return receiverCardHolderName;
    }

    public int getTransferTypes() {
        return transferTypes;
    }

    public boolean isIfAtmAskPaymentType() {
        return ifAtmAskPaymentType;
    }

    public boolean isIfMsisdnAskPaymentType() {
        return ifMsisdnAskPaymentType;
    }

    public boolean isIfMsisdnBlackListed() {
        return ifMsisdnBlackListed;
    }

    public void setIfAtmAskPaymentType(boolean ifAtmAskPaymentType) {
        this.ifAtmAskPaymentType = ifAtmAskPaymentType;
    }

    public void setIfMsisdnAskPaymentType(boolean ifMsisdnAskPaymentType) {
        this.ifMsisdnAskPaymentType = ifMsisdnAskPaymentType;
    }

    public void setIfMsisdnBlackListed(boolean ifMsisdnBlackListed) {
        this.ifMsisdnBlackListed = ifMsisdnBlackListed;
    }

    public void setReceiverCardHolderName(String receiverCardHolderName) {
        this.receiverCardHolderName = receiverCardHolderName;
    }

    public void setTransferTypes(int transferTypes) {
        this.transferTypes = transferTypes;
    }
}
