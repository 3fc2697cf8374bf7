/*
 * Models the repayment-method reply in three nested levels: the reply, a list of methods, and for
 * each method its own list of USSD bank choices. Account fields sit on each method entry, so
 * different methods can carry different accounts. Only a USSD choice's checked field can change,
 * via setChecked; the method code and every other field are only read.
 */
package com.talbefen.zcvgkole.entity;

import java.util.List;

/** Repayment methods offered for a loan. */
public class CashBusRepaymentMethodEntity {
    private DataBean data;

    public DataBean getData() { return data; }

    /** The method list. */
    public static class DataBean {
        private List<RepaymentMethodArrayBean> repaymentMethodArray;

        public List<RepaymentMethodArrayBean> getRepaymentMethodArray() { return repaymentMethodArray; }

        /** One method: 1 = wallet, 2 = USSD, 3 = bank transfer. */
        public static class RepaymentMethodArrayBean {
            /**
             * repaymentMethodTitle is a separate label field, and nothing here ties it to this int
             * code.
             */
            private int repaymentMethod;
            private String repaymentMethodTitle;
            private String accountNumber;
            private String bankName;
            private String accountName;
            private List<UssdListBean> ussdList;

            public int getRepaymentMethod() { return repaymentMethod; }
            public String getRepaymentMethodTitle() { return repaymentMethodTitle; }
            public String getAccountNumber() { return accountNumber; }
            public String getBankName() { return bankName; }
            public String getAccountName() { return accountName; }
            public List<UssdListBean> getUssdList() { return ussdList; }

            /** One USSD bank; checked 1 = selected. */
            public static class UssdListBean {
                private String img;
                private String bank;
                private String typeDesc;
                /**
                 * type and typeDesc are both text, and nothing here links them to each other or to
                 * the method code.
                 */
                private String type;
                private int checked;

                public String getImg() { return img; }
                public String getBank() { return bank; }
                public String getTypeDesc() { return typeDesc; }
                public String getType() { return type; }
                public int getChecked() { return checked; }
                public void setChecked(int checked) { this.checked = checked; }
            }
        }
    }
}
