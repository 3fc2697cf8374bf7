/*
 * Wraps a reply whose only payload is a help page address, read through getData().getUrl().
 */
package com.talbefen.zcvgkole.entity;

/** Help page address. */
public class CashBusHelpUrlEntity {
    private DataBean data;

    public DataBean getData() { return data; }

    /** Page address. */
    public static class DataBean {
        private String url;

        public String getUrl() { return url; }
    }
}
