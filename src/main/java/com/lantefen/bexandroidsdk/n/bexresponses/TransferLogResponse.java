package com.lantefen.bexandroidsdk.n.bexresponses;

/**
 * Holds one transfer record as a mutable bag of values: start and finish times as longs with
 * separate formatted strings, sender, receiver, channel, device and identifier strings, amount and
 * commission text, and commisionOk, limitsOk and transferResult flags. Each field has one getter
 * and one setter that read or store it directly, with no parsing, validation or cross-field
 * checks. Callers must keep related fields consistent themselves.
 */
public class TransferLogResponse extends BaseResponse {
    /**
     * Raw longs that start at 0, with no tie to formattedStartTime or formattedFinishTime, so
     * setting one doesn't update the other. A duration is finishTime minus startTime, e.g. 5000 -
     * 2000 = 3000 in whatever unit the values use, and nothing stops it from being negative.
     */
    long finishTime;
    long startTime;
    /**
     * Sender values are stored as given. senderFirst6 and senderLast4 are separate fields, and
     * nothing here checks their lengths.
     */
    String senderTckn;
    String senderFirst6;
    String senderLast4;
    String senderCardLabel;
    /**
     * amount and commisionAmount are text, so a caller must parse "100.00" and "1.50" before
     * adding them to get 101.50.
     */
    String amount;
    String commisionAmount;
    String explanation;
    /**
     * These free-text fields are independent of the flags below. A null failureCause doesn't by
     * itself mean transferResult is true, because nothing here sets one from the other.
     */
    String failureCause;
    String maskedCardholderName;
    String mobileChannel;
    String mobileDevice;
    String msisdnTransferType;
    String paymentType;
    String provisioNumber;
    String receiverCardNumber;
    String receiverMsisdn;
    String senderChannelType;
    /**
     * transferId and uid, like provisioNumber and utrn, are separate strings, and none is derived
     * from another in this class.
     */
    String transferId;
    String uid;
    String formattedFinishTime;
    String formattedStartTime;
    /**
     * limitMessage is kept apart from limitsOk, and the class never sets either one from the
     * other.
     */
    String limitMessage;
    String utrn;
    /**
     * The three flags default to false, so a record whose flags were never set reads the same as
     * one where all three were set to false.
     */
    boolean commisionOk;
    boolean limitsOk;
    boolean transferResult;

    public String getAmount() {
        return amount;
    }

    public String getCommisionAmount() {
        return commisionAmount;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getFailureCause() {
        return failureCause;
    }

    /**
     * Returns 0 when no finish time was stored.
     */
    public long getFinishTime() {
        return finishTime;
    }

    public String getFormattedFinishTime() {
        return formattedFinishTime;
    }

    public String getFormattedStartTime() {
        return formattedStartTime;
    }

    public String getLimitMessage() {
        return limitMessage;
    }

    public String getMaskedCardholderName() {
        return maskedCardholderName;
    }

    public String getMobileChannel() {
        return mobileChannel;
    }

    public String getMobileDevice() {
        return mobileDevice;
    }

    public String getMsisdnTransferType() {
        return msisdnTransferType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getProvisioNumber() {
        return provisioNumber;
    }

    public String getReceiverCardNumber() {
        return receiverCardNumber;
    }

    public String getReceiverMsisdn() {
        return receiverMsisdn;
    }

    public String getSenderCardLabel() {
        return senderCardLabel;
    }

    public String getSenderChannelType() {
        return senderChannelType;
    }

    public String getSenderFirst6() {
        return senderFirst6;
    }

    public String getSenderLast4() {
        return senderLast4;
    }

    public String getSenderTckn() {
        return senderTckn;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTransferId() {
        return transferId;
    }

    public String getUid() {
        return uid;
    }

    public String getUtrn() {
        return utrn;
    }

    public boolean isCommisionOk() {
        return commisionOk;
    }

    public boolean isLimitsOk() {
        return limitsOk;
    }

    public boolean isTransferResult() {
        return transferResult;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCommisionAmount(String commisionAmount) {
        this.commisionAmount = commisionAmount;
    }

    public void setCommisionOk(boolean commisionOk) {
        this.commisionOk = commisionOk;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setFailureCause(String failureCause) {
        this.failureCause = failureCause;
    }

    /**
     * Accepts any long, including one earlier than startTime, because no ordering is enforced.
     */
    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setFormattedFinishTime(String formattedFinishTime) {
        this.formattedFinishTime = formattedFinishTime;
    }

    public void setFormattedStartTime(String formattedStartTime) {
        this.formattedStartTime = formattedStartTime;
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

    public void setMobileChannel(String mobileChannel) {
        this.mobileChannel = mobileChannel;
    }

    public void setMobileDevice(String mobileDevice) {
        this.mobileDevice = mobileDevice;
    }

    public void setMsisdnTransferType(String msisdnTransferType) {
        this.msisdnTransferType = msisdnTransferType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setProvisioNumber(String provisioNumber) {
        this.provisioNumber = provisioNumber;
    }

    public void setReceiverCardNumber(String receiverCardNumber) {
        this.receiverCardNumber = receiverCardNumber;
    }

    public void setReceiverMsisdn(String receiverMsisdn) {
        this.receiverMsisdn = receiverMsisdn;
    }

    public void setSenderCardLabel(String senderCardLabel) {
        this.senderCardLabel = senderCardLabel;
    }

    public void setSenderChannelType(String senderChannelType) {
        this.senderChannelType = senderChannelType;
    }

    public void setSenderFirst6(String senderFirst6) {
        this.senderFirst6 = senderFirst6;
    }

    public void setSenderLast4(String senderLast4) {
        this.senderLast4 = senderLast4;
    }

    public void setSenderTckn(String senderTckn) {
        this.senderTckn = senderTckn;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public void setTransferResult(boolean transferResult) {
        this.transferResult = transferResult;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUtrn(String utrn) {
        this.utrn = utrn;
    }
}
