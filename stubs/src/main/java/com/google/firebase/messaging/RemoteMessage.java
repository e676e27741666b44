// Stand-in (not the real Firebase Cloud Messaging) for a received message, read from the extras
// the host started the messaging service with: "from" -> getFrom(); "title"/"body" -> the
// notification getNotification() (null when neither is there); every other extra, as a string ->
// the data map getData().
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public final class RemoteMessage {
    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    private RemoteMessage(String from, Map<String, String> data, Notification notification) {
        this.from = from;
        this.data = Collections.unmodifiableMap(data);
        this.notification = notification;
    }

    @SuppressWarnings("deprecation")
    static RemoteMessage of(Bundle extras) {
        Map<String, String> data = new TreeMap<>();
        if (extras == null) {
            return new RemoteMessage(null, data, null);
        }
        for (String key : extras.keySet()) {
            if (!key.equals("from") && !key.equals("title") && !key.equals("body")) {
                data.put(key, text(extras, key));
            }
        }
        boolean notified = extras.containsKey("title") || extras.containsKey("body");
        return new RemoteMessage(text(extras, "from"), data,
                notified ? new Notification(text(extras, "title"), text(extras, "body")) : null);
    }

    @SuppressWarnings("deprecation")
    private static String text(Bundle extras, String key) {
        Object value = extras.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /** The sender. */
    public String getFrom() {
        return from;
    }

    /** The data, empty when none. */
    public Map<String, String> getData() {
        return data;
    }

    /** The notification, or null. */
    public Notification getNotification() {
        return notification;
    }

    @Override
    public String toString() {
        return "Message{from=" + from + ", data=" + data + ", notification=" + notification + "}";
    }

    public static final class Notification {
        private final String title;
        private final String body;

        private Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        /** The title. */
        public String getTitle() {
            return title;
        }

        /** The body. */
        public String getBody() {
            return body;
        }

        @Override
        public String toString() {
            return "Notification{title=" + title + ", body=" + body + "}";
        }
    }
}
