/*
 * Describes one instalment option as plain fields with getters and setters and no logic between
 * them. Amounts stay as Strings, so any arithmetic or formatting happens in the caller. The
 * instalment count is an int and is 0 when never set.
 */
package com.lantefen.bexandroidsdk.network.bexdomain;

public class Installment {
    String amountInst;
    String cAmount;
    boolean cPaid1stInst;
    String expInst;
    int nofInst;
    String tAmount;

    public String getAmountInst() {
        return this.amountInst;
    }

    public String getExpInst() {
        return this.expInst;
    }

    public int getNofInst() {
        return this.nofInst;
    }

    /**
     * Accessor names keep the lowercase first letter of the field, as in getcAmount and
     * iscPaid1stInst, so callers must use that exact casing.
     */
    public String getcAmount() {
        return this.cAmount;
    }

    public String gettAmount() {
        return this.tAmount;
    }

    public boolean iscPaid1stInst() {
        return this.cPaid1stInst;
    }

    public void setAmountInst(String amountInst) {
        this.amountInst = amountInst;
    }

    public void setExpInst(String expInst) {
        this.expInst = expInst;
    }

    public void setNofInst(int nofInst) {
        this.nofInst = nofInst;
    }

    public void setcAmount(String cAmount) {
        this.cAmount = cAmount;
    }

    public void setcPaid1stInst(boolean cPaid1stInst) {
        this.cPaid1stInst = cPaid1stInst;
    }

    public void settAmount(String tAmount) {
        this.tAmount = tAmount;
    }
}
