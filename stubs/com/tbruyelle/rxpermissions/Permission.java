/*
 * Stand-in for RxPermissions' Permission (com.tbruyelle.rxpermissions, RxJava 1 flavour, not
 * served): the outcome of asking for one permission.
 */
package com.tbruyelle.rxpermissions;

public class Permission {

    public final String name;
    public final boolean granted;
    /** Refused, but the system would still show its request again (not "don't ask again"). */
    public final boolean shouldShowRequestPermissionRationale;

    Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
