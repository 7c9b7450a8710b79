/*
 * Stand-in for JMessage's ConversationType (cn.jpush.im, not served).
 */
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single, group
}
