package com.talbefen.zcvgkole.entity;

/** Bind-card reply: authorization page and its reference. */
public class CashBusAddBindCardEntity {
    private DataBean data;

    public DataBean getData() { return data; }

    /** Authorization page address and reference. */
    public static class DataBean {
        private String authorizationUrl;
        private String reference;

        public String getAuthorizationUrl() { return authorizationUrl; }
        public String getReference() { return reference; }
    }
}
