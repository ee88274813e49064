/*
 * Merchant indicator and name: MerchantAdapter shows the name, and PaymentActivity sends the
 * chosen merchant's indicator.
 */
package com.lantefen.bexandroidsdk.network.bexdomain;

public class MerchantSTKInfo {
    String merchantIndicator;
    String merchantName;

    public String getMerchantIndicator() {
        return merchantIndicator;
    }

    public String getMerchantName() {
        return merchantName;
    }
}
