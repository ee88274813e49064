/*
 * Declares nothing of its own; it carries only the BaseResponse status and error fields.
 */
package com.lantefen.bexandroidsdk.n.bexresponses;

public class CancelPaymentResponse extends BaseResponse {
}
