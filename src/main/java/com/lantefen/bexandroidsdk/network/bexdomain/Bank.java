/*
 * Holds one bank's settings and flags as plain fields, each with a getter and a setter. Nothing is
 * computed or validated. Booleans read false and strings null until they are set.
 */
package com.lantefen.bexandroidsdk.network.bexdomain;

public class Bank {

    /**
     * The fields have no access modifier, so other classes in this package can read and write them
     * directly, bypassing the setters.
     */
    boolean acquirerExpSign;
    boolean atmSupported;
    boolean campaign;
    /**
     * Kept as one raw string; it is never parsed or split here.
     */
    String extraParams;
    String id;
    String issuerExpSign;
    String name;
    /**
     * Stored exactly as given, with no URL validation.
     */
    String serviceUrl;
    boolean transferSupported;

    public String getExtraParams() {
        return extraParams;
    }

    public String getId() {
        return id;
    }

    public String getIssuerExpSign() {
        return issuerExpSign;
    }

    public String getName() {
        return name;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public boolean isAcquirerExpSign() {
        return acquirerExpSign;
    }

    public boolean isAtmSupported() {
        return atmSupported;
    }

    public boolean isCampaign() {
        return campaign;
    }

    public boolean isTransferSupported() {
        return transferSupported;
    }

    public void setAcquirerExpSign(boolean acquirerExpSign) {
        this.acquirerExpSign = acquirerExpSign;
    }

    public void setAtmSupported(boolean atmSupported) {
        this.atmSupported = atmSupported;
    }

    public void setCampaign(boolean campaign) {
        this.campaign = campaign;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIssuerExpSign(String issuerExpSign) {
        this.issuerExpSign = issuerExpSign;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public void setTransferSupported(boolean transferSupported) {
        this.transferSupported = transferSupported;
    }
}
