package com.talbefen.zcvgkole.entity;

/** BVN mobile OTP check reply. */
public class CashBusBVNMobileVerifyCodeEntity {
    private String code;
    private String message;

    public String getCode() { return code; }
    public String getMessage() { return message; }
}
