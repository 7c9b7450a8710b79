/*
 * Shows a list of projects either in a fullscreen pager fragment or in a detail fragment, both in
 * the fl_container slot. Callers open it through the static request methods, which pack the list,
 * the start index and optional extras into an Intent. On Lollipop and later, given a source view
 * and a non-empty list, they also start a shared-element transition named "IMG". requestByUid
 * first fetches a single project and then opens it the same way. While open, the activity moves
 * the current PanoramaView between the two fragments when switching between them. On back, it
 * returns the index the user reached and any items added beyond the original list. Audio playback
 * and the pooled panorama web views follow the activity's pause, resume and destroy.
 */
package com.nordelin.tjmy.ui.activity;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.transition.Fade;
import android.view.View;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.bean.callback.ModelFullScreenBean;
import com.nordelin.tjmy.ui.fragment.ModelDetailFragment;
import com.nordelin.tjmy.ui.fragment.ModelFullscreenFragment;
import com.nordelin.tjmy.utils.ImageDispose;
import com.nordelin.tjmy.utils.PanoramaWebViewPool;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.utils.mediaplay.AudioPlayer;
import com.nordelin.tjmy.view.PanoramaView;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModelDetailActivity extends BaseActivity {

    private ModelFullscreenFragment fullscreenFragment;

    private ModelDetailFragment detailFragment;

    /**
     * Request code used for every start made by the request methods; callers match on it in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_MODEL_DETAIL = 153;
    public static final int REQUEST_CODE_SCREENSHOT = 2;
    public static final int REQUEST_CODE_HOMEPAGE = 1;
    private boolean mInitWithFullscreen;
    /**
     * Start index read from the intent; onBackPressed compares against it to decide whether to
     * return a result.
     */
    private int originIndex;

    /**
     * Activity variant without an invite code; it forwards null as inviteCode.
     */
    public static void requestForFullscreen(@NonNull Activity activity, View view, Drawable firstCover,
                                            @NonNull ArrayList<? extends ModelFullScreenBean> projectList, int index) {
        requestForFullscreen(activity, view, firstCover, projectList, index, null);
    }

    /**
     * Packs "fullscreen"=true, the list, the index and the invite code. The shared-element path is
     * taken only when the API level is at least 21, the view is non-null and the list is
     * non-empty. In that case "sharedElement"=true is added and initFragment postpones the enter
     * transition. Otherwise the activity is started with no animation options, as requestByUid
     * does by passing a null view.
     */
    public static void requestForFullscreen(@NonNull Activity activity, View view, Drawable firstCover,
                                            @NonNull ArrayList<? extends ModelFullScreenBean> projectList, int index, String inviteCode) {
        Intent intent = new Intent(activity, ModelDetailActivity.class);
        intent.putExtra("fullscreen", true);
        intent.putParcelableArrayListExtra("projectList", projectList);
        intent.putExtra("index", index);
        intent.putExtra("inviteCode", inviteCode);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && view != null &&
                projectList.size() > 0) {
            intent.putExtra("sharedElement", true);
            // The cover drawable is converted to a bitmap and carried as a byte array under
            // "cover"; with a null cover the extra is simply absent.
            if (firstCover != null) {
                Bitmap bitmap = ImageDispose.drawableToBitmap(firstCover);
                intent.putExtra("cover", ImageDispose.bitmap2Bytes(bitmap));
            }
            // The name set on the source view and the name given to makeSceneTransitionAnimation
            // are both "IMG"; they must match for the view to be used as the shared element.
            ViewCompat.setTransitionName(view, "IMG");
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                    view, "IMG");
            activity.startActivityForResult(intent, REQUEST_CODE_MODEL_DETAIL, options.toBundle());
        } else {
            activity.startActivityForResult(intent, REQUEST_CODE_MODEL_DETAIL);
        }
    }

    /**
     * Fragment variant without an invite code; it forwards null as the last argument.
     */
    public static void requestForFullscreen(@NonNull Fragment fragment, View view, Drawable firstCover,
                                            @NonNull ArrayList<? extends ModelFullScreenBean> projectList, int index,
                                            String modelSource, HashMap<String, String> params, HashMap<String, String> extras) {
        requestForFullscreen(fragment, view, firstCover, projectList, index, modelSource, params, extras, null);
    }

    /**
     * Same as the activity variant, but it also carries modelSource, params and extras. Because
     * the fragment starts the activity, the result is delivered to that fragment's
     * onActivityResult rather than only to its host.
     */
    public static void requestForFullscreen(@NonNull Fragment fragment, View target, Drawable firstCover, @NonNull ArrayList<? extends ModelFullScreenBean> projectList,
                                            int index, String modelSource, HashMap<String, String> params, HashMap<String, String> extras, String inviteCode) {
        Intent intent = new Intent(fragment.requireContext(), ModelDetailActivity.class);
        intent.putExtra("fullscreen", true);
        intent.putParcelableArrayListExtra("projectList", projectList);
        intent.putExtra("index", index);
        intent.putExtra("modelSource", modelSource);    //来源
        intent.putExtra("params", params);
        intent.putExtra("extras", extras);
        intent.putExtra("inviteCode", inviteCode);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && target != null && projectList.size() > 0) {
            intent.putExtra("sharedElement", true);
            if (firstCover != null) {
                Bitmap bitmap = ImageDispose.drawableToBitmap(firstCover);
                intent.putExtra("cover", ImageDispose.bitmap2Bytes(bitmap));
            }
            ViewCompat.setTransitionName(target, "IMG");
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.requireActivity(),
                    target, "IMG");
            fragment.startActivityForResult(intent, ModelDetailActivity.REQUEST_CODE_MODEL_DETAIL, options.toBundle());
        } else {
            fragment.startActivityForResult(intent, ModelDetailActivity.REQUEST_CODE_MODEL_DETAIL);
        }
    }

    /**
     * Opens a project known only by its uid. The Fetcher shows a loading dialog, requests the
     * detail, and on success opens it fullscreen as a one-item list at index 0.
     */
    public static void requestByUid(@NonNull Fragment fragment, long uid) {
        new Fetcher(fragment, uid);
    }

    public static void requestByUid(@NonNull FragmentActivity activity, long uid) {
        new Fetcher(activity, uid);
    }

    /**
     * True when the activity is recreated from saved state; initFragment then skips the
     * shared-element setup.
     */
    private boolean mIsRecover;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A transparent window background, plus fade enter and exit transitions. The status and
        // navigation bar backgrounds are excluded so the system bars do not fade along with the
        // content.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setEnterTransition(new Fade()
                .excludeTarget(android.R.id.navigationBarBackground, true)
                .excludeTarget(android.R.id.statusBarBackground, true)
        );
        getWindow().setExitTransition(new Fade()
                .excludeTarget(android.R.id.navigationBarBackground, true)
                .excludeTarget(android.R.id.statusBarBackground, true)
        );
        // Assigned before super.onCreate runs so the flag is already set for anything the base
        // class triggers during creation.
        mIsRecover = savedInstanceState != null;
        super.onCreate(savedInstanceState);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_modeldetail;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        Intent intent = getIntent();
        // A missing "index" defaults to 0 and a missing "fullscreen" defaults to false, which
        // opens the detail fragment instead.
        originIndex = intent.getIntExtra("index", 0);
        mInitWithFullscreen = intent.getBooleanExtra("fullscreen", false);
        boolean sharedElPrepared = false;
        // Both fragments are created up front, because switchToDetail and switchBackToFullscreen
        // expect both to be non-null.
        if (fullscreenFragment == null) {
            fullscreenFragment = new ModelFullscreenFragment();
        }
        if (detailFragment == null) {
            detailFragment = new ModelDetailFragment();
        }
        // Shared element transition only on a fresh start, not when restoring state
        if (getIntent().getBooleanExtra("sharedElement", false) && !mIsRecover) {
            sharedElPrepared = true;
        }
        init(sharedElPrepared);
    }

    /**
     * With a shared element, supportPostponeEnterTransition holds the enter animation back.
     * enableSharedElement is called on the fragment before it is attached. commitNow attaches it
     * synchronously instead of on a later frame. Without a shared element, a normal asynchronous
     * commit is enough.
     */
    private void init(boolean sharedElPrepared) {
        if (mInitWithFullscreen) {
            if (sharedElPrepared) {
                supportPostponeEnterTransition();
                fullscreenFragment.enableSharedElement();
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fullscreenFragment).commitNow();
            } else {
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fullscreenFragment).commit();
            }
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, detailFragment).commit();
        }
    }

    /**
     * The current PanoramaView is detached from the fullscreen fragment first so it can be handed
     * over. The fullscreen fragment is hidden rather than removed, so its state survives a later
     * switchBackToFullscreen. The detail fragment is added only on its first use. commitNow
     * guarantees the detail fragment is attached before setDataAfterInitialled receives the view
     * and the current item.
     */
    public void switchToDetail() {
        PanoramaView removedView = fullscreenFragment.removeCurrentPanoramaView();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().hide(fullscreenFragment);
        if (!detailFragment.isAdded()) {
            transaction.add(R.id.fl_container, detailFragment);
        }
        transaction.show(detailFragment).commitNow();
        detailFragment.setDataAfterInitialled(removedView, fullscreenFragment.getCurrentItem());
    }

    /**
     * Mirror of switchToDetail. The fullscreen fragment may not be added yet when the activity
     * started in detail mode, so it is added on demand before the moved PanoramaView is put back.
     */
    public void switchBackToFullscreen() {
        PanoramaView removedView = detailFragment.removeCurrentPanoramaView();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().hide(detailFragment);
        if (!fullscreenFragment.isAdded()) {
            transaction.add(R.id.fl_container, fullscreenFragment);
        }
        transaction.show(fullscreenFragment).commitNow();
        fullscreenFragment.replaceCurrentPanoramaView(removedView);
    }

    /**
     * A result is set only when the user moved forward past the start index. Example: opened at
     * index 3 and left at 5 gives RESULT_OK with "index"=5. Leaving at 3 or 2 sets no result.
     * "data" and "page" are added only when getIncreasedItems returns a non-null list. setResult
     * must come before super.onBackPressed, which finishes the activity and delivers the result.
     */
    @Override
    public void onBackPressed() {
        if (fullscreenFragment != null) {
            int currentItem = fullscreenFragment.getCurrentIndex();
            if (currentItem > originIndex) {
                Intent intent = new Intent();
                intent.putExtra("index", currentItem);
                ArrayList<ModelFullScreenBean> increasedItems = fullscreenFragment.getIncreasedItems();
                if (increasedItems != null) {
                    intent.putExtra("data", increasedItems);
                    intent.putExtra("page", fullscreenFragment.getCurrPage());
                }
                setResult(Activity.RESULT_OK, intent);
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        // The shared AudioPlayer is paused while the screen is not in front and resumed in
        // onResume.
        AudioPlayer.getInstance().pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        AudioPlayer.getInstance().resume();
        // Closes the loading dialog opened through ToolUtils.showLodaing, such as the one a caller
        // shows before requesting a project.
        ToolUtils.cancelDialog2();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the audio player and empties the panorama web view pool when the screen is
        // destroyed. UMShareAPI is released after super.onDestroy.
        AudioPlayer.getInstance().release();
        PanoramaWebViewPool.getInstance().clear();  //清空缓存的panoramaWebView
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so its share flows receive the outcome of activities
        // they launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Loads one project by uid on behalf of a fragment or an activity. Each constructor sets
     * exactly one of the two weak references, so a pending request does not keep the caller alive.
     * A lifecycle observer cancels the subscription when the caller is destroyed.
     */
    private static class Fetcher {
        private final Lifecycle lifecycle;
        private WeakReference<Fragment> fragmentWeakReference;
        private WeakReference<FragmentActivity> activityWeakReference;
        private Subscription subscription;
        private LifecycleObserver lifecycleObserver;

        Fetcher(@NonNull Fragment fragment, long uid) {
            ToolUtils.showLodaing(fragment.requireContext());
            lifecycle = fragment.getLifecycle();
            fragmentWeakReference = new WeakReference<>(fragment);
            request(uid);
        }

        Fetcher(@NonNull FragmentActivity activity, long uid) {
            ToolUtils.showLodaing(activity);
            lifecycle = activity.getLifecycle();
            activityWeakReference = new WeakReference<>(activity);
            request(uid);
        }

        /**
         * The network call runs on the io scheduler and its callbacks run on the main thread. Both
         * callbacks close the loading dialog and detach the observer, so the observer lives only
         * as long as the request.
         */
        private void request(long uid) {
            subscription = BaseClient.getNordelinApi().getProjectDetail(uid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        ToolUtils.cancelDialog2();
                        removeLifecycleObserver();
                        // Success needs code 0 and non-null data. The fragment reference wins when
                        // it was set. If the referenced fragment or activity has already been
                        // collected, nothing opens. Any other response shows the server message as
                        // a toast.
                        if (response.code == 0 && response.data != null) {
                            ArrayList<ModelFullScreenBean> projectDetailBeans = new ArrayList<>();
                            projectDetailBeans.add(response.data);
                            if (fragmentWeakReference != null) {
                                Fragment fragment = fragmentWeakReference.get();
                                if (fragment != null) {
                                    requestForFullscreen(fragment, null, null, projectDetailBeans, 0, null, null, null, null);
                                }
                            } else if (activityWeakReference != null) {
                                Activity activity = activityWeakReference.get();
                                if (activity != null) {
                                    requestForFullscreen(activity, null, null, projectDetailBeans, 0);
                                }
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }, throwable -> {
                        ToolUtils.cancelDialog2();
                        removeLifecycleObserver();
                        ToastUtils.showShort(throwable.getMessage());
                    });
            // The observer is created after subscribe, so lifecycleObserver can still be null if a
            // callback runs first; removeLifecycleObserver checks for that.
            lifecycleObserver = new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    // On ON_DESTROY, an in-flight request is unsubscribed so neither callback runs
                    // against a destroyed caller.
                    if (subscription != null && !subscription.isUnsubscribed()) {
                        subscription.unsubscribe();
                        subscription = null;
                    }
                }
            };
            lifecycle.addObserver(lifecycleObserver);
        }

        private void removeLifecycleObserver() {
            if (lifecycleObserver != null)
                lifecycle.removeObserver(lifecycleObserver);
        }
    }
}
