/*
 * Exercises the app's base layer under Robolectric against BackendStub. Before each test, setUp
 * starts and resets the stub and clears the static in-memory token. Network tests push an API
 * Observable through subscribe. That helper runs the call on the io scheduler, delivers it on the
 * main thread through NordelinSubscriber, and polls with waitFor until the listener has stored
 * either a response or a Throwable. The other tests call SPUtil, LocalFileDb and
 * ToolUtils.isInvalidClick directly, without the backend.
 */
package com.nordelin.tjmy.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.nordelin.stub.BackendStub;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.TestSupport;
import com.nordelin.tjmy.bean.ProfileBean;
import com.nordelin.tjmy.bean.callback.UserLoginBean;
import com.nordelin.tjmy.greendao.LocalFileDb;
import com.nordelin.tjmy.greendao.bean.LocalFile;
import com.nordelin.tjmy.utils.SPUtil;
import com.nordelin.tjmy.utils.ToolUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The base layer's rules: the new backend's token travels with each request, the subscriber's
 * answer and error paths, stored objects, local file records and the click debounce.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLayerTest {
    @Rule
    public final TestRule screens = TestSupport.screens();

    @Before
    public void setUp() {
        BackendStub.start();
        BackendStub.reset();
        // Cleared so every test starts with no in-memory token; the first profile request of the
        // token test relies on this to be refused.
        SealsApplication.NORDELIN_TOKEN = "";
    }

    /**
     * Polls done until it is true, or fails with an AssertionError naming what once 60 000 ms by
     * System.currentTimeMillis have passed. Each pass idles the main looper first. That is what
     * delivers results posted through AndroidSchedulers.mainThread; without it the listener would
     * never run and every wait would time out.
     */
    private static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                // The 20 ms pause gives the io thread time to finish; an interrupt becomes a test
                // failure.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the call through NordelinSubscriber and returns what reached the listener (a response or a Throwable). */
    private static <T> Object subscribe(Activity activity, Observable<T> call) {
        // Both listener paths store a non-null value, so the wait below ends on either a response
        // or an error.
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<T>() {
                    @Override
                    public void onNext(T t) {
                        result.set(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        result.set(e);
                    }
                }, activity));
        waitFor("answer", () -> result.get() != null);
        return result.get();
    }

    @Test
    public void tokenOfLoginIsSentWithLaterRequests() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Without a token the backend refuses the profile: the answer arrives with its code and
        // the subscriber shows its msg.
        BaseNordelinResponse<?> refused = (BaseNordelinResponse<?>) subscribe(activity, BaseClient.getNordelinApi().getProfile());
        // The refusal comes through onNext as a response body rather than through onError, which
        // is why the result can be cast here.
        assertEquals(401, refused.code);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        BaseNordelinResponse<com.nordelin.tjmy.bean.callback.NordelinLoginBean> login =
                (BaseNordelinResponse<com.nordelin.tjmy.bean.callback.NordelinLoginBean>) subscribe(activity,
                        BaseClient.getNordelinApi().nordelinLogin("13800000001", null, null));
        assertEquals(login.msg, 0, login.code);
        // Setting the static field is the only step before the next call, so its 0 code means the
        // token is read when each request is sent.
        SealsApplication.NORDELIN_TOKEN = login.data.getToken();

        BaseNordelinResponse<ProfileBean> profile = (BaseNordelinResponse<ProfileBean>) subscribe(activity, BaseClient.getNordelinApi().getProfile());
        assertEquals(0, profile.code);
        assertEquals(1001L, profile.data.getUid());

        // Saved, the login outlives the in-memory token.
        NordelinLoginManager.getInstance().saveNordelinLoginStatus(profile.data, SealsApplication.NORDELIN_TOKEN);
        // With the field emptied, the 0 code on the next call can only come from the login status
        // saved just above.
        SealsApplication.NORDELIN_TOKEN = "";
        BaseNordelinResponse<ProfileBean> again = (BaseNordelinResponse<ProfileBean>) subscribe(activity, BaseClient.getNordelinApi().getProfile());
        assertEquals(0, again.code);

        NordelinLoginManager.getInstance().logout();
        // logout drops the saved token, and with the static field still empty the profile request
        // is refused with 401 again.
        assertNull(NordelinLoginManager.getInstance().getToken());
        BaseNordelinResponse<?> afterLogout = (BaseNordelinResponse<?>) subscribe(activity, BaseClient.getNordelinApi().getProfile());
        assertEquals(401, afterLogout.code);
    }

    @Test
    public void unreachableBackendEndsInOnErrorWithToast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The current base URL is kept so the finally block can restore it; otherwise port 1 would
        // stay in place for every later request in this JVM.
        String base = System.getProperty(BackendStub.BASE_URL_PROPERTY);
        // A port nothing listens on: the connection is refused.
        System.setProperty(BackendStub.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        try {
            Object result = subscribe(activity, BaseClient.getNordelinApi().getProfile());
            // A refused connection yields no response body, so the listener receives a Throwable.
            assertTrue(result instanceof Throwable);
            assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty(BackendStub.BASE_URL_PROPERTY, base);
        }
        // The client follows the setting back to the running backend.
        assertTrue(subscribe(activity, BaseClient.getNordelinApi().getProfile()) instanceof BaseNordelinResponse);
    }

    @Test
    public void storedObjectsRoundTripAndClear() {
        SPUtil sp = new SPUtil(SealsApplication.getInstance(), "Login");
        assertNull(sp.getObject("UserLoginBean", "UserLoginBean"));
        UserLoginBean bean = new UserLoginBean();
        bean.setToken("t-1");
        bean.setPhone("13800000001");
        sp.saveObject("UserLoginBean", "UserLoginBean", bean);

        // A second SPUtil over the same "Login" file and key reads the object back, so the values
        // come from storage, not from the first instance.
        UserLoginBean read = (UserLoginBean) new SPUtil(SealsApplication.getInstance(), "Login").getObject("UserLoginBean", "UserLoginBean");
        assertNotNull(read);
        assertEquals("t-1", read.getToken());
        assertEquals("13800000001", read.getPhone());
        // The test expects the login status to follow the stored UserLoginBean: true once it is
        // saved, false after clear.
        assertTrue(SealsApplication.getLoginStatus());

        sp.clear();
        assertNull(sp.getObject("UserLoginBean", "UserLoginBean"));
        assertFalse(SealsApplication.getLoginStatus());
    }

    @Test
    public void localFileRecordIsFoundByUrlAndUpdatedInPlace() {
        LocalFileDb db = new LocalFileDb();
        assertTrue(db.findLocalFilesRemoteUrl("http://h/a.pdf").isEmpty());
        LocalFile lf = new LocalFile();
        lf.setFilename("a.pdf");
        lf.setRemoteUrl("http://h/a.pdf");
        lf.setPath("/tmp/a.pdf");
        lf.setDownloadTime(1L);
        db.saveLocalFile(lf);

        // The record read back is saved again with only its path changed; the single entry below
        // shows it was updated, not added a second time.
        LocalFile found = db.findLocalFilesRemoteUrl("http://h/a.pdf").get(0);
        found.setPath("/tmp/b.pdf");
        db.saveLocalFile(found);
        List<LocalFile> list = db.findLocalFilesRemoteUrl("http://h/a.pdf");
        assertEquals(1, list.size());
        assertEquals("/tmp/b.pdf", list.get(0).getPath());
    }

    @Test
    public void secondClickWithinHalfSecondIsInvalid() {
        // The clock moves 600 ms first, so this click lies more than 500 ms after any earlier one
        // and is valid. Trace: valid at +600, invalid 300 ms later because that is inside the 500
        // ms window, valid again 600 ms after that.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        assertFalse(ToolUtils.isInvalidClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        assertTrue(ToolUtils.isInvalidClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        assertFalse(ToolUtils.isInvalidClick());
    }
}
