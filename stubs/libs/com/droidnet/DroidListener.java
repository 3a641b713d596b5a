// Stand-in for com.droidnet.DroidListener (DroidNet, not served here).
package com.droidnet;

public interface DroidListener {
    void onInternetConnectivityChanged(boolean isConnected);
}
