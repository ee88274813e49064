package com.lantefen.bexandroidsdk.n.bexresponses;

import com.lantefen.bexandroidsdk.network.bexdomain.TransactionsHistory;

/**
 * Carries an int param and an array of TransactionsHistory entries, each with a direct getter and
 * setter.
 */
public class TransactionHistoryResponse extends BaseResponse {
    /**
     * A primitive int that reads 0 when never set, so a stored zero can't be told apart from an
     * absent value.
     */
    int param;
    TransactionsHistory[] transactionsHistoryList;

    public int getParam() {
        return param;
    }

    public TransactionsHistory[] getTransactionsHistoryList() {
        return transactionsHistoryList;
    }

    public void setParam(int param) {
        this.param = param;
    }

    public void setTransactionsHistoryList(TransactionsHistory[] transactionsHistoryList) {
        this.transactionsHistoryList = transactionsHistoryList;
    }
}
