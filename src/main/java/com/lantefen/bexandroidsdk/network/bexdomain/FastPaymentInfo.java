/*
 * Serializable holder for a fast-payment offer in which only the amount and the merchant name have
 * accessors, and the amount stays a String.
 */
package com.lantefen.bexandroidsdk.network.bexdomain;

import java.io.Serializable;

public class FastPaymentInfo implements Serializable {
    String amount;
    String merchantLogoUrl;
    String merchantName;
    int purchaseDuration;
    String token;

  public String getAmount() {
    return amount;
  }

  public String getMerchantName() {
    return merchantName;
  }
}
