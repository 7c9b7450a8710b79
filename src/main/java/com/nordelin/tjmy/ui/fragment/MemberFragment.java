/*
 * Shows the member center. initDate wires the back, level-detail, super-VIP and invite buttons,
 * then asks MemberPresenter for the user's base info if a network is available. setUserBaseInfo
 * fills in the nickname, level text and level image. It also keeps the bean so the level-detail
 * button can use it later.
 */
package com.nordelin.tjmy.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.UserInfoBean;
import com.nordelin.tjmy.mvp.contract.MemberContract;
import com.nordelin.tjmy.mvp.presenter.MemberPresenter;
import com.nordelin.tjmy.ui.activity.AgreeServiceActivity;
import com.nordelin.tjmy.ui.activity.InvitationFriendActivity;
import com.nordelin.tjmy.ui.activity.SuperVipActivity;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;

/**
 * 会员中心：会员等级与权益说明，入口到超级会员和邀请好友
 */
public class MemberFragment extends BaseFragment<MemberContract.Presenter> implements MemberContract.View {
    private TextView tvNickname;
    private TextView tvLevel;
    private ImageView ivLevel;
    /**
     * Null until setUserBaseInfo runs, so a tap on level detail before then does nothing.
     */
    private UserInfoBean mUserInfo;

    public static MemberFragment newInstance() {
        return new MemberFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_member;
    }

    @Override
    public MemberContract.Presenter setPresenter() {
        return new MemberPresenter(this);
    }

    @Override
    public void initDate() {
        View root = getView();
        tvNickname = root.findViewById(R.id.tv_nickname);
        tvLevel = root.findViewById(R.id.tv_level);
        ivLevel = root.findViewById(R.id.iv_level);
        root.findViewById(R.id.btn_back).setOnClickListener(v -> getActivity().onBackPressed());
        root.findViewById(R.id.tv_level_detail).setOnClickListener(v -> {
            // Opens the detail page only once user info has arrived and it carries a non-empty
            // URL.
            if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getMemberLevelDetail())) {
                startActivity(new Intent(getContext(), AgreeServiceActivity.class).putExtra("url", mUserInfo.getMemberLevelDetail()));
            }
        });
        root.findViewById(R.id.tv_super_vip).setOnClickListener(v -> startActivity(new Intent(getContext(), SuperVipActivity.class)));
        root.findViewById(R.id.tv_invite).setOnClickListener(v -> startActivity(new Intent(getContext(), InvitationFriendActivity.class)));
        // Without a network no request is sent, and the header keeps the layout's default content.
        if (ToolUtils.isOpenNetwork(getContext())) {
            presenter.getUserBaseInfo();
        }
    }

    @Override
    public void setUserBaseInfo(UserInfoBean bean) {
        mUserInfo = bean;
        tvNickname.setText(bean.getNickName());
        // For example, level 3 is shown as "会员等级 V3".
        tvLevel.setText(String.format("会员等级 V%d", bean.getLevel()));
        GlideUtils.loadImageView(getContext(), bean.getLevelImg(), ivLevel);
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable error) {
    }
}
