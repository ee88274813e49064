/*
 * Server environments, each with a numeric value from 11 to 13 and a display label, and
 * SdkState.getEnvironment falls back to PROD.
 */
package com.lantefen.bexandroidsdk.enums;

public enum Environment {
    TEST(11, "TEST ORTAMI"),
    PREPROD(12, "PREPROD ORTAMI"),
    PROD(13, "PROD ORTAMI");

    private int value;
    private String exp;

    Environment(int value, String exp){
        this.value = value;
        this.exp = exp;
    }

    public String getExp() {
        return exp;
    }

    public int getValue() {
        return value;
    }
}
