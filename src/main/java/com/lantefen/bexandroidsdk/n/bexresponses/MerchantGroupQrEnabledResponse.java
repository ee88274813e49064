package com.lantefen.bexandroidsdk.n.bexresponses;

import com.lantefen.bexandroidsdk.network.bexdomain.MerchantLogoInfo;

/**
 * Carries a MerchantLogoInfo array, a merchantIndicator string and a qrEnabled flag, each with a
 * plain getter and setter.
 */
public class MerchantGroupQrEnabledResponse extends BaseResponse {
    /**
     * Null when never set. The getter returns the stored array itself, so the caller and this
     * object share it.
     */
    MerchantLogoInfo[] merchantInfoList;
    String merchantIndicator;
    /**
     * Primitive, so an unset value reads as false, the same as an explicit false.
     */
    boolean qrEnabled;

    public String getMerchantIndicator() {
        return merchantIndicator;
    }

    public MerchantLogoInfo[] getMerchantInfoList() {
        return merchantInfoList;
    }

    public boolean isQrEnabled() {
        return qrEnabled;
    }

    public void setMerchantIndicator(String merchantIndicator) {
        this.merchantIndicator = merchantIndicator;
    }

    public void setMerchantInfoList(MerchantLogoInfo[] merchantInfoList) {
        this.merchantInfoList = merchantInfoList;
    }

    public void setQrEnabled(boolean qrEnabled) {
        this.qrEnabled = qrEnabled;
    }


}
