// Stand-in for com.rudderstack.android.sdk.core.RudderConfig (RudderStack Android SDK, not served here).
package com.rudderstack.android.sdk.core;

public class RudderConfig {
    public static class Builder {
        /**
         * The URL is ignored here.
         */
        public Builder withDataPlaneUrl(String dataPlaneUrl) {
            return this;
        }

        public RudderConfig build() {
            return new RudderConfig();
        }
    }
}
