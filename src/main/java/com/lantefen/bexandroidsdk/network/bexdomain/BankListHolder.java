/*
 * Groups an array of Brand entries with the bankExps strings, two amounts kept as text and the
 * instsProvided flag. The setters store the caller's arrays themselves, and the getters return
 * them, so changes made through either reference show in both.
 */
package com.lantefen.bexandroidsdk.network.bexdomain;

public class BankListHolder {

    String[] bankExps;
    Brand[] brands;
    /**
     * Held as a String, never parsed to a number, so its format is whatever the setter received.
     */
    String cAmount;
    boolean instsProvided;
    String sAmount;

    public String[] getBankExps() {
        return bankExps;
    }

    public Brand[] getBrands() {
        return brands;
    }

    public String getcAmount() {
        return cAmount;
    }

    public String getsAmount() {
        return sAmount;
    }

    public boolean isInstsProvided() {
        return instsProvided;
    }

    public void setBankExps(String[] bankExps) {
        this.bankExps = bankExps;
    }

    public void setBrands(Brand[] brands) {
        this.brands = brands;
    }

    public void setInstsProvided(boolean instsProvided) {
        this.instsProvided = instsProvided;
    }

    public void setcAmount(String cAmount) {
        this.cAmount = cAmount;
    }

    public void setsAmount(String sAmount) {
        this.sAmount = sAmount;
    }
}
