/*
 * Drives the login, SMS login, registration and forgotten-password screens against BackendStub,
 * typing and clicking as a user would. Each test then checks the toasts, the result codes, what
 * the stub stored and what the app's login singletons hold. Each test starts from a reset stub
 * with no login left in the app, and the screens rule destroys what a test opened. SMS codes are
 * read from the stub's table, keyed by purpose and phone, so no test relies on a fixed code.
 */
package com.nordelin.tjmy.account;

import static com.nordelin.tjmy.TestSupport.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.nordelin.tjmy.account.AccountSupport.click;
import static com.nordelin.tjmy.account.AccountSupport.shows;
import static com.nordelin.tjmy.account.AccountSupport.type;
import static com.nordelin.tjmy.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;
import com.nordelin.stub.api.AccountEndpoints;
import com.nordelin.tjmy.MainActivity;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.TestSupport;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.bean.callback.UserLoginBean;
import com.nordelin.tjmy.ui.activity.ConfirmInviteActivity;
import com.nordelin.tjmy.ui.activity.RegisterInputInviteActivity;
import com.nordelin.tjmy.ui.activity.UserForgetActivity;
import com.nordelin.tjmy.ui.activity.UserLoginActivity;
import com.nordelin.tjmy.ui.activity.UserRegisterActivity;
import com.nordelin.tjmy.ui.activity.UserSmsLoginActivity;
import com.nordelin.tjmy.utils.SPUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/**
 * Account jobs: password and SMS log in, register with an invite code, reset a forgotten password, against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Rule
    public final TestRule screens = TestSupport.screens();

    /**
     * Runs before each test, so one test's login or stub changes never reach the next.
     */
    @Before
    public void setUp() {
        AccountSupport.freshStart();
    }

    /**
     * Takes a screen reached through a captured intent to a resumed, visible state, keeping that
     * intent's extras.
     */
    private static Activity start(Class<? extends Activity> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void passwordLoginRefusesWrongPasswordThenStoresTheLogin() {
        Activity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "wrong");
        click(login, R.id.tv_login);
        // A wrong password must bring the error toast, keep the screen open and store no login.
        toasted("密码错误");
        assertFalse(login.isFinishing());
        assertFalse(SealsApplication.getLoginStatus());

        type(login, R.id.et_password, "pass1234");
        click(login, R.id.tv_login);
        waitFor("login to finish", login::isFinishing);
        // A password login finishes with result code 1002; the SMS screen finishes with 1004
        // below.
        assertEquals(1002, shadowOf(login).getResultCode());
        // The login is kept in the "Login" preferences as a UserLoginBean, whose token must match
        // the one the stub issued for that user.
        UserLoginBean saved = (UserLoginBean) new SPUtil(login, "Login").getObject("UserLoginBean", "UserLoginBean");
        JsonObject user = BackendStub.find("users", "phone", "13800000001");
        assertEquals(user.get("token").getAsString(), saved.getToken());
        assertTrue(SealsApplication.getLoginStatus());
        assertEquals("林一", NordelinLoginManager.getInstance().getPersonalInfo().getName());
        assertEquals(user.get("token").getAsString(), NordelinLoginManager.getInstance().getToken());

        // the Mine tab now shows the user
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A MainActivity built afterwards must show the logged-in user's name on the Mine tab.
        click(main, R.id.tv_main_mine);
        waitFor("mine tab shows the user", () -> shows(main.getWindow().getDecorView(), "林一"));
    }

    @Test
    public void malformedPhoneIsNotSent() {
        Activity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(login, R.id.et_phone, "1380000");
        type(login, R.id.et_password, "pass1234");
        click(login, R.id.tv_login);
        // The toast is read without waiting, so it must come from the screen's own check; the
        // seeded user's token staying null shows that no login reached the stub.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(BackendStub.find("users", "phone", "13800000001").get("token").isJsonNull());
    }

    @Test
    public void smsLoginRefusesAWrongCodeThenLogsIn() {
        Activity sms = Robolectric.buildActivity(UserSmsLoginActivity.class).setup().get();
        type(sms, R.id.et_phone, "13800000002");
        click(sms, R.id.tv_get_code);
        toasted("验证码已发送");
        // The code is read only after the button turns disabled, once the countdown has begun.
        waitFor("count down", () -> !sms.findViewById(R.id.tv_get_code).isEnabled());
        String code = AccountEndpoints.SMS_CODES.get("login:13800000002");

        // Chooses a code that surely differs from the real one: 111111 when the real code is
        // 000000, otherwise 000000.
        type(sms, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(sms, R.id.tv_login);
        toasted("验证码错误");
        assertFalse(sms.isFinishing());

        type(sms, R.id.et_code, code);
        click(sms, R.id.tv_login);
        waitFor("sms login to finish", sms::isFinishing);
        assertEquals(1004, shadowOf(sms).getResultCode());
        assertEquals("王二", NordelinLoginManager.getInstance().getPersonalInfo().getName());
    }

    @Test
    public void registerWithAnInviteCodeShowsTheInviterAndLogsIn() {
        Activity reg = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        type(reg, R.id.et_phone, "13900000009");
        click(reg, R.id.tv_get_code);
        toasted("验证码已发送");
        type(reg, R.id.et_code, AccountEndpoints.SMS_CODES.get("register:13900000009"));
        type(reg, R.id.et_password, "newpass1");
        click(reg, R.id.tv_next);
        // Registration goes on to the invite screen by startActivityForResult; peek waits without
        // taking the intent, and get then takes it.
        waitFor("invite page", () -> shadowOf(reg).peekNextStartedActivityForResult() != null);
        Intent toInvite = shadowOf(reg).getNextStartedActivityForResult().intent;
        assertEquals(RegisterInputInviteActivity.class.getName(), toInvite.getComponent().getClassName());

        // The invite screen is built from the captured intent, so whatever the register screen put
        // in it carries on.
        Activity invite = start(RegisterInputInviteActivity.class, toInvite);
        type(invite, R.id.et_invite_code, "NOSUCH");
        click(invite, R.id.tv_next);
        // An unknown invite code is refused with a toast, and the test stays on this screen for
        // the next try.
        toasted("邀请码不存在");
        type(invite, R.id.et_invite_code, "LIN001");
        click(invite, R.id.tv_next);
        waitFor("confirm page", () -> shadowOf(invite).peekNextStartedActivityForResult() != null);
        Intent toConfirm = shadowOf(invite).getNextStartedActivityForResult().intent;
        assertEquals(ConfirmInviteActivity.class.getName(), toConfirm.getComponent().getClassName());

        Activity confirm = start(ConfirmInviteActivity.class, toConfirm);
        // The confirm screen names the inviter, the user who owns the invite code.
        assertEquals("林一", ((TextView) confirm.findViewById(R.id.tv_nickname)).getText().toString());
        click(confirm, R.id.tv_confirm);
        waitFor("register to finish", confirm::isFinishing);
        assertEquals(5002, shadowOf(confirm).getResultCode());
        JsonObject created = BackendStub.find("users", "phone", "13900000009");
        // The new user on the stub records the inviter's phone as superiorPhone, along with the
        // password typed at registration.
        assertEquals("13800000001", created.get("superiorPhone").getAsString());
        assertEquals("newpass1", created.get("password").getAsString());
        // The app is now logged in as the newly created user, whose name the stub chose.
        assertEquals(created.get("name").getAsString(), NordelinLoginManager.getInstance().getPersonalInfo().getName());
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        Activity forget = Robolectric.buildActivity(UserForgetActivity.class).setup().get();
        type(forget, R.id.et_phone, "13800000003");
        click(forget, R.id.tv_get_code);
        toasted("验证码已发送");
        type(forget, R.id.et_code, AccountEndpoints.SMS_CODES.get("forget:13800000003"));
        type(forget, R.id.et_password, "brandnew");
        // The second password differs by one letter, and the mismatch toast is read at once.
        type(forget, R.id.et_password_again, "brandnex");
        click(forget, R.id.tv_confirm);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(forget, R.id.et_password_again, "brandnew");
        click(forget, R.id.tv_confirm);
        waitFor("reset to finish", forget::isFinishing);
        // Unlike the login screens, the reset screen finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(forget).getResultCode());
        assertEquals("brandnew", BackendStub.find("users", "phone", "13800000003").get("password").getAsString());

        Activity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800000003");
        // The password from before the reset must now be refused, and only the new one logs in.
        type(login, R.id.et_password, "pass0003");
        click(login, R.id.tv_login);
        toasted("密码错误");
        type(login, R.id.et_password, "brandnew");
        click(login, R.id.tv_login);
        waitFor("login to finish", login::isFinishing);
    }
}
