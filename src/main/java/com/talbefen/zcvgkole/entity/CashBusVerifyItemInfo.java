package com.talbefen.zcvgkole.entity;

import java.util.List;

/** A product's verification steps. */
public class CashBusVerifyItemInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    /** The step list. */
    public static class DataBean {
        private List<AuthInfoBean> authInfo;

        public List<AuthInfoBean> getAuthInfo() { return authInfo; }

        /** One step; authState 1..4. */
        public static class AuthInfoBean {
            private String title;
            private String describe;
            private int authState;

            public String getTitle() { return title; }
            public String getDescribe() { return describe; }
            public int getAuthState() { return authState; }
        }
    }
}
