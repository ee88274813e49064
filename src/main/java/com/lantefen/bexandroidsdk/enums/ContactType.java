/*
 * Contact channels with integer codes 1 and 2, which the constructor stores through the public
 * setter.
 */
package com.lantefen.bexandroidsdk.enums;

public enum ContactType {
    PHONE(1), EMAIL(2);

    private int contactType;

    ContactType(int contactType){
        setContactType(contactType);
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }
}
