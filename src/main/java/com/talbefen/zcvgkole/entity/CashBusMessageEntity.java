/*
 * Models the message-list reply as a list of beans whose fields this class only reads and never
 * sets.
 */
package com.talbefen.zcvgkole.entity;

import java.util.List;

/** The user's messages, newest first. */
public class CashBusMessageEntity {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    /** One message; readState 0 = unread. */
    public static class DataBean {
        private String id;
        private String title;
        private String content;
        private String createdDate;
        /**
         * Only compared against 0; the list screen treats every other value as read and hides the
         * dot.
         */
        private int readState;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getContent() { return content; }
        public String getCreatedDate() { return createdDate; }
        public int getReadState() { return readState; }
    }
}
