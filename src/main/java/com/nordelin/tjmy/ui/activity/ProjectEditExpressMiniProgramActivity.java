/*
 * Lets the user pick one of three mini-program types and edit three text fields of a WxStoreBean,
 * then returns both choices to the caller as an activity result. startForResult passes the
 * starting type and bean as extras. initFragment selects the matching type icon, fills the fields
 * from the bean, and only then attaches the change watchers. Type taps and confirm all write into
 * one result Intent, mIntent, which is built up across clicks; confirm returns it with
 * PROJECT_EDIT_EXPRESS_MINI_PROGRAM_RESULT_CODE.
 */
package com.nordelin.tjmy.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.bean.callback.WxStoreBean;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProjectEditExpressMiniProgramActivity extends BaseActivity {

    /**
     * Remote help image, loaded into ivTips once in initFragment.
     */
    private static final String TIPS_URL = "https://cdn.panorama.example/panoramaWX/wxStore.png";

    @BindView(R.id.iv_express)
    ImageView ivExpress;
    @BindView(R.id.iv_store)
    ImageView ivStore;
    @BindView(R.id.iv_reserve)
    ImageView ivReserve;
    @BindView(R.id.et_app_id)
    EditText etAppId;
    @BindView(R.id.et_origin_id)
    EditText etOriginId;
    @BindView(R.id.et_path)
    EditText etPath;
    @BindView(R.id.iv_tips)
    ImageView ivTips;

    /**
     * Set by any of the three text watchers. Confirm copies the fields into the bean only when
     * this is true, so a confirm without typing leaves the "wxStore" extra out of the result.
     */
    private boolean mHasEdited;
    /**
     * Selected type: 1 reserve, 2 store, 3 express, matching the icons. It is -1 when the caller
     * passed no type, and then no icon starts selected.
     */
    private int mType;
    /**
     * Result Intent kept for the activity's whole life. Each type tap overwrites its "type" extra
     * and confirm may add "wxStore"; extras set earlier stay in place.
     */
    private Intent mIntent = new Intent();
    /**
     * Bean being edited. It is never null after initFragment, which creates an empty one when no
     * "bean" extra was passed.
     */
    private WxStoreBean mWxStoreBean;

    /**
     * The extra keys "type" and "bean" must match the ones initFragment reads back.
     */
    public static void startForResult(Activity sActivity, Integer type, WxStoreBean bean, int requestCode) {
        sActivity.startActivityForResult(new Intent(sActivity, ProjectEditExpressMiniProgramActivity.class)
                .putExtra("type", type)
                .putExtra("bean", bean), requestCode);
    }

    /**
     * The caller must check for this result code before it reads "type" and "wxStore" from the
     * returned Intent.
     */
    public static final int PROJECT_EDIT_EXPRESS_MINI_PROGRAM_RESULT_CODE = 1333;

    @Override
    public int gerResId() {
        return R.layout.activity_projecteditexpressminiprogram;
    }

    @Override
    public void initFragment() {
        GlideUtils.loadImageView(this, TIPS_URL, ivTips);


        mType = getIntent().getIntExtra("type", -1);

        switch (mType) {
            case 1:
                ivReserve.setSelected(true);
                break;
            case 2:
                ivStore.setSelected(true);
                break;
            case 3:
                ivExpress.setSelected(true);
                break;
        }

        mWxStoreBean = getIntent().getParcelableExtra("bean");
        if (mWxStoreBean != null) {
            // Null getters become empty strings, so setText never receives null.
            etAppId.setText(mWxStoreBean.getAppId() == null ? "" : mWxStoreBean.getAppId());
            etOriginId.setText(mWxStoreBean.getOriginId() == null ? "" : mWxStoreBean.getOriginId());
            etPath.setText(mWxStoreBean.getPath() == null ? "" : mWxStoreBean.getPath());
        } else {
            mWxStoreBean = new WxStoreBean();
        }

        // This runs after the fields are filled, so the setText calls above do not trigger the
        // watchers, and mHasEdited stays false until the user changes something.
        initEditText();
    }

    private void initEditText() {
        etAppId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mHasEdited = true;
            }
        });
        etOriginId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mHasEdited = true;
            }
        });
        etPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mHasEdited = true;
            }
        });

        // The multi-line flag lets a long path wrap on screen, and the filter below stops real
        // newlines from being entered.
        etPath.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_VARIATION_URI | InputType.TYPE_CLASS_TEXT);
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Pattern emoji = Pattern.compile("\n");
                Matcher emojiMatcher = emoji.matcher(source.toString());
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces any filters already on etPath with this single one.
        etPath.setFilters(new InputFilter[]{filter});
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    /** Clear All Selected*/
    private void clearSelected() {
        ivExpress.setSelected(false);
        ivStore.setSelected(false);
        ivReserve.setSelected(false);
    }

    @OnClick({R.id.btn_back, R.id.iv_store, R.id.iv_reserve, R.id.iv_express, R.id.tv_confirm})
    public void onClick(View view) {
        // Clicks are ignored while ToolUtils.isInvalidClick() returns true.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                KeyboardUtils.hideSoftInput(this);
                // No setResult happens on this path, so the caller gets RESULT_CANCELED and none
                // of mIntent's extras.
                onBackPressed();
                break;
            case R.id.tv_confirm:
                KeyboardUtils.hideSoftInput(this);
                if (mHasEdited) {

                    // Values are trimmed, and a field that was emptied is stored as "", not null.
                    mWxStoreBean.setAppId(etAppId.getText().toString().trim());
                    mWxStoreBean.setOriginId(etOriginId.getText().toString().trim());
                    mWxStoreBean.setPath(etPath.getText().toString().trim());

                    mIntent.putExtra("wxStore", mWxStoreBean);
                }
                // The result code is sent even when nothing was edited. In that case the Intent
                // carries only a "type" extra, or no extras at all.
                setResult(PROJECT_EDIT_EXPRESS_MINI_PROGRAM_RESULT_CODE, mIntent);
                finish();
                break;
            case R.id.iv_store:
                // The type goes into mIntent right away, so a later confirm returns it even
                // without text edits. The type is never stored in the bean.
                mType = 2;
                clearSelected();
                ivStore.setSelected(true);
                mIntent.putExtra("type", mType);
                break;
            case R.id.iv_reserve:
                mType = 1;
                clearSelected();
                ivReserve.setSelected(true);
                mIntent.putExtra("type", mType);
                break;
            case R.id.iv_express:
                mType = 3;
                clearSelected();
                ivExpress.setSelected(true);
                mIntent.putExtra("type", mType);
                break;
        }
    }
}
