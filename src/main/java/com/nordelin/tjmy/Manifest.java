/*
 * Declares the app's custom JPush message permission name as a constant.
 */
package com.nordelin.tjmy;

@SuppressWarnings("ALL")
public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.nordelin.tjmy.permission.JPUSH_MESSAGE";
  }
}
