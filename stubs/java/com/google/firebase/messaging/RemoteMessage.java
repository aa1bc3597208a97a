/*
 * Stand-in for Firebase Messaging's RemoteMessage: the push server that would send one can't be
 * had, so whoever delivers a message builds it (data entries and an optional notification part)
 * and hands it to the app's FirebaseMessagingService.onMessageReceived.
 */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;

    /**
     * Firebase builds a RemoteMessage from a Bundle or through RemoteMessage.Builder; this stub
     * takes the data map and notification directly.
     */
    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data == null ? Map.of() : data));
        this.notification = notification;
    }

    public Map<String, String> getData() { return data; }
    public Notification getNotification() { return notification; }

    public static class Notification {
        private final String title, body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() { return title; }
        public String getBody() { return body; }
    }
}
