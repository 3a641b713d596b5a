// Stand-in for com.kochava.base.Tracker (Kochava tracker 3.x, not served here; an analytics service,
// not rebuilt). It accepts the calls the app makes and sends nothing.
package com.kochava.base;

import android.content.Context;

public final class Tracker {
    private Tracker() {
    }

    public static void configure(Configuration configuration) {
    }

    public static long getConsentResponseTime() {
        return 0L;
    }

    public static String getAttribution() {
        return "";
    }

    public static String getDeviceId() {
        return "";
    }

    public static void sendEvent(Event event) {
    }

    public static void sendEvent(String name, String data) {
    }

    public static void addPushToken(String token) {
    }

    public static final class Configuration {
        public Configuration(Context context) {
        }

        public Configuration setAppGuid(String appGuid) {
            return this;
        }

        public Configuration setLogLevel(int logLevel) {
            return this;
        }

        public Configuration setIntelligentConsentManagement(boolean enabled) {
            return this;
        }

        /**
         * Kochava's Tracker calls this listener when consent status changes; here the listener is
         * dropped and never called.
         */
        public Configuration setConsentStatusChangeListener(ConsentStatusChangeListener listener) {
            return this;
        }
    }

    public static final class Event {
        public Event(int eventType) {
        }

        public Event setName(String name) {
            return this;
        }

        public Event setCompleted(boolean completed) {
            return this;
        }
    }
}
