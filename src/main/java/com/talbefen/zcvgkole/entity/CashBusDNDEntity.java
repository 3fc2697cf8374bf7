package com.talbefen.zcvgkole.entity;

/** Do-not-disturb check of a mobile number. */
public class CashBusDNDEntity {
    private String code;
    private int data;

    public String getCode() { return code; }
    public int getData() { return data; }
}
