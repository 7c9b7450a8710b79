/*
 * Collects edits to a project's settings and writes them back to the server in one run when the
 * user taps save. Three presenter requests load the project's attributes, its express entry and
 * its categories. Each child editor returns through onActivityResult, which stores the new value
 * and appends a save task to mSaveTaskList at most once per type. On save, SettingSaveHandler runs
 * the task at the head of the list. Every presenter callback, and every skip or upload failure,
 * goes through checkNextSaveTask, which drops that head and posts again. Once the list is empty
 * the screen sets its result and finishes.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.MusicBean;
import com.nordelin.tjmy.bean.callback.CategoryBean;
import com.nordelin.tjmy.bean.callback.ProjectEditInfoBean;
import com.nordelin.tjmy.bean.callback.TagBean;
import com.nordelin.tjmy.bean.callback.WorkExpressBean;
import com.nordelin.tjmy.bean.callback.WxStoreBean;
import com.nordelin.tjmy.mvp.contract.ProjectSettingContract;
import com.nordelin.tjmy.mvp.presenter.ProjectSettingPresenter;
import com.nordelin.tjmy.oss.OSSUploadCallback;
import com.nordelin.tjmy.oss.OssService;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.utils.mediaplay.HttpProxyCacheUtil;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @description: 作品设置主界面
 **/
public class ProjectSettingActivity extends BaseActivity<ProjectSettingContract.Presenter> implements ProjectSettingContract.View {

    /**
     * Rows whose selected state is set once their value has been edited; the name and description
     * fields feed the TYPE_ATTR save directly.
     */
    @BindView(R.id.tv_cover)       TextView tvCover;
    @BindView(R.id.tv_plan)        TextView tvPlan;
    @BindView(R.id.tv_logo)        TextView tvLogo;
    @BindView(R.id.tv_city_express)TextView tvCityExpress;
    @BindView(R.id.tv_project_name)EditText etProjectName;
    @BindView(R.id.et_description) EditText etDescription;
    @BindView(R.id.tv_address)     TextView tvAddress;
    @BindView(R.id.tv_start_point) TextView tvStartPoint;
    @BindView(R.id.tv_music)       TextView tvMusic;
    @BindView(R.id.tv_phone)       TextView tvPhone;
    @BindView(R.id.tv_tags)        TextView tvTags;
    @BindView(R.id.tv_default_setting)TextView tvDefaultSetting;

    /**
     * Request code used for every child editor; onActivityResult ignores any other code.
     */
    public static final int PROJECT_SETTING_REQUEST_CODE = 0x65;
    /**
     * Result handed back to the caller after a save run drains the task list, or after a tag edit
     * that returns no data.
     */
    public static final int PROJECT_SETTING_RESULT_CODE = 0x3E9;

    /**
     * Loaded by setProjectEditInfo; while null, every edit row click is ignored, so no task can
     * reference it before it exists.
     */
    private ProjectEditInfoBean mProjectEditInfoBean;
    /**
     * Loaded by getWorkExpressInfoRet and changed in place by the express and picture editors'
     * results before the express tasks read it.
     */
    private WorkExpressBean mWorkExpressBean;

    /**
     * Pending edited values. A field that was never edited stays null, or 0 for mNewMusicUid, and
     * is sent to updateModelAttr in that state.
     */
    private String mNewLogoPath;
    private String mNewCoverPath;
    private String mNewCoverVideoPath;
    private String mNewPlanPath;
    private String mNewCityExpressPath;
    private String mNewProjectName;
    private String mNewPoiName;
    private String mNewDesc;
    private String mNewAddress;
    private String mNewMusicUrl;
    private String mNewPhoneNum;
    /**
     * Set from the music editor result, defaulting to -1 when the extra is absent; a negative
     * value means a local file must be uploaded first.
     */
    private long mNewMusicUid;
    private String mNewAdCode;
    /**
     * Boxed so that a location that was not edited can be passed on as null.
     */
    private Double mLongitude;
    private Double mLatitude;
    /**
     * Flags from the default setting editor, also passed back to it on reopen; the TYPE_SETTINGS
     * task reads indices 0 to 3.
     */
    private boolean[] mNewSettings;

