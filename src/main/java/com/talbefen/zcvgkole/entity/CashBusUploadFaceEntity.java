package com.talbefen.zcvgkole.entity;

/** Face photo upload reply: data is the stored image path. */
public class CashBusUploadFaceEntity {
    private String data;

    public String getData() { return data; }
}
