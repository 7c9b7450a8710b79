package com.nordelin.tjmy.account;

import static com.nordelin.tjmy.TestSupport.resetClickGuard;
import static com.nordelin.tjmy.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;

import com.nordelin.stub.BackendStub;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.ui.activity.UserLoginActivity;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Steps the account, people and message tests share: waiting on the stand-in, typing, clicking, logging in. */
public final class AccountSupport {
    private AccountSupport() {
    }

    /** Starts the stand-in afresh and forgets any login an earlier test left in the app's singletons. */
    public static void freshStart() {
        BackendStub.start();
        BackendStub.reset();
        NordelinLoginManager.getInstance().logout();
        SealsApplication.TOKEN = "";
        SealsApplication.NORDELIN_TOKEN = "";
        SealsApplication.isLogin = false;
        JMessageClient.logout();
        // the double-click guard keeps the last click time of an earlier test, whose clock ran further
        resetClickGuard();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks a view, after the screens' double-click guard has let enough time pass. */
    public static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Logs in through the login screen, as a user does. */
    public static void logIn(String phone, String password) {
        Activity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
        waitFor("login to finish", login::isFinishing);
    }

    /** Whether a shown TextView under root has exactly this text. */
    public static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
