package com.talbefen.zcvgkole.entity;

/** Login reply: the session token and the mobile it belongs to. */
public class CashBusLoginEntity {
    private DataBean data;

    public DataBean getData() { return data; }

    /** Session of the logged-in user. */
    public static class DataBean {
        private String token;
        private String mobile;

        public String getToken() { return token; }
        public String getMobile() { return mobile; }
    }
}
