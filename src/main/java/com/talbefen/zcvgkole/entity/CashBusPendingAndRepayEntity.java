/*
 * Models one page of loan rows: pc carries the paging counts and data the rows. The fields are
 * public and read directly, and only loanState and productSn also have getters.
 */
package com.talbefen.zcvgkole.entity;

import java.util.List;

/** One page of the user's loans (applications, pending, outstanding, paid). */
public class CashBusPendingAndRepayEntity {
    public PcBean pc;
    public List<DataBean> data;

    /** Paging info. */
    public static class PcBean {
        /**
         * Page counts as the reply gives them; nothing in this class checks them against the size
         * of data.
         */
        public int total;
        public int maxPages;
    }

    /** One loan row; loanState 1000/1002/1100/1200/1300/1400/1500. */
    public static class DataBean {
        public String productId;
        public String productSn;
        public String loanSn;
        public String productName;
        public String productLogo;
        public String stateText;
        public String loanStateStr;
        public String loanTitle;
        public String reapplyState;
        public String remainRepaymentAmount;
        public String loanAmount;
        public String dueDate;
        public String settleDate;
        public int loanState;

        public int getLoanState() { return loanState; }
        public String getProductSn() { return productSn; }
    }
}
