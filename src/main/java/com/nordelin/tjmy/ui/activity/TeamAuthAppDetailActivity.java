/*
 * Shows one team authorization application passed in the intent under "bean" and lets the user
 * pass or reject it. initFragment sets the title from the bean's identity name and calls
 * parseDetail, which adds one row per key of the extras JSON to llContainer. Each row is an image
 * row when isImgUrl matches its value and a text row otherwise. Pass and reject each open a
 * confirm dialog and then call the presenter with the bean's apply id. The presenter's success
 * callbacks set TEAM_AUTH_APP_DETAIL_RESULT_CODE and finish, which makes TeamAuthAppsActivity
 * reload its list.
 */
package com.nordelin.tjmy.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.TeamAuthAppBean;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.mvp.contract.TeamAuthAppDetailContract;
import com.nordelin.tjmy.mvp.presenter.TeamAuthAppDetailPresenter;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;

import java.util.Iterator;

import org.json.JSONObject;

public class TeamAuthAppDetailActivity extends BaseActivity<TeamAuthAppDetailContract.Presenter> implements TeamAuthAppDetailContract.View {
    /**
     * Result code set after a successful pass or reject; TeamAuthAppsActivity checks for it in
     * onActivityResult before reloading.
     */
    public static final int TEAM_AUTH_APP_DETAIL_RESULT_CODE = 9384;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * Read once in initFragment. The intent must carry it under "bean", because the getter calls
     * that follow need a non-null value; its apply id is what pass and reject send.
     */
    private TeamAuthAppBean mTeamAuthAppBean;

    @Override
    public int gerResId() {
        return R.layout.activity_teamauthappdetail;
    }

    @Override
    public void initFragment() {
        mTeamAuthAppBean = getIntent().getParcelableExtra("bean");

        tvTitle.setText(mTeamAuthAppBean.getIdentityName());
        parseDetail(mTeamAuthAppBean.getExtras());
    }

    @Override
    public TeamAuthAppDetailContract.Presenter setPresenter() {
        return new TeamAuthAppDetailPresenter(this);
    }

    /**
     * A null or empty string adds no rows. Keys are visited in the order JSONObject.keys returns
     * them, and optString gives numbers or nested objects as their string form. Any exception
     * shows one message, and rows added before the failure stay in the container.
     */
    private void parseDetail(String originDetail) {
        if (TextUtils.isEmpty(originDetail)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(originDetail);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String content = jsonObject.optString(key);
                if (isImgUrl(content)) {
                    // Inflated with attachToRoot false so the container's layout params apply,
                    // then added explicitly with addView.
                    View view = LayoutInflater.from(this).inflate(R.layout.item_team_auth_app_detail_img, llContainer, false);

                    TextView item_tv_title = view.findViewById(R.id.tv_title);
                    ImageView item_iv_img = view.findViewById(R.id.iv_content);
                    item_tv_title.setText(key);
                    GlideUtils.loadImageView(this, content, item_iv_img);
                    llContainer.addView(view);
                } else {
                    View view = LayoutInflater.from(this).inflate(R.layout.item_team_auth_app_detail_text, llContainer, false);

                    TextView item_tv_title = view.findViewById(R.id.tv_title);
                    TextView item_tv_content = view.findViewById(R.id.tv_content);
                    item_tv_title.setText(key);
                    item_tv_content.setText(content);
                    llContainer.addView(view);
                }
            }
        } catch (Exception e) {
            showMsg("解析失败");
        }
    }

    private boolean isImgUrl(String content) {
        return (content.contains("https://") || content.contains("http://"))
                && (content.contains(".jpg") || content.contains(".png") || content.contains(".JPG") || content.contains(".PNG"));
    }

    @OnClick({R.id.btn_back, R.id.tv_reject, R.id.tv_pass})
    public void onClick(View view) {
        // Drops rapid repeated taps, as judged by ToolUtils, before any dialog can open twice.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_reject:
                // The presenter call runs only after the user confirms. The loading indicator is
                // shown first, and the outcome arrives through rejectAuthApplicationRet.
                NordelinDialogs.showConfirmDialogSingleton(this, "提示", "是否不通过该作品", null, new NordelinDialogs.ConfirmCallback() {
                    @Override
                    public void onConfirmClick() {
                        ToolUtils.showLoadingCanCancel(TeamAuthAppDetailActivity.this);
                        presenter.rejectAuthApplication(mTeamAuthAppBean.getApplyId());
                    }
                });
                break;
            case R.id.tv_pass:
                // Same flow as reject, but the outcome arrives through passAuthApplicationRet.
                NordelinDialogs.showConfirmDialogSingleton(this, "提示", "是否通过该作品", null, new NordelinDialogs.ConfirmCallback() {
                    @Override
                    public void onConfirmClick() {
                        ToolUtils.showLoadingCanCancel(TeamAuthAppDetailActivity.this);
                        presenter.passAuthApplication(mTeamAuthAppBean.getApplyId());
                    }
                });
                break;
        }
    }

    @Override
    public void passAuthApplicationRet() {
        // Called by the presenter on success. The result is set before finish so the list screen
        // receives it in onActivityResult.
        showMsg("通过成功");
        setResult(TEAM_AUTH_APP_DETAIL_RESULT_CODE);
        finish();
    }

    @Override
    public void rejectAuthApplicationRet() {
        showMsg("拒绝成功");
        setResult(TEAM_AUTH_APP_DETAIL_RESULT_CODE);
        finish();
    }
}
