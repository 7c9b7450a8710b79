/*
 * Stand-in for JMessage's UserInfo (cn.jpush.im, not served): an IM account, named by its user
 * name (the app uses the phone number).
 */
package cn.jpush.im.android.api.model;

public class UserInfo {

    private final String userName;

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
