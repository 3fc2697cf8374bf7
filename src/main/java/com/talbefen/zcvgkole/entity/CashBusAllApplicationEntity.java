package com.talbefen.zcvgkole.entity;

import java.util.List;

/** Loan-state filter labels of the applications screen. */
public class CashBusAllApplicationEntity {
    public DataBean data;

    /** The label list. */
    public static class DataBean {
        public List<LoanStateBean> loanState;

        /** One label: English name and state value. */
        public static class LoanStateBean {
            public String en_name;
            public String value;
        }
    }
}
