package com.talbefen.zcvgkole.entity;

/** Part-repayment info of one loan. */
public class CashBusRepayPartEntity {
    private DataBean data;

    public DataBean getData() { return data; }

    /** Remaining amount and the smallest part payment allowed. */
    public static class DataBean {
        public String remainRepaymentAmount;
        public String minRepayAmount;
    }
}
