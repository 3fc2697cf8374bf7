package com.talbefen.zcvgkole.entity;

/** One loan's details for the repay screen. */
public class CashBusLoanInfoEntity {
    private DataBean data;

    public DataBean getData() { return data; }

    /** Loan details; amounts are plain number strings, repaymentAmount is the total due. */
    public static class DataBean {
        public String productId;
        public String productName;
        public String loanAmount;
        public String remainRepaymentAmount;
        public String repaymentAmount;
        public String paidAmount;
        public String loanTerm;
        public String dueDate;
        public int loanState;
        public String loanStateStr;
    }
}
