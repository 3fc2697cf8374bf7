/*
 * Models the bound-card reply: bindState and requiredState, kept as text rather than booleans,
 * plus the card list whose entries carry the account, bank name, logo and authCode.
 */
package com.talbefen.zcvgkole.entity;

import java.util.List;

/** The user's bound repayment cards. */
public class CashBusRepaymentBankInfoEntity {
    private DataBean data;

    public DataBean getData() { return data; }

    /** Bind state, whether binding is required, and the cards. */
    public static class DataBean {
        private String bindState;
        private String requiredState;
        private List<CardListBean> cardList;

        public String getBindState() { return bindState; }
        public String getRequiredState() { return requiredState; }
        public List<CardListBean> getCardList() { return cardList; }

        /** One card; checked 1 = selected. */
        public static class CardListBean {
            private String authCode;
            private String bankAccount;
            private String bankName;
            private String bankLogo;
            private int checked;

            public String getAuthCode() { return authCode; }
            public String getBankAccount() { return bankAccount; }
            public String getBankName() { return bankName; }
            public String getBankLogo() { return bankLogo; }
            public int getChecked() { return checked; }
            /**
             * This is the only setter here, so a screen can move the selection in place. Nothing
             * keeps a single card checked, so selecting one card means clearing the others.
             */
            public void setChecked(int checked) { this.checked = checked; }
        }
    }
}
