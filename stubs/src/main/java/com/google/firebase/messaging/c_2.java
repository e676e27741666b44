// Stand-in (not the real Firebase Cloud Messaging) for a received message, read from the extras
// the host started the messaging service with: "from" -> Z(); "title"/"body" -> the notification
// a0() (null when neither is there); every other extra, as a string -> the data map Y().
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public final class c_2 {
    private final String from;
    private final Map<String, String> data;
    private final a_2 notification;

    private c_2(String from, Map<String, String> data, a_2 notification) {
        this.from = from;
        this.data = Collections.unmodifiableMap(data);
        this.notification = notification;
    }

    @SuppressWarnings("deprecation")
    static c_2 of(Bundle extras) {
        Map<String, String> data = new TreeMap<>();
        if (extras == null) {
            return new c_2(null, data, null);
        }
        for (String key : extras.keySet()) {
            if (!key.equals("from") && !key.equals("title") && !key.equals("body")) {
                data.put(key, text(extras, key));
            }
        }
        boolean notified = extras.containsKey("title") || extras.containsKey("body");
        return new c_2(text(extras, "from"), data,
                notified ? new a_2(text(extras, "title"), text(extras, "body")) : null);
    }

    @SuppressWarnings("deprecation")
    private static String text(Bundle extras, String key) {
        Object value = extras.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /** The sender. */
    public String Z() {
        return from;
    }

    /** The data, empty when none. */
    public Map<String, String> Y() {
        return data;
    }

    /** The notification, or null. */
    public a_2 a0() {
        return notification;
    }

    @Override
    public String toString() {
        return "Message{from=" + from + ", data=" + data + ", notification=" + notification + "}";
    }

    public static final class a_2 {
        private final String title;
        private final String body;

        private a_2(String title, String body) {
            this.title = title;
            this.body = body;
        }

        /** The title. */
        public String b() {
            return title;
        }

        /** The body. */
        public String a() {
            return body;
        }

        @Override
        public String toString() {
            return "Notification{title=" + title + ", body=" + body + "}";
        }
    }
}
