// Stand-in for com.rudderstack.android.sdk.core.RudderClient (RudderStack Android SDK, not served here;
// an analytics service, not rebuilt). It accepts the calls the app makes and sends nothing.
package com.rudderstack.android.sdk.core;

import android.content.Context;

public class RudderClient {
    public static RudderClient getInstance(Context context, String writeKey, RudderConfig config) {
        return new RudderClient();
    }

    /**
     * This sends nothing, unlike the RudderStack client.
     */
    public void screen(String event, String category, RudderProperty property, RudderOption option) {
    }
}
