package com.lantefen.bexandroidsdk.n.bexresponses;

import com.lantefen.bexandroidsdk.network.bexdomain.ConsumerResponseInfo;

/**
 * Wraps an array of ConsumerResponseInfo entries, null until set.
 */
public class ConsumerInfoResponse extends BaseResponse {
    ConsumerResponseInfo[] consumerInfos;

    /**
     * Returns the stored array itself, not a copy, so element changes made by a caller show up in
     * this object too.
     */
    public ConsumerResponseInfo[] getConsumerInfos() {
        return consumerInfos;
    }

    public void setConsumerInfos(ConsumerResponseInfo[] consumerInfos) {
        this.consumerInfos = consumerInfos;
    }
}