    private ArrayList<CategoryBean> mSelectedCategories;
    /**
     * FIFO of save tasks in the order they were first edited; the contains checks keep each type
     * at most once, and the head is only removed once its request has finished.
     */
    private List<SettingSaveType> mSaveTaskList = new ArrayList<>();

    /**
     * One value per separate server write; TYPE_ATTR bundles name, description, address and phone
     * into a single request.
     */
    private enum SettingSaveType {
        TYPE_ATTR, TYPE_MUSIC, TYPE_TAGS, TYPE_SETTINGS, TYPE_COVER,
        TYPE_COVER_VIDEO, TYPE_PLAN, TYPE_LOGO,
        TYPE_EXPRESS_ATTR, TYPE_CITY_EXPRESS_QR_CODE, TYPE_CITY_EXPRESS_MINI_PROGRAM
    }
    /**
     * Created with the activity's main looper. The empty messages it receives only mean that the
     * head of mSaveTaskList should be run.
     */
    private Handler mHandler = new SettingSaveHandler();

    /**
     * Clears focus first so neither field starts out focused.
     */
    @Override
    public void initFragment() {
        etProjectName.clearFocus();
        etDescription.clearFocus();

        // A missing extra gives 0. Without a network nothing is requested, the beans stay null and
        // the edit rows do nothing.
        long modelUid = getIntent().getLongExtra("modelUid", 0);
        // The three loads are fired in parallel, and each result arrives through its own View
        // callback.
        if (ToolUtils.checkNetwork(this)) {
            presenter.getProjectEditInfo(modelUid);
            presenter.getWorkExpressInfo(modelUid);
            presenter.getWorksCategories(modelUid);
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_projectsetting;
    }

    @Override
    public ProjectSettingContract.Presenter setPresenter() {
        return new ProjectSettingPresenter(this);
    }

    /**
     * One handler for every clickable row. Most rows open an editor for result only once the data
     * it needs has loaded.
     */
    @OnClick({R.id.btn_close, R.id.tv_save, R.id.ll_cover_edit, R.id.ll_plan, R.id.ll_logo,
            R.id.ll_location_edit, R.id.ll_start_point_edit, R.id.ll_tags_edit, R.id.ll_phone_edit,
            R.id.ll_music_edit, R.id.ll_default_setting_edit,  R.id.ll_city_express,
            R.id.ll_main
    })
    public void onClick(View view) {
        // Drops rapid repeat taps, so save cannot post a second message and run two tasks at once.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_close:
                onBackPressed();
                break;

            case R.id.tv_save:
                // With pending tasks, a blocking loading dialog is shown and one message starts
                // the chain. With none, the screen finishes without setting a result.
                if (mSaveTaskList.size() > 0) {
                    ToolUtils.showLoadingNotAutoCancel(this);
                    mHandler.sendMessage(Message.obtain());
                } else {
                    finish();
                }
                break;
            case R.id.ll_cover_edit:
                if (mProjectEditInfoBean != null)
                    ProjectEditCoverActivity.startForResult(this, mProjectEditInfoBean.getCoverUrl(),
                            mProjectEditInfoBean.getCoverWidth(), mProjectEditInfoBean.getCoverHeight(),
                            mProjectEditInfoBean.getCoverVideoUrl(), PROJECT_SETTING_REQUEST_CODE);
                break;
            case R.id.ll_plan:
                if (mProjectEditInfoBean != null)
                    ProjectEditPicActivity.startForResult(this, 1, mProjectEditInfoBean.getApartmentLogoUrl(),
                            null, null, PROJECT_SETTING_REQUEST_CODE);
                break;
            case R.id.ll_logo:
                if (mProjectEditInfoBean != null)
                    ProjectEditPicActivity.startForResult(this, 2, mProjectEditInfoBean.getBusinessLogoUrl(),
                            null, null, PROJECT_SETTING_REQUEST_CODE);
                break;
            case R.id.ll_city_express:
                if (mWorkExpressBean != null)
                    ProjectEditExpressActivity.startForResult(this, mWorkExpressBean, PROJECT_SETTING_REQUEST_CODE);
                break;
            case R.id.ll_location_edit:
                if (mProjectEditInfoBean != null)
                    startActivityForResult(new Intent(this, ProjectEditAddressActivity.class), PROJECT_SETTING_REQUEST_CODE);
                break;
            case R.id.ll_start_point_edit:
                // The start point editor needs the project link, so the row does nothing until a
                // non-empty link is loaded.
                if (mProjectEditInfoBean != null && !TextUtils.isEmpty(mProjectEditInfoBean.getLink())) {
                    Intent intent = new Intent(this, ProjectEditStartPointActivity.class);
                    intent.putExtra("link", mProjectEditInfoBean.getLink());
                    startActivityForResult(intent, PROJECT_SETTING_REQUEST_CODE);
                }
                break;
            case R.id.ll_tags_edit:
                // Also waits for getWorksCategoriesRet, because the tag editor needs the currently
                // selected categories.
                if (mProjectEditInfoBean != null && mSelectedCategories != null) {
                    Intent tagsIntent = new Intent(this, ProjectEditTagsActivity.class)
                            .putExtra("modelUid", mProjectEditInfoBean.getUid())
                            .putExtra("selectedCats", mSelectedCategories);
                    // Tags are copied into a new ArrayList, which the string array list extra
                    // requires.
                    if (mProjectEditInfoBean.getTags() != null)
                        tagsIntent.putStringArrayListExtra("tags", new ArrayList<>(mProjectEditInfoBean.getTags()));
                    startActivityForResult(tagsIntent, PROJECT_SETTING_REQUEST_CODE);
                }
                break;
            case R.id.ll_phone_edit:
                if (mProjectEditInfoBean != null) {
                    Intent phoneIntent = new Intent(this, ProjectEditPhoneActivity.class);
                    phoneIntent.putExtra("phoneNum", mProjectEditInfoBean.getContact());
                    startActivityForResult(phoneIntent, PROJECT_SETTING_REQUEST_CODE);
                }break;
            case R.id.ll_music_edit:
                if (mProjectEditInfoBean != null)
                    startActivityForResult(new Intent(this, MusicLibraryActivity.class)
                            .putExtra("desc", mProjectEditInfoBean.getDesc()), PROJECT_SETTING_REQUEST_CODE);
                break;

            case R.id.ll_default_setting_edit:
                if (mProjectEditInfoBean != null) {
                    Intent settingIntent = new Intent(this, ProjectEditDefaultSettingActivity.class);
                    settingIntent.putExtra("modelUid", mProjectEditInfoBean.getUid());
                    // Earlier unsaved flags are passed back so that reopening the editor shows
                    // them.
                    if (mNewSettings != null) settingIntent.putExtra("settings", mNewSettings);
                    startActivityForResult(settingIntent, PROJECT_SETTING_REQUEST_CODE);
                }
                break;
            // Tapping the background takes focus from both text fields.
            case R.id.ll_main:
                etProjectName.clearFocus();
                etDescription.clearFocus();
                break;
            default:break;
        }

    }

