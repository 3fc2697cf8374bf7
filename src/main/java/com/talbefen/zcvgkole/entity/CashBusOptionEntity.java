package com.talbefen.zcvgkole.entity;

/** A picker option: key is the code sent to the server, value the label shown. */
public class CashBusOptionEntity {
    private String key;
    private String value;

    public CashBusOptionEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() { return key; }
    public String getValue() { return value; }
}
