/*
 * Carries a merchant's display and linking data: identifiers, a name, several URL strings,
 * integration and readiness flags, and the channels of a stripe colour. Every member is a plain
 * getter or setter over one field with no validation, so values are stored exactly as given.
 * Strings may be null, and numbers and flags fall back to 0 and false when never set.
 */
package com.lantefen.bexandroidsdk.network.bexdomain;

public class MerchantLogoInfo {
    boolean androidAppIntegrated;
    boolean appIntegrated;
    /**
     * This numeric id is separate from the String merchantId; the two are independent fields, and
     * nothing here ties one to the other.
     */
    int id;
    String logoUrl;
    String merchantId;
    String name;
    boolean ready;
    String shortLink;
    String storeUrl;
    /**
     * Stripe alpha is a float while the three stripe colour channels are ints, and no range is
     * enforced on any of them, so each setter keeps whatever value it receives.
     */
    float stripeAlpha;
    int stripeBlue;
    int stripeGreen;
    int stripeRed;
    String url;
    String urlScheme;

    public int getId() {
        return this.id;
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }

    public String getMerchantId() {
        return this.merchantId;
    }

    public String getName() {
        return this.name;
    }

    public String getShortLink() {
        return this.shortLink;
    }

    public String getStoreUrl() {
        return this.storeUrl;
    }

    public float getStripeAlpha() {
        return this.stripeAlpha;
    }

    public int getStripeBlue() {
        return this.stripeBlue;
    }

    public int getStripeGreen() {
        return this.stripeGreen;
    }

    public int getStripeRed() {
        return this.stripeRed;
    }

    public String getUrl() {
        return this.url;
    }

    public String getUrlScheme() {
        return this.urlScheme;
    }

    public boolean isAndroidAppIntegrated() {
        return this.androidAppIntegrated;
    }

    public boolean isAppIntegrated() {
        return this.appIntegrated;
    }

    public boolean isReady() {
        return this.ready;
    }

    public void setAndroidAppIntegrated(boolean androidAppIntegrated) {
        this.androidAppIntegrated = androidAppIntegrated;
    }

    public void setAppIntegrated(boolean appIntegrated) {
        this.appIntegrated = appIntegrated;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setShortLink(String shortLink) {
        this.shortLink = shortLink;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    /**
     * The value is stored unchanged, so a value outside the range a colour consumer expects is not
     * rejected here.
     */
    public void setStripeAlpha(float stripeAlpha) {
        this.stripeAlpha = stripeAlpha;
    }

    public void setStripeBlue(int stripeBlue) {
        this.stripeBlue = stripeBlue;
    }

    public void setStripeGreen(int stripeGreen) {
        this.stripeGreen = stripeGreen;
    }

    public void setStripeRed(int stripeRed) {
        this.stripeRed = stripeRed;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlScheme(String urlScheme) {
        this.urlScheme = urlScheme;
    }
}
