// Stand-in for com.rudderstack.android.sdk.core.RudderProperty (RudderStack Android SDK, not served here).
package com.rudderstack.android.sdk.core;

public class RudderProperty {
}
