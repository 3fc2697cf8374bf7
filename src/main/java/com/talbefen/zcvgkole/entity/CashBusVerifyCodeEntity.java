/*
 * Send-code reply holding a code, a message and a data field, all three as text.
 */
package com.talbefen.zcvgkole.entity;

/** Send-OTP reply; data is text. */
public class CashBusVerifyCodeEntity {
    private String code;
    private String message;
    private String data;

    public String getCode() { return code; }
    public String getMessage() { return message; }
    public String getData() { return data; }
}
