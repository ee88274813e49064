/*
 * Holds name-value parameters and looks one up by name.
 */
package com.lantefen.bexandroidsdk.n.bexresponses;

import com.lantefen.bexandroidsdk.network.bexdomain.BKMNameValuePair;

public class AppParametersResponse extends BaseResponse {
    BKMNameValuePair[] parameters;

    /**
     * Linear search returning the value of the first pair whose name equals the key; null when the
     * array is null or nothing matches.
     */
    public String getValueByKey(String key) {
        if (parameters == null) {
            return null;
        }
        for (BKMNameValuePair parameter : parameters) {
            if (key.equals(parameter.getName())) {
                return parameter.getValue();
            }
        }
        return null;
    }
}
