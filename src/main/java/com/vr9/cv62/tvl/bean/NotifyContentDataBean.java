/*
 * Process-wide holder for notification items: one static instance that one caller sets and others
 * read, each Item carrying a title, text and url fixed at construction.
 */
package com.vr9.cv62.tvl.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The local notification texts, parsed once by NotifyHelper.parseNotifyJson; getInstance() is null
 * until then.
 */
public class NotifyContentDataBean {
    private static NotifyContentDataBean instance;

    /**
     * getList hands out this list itself, so items are added through it; it starts empty, never
     * null.
     */
    private List<Item> list = new ArrayList<>();

    public static NotifyContentDataBean getInstance() {
        return instance;
    }

    /**
     * Replaces any earlier instance; passing null makes getInstance return null again.
     */
    public static void setInstance(NotifyContentDataBean bean) {
        instance = bean;
    }

    public List<Item> getList() {
        return list;
    }

    public static class Item {
        private String title;
        private String text;
        private String url;

        public Item(String title, String text, String url) {
            this.title = title;
            this.text = text;
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }
    }
}
