package com.talbefen.zcvgkole.entity;

/** Pending-loan summary for the home card. */
public class CashBusPendingEntiy {
    public DataBean data;

    /** Number of open loans and the total still to repay. */
    public static class DataBean {
        public String loanSum;
        public String remainRepaymentAmount;
    }
}
