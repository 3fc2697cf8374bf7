/*
 * Holds the bank list as DataBean entries, each with a code and a name; the getters return null
 * while a field is unassigned.
 */
package com.talbefen.zcvgkole.entity;

import java.util.List;

/** Bank list. */
public class CashBusBankInfoEntity {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    /** One bank. */
    public static class DataBean {
        private String bankCode;
        private String bankName;

        public String getBankCode() { return bankCode; }
        public String getBankName() { return bankName; }
    }
}
