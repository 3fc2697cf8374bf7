package com.talbefen.zcvgkole.entity;

/** Failure reply of the BVN match; only message is read. */
public class CashBusCheckReapymentBankEntity {
    private String message;

    public String getMessage() { return message; }
}
