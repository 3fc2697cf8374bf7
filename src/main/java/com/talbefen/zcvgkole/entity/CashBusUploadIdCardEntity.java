package com.talbefen.zcvgkole.entity;

/** ID card photo upload reply: data is the stored image path. */
public class CashBusUploadIdCardEntity {
    private String data;

    public String getData() { return data; }
}
