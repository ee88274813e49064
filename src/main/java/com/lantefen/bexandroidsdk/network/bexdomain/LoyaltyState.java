/*
 * Pairs a bin string with a loyalty flag; the flag is a primitive, so it reads false until
 * setHasLoyalty stores true.
 */
package com.lantefen.bexandroidsdk.network.bexdomain;

public class LoyaltyState {
    String bin;
    boolean hasLoyalty;

    public String getBin() {
        return this.bin;
    }

    public boolean isHasLoyalty() {
        return this.hasLoyalty;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public void setHasLoyalty(boolean hasLoyalty) {
        this.hasLoyalty = hasLoyalty;
    }
}
