package com.talbefen.zcvgkole.entity;

/** BVN resolve reply. */
public class CashBusBVNResolveEntity {
    private DataBean data;

    public DataBean getData() { return data; }

    /** sendBvnCodeState "1" = a code goes to the BVN's mobile. */
    public static class DataBean {
        private String sendBvnCodeState;
        private String mobile;

        public String getSendBvnCodeState() { return sendBvnCodeState; }
        public String getMobile() { return mobile; }
    }
}
