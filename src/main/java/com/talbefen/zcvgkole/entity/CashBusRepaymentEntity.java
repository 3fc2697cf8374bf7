package com.talbefen.zcvgkole.entity;

/** Repayment target: transfer account and card-repay page. */
public class CashBusRepaymentEntity {
    private DataBean data;

    public DataBean getData() { return data; }

    /** Account data; cardRepayUrl is "" when there is no card page, ussdCode "" unless USSD was asked. */
    public static class DataBean {
        private String bankName;
        private String accountNumber;
        private String accountName;
        private String cardRepayUrl;
        private String ussdCode;

        public String getBankName() { return bankName; }
        public String getAccountNumber() { return accountNumber; }
        public String getAccountName() { return accountName; }
        public String getCardRepayUrl() { return cardRepayUrl; }
        public String getUssdCode() { return ussdCode; }
    }
}
