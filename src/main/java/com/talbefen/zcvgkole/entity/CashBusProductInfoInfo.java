/*
 * Wraps the product detail reply: the product's name plus its merchant's name, phone, working
 * hours, email and WhatsApp contact, all as unparsed text with getters only.
 */
package com.talbefen.zcvgkole.entity;

/** A product's name and its merchant's contact data. */
public class CashBusProductInfoInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    /** Merchant contact data. */
    public static class DataBean {
        private String productName;
        private String merchantName;
        private String customerServiceTel;
        /**
         * Free text; nothing here parses it into hours.
         */
        private String workTime;
        private String email;
        private String whatsApp;

        public String getProductName() { return productName; }
        public String getMerchantName() { return merchantName; }
        public String getCustomerServiceTel() { return customerServiceTel; }
        public String getWorkTime() { return workTime; }
        public String getEmail() { return email; }
        public String getWhatsApp() { return whatsApp; }
    }
}
