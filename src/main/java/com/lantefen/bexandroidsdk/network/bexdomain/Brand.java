/*
 * Describes one brand: its id, name, logo link, one CreditCard and its Installment array. The
 * fields are only stored and returned, with no checks.
 */
package com.lantefen.bexandroidsdk.network.bexdomain;

public class Brand {

    CreditCard card;
    String id;
    /**
     * setInsts keeps the caller's array itself rather than a copy. It stays null until set, so
     * callers iterating it must check for null.
     */
    Installment[] insts;
    String logoLink;
    String name;

    public CreditCard getCard() {
        return card;
    }

    public String getId() {
        return id;
    }

    public Installment[] getInsts() {
        return insts;
    }

    public String getLogoLink() {
        return logoLink;
    }

    public String getName() {
        return name;
    }

    public void setCard(CreditCard card) {
        this.card = card;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsts(Installment[] insts) {
        this.insts = insts;
    }

    public void setLogoLink(String logoLink) {
        this.logoLink = logoLink;
    }

    public void setName(String name) {
        this.name = name;
    }

}
