/*
 * Name and value strings set by the constructor, with getters only; AppParametersResponse looks
 * values up by name.
 */
package com.lantefen.bexandroidsdk.network.bexdomain;

public class BKMNameValuePair {
    String name;
    String value;

    public BKMNameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
