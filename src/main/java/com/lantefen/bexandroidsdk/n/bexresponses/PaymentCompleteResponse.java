package com.lantefen.bexandroidsdk.n.bexresponses;

import com.lantefen.bexandroidsdk.network.bexdomain.CancelUrlAttribute;
import com.lantefen.bexandroidsdk.network.bexdomain.SuccessUrlAttribute;

/**
 * Holds the values returned when a payment completes: csrfToken and token strings, mcUrl and msUrl
 * strings, a fromMobileApp flag, and CancelUrlAttribute and SuccessUrlAttribute objects. Each
 * field has one getter and one setter that read or store it directly, with no validation or
 * copying. A caller that changes an attribute object it got from a getter therefore changes this
 * response too.
 */
public class PaymentCompleteResponse extends BaseResponse {

    String csrfToken;
    String mcUrl;
    String msUrl;
    String token;
    /**
     * Primitive, so it reads false when never set, and a caller can't tell that apart from an
     * explicit false.
     */
    boolean fromMobileApp;
    /**
     * These are qualified in full here, but they are the same classes as the imports used by the
     * accessors, so the getters need no cast.
     */
    com.lantefen.bexandroidsdk.network.bexdomain.CancelUrlAttribute cancelUrlAttribute;
    com.lantefen.bexandroidsdk.network.bexdomain.SuccessUrlAttribute successUrlAttribute;


    public CancelUrlAttribute getCancelUrlAttribute() {
        return cancelUrlAttribute;
    }

    public String getCsrfToken() {
        return csrfToken;
    }

    public String getMcUrl() {
        return mcUrl;
    }

    public String getMsUrl() {
        return msUrl;
    }

    public SuccessUrlAttribute getSuccessUrlAttribute() {
        return successUrlAttribute;
    }

    public String getToken() {
        return token;
    }

    public boolean isFromMobileApp() {
        return fromMobileApp;
    }

    public void setCancelUrlAttribute(CancelUrlAttribute cancelUrlAttribute) {
        this.cancelUrlAttribute = cancelUrlAttribute;
    }

    public void setCsrfToken(String csrfToken) {
        this.csrfToken = csrfToken;
    }

    public void setFromMobileApp(boolean fromMobileApp) {
        this.fromMobileApp = fromMobileApp;
    }

    public void setMcUrl(String mcUrl) {
        this.mcUrl = mcUrl;
    }

    public void setMsUrl(String msUrl) {
        this.msUrl = msUrl;
    }

    public void setSuccessUrlAttribute(SuccessUrlAttribute successUrlAttribute) {
        this.successUrlAttribute = successUrlAttribute;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
