package com.lantefen.bexandroidsdk.n.bexresponses;

import com.lantefen.bexandroidsdk.network.bexdomain.MerchantSTKInfo;

import java.util.List;

/**
 * Keeps a list of MerchantSTKInfo in a private field. The getter returns that list itself, so
 * changes made through it alter this response, and it is null until set.
 */
public class STKMerchantsResponse extends BaseResponse {
    private List<MerchantSTKInfo> merchantInfoList;

    public List<MerchantSTKInfo> getMerchantInfoList() {
        return merchantInfoList;
    }

    public void setMerchantInfoList(List<MerchantSTKInfo> merchantInfoList) {
        this.merchantInfoList = merchantInfoList;
    }
}
