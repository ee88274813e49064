/*
 * Pairs a type string with an insertion-ordered map of named values. The map reference is stored
 * and returned as is, so edits made through either side show in the other.
 */
package com.lantefen.bexandroidsdk.network.bexdomain;

import java.util.LinkedHashMap;

public class TransactionsHistory {
    LinkedHashMap<String, Object> info;
    String type;

    public LinkedHashMap<String, Object> getInfo() {
        return this.info;
    }

    public String getType() {
        return this.type;
    }

    public void setInfo(LinkedHashMap<String, Object> linkedHashMap) {
        this.info = linkedHashMap;
    }

    public void setType(String type) {
        this.type = type;
    }
}
