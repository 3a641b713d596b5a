// Stand-in for com.droidnet.DroidNet (DroidNet, not served here).
// Tells its listeners the connectivity that ConnectivityManager reports: at once when added, then on
// every connectivity broadcast.
package com.droidnet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class DroidNet {
    private static DroidNet instance;
    private final Context context;
    // Held weakly, so a listening activity that is gone is dropped.
    private final Set<DroidListener> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    private DroidNet(Context context) {
        this.context = context.getApplicationContext();
        this.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                boolean connected = isConnected();
                for (DroidListener listener : new ArrayList<>(listeners)) listener.onInternetConnectivityChanged(connected);
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static DroidNet init(Context context) {
        instance = new DroidNet(context);
        return instance;
    }

    public static DroidNet getInstance() {
        return instance;
    }

    public void addInternetConnectivityListener(DroidListener listener) {
        listeners.add(listener);
        listener.onInternetConnectivityChanged(isConnected());
    }

    public void removeInternetConnectivityChangeListener(DroidListener listener) {
        listeners.remove(listener);
    }

    /**
     * Only the active network's reported state counts here, whereas the DroidNet library also
     * checks that the internet is actually reachable.
     */
    private boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
