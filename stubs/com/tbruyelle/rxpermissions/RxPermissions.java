/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions, RxJava 1 flavour, not served). On
 * subscription, permissions already held are reported granted at once; the others are asked of the
 * system through a headless fragment, and each outcome is emitted, in the order asked, when the
 * answer comes. Under Robolectric no answer comes by itself: grant the permissions beforehand.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

@SuppressWarnings("deprecation")
public class RxPermissions {

    private static final String TAG = "RxPermissionsStandIn";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Permission>() {
            @Override
            public void call(final Subscriber<? super Permission> subscriber) {
                List<String> missing = new ArrayList<>();
                for (String p : permissions) {
                    // Every permission is checked with checkSelfPermission here, while the library
                    // reports all as granted below Android 6.0 without checking, and reports a
                    // permission revoked by policy as refused without asking the system.
                    if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(p);
                    }
                }
                if (missing.isEmpty()) {
                    emit(subscriber, permissions, null, null);
                    return;
                }
                FragmentManager fm = activity.getFragmentManager();
                RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
                if (fragment == null) {
                    fragment = new RequestFragment();
                    fm.beginTransaction().add(fragment, TAG).commitNow();
                }
                fragment.ask(missing.toArray(new String[0]), (asked, results) -> emit(subscriber, permissions, asked, results));
            }
        });
    }

    private void emit(Subscriber<? super Permission> subscriber, String[] permissions, String[] asked, int[] results) {
        for (String p : permissions) {
            boolean granted = activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
            for (int i = 0; asked != null && i < asked.length && i < results.length; i++) {
                if (asked[i].equals(p)) {
                    granted = results[i] == PackageManager.PERMISSION_GRANTED;
                }
            }
            if (subscriber.isUnsubscribed()) {
                return;
            }
            subscriber.onNext(new Permission(p, granted, !granted && activity.shouldShowRequestPermissionRationale(p)));
        }
        if (!subscriber.isUnsubscribed()) {
            subscriber.onCompleted();
        }
    }

    interface Answer {
        void onAnswer(String[] permissions, int[] grantResults);
    }

    /** The headless fragment that asks the system and takes its answer. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private Answer pending;

        void ask(String[] permissions, Answer answer) {
            pending = answer;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == REQUEST_CODE && pending != null) {
                Answer answer = pending;
                pending = null;
                answer.onAnswer(permissions, grantResults);
            }
        }
    }
}
