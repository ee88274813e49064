/*
 * Status, error id and error description read by every response class that extends it; each field
 * has a getter only.
 */
package com.lantefen.bexandroidsdk.n.bexresponses;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    String status;
    String errorId;
    String errorDesc;

    public String getStatus() {
        return status;
    }

    public String getErrorId() {
        return errorId;
    }

    public String getErrorDesc() {
        return errorDesc;
    }
}
