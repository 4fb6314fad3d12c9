// Stand-in for Firebase Messaging (not served): only the members the app calls.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Messaging's RemoteMessage (the SDK is not served). The caller builds it
 * from a data map and a notification title and body; a message with neither title nor body has no
 * notification.
 */
public final class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Map<String, String> data, String title, String body) {
        this.data = data != null ? Collections.unmodifiableMap(new HashMap<>(data)) : Collections.<String, String>emptyMap();
        this.notification = title != null || body != null ? new Notification(title, body) : null;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    /**
     * The notification part of a message.
     */
    public static final class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
