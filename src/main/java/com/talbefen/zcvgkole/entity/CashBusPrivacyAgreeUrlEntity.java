/*
 * Wraps a reply whose only payload is the privacy agreement page address, read via
 * getData().getUrl().
 */
package com.talbefen.zcvgkole.entity;

/** Privacy agreement page address. */
public class CashBusPrivacyAgreeUrlEntity {
    private DataBean data;

    public DataBean getData() { return data; }

    /** Page address. */
    public static class DataBean {
        private String url;

        public String getUrl() { return url; }
    }
}
