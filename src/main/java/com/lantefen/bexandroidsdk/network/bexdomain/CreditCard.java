/*
 * One card entry within a Brand: its first six and last four digits, a label, an int index and
 * whether a CVV is required. Fields are only stored and returned.
 */
package com.lantefen.bexandroidsdk.network.bexdomain;

public class CreditCard {

    String ccFirst6Digits;
    String ccLast4Digits;
    /**
     * Defaults to false, so a card whose flag was never set reads as not needing a CVV.
     */
    boolean cvvRequired;
    /**
     * Defaults to 0, and setIndex accepts any int, including negative values, with no range check.
     */
    int index;
    String label;

    public String getCcFirst6Digits() {
        return ccFirst6Digits;
    }

    public String getCcLast4Digits() {
        return ccLast4Digits;
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }

    public boolean isCvvRequired() {
        return cvvRequired;
    }

    public void setCcFirst6Digits(String ccFirst6Digits) {
        this.ccFirst6Digits = ccFirst6Digits;
    }

    public void setCcLast4Digits(String ccLast4Digits) {
        this.ccLast4Digits = ccLast4Digits;
    }

    public void setCvvRequired(boolean cvvRequired) {
        this.cvvRequired = cvvRequired;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