    /**
     * Fills the fields from the loaded bean and only then attaches the watchers. Adding the
     * watchers before setText would make the initial fill count as an edit and queue TYPE_ATTR.
     */
    @Override
    public void setProjectEditInfo(ProjectEditInfoBean bean) {
        mProjectEditInfoBean = bean;

        // Null name, description, place, music or contact values are shown as empty text.
        etProjectName.setText(bean.getModelName() == null ? "" : bean.getModelName());
        etDescription.setText(bean.getDesc() == null ? "" : bean.getDesc());

        etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The first edit queues TYPE_ATTR once; later keystrokes only refresh the trimmed
                // value.
                if (mNewDesc == null && !mSaveTaskList.contains(SettingSaveType.TYPE_ATTR)) {
                    mSaveTaskList.add(SettingSaveType.TYPE_ATTR);
                }
                mNewDesc = s.toString().trim();
                // Keeps the bean's description current, because the music editor is opened with
                // it.
                mProjectEditInfoBean.setDesc(mNewDesc);
            }
        });

        etProjectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same first-edit rule as the description. Here the bean is not updated, so only
                // mNewProjectName carries the new name.
                if (mNewProjectName == null && !mSaveTaskList.contains(SettingSaveType.TYPE_ATTR)) {
                    mSaveTaskList.add(SettingSaveType.TYPE_ATTR);
                }
                mNewProjectName = s.toString().trim();
            }
        });

        tvAddress.setText(bean.getPoiName() == null ? "" : bean.getPoiName());
        tvMusic.setText(bean.getBgmName() == null ? "" : bean.getBgmName());
        tvPhone.setText(bean.getContact() == null ? "" : bean.getContact());
    }

    /**
     * Only stores the bean; the express row stays inert until it has arrived.
     */
    @Override
    public void getWorkExpressInfoRet(WorkExpressBean bean) {
        mWorkExpressBean = bean;
    }

    /**
     * After a local music upload, links the returned track to the project. A null result skips the
     * TYPE_MUSIC task.
     */
    @Override
    public void uploadMyMusicRet(MusicBean bean) {
        if (bean != null) {
            presenter.correlateModelBgm(mProjectEditInfoBean.getUid(), bean.getUid());
        } else {
            // With no track to link, the music task ends here and the queue moves on.
            checkNextSaveTask();
        }
    }

    /**
     * After linking the music, clears the media proxy cache on an IO thread, then continues the
     * queue on the main thread.
     */
    @Override
    public void correlateModelBgmRet() {
        Observable.create((Observable.OnSubscribe<Integer>) subscriber -> {
            HttpProxyCacheUtil.clearCache();
            subscriber.onNext(1);

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(it -> {
            // The queue advances whether clearing succeeds or throws, so a cache error never
            // stalls the save.
            checkNextSaveTask();
        }, it -> {
            checkNextSaveTask();
        });
    }

    /**
     * Each of these presenter completions ends the head task and advances the queue. They must be
     * reached exactly once per task, or the head would be removed out of step.
     */
    @Override
    public void updateModelAttrRet() {
        checkNextSaveTask();
    }

    @Override
    public void saveTagsRet() {
        checkNextSaveTask();
    }

    @Override
    public void setProjectDefaultSettingsRet() {
        checkNextSaveTask();
    }

    @Override
    public void setProjectCoverAttrRet() {
        checkNextSaveTask();
    }

    @Override
    public void setProjectCoverVideoRet() {
        checkNextSaveTask();
    }

    @Override
    public void uploadPlanRet() {
        checkNextSaveTask();
    }

    @Override
    public void uploadLogoRet() {
        checkNextSaveTask();
    }

    @Override
    public void uploadCityExpressRet() {
        checkNextSaveTask();
    }

    @Override
    public void saveWorkExpressInfoRet() {
        checkNextSaveTask();
    }

    @Override
    public void deleteWorkExpressRet() {
        checkNextSaveTask();
    }

    @Override
    public void saveWorkExpressWxStoreInfoRet() {
        checkNextSaveTask();
    }

    /**
     * Keeps only the categories with at least one selected tag; the inner break stops a category
     * from being added twice. For example, category A with tags [off, on, on] is added once, and a
     * category with null tags is skipped.
     */
    @Override
    public void getWorksCategoriesRet(List<CategoryBean> categories) {
        // An ArrayList, so the cast in the subscriber below holds.
        List<CategoryBean> retCategories = new ArrayList<>();
        Observable.create(subscriber -> {
            for (CategoryBean cat : categories) {
                if (cat.getTags() != null) {
                    for (TagBean tag : cat.getTags()) {
                        if (tag.isSelected()) {
                            retCategories.add(cat);
                            break;
                        }
                    }
                }
            }
            subscriber.onNext(retCategories);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(val -> {
            // Delivered on the main thread; once set, the tags row becomes usable.
            mSelectedCategories = (ArrayList<CategoryBean>) val;
        });
    }

    /**
     * Removes the task that just finished, which by the queue's rule is the head, then either
     * posts the next task or ends the run. Calling it twice for one task would drop a task that
     * never ran.
     */
    private void checkNextSaveTask() {
        mSaveTaskList.remove(0);

        if (mSaveTaskList.size() > 0) {
            mHandler.sendMessage(Message.obtain());
        } else {
            // Every task is done: the dialog closes and the caller receives
            // PROJECT_SETTING_RESULT_CODE with an empty intent.
            ToolUtils.cancelLoadingNotAuto();
            setResult(PROJECT_SETTING_RESULT_CODE, new Intent());
            finish();
        }
    }


    /**
     * Each editor signals through its own result code. Each case stores the returned values, marks
     * its row as selected and queues the matching save task, unless that task is already queued.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PROJECT_SETTING_REQUEST_CODE) return;

        switch (resultCode) {
            case MusicLibraryActivity.MUSIC_EDIT_RESULT_CODE:
                String musicName = data.getStringExtra("musicName");
                // -1 when no uid came back; the TYPE_MUSIC task then uploads the file at
                // mNewMusicUrl.
                mNewMusicUid = data.getLongExtra("musicUid", -1);
                mNewMusicUrl = data.getStringExtra("url");

                tvMusic.setText(musicName);

                mProjectEditInfoBean.setBgmName(musicName);
                tvMusic.setSelected(true);
                if (!mSaveTaskList.contains(SettingSaveType.TYPE_MUSIC))
                    mSaveTaskList.add(SettingSaveType.TYPE_MUSIC);
                break;

            case ProjectEditTagsActivity.TAGS_EDIT_RESULT_CODE:
                // With no data the tag editor's result is passed straight up as this screen's
                // result, and nothing is queued.
                if (data != null){
                    ArrayList<String> tagStrings = data.getStringArrayListExtra("tags");
                    // Replaces the selected categories, so reopening the tag editor starts from
                    // the edited choice.
                    mSelectedCategories = (ArrayList<CategoryBean>) data.getSerializableExtra("selectedCats");

                    mProjectEditInfoBean.setTags(tagStrings);
                    tvTags.setSelected(true);
                    if (!mSaveTaskList.contains(SettingSaveType.TYPE_TAGS))
                        mSaveTaskList.add(SettingSaveType.TYPE_TAGS);
                } else {
                    setResult(PROJECT_SETTING_RESULT_CODE);
                    return;
                }
                break;

            case ProjectEditDefaultSettingActivity.SETTING_EDIT_RESULT_CODE:
                // Queued only when the array came back; the selected state is set either way.
                mNewSettings = data.getBooleanArrayExtra("settings");
                tvDefaultSetting.setSelected(true);
                if (mNewSettings != null && !mSaveTaskList.contains(SettingSaveType.TYPE_SETTINGS))
                    mSaveTaskList.add(SettingSaveType.TYPE_SETTINGS);
                break;

            case ProjectEditAddressActivity.ADDRESS_EDIT_RESULT_CODE:
                // Place name, address, area code and coordinates are taken only when a PoiItem is
                // present, and they are all saved by the single TYPE_ATTR task.
                PoiItem poiItem = data.getParcelableExtra("poiItem");
                if (poiItem != null) {
                    mNewPoiName = data.getStringExtra("poiName");
                    tvAddress.setText(mNewPoiName);
                    mNewAddress = data.getStringExtra("address");
                    mNewAdCode = poiItem.getAdCode();
                    mLatitude =  poiItem.getLatLonPoint().getLatitude();
                    mLongitude = poiItem.getLatLonPoint().getLongitude();

                    tvAddress.setSelected(true);
                    if (!mSaveTaskList.contains(SettingSaveType.TYPE_ATTR))
                        mSaveTaskList.add(SettingSaveType.TYPE_ATTR);
                }
                break;

            // Only marks the row; no save task is queued for the start point.
            case ProjectEditStartPointActivity.START_POINT_RESULT_CODE:
                tvStartPoint.setSelected(true);
                break;

            // Shared picture editor. Its mode picks the target: 0 cover, 1 plan, 2 logo, 3 express
            // QR code. The rows here launch it with 1 and 2.
            case ProjectEditPicActivity.PIC_EDIT_RESULT_CODE:
                int mode = data.getIntExtra("mode", 0);
                String coverPath = data.getStringExtra("imgPath");
                // With no image path returned, nothing changes and no task is queued.
                if (TextUtils.isEmpty(coverPath)) return;

                switch (mode) {
                    case 0:
                        mNewCoverPath = coverPath;

                        tvCover.setSelected(true);
                        if (!mSaveTaskList.contains(SettingSaveType.TYPE_COVER))
                            mSaveTaskList.add(SettingSaveType.TYPE_COVER);
                        break;
                    case 1:
                        mNewPlanPath = coverPath;

                        tvPlan.setSelected(true);
                        if (!mSaveTaskList.contains(SettingSaveType.TYPE_PLAN))
                            mSaveTaskList.add(SettingSaveType.TYPE_PLAN);
                        break;
                    case 2:
                        mNewLogoPath = coverPath;

                        tvLogo.setSelected(true);
                        if (!mSaveTaskList.contains(SettingSaveType.TYPE_LOGO))
                            mSaveTaskList.add(SettingSaveType.TYPE_LOGO);
                        break;
                    // The path is also written into the express bean, because the QR code task
                    // reads the file path from there.
                    case 3:
                        mNewCityExpressPath = coverPath;
                        mWorkExpressBean.setExpressLogoUrl(coverPath);

                        tvCityExpress.setSelected(true);
                        if (!mSaveTaskList.contains(SettingSaveType.TYPE_CITY_EXPRESS_QR_CODE))
                            mSaveTaskList.add(SettingSaveType.TYPE_CITY_EXPRESS_QR_CODE);
                        break;
                }

                break;

            case ProjectEditPhoneActivity.PHONE_EDIT_RESULT_CODE:
                mNewPhoneNum = data.getStringExtra("phoneNum");
                tvPhone.setText(mNewPhoneNum == null ? "" : mNewPhoneNum);
                mProjectEditInfoBean.setContact(mNewPhoneNum);

                tvPhone.setSelected(true);
                if (!mSaveTaskList.contains(SettingSaveType.TYPE_ATTR))
                    mSaveTaskList.add(SettingSaveType.TYPE_ATTR);
                break;

            // The image and the video are independent: either, both or neither may come back, and
            // each queues its own task.
            case ProjectEditCoverActivity.EDIT_COVER_RESULT_CODE:
                String singleCoverPath = data.getStringExtra("imgPath");
                String videoCoverPath = data.getStringExtra("videoPath");

                if (!TextUtils.isEmpty(singleCoverPath)) {
                    mNewCoverPath = singleCoverPath;
                    tvCover.setSelected(true);
                    if (!mSaveTaskList.contains(SettingSaveType.TYPE_COVER))
                        mSaveTaskList.add(SettingSaveType.TYPE_COVER);
                }

                if (!TextUtils.isEmpty(videoCoverPath)) {
                    mNewCoverVideoPath = videoCoverPath;
                    tvCover.setSelected(true);
                    if (!mSaveTaskList.contains(SettingSaveType.TYPE_COVER_VIDEO))
                        mSaveTaskList.add(SettingSaveType.TYPE_COVER_VIDEO);
                }
                break;

            // The express editor can change the type, the QR image and the mini program store in
            // one return, and each of these queues a separate task.
            case ProjectEditExpressActivity.PROJECT_EDIT_EXPRESS_RESULT_CODE:
                // -1 means no type came back, so the express type is left as it was.
                int newMode = data.getIntExtra("type", -1);
                if (newMode != -1) {
                    mWorkExpressBean.setExpressType(newMode);
                    tvCityExpress.setSelected(true);
                    if (!mSaveTaskList.contains(SettingSaveType.TYPE_EXPRESS_ATTR))
                        mSaveTaskList.add(SettingSaveType.TYPE_EXPRESS_ATTR);
                }
                // Any non-null path, even an empty one, queues the QR task; an empty value later
                // becomes a delete request.
                String logoUrl = data.getStringExtra("imgPath");
                if (logoUrl != null) {
                    mWorkExpressBean.setExpressLogoUrl(logoUrl);
                    tvCityExpress.setSelected(true);
                    if (!mSaveTaskList.contains(SettingSaveType.TYPE_CITY_EXPRESS_QR_CODE))
                        mSaveTaskList.add(SettingSaveType.TYPE_CITY_EXPRESS_QR_CODE);
                }

                WxStoreBean wxStoreBean = data.getParcelableExtra("wxStore");
                if (wxStoreBean != null) {
                    mWorkExpressBean.setWxStore(wxStoreBean);
                    tvCityExpress.setSelected(true);
                    if (!mSaveTaskList.contains(SettingSaveType.TYPE_CITY_EXPRESS_MINI_PROGRAM))
                        mSaveTaskList.add(SettingSaveType.TYPE_CITY_EXPRESS_MINI_PROGRAM);
                }
                break;

            default: break;
        }
    }

    /**
     * Runs the task at the head of the queue without removing it; the head is removed later by
     * checkNextSaveTask, once its request or upload has finished.
     */
    private class SettingSaveHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Offline, the loading dialog closes and the queue is kept as it is, so tapping save
            // again resumes from the same task.
            if (!ToolUtils.isOpenNetwork(ProjectSettingActivity.this)) {
                showMsg("网络连接超时");
                ToolUtils.cancelLoadingNotAuto();
                return;
            }

            if (mSaveTaskList.size() > 0) {
                SettingSaveType type = mSaveTaskList.get(0);
                switch (type) {
                    // Sends every attribute field together, with never-edited fields still null.
                    case TYPE_ATTR:
                        presenter.updateModelAttr(mProjectEditInfoBean.getUid(), mNewProjectName,
                                mNewPoiName, mNewAddress, mNewAdCode, mLongitude, mLatitude, mNewDesc, mNewPhoneNum);
                        break;
                    case TYPE_MUSIC:
                        // A negative uid with an existing file leads to an upload, which returns
                        // through uploadMyMusicRet. A positive uid links a library track directly.
                        // Anything else, such as 0 or a missing file, skips the task.
                        if (mNewMusicUid < 0 && new File(mNewMusicUrl).exists()) {
                            uploadMusic(mNewMusicUrl);
                        } else if (mNewMusicUid > 0) {
                            presenter.correlateModelBgm(mProjectEditInfoBean.getUid(), mNewMusicUid);
                        } else {
                            checkNextSaveTask();
                        }
                        break;
                    case TYPE_TAGS:
                        // Tags are joined with a trailing comma: ["a", "b"] becomes "a,b,". No
                        // tags sends an empty string, which clears them.
                        if (mProjectEditInfoBean.getTags() != null && mProjectEditInfoBean.getTags().size() > 0) {
                            StringBuilder titles = new StringBuilder();
                            for (String title : mProjectEditInfoBean.getTags()) {
                                titles.append(title).append(",");
                            }
                            presenter.saveTags(mProjectEditInfoBean.getUid(), titles.toString());
                        } else {
                            presenter.saveTags(mProjectEditInfoBean.getUid(), "");
                        }
                        break;
                    case TYPE_SETTINGS:
                        // The arguments go to the presenter in index order 3, 2, 0, 1, so the
                        // array needs at least four entries.
                        presenter.setProjectDefaultSettings(mProjectEditInfoBean.getUid(),mNewSettings[3],mNewSettings[2],mNewSettings[0],mNewSettings[1]);
                        break;
                    case TYPE_COVER:
                        // The cover always goes to the same key under the project uid, replacing
                        // the earlier cover image.
                        String ossCoverEndpoint = String.format(Locale.CHINA,
                                "https://demo-bucket.oss-cn-shenzhen.example/panorama/%d/cover.jpg",
                                Long.valueOf(mProjectEditInfoBean.getUid()));
                        // The upload reports back on a callback. Failure shows a toast and skips
                        // the task, and success continues through setProjectCoverAttr.
                        OssService.getInstance().asyncPutImageByFile(ossCoverEndpoint, mNewCoverPath, new OSSUploadCallback() {
                            @Override
                            public void onStart() {
                                Log.e("ProjectSettingActivity", "开始上传封面");
                            }

                            @Override
                            public void onFailure(String msg) {
                                Log.e("ProjectSettingActivity", msg);
                                ToastUtils.showShort("封面上传失败");
                                checkNextSaveTask();
                            }

                            @Override
                            public void onProgress(long currentSize, long totalSize, int progress) {

                            }

                            @Override
                            public void onSuccess() {
                                Log.e("ProjectSettingActivity", "封面上传完成");
                                //获取宽高
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // Only decodes the bounds, so the width and height of the local
                                // file are read without loading its pixels.
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(mNewCoverPath, options);
                                presenter.setProjectCoverAttr(mProjectEditInfoBean.getUid(), options.outWidth, options.outHeight);
                            }
                        });

                        break;
                    case TYPE_COVER_VIDEO:
                        // The extension keeps its dot: "/x/clip.mp4" gives ".mp4", so each upload
                        // gets a new random name with the same type.
                        String fileExtension = mNewCoverVideoPath.substring(mNewCoverVideoPath.lastIndexOf("."));
                        String fileName = UUID.randomUUID().toString() + fileExtension;
                        String ossEndPoint = String.format(Locale.CHINA,
                                "https://demo-bucket.oss-cn-shenzhen.example/panorama/%d/%s",
                                Long.valueOf(mProjectEditInfoBean.getUid()), fileName);

                        OssService.getInstance().asyncPutImageByFile(ossEndPoint, mNewCoverVideoPath, new OSSUploadCallback() {
                            @Override
                            public void onStart() {
                                Log.d("ProjectSettingActivity", "开始上传封面视频");
                            }

                            @Override
                            public void onFailure(String msg) {
                                Log.e("ProjectSettingActivity", msg);
                                ToastUtils.showShort("封面视频上传失败");
                                checkNextSaveTask();
                            }

                            @Override
                            public void onProgress(long currentSize, long totalSize, int progress) {

                            }

                            @Override
                            public void onSuccess() {
                                Log.d("ProjectSettingActivity", "封面视频上传完成");
                                // The same full object URL that was uploaded to is stored as the
                                // cover video.
                                presenter.setProjectCoverVideo(mProjectEditInfoBean.getUid(), ossEndPoint);
                            }
                        });

                        break;
                    // A plan file that is missing or cannot be checked shows a message and is
                    // skipped, so one bad file does not stop the other tasks.
                    case TYPE_PLAN:
                        File planFile;
                        try {
                            planFile = new File(mNewPlanPath);
                            if (!planFile.exists()) {
                                showMsg("平面图文件不存在");
                                checkNextSaveTask();
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showMsg(e.getMessage());
                            checkNextSaveTask();
                            return;
                        }

                        // Completes through uploadPlanRet.
                        presenter.uploadPlan(mProjectEditInfoBean.getUid(), planFile);
                        break;
                    // Same missing-file handling as the plan, with uploadLogoRet completing it.
                    case TYPE_LOGO:
                        File logoFile;
                        try {
                            logoFile = new File(mNewLogoPath);
                            if (!logoFile.exists()) {
                                showMsg("Logo文件不存在");
                                checkNextSaveTask();
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showMsg(e.getMessage());
                            checkNextSaveTask();
                            return;
                        }

                        presenter.uploadLogo(mProjectEditInfoBean.getUid(), logoFile);
                        break;
                    // Saves only the express type that the editor set on the shared bean.
                    case TYPE_EXPRESS_ATTR:
                        presenter.saveWorkExpressInfo(mProjectEditInfoBean.getUid(), mWorkExpressBean.getExpressType());
                        break;

                    case TYPE_CITY_EXPRESS_QR_CODE:
                        //判断是否删除城市快车入口
                        if (mWorkExpressBean.getExpressLogoUrl() != null && mWorkExpressBean.getExpressLogoUrl().isEmpty()) {
                            // An empty, non-null logo value means the entry should be removed.
                            // deleteWorkExpressRet then advances the queue, so no return path here
                            // calls checkNextSaveTask.
                            presenter.deleteWorkExpress(mProjectEditInfoBean.getUid());
                            return;
                        }

                        File cityFile;
                        try {
                            // Otherwise the value is read as a local image path and checked before
                            // upload, with the same skip-on-missing rule as the plan.
                            cityFile = new File(mWorkExpressBean.getExpressLogoUrl());
                            if (!cityFile.exists()) {
                                showMsg("图片文件不存在");
                                checkNextSaveTask();
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showMsg(e.getMessage());
                            checkNextSaveTask();
                            return;
                        }

                        presenter.uploadCityExpress(mProjectEditInfoBean.getUid(), cityFile);
                        break;
                    // Sends the three fields of the WxStoreBean that the express editor set on the
                    // bean.
                    case TYPE_CITY_EXPRESS_MINI_PROGRAM:
                        presenter.saveWorkExpressWxStoreInfo(
                                mProjectEditInfoBean.getUid(),
                                mWorkExpressBean.getWxStore().getAppId(),
                                mWorkExpressBean.getWxStore().getOriginId(),
                                mWorkExpressBean.getWxStore().getPath()
                        );
                        break;
                    default:break;
                }
            }
        }
    }

    /**
     * The upload result arrives in uploadMyMusicRet, which links the track or skips the task.
     */
    private void uploadMusic(String path) {
        presenter.uploadMyMusic(new File(path));
    }

    @Override
    public void onDestroy() {
        // Drops any queued save step so that no handler message runs after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        super.onDestroy();
    }
}
