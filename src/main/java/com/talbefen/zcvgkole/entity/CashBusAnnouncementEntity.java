package com.talbefen.zcvgkole.entity;

/** Announcement text (parsed from the envelope's data). */
public class CashBusAnnouncementEntity {
    private String content;

    public String getContent() { return content; }
}
