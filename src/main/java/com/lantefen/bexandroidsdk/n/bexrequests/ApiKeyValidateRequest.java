/*
 * Carries a token, an API key and an integer request type for an API key validation call. The
 * constructor passes each value through its setter and checks nothing.
 */
package com.lantefen.bexandroidsdk.n.bexrequests;

public class ApiKeyValidateRequest {

    String token;
    String apiKey;
    /**
     * No range is enforced; any int is stored, and an unset field would read as 0.
     */
    int requestType;

    public ApiKeyValidateRequest(String token, String apiKey, int requestType) {
        this.setToken(token);
        this.setApiKey(apiKey);
        this.setRequestType(requestType);
    }

    public String getApiKey() {
        return apiKey;
    }

    public int getRequestType() {
        return requestType;
    }

    public String getToken() {
        return token;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
