/*
 * Models a product's verification-step reply as a list of steps. Each step pairs an int type and
 * an int authState with a title and a description kept as text. Nothing here sets or orders the
 * list, and the two ints are plain codes with no range check.
 */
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

        /** One step: type 1 personal, 2 contact, 3 work, 4 bank; authState 1..4. */
        public static class AuthInfoBean {
            private int type;
            private String title;
            private String describe;
            private int authState;

            public int getType() { return type; }
            public String getTitle() { return title; }
            public String getDescribe() { return describe; }
            public int getAuthState() { return authState; }
        }
    }
}
