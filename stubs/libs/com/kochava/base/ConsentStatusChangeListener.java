// Stand-in for com.kochava.base.ConsentStatusChangeListener (Kochava tracker, not served here).
package com.kochava.base;

public interface ConsentStatusChangeListener {
    void onConsentStatusChange();
}
