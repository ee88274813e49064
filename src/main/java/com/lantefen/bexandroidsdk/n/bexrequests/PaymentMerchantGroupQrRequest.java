/*
 * Holds eight String values for a merchant-group QR payment: merchant indicator, QR id, timestamp,
 * amount, extra, source, device type and os. The constructor takes them in that order and stores
 * each one unchanged. Getters and setters then read or replace single fields.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

public class PaymentMerchantGroupQrRequest {
    String merchantIndicator;
    String qrId;
    /**
     * The caller supplies the timestamp and nothing here generates it, so two requests built from
     * the same arguments hold equal values.
     */
    String timestamp;
    /**
     * amount is kept as text with no parsing or range check, so whatever the caller passes, such
     * as "12.50", is stored as is.
     */
    String amount;
    String extra;
    String source;
    String deviceType;
    String os;

    /**
     * All eight parameters are Strings, so swapping two arguments compiles without error; keep the
     * order merchantIndicator, qrId, timestamp, amount, extra, source, deviceType, os.
     */
    public PaymentMerchantGroupQrRequest(String merchantIndicator, String qrId, String timestamp, String amount, String extra, String source, String deviceType, String os) {
        this.merchantIndicator = merchantIndicator;
        this.qrId = qrId;
        this.timestamp = timestamp;
        this.amount = amount;
        this.extra = extra;
        this.source = source;
        this.deviceType = deviceType;
        this.os = os;
    }

    public String getAmount() {
        return amount;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getExtra() {
        return extra;
    }

    public String getMerchantIndicator() {
        return merchantIndicator;
    }

    public String getOs() {
        return os;
    }

    public String getQrId() {
        return qrId;
    }

    public String getSource() {
        return source;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setMerchantIndicator(String merchantIndicator) {
        this.merchantIndicator = merchantIndicator;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setQrId(String qrId) {
        this.qrId = qrId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
