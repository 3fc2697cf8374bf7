package com.talbefen.zcvgkole.entity;

/** Repay check: data is "" or the address of the repay page. */
public class CashBusCheckRepayEntity {
    private String data;

    public String getData() { return data; }
}
