/*
 * Holds the contact data for the about screen in a nested DataBean with five String values.
 * Nothing in the class assigns its private fields, so each getter returns null until something
 * outside fills it.
 */
package com.talbefen.zcvgkole.entity;

/** Company contact data for the about screen. */
public class CashBusAboutUsEntity {
    private DataBean data;

    public DataBean getData() { return data; }

    /** Contact data. */
    public static class DataBean {
        private String faceBook;
        private String website;
        private String supportEmail;
        private String supportHotline;
        private String whatsapp;

        public String getFaceBook() { return faceBook; }
        public String getWebsite() { return website; }
        public String getSupportEmail() { return supportEmail; }
        public String getSupportHotline() { return supportHotline; }
        public String getWhatsapp() { return whatsapp; }
    }
}
