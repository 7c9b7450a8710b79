/*
 * Lets the user create a new ad slot or edit an existing one: an AdCategoryBean passed as the
 * "bean" extra selects edit mode, otherwise a fresh bean with default tags is built. The bean is
 * the single working copy of the form; the name watcher and onActivityResult write into it as the
 * tags, address and intro sub-screens return, and all three sub-screens share one request code.
 * Confirm sends the bean's fields to the presenter's create or edit call, and the
 * createAdCategoryRet or editAdCategoryRet callback shows a message, sets result 0x143 and closes
 * the screen.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.mvp.contract.AdCategoryEditContract;
import com.nordelin.tjmy.mvp.model.entity.AdCategoryBean;
import com.nordelin.tjmy.mvp.presenter.AdCategoryEditPresenter;
import com.nordelin.tjmy.utils.LocationHelperV2;
import com.nordelin.tjmy.utils.ToolUtils;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Arrays;

public class AdCategoryEditActivity extends BaseActivity<AdCategoryEditContract.Presenter> implements AdCategoryEditContract.View {


    /**
     * Result code set by both success callbacks just before finish.
     */
    public static final int AD_CATEGORY_EDIT_RESULT_CODE = 0x143;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_tags)
    TextView tvTags;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_intro)
    TextView tvIntro;

    /**
     * Nine tags preset on a newly created slot, so create mode starts with a non-empty tag list
     * and only the name gates the confirm button.
     */
    private static final String[] DEFAULT_TAGS = {"家装美居", "宠物护理", "美容保健",
            "汽车保养", "生活日用", "周边娱乐",
            "周边美食", "教育培训", "上门服务"};

    /**
     * One request code for all three sub-screens; onActivityResult tells their replies apart by
     * result code instead.
     */
    private static final int AD_CATEGORY_EDIT_REQUEST_CODE = 0x012c;

    /**
     * Working copy of the form; not null after initView, which creates it in create mode.
     */
    private AdCategoryBean mAdCategoryBean;
    /**
     * Set only in initView when no bean was passed; chooses createAdCategory over editAdCategory
     * on confirm.
     */
    private boolean mIsCreateMode;

    @Override
    public int gerResId() {
        return R.layout.activity_adcategoryedit;
    }

    @Override
    public AdCategoryEditContract.Presenter setPresenter() {
        return new AdCategoryEditPresenter(this);
    }

    @Override
    public void initFragment() {
        // Null when no "bean" extra was sent, which initView treats as create mode.
        mAdCategoryBean = getIntent().getParcelableExtra("bean");
        initView();
        // Runs once after the form is filled so the button starts in the right state; in edit mode
        // it is enabled only if the passed bean already has a name and at least one tag.
        updateConfirmState();
    }

    private void initView() {
        if (mAdCategoryBean != null) {
            tvTitle.setText("编辑广告位");
            tvConfirm.setText("保存");
            // This setText runs before the watcher below is attached, so filling the field does
            // not write back into the bean.
            etName.setText(mAdCategoryBean.getName() == null ? "" : mAdCategoryBean.getName());
            tvTags.setText(getTagsString());
            tvAddress.setText(mAdCategoryBean.getPoiName());
            tvIntro.setText(mAdCategoryBean.getIntro());
        } else {
            mIsCreateMode = true;
            mAdCategoryBean = new AdCategoryBean();
            tvTitle.setText("新增广告位");
            tvConfirm.setText("创建");
            // A mutable ArrayList copy, so later edits to this list never touch DEFAULT_TAGS.
            mAdCategoryBean.setTags(new ArrayList<>(Arrays.asList(DEFAULT_TAGS)));
            tvTags.setText(getTagsString());
        }

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the trimmed text, so a name of only spaces becomes empty and keeps
                // confirm disabled.
                mAdCategoryBean.setName(s.toString().trim());
                updateConfirmState();
            }
        });
    }

    private String getTagsString() {
        // Joins tags with commas and no spaces, e.g. [a, b, c] gives "a,b,c"; a null or empty list
        // gives "". The same string is shown in tvTags and sent to the presenter.
        if (mAdCategoryBean.getTags() != null && mAdCategoryBean.getTags().size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String item : mAdCategoryBean.getTags()) {
                // A comma goes before every item except the first.
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(item);
            }
            return sb.toString();
        } else {
            return "";
        }
    }

    private void updateConfirmState() {
        // Confirm needs a non-empty name and at least one tag; address and intro are optional and
        // their updates never re-check this state.
        if (mAdCategoryBean != null && !TextUtils.isEmpty(mAdCategoryBean.getName())
                && mAdCategoryBean.getTags() != null && mAdCategoryBean.getTags().size() > 0) {
            tvConfirm.setEnabled(true);
        } else {
            tvConfirm.setEnabled(false);
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm, R.id.ll_tags, R.id.ll_address, R.id.ll_intro})
    public void onClick(View view) {
        // Returns early when ToolUtils reports the click as invalid, before any branch runs.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                // The loading indicator is shown before the request; the success callbacks then
                // finish the screen.
                ToolUtils.showLoadingCanCancel(this);
                if (mIsCreateMode) {
                    presenter.createAdCategory(mAdCategoryBean.getName(), mAdCategoryBean.getIntro(), mAdCategoryBean.getAdCode()
                            , mAdCategoryBean.getAddress(), mAdCategoryBean.getPoiName(), mAdCategoryBean.getLongitude(),
                            mAdCategoryBean.getLatitude(), getTagsString());
                } else {
                    // Edit mode also passes the existing bean's id.
                    presenter.editAdCategory(mAdCategoryBean.getId(), mAdCategoryBean.getName(), mAdCategoryBean.getIntro(), mAdCategoryBean.getAdCode()
                            , mAdCategoryBean.getAddress(), mAdCategoryBean.getPoiName(), mAdCategoryBean.getLongitude(),
                            mAdCategoryBean.getLatitude(), getTagsString());
                }
                break;
            case R.id.ll_tags:
                Intent toTags = new Intent(this, AdCategoryEditTagsActivity.class);
                // Passes the current tags so the tags screen starts from them.
                toTags.putExtra("tags", mAdCategoryBean.getTags());
                startActivityForResult(toTags, AD_CATEGORY_EDIT_REQUEST_CODE);
                break;
            case R.id.ll_address:
                // Both callbacks open the address picker, so it opens whether location permission
                // is granted or refused.
                LocationHelperV2.getInstance().smartRequestPermissions(this, new LocationHelperV2.SmartRequestPermissionsListener() {
                    @Override
                    public void onGranted(boolean anyPermissionDenied) {
                        Intent toAddress = new Intent(AdCategoryEditActivity.this, ProjectEditAddressActivity.class);
                        startActivityForResult(toAddress, AD_CATEGORY_EDIT_REQUEST_CODE);
                    }

                    @Override
                    public void onRefused() {
                        Intent toAddress = new Intent(AdCategoryEditActivity.this, ProjectEditAddressActivity.class);
                        startActivityForResult(toAddress, AD_CATEGORY_EDIT_REQUEST_CODE);
                    }
                });

                break;
            case R.id.ll_intro:
                // Opens text input for the ad intro, prefilled with the current intro.
                TextInputActivity.start(this, AD_CATEGORY_EDIT_REQUEST_CODE, "广告简介",
                        "请填写您的广告简介", mAdCategoryBean.getIntro());
                break;
        }
    }

    @Override
    public void createAdCategoryRet() {
        showMsg("创建成功");
        // Same result code as editAdCategoryRet, so the caller cannot tell create from edit by the
        // code alone.
        setResult(AD_CATEGORY_EDIT_RESULT_CODE);
        finish();
    }

    @Override
    public void editAdCategoryRet() {
        showMsg("保存成功");
        setResult(AD_CATEGORY_EDIT_RESULT_CODE);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies to other request codes are ignored; within this one the result code names which
        // sub-screen answered.
        if (requestCode == AD_CATEGORY_EDIT_REQUEST_CODE) {
            switch (resultCode) {
                // A null list leaves the tags unchanged; any other list, even an empty one,
                // replaces them and re-checks confirm, so removing every tag disables it.
                case AdCategoryEditTagsActivity.AD_CATEGORY_EDIT_TAGS_RESULT_CODE:
                    ArrayList<String> tags = data.getStringArrayListExtra("tags");
                    if (tags != null) {
                        mAdCategoryBean.setTags(tags);
                        tvTags.setText(getTagsString());
                        updateConfirmState();
                    }
                    break;
                case ProjectEditAddressActivity.ADDRESS_EDIT_RESULT_CODE:
                    // Coordinates and adCode come from the PoiItem, while address and poiName come
                    // from separate extras; only poiName is shown.
                    PoiItem poiItem = data.getParcelableExtra("poiItem");
                    if (poiItem != null) {
                        mAdCategoryBean.setLongitude(poiItem.getLatLonPoint().getLongitude());
                        mAdCategoryBean.setLatitude(poiItem.getLatLonPoint().getLatitude());
                        mAdCategoryBean.setAdCode(poiItem.getAdCode());
                        mAdCategoryBean.setAddress(data.getStringExtra("address"));
                        mAdCategoryBean.setPoiName(data.getStringExtra("poiName"));
                        tvAddress.setText(mAdCategoryBean.getPoiName());
                    }
                    break;
                case TextInputActivity.TEXT_INPUT_RESULT_CODE:
                    // Whatever text comes back, even null, replaces the intro.
                    mAdCategoryBean.setIntro(data.getStringExtra("text"));
                    tvIntro.setText(mAdCategoryBean.getIntro());
                    break;
            }
        }
    }
}
