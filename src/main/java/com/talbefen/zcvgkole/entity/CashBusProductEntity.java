/*
 * Models one page of product rows: pc holds the paging counts and data the rows. Row fields are
 * public, and some of them are also exposed through getters, so direct field access and the
 * getters read the same values.
 */
package com.talbefen.zcvgkole.entity;

import java.util.List;

/** One page of products (product list, search, recommended). */
public class CashBusProductEntity {
    public PcBean pc;
    public List<DataBean> data;

    public List<DataBean> getData() { return data; }

    /** Paging info. */
    public static class PcBean {
        public int total;
        public int maxPages;
    }

    /** One product row. */
    public static class DataBean {
        public String id;
        public String productSn;
        public String productName;
        public String productLogo;
        public String productLabel;
        public String loanLimit;
        public String dayRate;
        public String loanTerm;
        public String expireDate;
        public String dueDate;
        public String stateText;
        public String applyState;
        public String applyH5Url;
        /**
         * The only numeric field of a row; id, productSn and applyState stay text.
         */
        public int productType;

        public String getId() { return id; }
        public String getProductSn() { return productSn; }
        public String getApplyH5Url() { return applyH5Url; }
        public String getApplyState() { return applyState; }
        public int getProductType() { return productType; }
    }
}
