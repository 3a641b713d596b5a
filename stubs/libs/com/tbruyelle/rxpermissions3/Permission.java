// Stand-in for com.tbruyelle.rxpermissions3.Permission (RxPermissions for RxJava 3, not served here).
// One answer of the platform to a runtime permission request.
package com.tbruyelle.rxpermissions3;

/**
 * No equals, hashCode or toString here, unlike the library's Permission.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
