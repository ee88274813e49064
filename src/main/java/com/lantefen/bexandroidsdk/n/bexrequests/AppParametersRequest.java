/*
 * Wraps an array of BKMNameValuePair entries as the body of an app parameters request.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

import com.lantefen.bexandroidsdk.network.bexdomain.BKMNameValuePair;

public class AppParametersRequest {
    BKMNameValuePair[] parameters;

    public AppParametersRequest(BKMNameValuePair[] parameters) {
        // Stores the caller's array reference, not a copy, so later changes to that array show
        // through getParameters. Null is accepted.
        this.parameters = parameters;
    }

    public BKMNameValuePair[] getParameters() {
        return parameters;
    }

    public void setParameters(BKMNameValuePair[] parameters) {
        this.parameters = parameters;
    }
}
