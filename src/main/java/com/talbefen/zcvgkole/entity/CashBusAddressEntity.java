/*
 * Holds a two-level list: each state has an id, a title and a list of cities, and each city has an
 * id and a title. No code here assigns the fields, so every getter returns null until something
 * outside fills it.
 */
package com.talbefen.zcvgkole.entity;

import java.util.List;

/** States with their cities. */
public class CashBusAddressEntity {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    /** One state. */
    public static class DataBean {
        private String id;
        private String title;
        private List<ChildrenBean> children;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public List<ChildrenBean> getChildren() { return children; }

        /** One city. */
        public static class ChildrenBean {
            private String id;
            private String title;

            public String getId() { return id; }
            public String getTitle() { return title; }
        }
    }
}
