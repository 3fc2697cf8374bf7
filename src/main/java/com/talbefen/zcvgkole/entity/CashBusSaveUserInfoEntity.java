package com.talbefen.zcvgkole.entity;

/** Save-user-info reply: data is the credit-score page address. */
public class CashBusSaveUserInfoEntity {
    private String data;

    public String getData() { return data; }
}
