package com.talbefen.zcvgkole.entity;

/** Reply of checkUser: data tells whether the user may apply, message why not. */
public class CashBuscheckUserEntity {
    private boolean data;
    private String message;

    public boolean isData() { return data; }
    public String getMessage() { return message; }
}
