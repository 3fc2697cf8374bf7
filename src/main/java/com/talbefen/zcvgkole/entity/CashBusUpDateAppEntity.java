package com.talbefen.zcvgkole.entity;

/** Latest app version info. */
public class CashBusUpDateAppEntity {
    private DataBean data;

    public DataBean getData() { return data; }

    /** Version code (as text), forced flag ("1"), download address and notes. */
    public static class DataBean {
        private String appVersions;
        private String appUpdateForcedSupport;
        private String appDownloadUrl;
        private String appUpdateDescribe;

        public String getAppVersions() { return appVersions; }
        public String getAppUpdateForcedSupport() { return appUpdateForcedSupport; }
        public String getAppDownloadUrl() { return appDownloadUrl; }
        public String getAppUpdateDescribe() { return appUpdateDescribe; }
    }
}
