package com.lantefen.bexandroidsdk.n.bexresponses;

/**
 * Holds the values reported before a payment goes ahead: instAmount, totalAmount, cargoAmount and
 * saleAmount, plus currency, merchantName, installmentNumber, pointUsed, campaignDetail and
 * csrfToken, all as strings, and one qr_nonsecure flag. Each accessor reads or writes its field
 * directly, with no parsing or validation.
 */
public class ProceedPaymentResponse extends BaseResponse {
    /**
     * Amounts are strings, so no arithmetic or rounding happens here. A caller that adds
     * saleAmount "90.00" and cargoAmount "10.00" must parse them to get 100.00, and nothing checks
     * that totalAmount matches.
     */
    String instAmount;
    /**
     * The only non-string field. It reads false until setQr_nonsecure stores a value.
     */
    boolean qr_nonsecure;
    String totalAmount;
    String cargoAmount;
    String saleAmount;
    String currency;
    String merchantName;
    /**
     * These are strings too, so an installmentNumber of "3" must be parsed before it can be used
     * as a count.
     */
    String installmentNumber;
    String pointUsed;
    String campaignDetail;
    String csrfToken;

    public String getCampaignDetail() {
        return campaignDetail;
    }

    public String getCargoAmount() {
        return cargoAmount;
    }

    public String getCsrfToken() {
        return csrfToken;
    }

    public String getCurrency() {
        return currency;
    }

    public String getInstAmount() {
        return instAmount;
    }

    public String getInstallmentNumber() {
        return installmentNumber;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getPointUsed() {
        return pointUsed;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public boolean isQr_nonsecure() {
        return qr_nonsecure;
    }

    public void setCampaignDetail(String campaignDetail) {
        this.campaignDetail = campaignDetail;
    }

    public void setCargoAmount(String cargoAmount) {
        this.cargoAmount = cargoAmount;
    }

    public void setCsrfToken(String csrfToken) {
        this.csrfToken = csrfToken;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setInstAmount(String instAmount) {
        this.instAmount = instAmount;
    }

    public void setInstallmentNumber(String installmentNumber) {
        this.installmentNumber = installmentNumber;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setPointUsed(String pointUsed) {
        this.pointUsed = pointUsed;
    }

    public void setQr_nonsecure(boolean qr_nonsecure) {
        this.qr_nonsecure = qr_nonsecure;
    }

    public void setSaleAmount(String saleAmount) {
        this.saleAmount = saleAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
