/*
 * Stand-in for the QQ open SDK's Tencent (com.tencent.tauth, not served): keeps whether the user
 * agreed to the SDK's permissions.
 */
package com.tencent.tauth;

public class Tencent {

    static boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
