package com.talbefen.zcvgkole.entity;

/** Unread message flag: data 1 = there are unread messages. */
public class CashBusUnreadMessageEntity {
    private int data;

    public int getData() { return data; }
}
