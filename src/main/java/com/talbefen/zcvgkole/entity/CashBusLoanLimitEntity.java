package com.talbefen.zcvgkole.entity;

import java.util.List;

/** Amount range and terms a product allows. */
public class CashBusLoanLimitEntity {
    private DataBean data;

    public DataBean getData() { return data; }

    /** Amount range, step (as text) and terms. */
    public static class DataBean {
        private int minLoanAmount;
        private int maxLoanAmount;
        private String amountStep;
        private List<LoanTermBean> loanTerm;

        public int getMinLoanAmount() { return minLoanAmount; }
        public int getMaxLoanAmount() { return maxLoanAmount; }
        public String getAmountStep() { return amountStep; }
        public List<LoanTermBean> getLoanTerm() { return loanTerm; }

        /** One term in days; enable 1 = selectable, checked 1 = selected. */
        public static class LoanTermBean {
            private int days;
            private int enable;
            private int checked;

            public int getDays() { return days; }
            public int getEnable() { return enable; }
            public int getChecked() { return checked; }
            public void setChecked(int checked) { this.checked = checked; }
        }
    }
}
