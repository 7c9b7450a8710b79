/*
 * Lets the logged-in user edit their profile: avatar, display name, gender, birthday and
 * introduction. It uses two presenters: MineNordelinPresenter fetches the current profile,
 * delivered to setMineOverview, which fills the views and marks the screen ready, while the
 * EditPersonalInfoContract presenter sends edits. Edits are collected into the shared
 * PersonalOverviewBean and tracked by two flags, one for attributes and one for a newly cropped
 * avatar. Saving sends the attributes first and uploads the avatar only after the update reports
 * back. A completed save sets a result code for the caller and closes the screen.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.ProfileBean;
import com.nordelin.tjmy.bean.callback.PersonalOverviewBean;
import com.nordelin.tjmy.bean.callback.PromotionChannelBean;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.mvp.contract.EditPersonalInfoContract;
import com.nordelin.tjmy.mvp.contract.MineNordelinContract;
import com.nordelin.tjmy.mvp.model.entity.UIPermissions;
import com.nordelin.tjmy.mvp.presenter.EditPersonalInfoPresenter;
import com.nordelin.tjmy.mvp.presenter.MineNordelinPresenter;
import com.nordelin.tjmy.oss.OSSUploadCallback;
import com.nordelin.tjmy.oss.OssService;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditPersonalInfoActivity extends BaseActivity<EditPersonalInfoContract.Presenter> implements
        EditPersonalInfoContract.View, MineNordelinContract.View {
    /**
     * Request code for the photo-picking screen; onActivityResult accepts a cropped image only
     * when this code comes back.
     */
    public static final int EDIT_PERSONAL_INFO_REQUEST_CODE = 1401;
    /**
     * Result set for the caller once a save completes, whether or not an avatar was uploaded.
     */
    public static final int EDIT_PERSONAL_INFO_RESULT_CODE = 140;
    private MineNordelinPresenter mMineNordelinPresenter;

    @BindView(R.id.ctv_save)
    CheckedTextView ctvSave;
    @BindView(R.id.ll_avatar)
    LinearLayout llAvatar;
    @BindView(R.id.boundary_avatar)
    View boundaryAvatar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.ll_username)
    LinearLayout llUsername;
    @BindView(R.id.boundary_username)
    View boundaryUsername;
    @BindView(R.id.et_username)
    EditText etUsername;

    @BindView(R.id.ll_gender)
    LinearLayout llGender;
    @BindView(R.id.boundary_gender)
    View boundaryGender;
    @BindView(R.id.tv_gender)
    TextView tvGender;

    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.boundary_birthday)
    View boundaryBirthday;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    @BindView(R.id.ll_introduce)
    LinearLayout llIntroduce;
    @BindView(R.id.boundary_introduce)
    View boundaryIntroduce;
    @BindView(R.id.et_introduce)
    EditText etIntroduce;

    private enum Gender {
        Secrecy("保密"),
        Man("男性"),
        Woman("女性");

        private String mDescription;

        Gender(String description) {
            mDescription = description;
        }

        public String getDescription() {
            return mDescription;
        }
    }

    /**
     * Null until setMineOverview runs; mIsInited guards the save and birthday actions that read
     * it.
     */
    private PersonalOverviewBean mPersonalOverviewBean;

    private boolean mIsInited = false;
    /**
     * mAttrChanged marks unsaved name, introduction, gender or birthday edits; mAvatarChanged
     * marks a cropped image waiting for upload. Both become true only through setAttrChanged and
     * setAvatarChanged.
     */
    private boolean mAttrChanged = false;
    private boolean mAvatarChanged;

    /**
     * Original key listeners, saved so the focus handlers can switch a field between editable and
     * read-only.
     */
    private KeyListener mProfileKeyListener;
    private KeyListener mUsernameKeyListener;

    private String mCropPath;

    /**
     * Its ordinal is sent as the gender value, so the enum order Secrecy, Man, Woman fixes the
     * numbers 0, 1, 2 that are saved; reordering the constants changes what is stored.
     */
    private Gender mGender;

    @Override
    public int gerResId() {
        return R.layout.activity_editpersonalinfo;
    }

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);

        // The profile fetch belongs to MineNordelinContract, so it gets its own presenter; this
        // activity implements both views, so the result returns to setMineOverview.
        mMineNordelinPresenter = new MineNordelinPresenter(this);
        mMineNordelinPresenter.getContext(this);

        // initView must run first: it sets up the rows and field behaviour that the fetch result
        // then fills.
        initView();

        mMineNordelinPresenter.getMineOverview();
    }

    @Override
    public EditPersonalInfoContract.Presenter setPresenter() {
        return new EditPersonalInfoPresenter(this);
    }

    private void initView() {
        // Avatar, name and introduction rows are shown only when the user's menu permissions
        // include the matching key; otherwise their visibility stays as the layout defines it.
        // Gender and birthday rows are not gated here.
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.SPACE_IMAGE_MGT.AVATAR)) {
            llAvatar.setVisibility(View.VISIBLE);
            boundaryAvatar.setVisibility(View.VISIBLE);
        }

        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.SPACE_IMAGE_MGT.NICKNAME)) {
            llUsername.setVisibility(View.VISIBLE);
            boundaryUsername.setVisibility(View.VISIBLE);
        }

        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.SPACE_IMAGE_MGT.INTRODUCE)) {
            llIntroduce.setVisibility(View.VISIBLE);
            boundaryIntroduce.setVisibility(View.VISIBLE);
        }

        mProfileKeyListener = etIntroduce.getKeyListener();
        etIntroduce.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Focus makes the field editable by restoring its key listener and showing the
                // full text; losing focus removes the listener so it is read-only and ellipsized
                // at the end. Focusing alone counts as an edit, so tapping the field enables save
                // even if nothing is typed.
                if (hasFocus) {
                    etIntroduce.setEllipsize(null);
                    etIntroduce.setKeyListener(mProfileKeyListener);
                    setAttrChanged();
                } else {
                    etIntroduce.setKeyListener(null);
                    etIntroduce.setEllipsize(TextUtils.TruncateAt.END);
                }
            }
        });
        // If the field holds focus at this point, clearing it runs the blur branch and starts it
        // read-only.
        etIntroduce.clearFocus();

        mUsernameKeyListener = etUsername.getKeyListener();
        // Only the username gets the line-break filter; otherwise it toggles editability on focus
        // the same way as the introduction.
        etUsername.setFilters(new InputFilter[]{mNoPuncTextFilter});
        etUsername.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    etUsername.setEllipsize(null);
                    etUsername.setKeyListener(mUsernameKeyListener);
                    setAttrChanged();
                } else {
                    etUsername.setKeyListener(null);
                    etUsername.setEllipsize(TextUtils.TruncateAt.END);
                }
            }
        });
        etUsername.clearFocus();
    }

    // Rejects input containing line breaks or tabs
    private InputFilter mNoPuncTextFilter = new InputFilter() {
        // Returning null keeps the inserted text; returning an empty string drops the whole
        // inserted chunk, not just the offending characters, so pasting "ab\ncd" inserts nothing.
        // The text already in the field is not examined.
        @Override
        public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int j, int j1) {
            Pattern pattern = Pattern.compile("[\\n\\t\\r]");
            Matcher matcher = pattern.matcher(charSequence.toString());
            return matcher.find() ? "" : null;
        }
    };

    @Override
    public void setUpdatePersonalInfoRet() {
        // Cleared before any avatar upload, so that after a failed upload another save retries
        // only the upload and does not resend the attributes.
        mAttrChanged = false;
        if (mAvatarChanged) {
            uploadAvatar();
        } else {
            setResult(EDIT_PERSONAL_INFO_RESULT_CODE);
            finish();
        }
    }

    @OnClick({R.id.btn_back, R.id.ctv_save, R.id.ll_avatar, R.id.ll_gender, R.id.ll_birthday, R.id.ll_main})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ctv_save:
                // Text fields are copied into the bean only now, at save time; gender and birthday
                // were written into it as they were picked. With neither flag set, pressing save
                // does nothing.
                if (mIsInited) {
                    if (mAttrChanged) {
                        mPersonalOverviewBean.setProfile(etIntroduce.getText().toString().trim());
                        mPersonalOverviewBean.setName(etUsername.getText().toString().trim());
                        presenter.updatePersonalInfo(
                                mPersonalOverviewBean.getName(),
                                mGender.ordinal(),
                                mPersonalOverviewBean.getBirthday(),
                                mPersonalOverviewBean.getProfile(),
                                null);
                    } else if (mAvatarChanged){
                        // An avatar-only change skips the attribute update and uploads straight
                        // away.
                        uploadAvatar();
                    }
                } else {
                    showMsg("个人信息未获取成功，请退出重进此页面");
                }
                break;
            case R.id.ll_gender:
                showGenderSelectDialog();
                break;
            case R.id.ll_birthday:
                if (mIsInited) {
                    Date date;
                    // An empty birthday, or one that fails to parse as yyyy-MM-dd, falls back to
                    // today's date as the picker's starting point.
                    if (!TextUtils.isEmpty(mPersonalOverviewBean.getBirthday())) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        try {
                            date = formatter.parse(mPersonalOverviewBean.getBirthday());
                        } catch (Exception e) {
                            e.printStackTrace();
                            date = new Date();
                        }
                    } else {
                        date = new Date();
                    }

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    ToolUtils.showDatePickerDialog(this, 3, "出生日期",
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH), new ToolUtils.OnDatePickerListener() {
                        @Override
                        public void onConfirm(int year, int month, int day) {
                            // Pads to four, two and two digits, so year 1990, month 5, day 3
                            // becomes 1990-05-03; the same string is stored in the bean and shown.
                            String birthday = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day);
                            mPersonalOverviewBean.setBirthday(birthday);
                            tvBirthday.setText(birthday);
                            setAttrChanged();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    showMsg("个人信息未获取成功，请退出重进此页面");
                }
                break;
            case R.id.ll_avatar:
                showAvatarMenuDialog();
                break;
            case R.id.ll_main:
                // Tapping the background removes focus from the introduction, making it read-only
                // again; only the introduction is unfocused by this.
                etIntroduce.clearFocus();
                break;
        }
    }

    private void uploadAvatar() {
        // The object key embeds the logged-in user's uid, so every upload by the same user uses
        // the same key.
        String objectKey = String.format(Locale.CHINA, "https://assets.example/panoramaClient/%d/avatar.jpg",
                NordelinLoginManager.getInstance().getPersonalInfo().getUid());
        OssService.getInstance().asyncPutImageByFile(objectKey, mCropPath, new OSSUploadCallback() {
            @Override
            public void onStart() {
                Log.e("ProjectSettingActivity", "开始上传头像");
                ToolUtils.showLodaing(EditPersonalInfoActivity.this);
            }

            @Override
            public void onSuccess() {
                Log.e("ProjectSettingActivity", "头像上传完成");
                // Success closes the loading dialog, returns the result code and finishes,
                // covering both avatar-only saves and saves that updated attributes first.
                ToolUtils.cancelDialog2();
                setResult(EDIT_PERSONAL_INFO_RESULT_CODE);
                finish();
            }

            @Override
            public void onFailure(String s) {
                Log.e("ProjectSettingActivity", s);
                // On failure the screen stays open with mAvatarChanged still true, so pressing
                // save again retries the upload.
                ToolUtils.cancelDialog2();
                showMsg("头像上传失败");
            }

            @Override
            public void onProgress(long currentSize, long totalSize, int percentage) {

            }
        });
    }

    @Override
    public void setMineOverview(PersonalOverviewBean bean) {
        mPersonalOverviewBean = bean;
        etUsername.setText(bean.getName() == null ? "" : bean.getName());
        tvGender.setText(bean.getGender());
        // Defaults to Secrecy, then takes the constant whose description equals the server's
        // gender text; a null or unrecognised gender leaves Secrecy.
        mGender = Gender.Secrecy;
        for (Gender gender : Gender.values()) {
            if (gender.getDescription().equals(bean.getGender())) {
                mGender = gender;
            }
        }

        if (!TextUtils.isEmpty(bean.getBirthday())) {
            tvBirthday.setText(bean.getBirthday());
        } else {
            tvBirthday.setText("");
        }

        etIntroduce.setText(bean.getProfile() == null ? "" : bean.getProfile());

        if (bean.getAvatarUrl() != null) {
            GlideUtils.loadImageViewASBitmapNoCache(this,
                    bean.getAvatarUrl(), ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);
        }

        // Set last, after every view is filled, so save and birthday stay blocked until the bean
        // is in place.
        mIsInited = true;
    }

    /**
     * Left empty: this screen ignores the remaining MineNordelinContract.View callbacks.
     */
    @Override
    public void setProfile(ProfileBean bean) {

    }

    @Override
    public void getPromotionChannelsRet(List<PromotionChannelBean> promotionChannels) {

    }

    @Override
    public void editWorkspaceCoverRet(String ltWorkspaceCoverImg) {

    }

    private void setAttrChanged() {
        // Only the first call changes state: it sets the flag and checks the save button as a
        // pending-changes marker. Nothing here unchecks the button again.
        if (!mAttrChanged) {
            mAttrChanged = true;
            ctvSave.setChecked(true);
        }
    }

    private void setAvatarChanged() {
        if (!mAvatarChanged) {
            mAvatarChanged = true;
            ctvSave.setChecked(true);
        }
    }

    private void showGenderSelectDialog() {
        NordelinDialogs.showItemBottomSheet(this, null, null, new NordelinDialogs.ItemClickCallback() {
            @Override
            public void onItemClick(int i) {
                // Indexes follow the order of the labels passed below, which differs from the enum
                // order: 0 is Man, 1 Woman, 2 Secrecy. Each choice updates the bean, mGender and
                // the label together.
                switch (i) {
                    case 0:
                        mPersonalOverviewBean.setGender(Gender.Man.getDescription());
                        mGender = Gender.Man;
                        tvGender.setText(mPersonalOverviewBean.getGender());
                        setAttrChanged();
                        break;
                    case 1:
                        mPersonalOverviewBean.setGender(Gender.Woman.getDescription());
                        mGender = Gender.Woman;
                        tvGender.setText(mPersonalOverviewBean.getGender());
                        setAttrChanged();
                        break;
                    case 2:
                        mPersonalOverviewBean.setGender(Gender.Secrecy.getDescription());
                        mGender = Gender.Secrecy;
                        tvGender.setText(mPersonalOverviewBean.getGender());
                        setAttrChanged();
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        }, "男性", "女性", "保密");
    }

    private void showAvatarMenuDialog() {
        NordelinDialogs.showItemBottomSheet(this, "上传头像", null, new NordelinDialogs.ItemClickCallback() {
            @Override
            public void onItemClick(int i) {
                // The chosen item's index is passed as GetPhotoActivity's first mode argument, and
                // the result comes back with EDIT_PERSONAL_INFO_REQUEST_CODE.
                switch (i) {
                    case 0:
                        GetPhotoActivity.startForResult(EditPersonalInfoActivity.this, 0, 3, EDIT_PERSONAL_INFO_REQUEST_CODE);
                        break;
                    case 1:
                        GetPhotoActivity.startForResult(EditPersonalInfoActivity.this, 1, 3, EDIT_PERSONAL_INFO_REQUEST_CODE);
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        }, "从相册选择", "拍照");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepted only for this screen's request, the cropped-photo result code and non-null
        // data; an empty cropPath is ignored, leaving any earlier choice in place.
        if (requestCode == EDIT_PERSONAL_INFO_REQUEST_CODE && resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE && data != null) {
            mCropPath = data.getStringExtra("cropPath");
            if (!TextUtils.isEmpty(mCropPath)) {
                setAvatarChanged();
                // The local crop is previewed at once, but it reaches the server only when save
                // triggers uploadAvatar.
                GlideUtils.loadImageViewASBitmapNoCache(getApplicationContext(),
                        mCropPath, ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);
            }
        }
    }

}
