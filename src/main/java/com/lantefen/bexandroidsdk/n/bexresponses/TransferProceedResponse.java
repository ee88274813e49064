/*
 * Holds the reply to a transfer-proceed request as plain fields with a getter and setter for each,
 * on top of what BaseResponse carries. Values are kept exactly as set, with no parsing or checks,
 * so amounts stay strings and any formatting is up to the caller. Both boolean flags read false
 * until something sets them.
 */
package com.lantefen.bexandroidsdk.n.bexresponses;

public class TransferProceedResponse extends BaseResponse {

    /**
     * The fields have package access, so code in this package can fill them directly without the
     * setters.
     */
    String amount;
    /**
     * The spelling of the field and its accessors is kept as is, because any name-based field
     * mapping of the reply depends on it.
     */
    String commisionAmount;
    String explanation;
    String limitMessage;
    /**
     * Defaults to false, so a reply that never sets it reads as limits not satisfied.
     */
    boolean limitsOk;
    String maskedCardholderName;
    String paymentType;
    String receiverMsisdn;
    String senderCardLabel;
    String senderFirst6;
    String senderLast4;
    boolean transferOk;
    /**
     * A String here, whereas TransferTypesResponse keeps its transferTypes as an int.
     */
    String transferTypes;
    String utrn;

    public String getAmount() {
        return amount;
    }

    public String getCommisionAmount() {
        return commisionAmount;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getLimitMessage() {
        return limitMessage;
    }

    public String getMaskedCardholderName() {
        return maskedCardholderName;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getReceiverMsisdn() {
        return receiverMsisdn;
    }

    public String getSenderCardLabel() {
        return senderCardLabel;
    }

    public String getSenderFirst6() {
        return senderFirst6;
    }

    public String getSenderLast4() {
        return senderLast4;
    }

    public String getTransferTypes() {
        return transferTypes;
    }

    public String getUtrn() {
        return utrn;
    }

    public boolean isLimitsOk() {
        return limitsOk;
    }

    public boolean isTransferOk() {
        return transferOk;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCommisionAmount(String commisionAmount) {
        this.commisionAmount = commisionAmount;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setLimitMessage(String limitMessage) {
        this.limitMessage = limitMessage;
    }

    public void setLimitsOk(boolean limitsOk) {
        this.limitsOk = limitsOk;
    }

    public void setMaskedCardholderName(String maskedCardholderName) {
        this.maskedCardholderName = maskedCardholderName;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setReceiverMsisdn(String receiverMsisdn) {
        this.receiverMsisdn = receiverMsisdn;
    }

    public void setSenderCardLabel(String senderCardLabel) {
        this.senderCardLabel = senderCardLabel;
    }

    public void setSenderFirst6(String senderFirst6) {
        this.senderFirst6 = senderFirst6;
    }

    public void setSenderLast4(String senderLast4) {
        this.senderLast4 = senderLast4;
    }

    public void setTransferOk(boolean transferOk) {
        this.transferOk = transferOk;
    }

    public void setTransferTypes(String transferTypes) {
        this.transferTypes = transferTypes;
    }

    public void setUtrn(String utrn) {
        this.utrn = utrn;
    }
}
