package com.nordelin.tjmy.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.ConversationBean;
import com.nordelin.tjmy.bean.callback.UnreadStatBean;
import com.nordelin.tjmy.event.NordelinPushEvent;
import com.nordelin.tjmy.event.LoginRefreshEvent;
import com.nordelin.tjmy.event.StartConversationEvent;
import com.nordelin.tjmy.mvp.contract.MessageContract;
import com.nordelin.tjmy.mvp.model.entity.PushBean;
import com.nordelin.tjmy.mvp.presenter.MessagePresenter;
import com.nordelin.tjmy.receive.NordelinPushMessageHelper;
import com.nordelin.tjmy.ui.activity.ChatStartActivity;
import com.nordelin.tjmy.ui.activity.ChattingActivity;
import com.nordelin.tjmy.ui.activity.MsgCommentedActivity;
import com.nordelin.tjmy.ui.activity.MsgFollowedActivity;
import com.nordelin.tjmy.ui.activity.MsgLikedActivity;
import com.nordelin.tjmy.ui.activity.MsgNotificationActivity;
import com.nordelin.tjmy.ui.activity.PersonalHomepageActivity;
import com.nordelin.tjmy.ui.adapter.MessageListAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment<MessageContract.Presenter> implements MessageContract.View, MessageListAdapter.OnItemClickListener {
    public static final int PAGE_SIZE = 50;
    private static final int MESSAGE_REQUEST_CODE = 4444;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_liked_count)
    TextView tvLikedCount;
    @BindView(R.id.tv_follow_count)
    TextView tvFollowCount;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    private MessageListAdapter mAdapter;
    private List<ConversationBean> mList = new ArrayList<>();
    private PushBean mPushMessage;
    private PushBean mSystemNotification;
    private long mLikedCount;
    private long mFollowCount;
    private long mCommentCount;
    private boolean isUnreadUpdated = false;
    private int currPage = 1;
    private Map<String, Integer> mMap = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initDate() {
        initRecyclerview();
        initRefreshLayout();
        refreshConversations();
        EventBus.getDefault().register(this);
        JMessageClient.registerEventReceiver(this);
    }

    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new MessageListAdapter(mList);
            mAdapter.setOnItemClickListener(this);
            mSystemNotification = NordelinPushMessageHelper.getInstance().getCurrentSystemNotification();
            mAdapter.setSystemNotification(mSystemNotification);
        }
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAutoLoadMore(false);
        final int width = ToolUtils.dp2px(getContext(), 68);

        mRecyclerView.setSwipeMenuCreator((SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) -> {
            if (viewType == 0) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                        .setImage(R.mipmap.icon_delete2)
                        .setBackground(R.color.white)
                        .setWidth(width)
                        .setHeight(width);
                rightMenu.addMenuItem(deleteItem);
            }
        });
        mRecyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge bridge) {
                int pos = mAdapter.getDataPosition(bridge.getAdapterPosition());
                if (pos < 0) return;
                if (!ToolUtils.checkNetwork(getContext())) return;
                ToolUtils.showLoadingCanCancel(getContext());
                presenter.deleteImSession(pos, mList.get(pos).getTargetPhone());
            }
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);//启用下拉刷新
        refreshLayout.setEnableScrollContentWhenLoaded(true);//加载完成后滚动内容以显示新数据
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在内容不满一页的时候，启用加载更多。默认：true
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshConversations();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(getContext())) {
                    currPage++;
                    getConversationsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ToolUtils.isOpenNetwork(getContext())) {
                    getConversationsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void getConversationsByPage(int page) {
        presenter.getConversations(page, PAGE_SIZE);
    }

    private void refreshConversations() {
        if (ToolUtils.isOpenNetwork(getContext())) {
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getConversationsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            refreshLayout.finishRefresh(false);
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public MessageContract.Presenter setPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public void startProgressDialog(String string) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable e) {
        if (currPage > 1) currPage--;
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void getUnreadStatRet(UnreadStatBean bean) {
        isUnreadUpdated = true;
        setLikedCount(bean.getBeLikedTotal());
        setFollowCount(bean.getBeFollowedTotal());
        setCommentCount(bean.getBeCommentedTotal());
        if (mPushMessage != null)
            mPushMessage.setUnread(bean.getBePushedTotal() > 0);
        if (mSystemNotification != null)
            mSystemNotification.setUnread(bean.getBeNotifiedTotal() > 0);
        mAdapter.notifyDataSetChanged();


    }

    @Override
    public void setConversations(List<ConversationBean> conversations, boolean isLastPage) {
        if (isLastPage) {
            refreshLayout.setNoMoreData(true);
        }
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (conversations == null || conversations.size() == 0) {
                ToastUtils.showShort("没有数据啦");
                return;
            }
            int pos = mList.size();
            addData(conversations);
            mAdapter.notifyItemRangeInserted(pos, conversations.size());
        } else {
            refreshLayout.finishRefresh(true);
            mList.clear();
            mRecyclerView.scrollToPosition(0);
            mMap.clear();
            addData(conversations);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void deleteImSessionRet(int adapterPos) {
        mList.remove(adapterPos);
        //删除后位置变化，重建map
        mMap.clear();
        for (int i = 0; i < mList.size(); i++) {
            mMap.put(mList.get(i).getTargetPhone(), i);
        }
        mAdapter.notifyItemRemoved(mAdapter.getAdapterPosition(adapterPos));
    }

    private void addData(List<ConversationBean> conversations) {
        if (conversations != null && conversations.size() > 0) {
            //这里是添加进map用于查找，省IM回话列表更新的时候查找对应的position，所以用位置做标记
            for (int i = 0; i < conversations.size(); i++) {
                mMap.put(conversations.get(i).getTargetPhone(), mList.size() + i);
            }
            //list也是由mMap中的position对应
            mList.addAll(conversations);
        }

    }

    private void setLikedCount(long count) {
        mLikedCount = count;

        if (mLikedCount > 0) {
            tvLikedCount.setText(String.valueOf(mLikedCount > 99 ? "" : mLikedCount));
            tvLikedCount.setVisibility(View.VISIBLE);
        } else {
            tvLikedCount.setVisibility(View.GONE);
        }
    }

    private void setFollowCount(long count) {
        mFollowCount = count;
        if (mFollowCount > 0) {
            tvFollowCount.setText(String.valueOf(mFollowCount > 99 ? "" : mFollowCount));
            tvFollowCount.setVisibility(View.VISIBLE);
        } else {
            tvFollowCount.setVisibility(View.GONE);
        }
    }

    private void setCommentCount(long count) {
        mCommentCount = count;
        if (mCommentCount > 0) {
            tvCommentCount.setText(String.valueOf(mCommentCount > 99 ? "" : mCommentCount));
            tvCommentCount.setVisibility(View.VISIBLE);
        } else {
            tvCommentCount.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.tv_message, R.id.iv_comment, R.id.iv_follow, R.id.iv_liked})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.tv_message:   //消息
                startActivityForResult(new Intent(getContext(), ChatStartActivity.class), MESSAGE_REQUEST_CODE);
                break;
            case R.id.iv_comment:   //评论
                startActivityForResult(new Intent(getContext(), MsgCommentedActivity.class), MESSAGE_REQUEST_CODE);
                break;
            case R.id.iv_follow:    //关注
                startActivityForResult(new Intent(getContext(), MsgFollowedActivity.class), MESSAGE_REQUEST_CODE);
                break;
            case R.id.iv_liked: //点赞
                startActivityForResult(new Intent(getContext(), MsgLikedActivity.class), MESSAGE_REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int itemType, View view, int pos) {
        if (ToolUtils.isInvalidClick()) return;
        switch (itemType) {

            case 0:     //个人消息
                pos = pos - mAdapter.getHeaderCount();

                if (view.getId() == R.id.iv_avatar) {
                    PersonalHomepageActivity.gotoHomepage(getContext(), mList.get(pos).getTargetUid());
                } else {
                    ChattingActivity.goToChattingForResult(MESSAGE_REQUEST_CODE, this, mList.get(pos).getTargetUid(), mList.get(pos).getTargetPhone(), mList.get(pos).getTargetName(), mList.get(pos).getTargetAvatarUrl());
                }
                break;
            case 2:     //系统通知
                startActivityForResult(new Intent(getContext(), MsgNotificationActivity.class), MESSAGE_REQUEST_CODE);
                break;
            case 1:

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!TextUtils.isEmpty(SealsApplication.NORDELIN_TOKEN) && !isUnreadUpdated)
            presenter.getUnreadStat();

        ChattingActivity.checkImLogin(getContext(), new ChattingActivity.CheckImLoginCallback() {
            @Override
            public void onRetryAndLogined() {
                refreshConversations();

            }

            @Override
            public void onLogin() {

            }

            @Override
            public void onLogout() {

            }
        }, true);

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //接收返回的已读信息
        if (requestCode != MESSAGE_REQUEST_CODE) return;
        switch (resultCode) {
            case MsgNotificationActivity.MSG_NOTIFICATION_READED:
                if (mSystemNotification != null) {
                    mSystemNotification.setUnread(false);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case MsgLikedActivity.MSG_LIKED_READED:    // 点赞数，置为0
                setLikedCount(0);
                break;
            case MsgFollowedActivity.MSG_FOLLOWED_READED:    //关注，置为0
                setFollowCount(0);
                break;
            case MsgCommentedActivity.MSG_COMMENTED_READED:    //评论，置为0
                setCommentCount(0);
                break;
            case ChattingActivity.RESULT_CODE_REFRESH: {   //刷新对应会话
                String phone = data.getStringExtra("phone");
                if (phone == null) return;
                Integer index = mMap.get(phone);
                if (index != null) {
                    mAdapter.notifyItemChanged(mAdapter.getAdapterPosition(index));
                }
                break;
            }
            case ChattingActivity.RESULT_CODE_MOVE_TOP: {   //会话移到顶部
                String phone = data.getStringExtra("phone");
                if (phone == null) return;
                Integer index = mMap.get(phone);
                if (index == null) {
                    refreshConversations();
                } else {
                    moveTop(index);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(NordelinPushEvent event) {
        PushBean bean = event.bean;
        switch (bean.getBizType()) {
            //---------------- 系统通知
            case "flow_not_enough":
            case "goods_to_recv":
            case "allocate_agent_shoot_demand":
            case "works_status":
            case "my_shop_works_accessed":
            case "union_promoter_order_product_paid_succeed":
                mSystemNotification = bean;
                mAdapter.setSystemNotification(mSystemNotification);
                mAdapter.notifyDataSetChanged();

                break;

            //----------------------个人推送
            case "like_works":
            case "like_comment":    //点赞消息
                setLikedCount(++mLikedCount);
                break;

            case "fans_following":  //粉丝推送
                setFollowCount(++mFollowCount);

                break;
            case "comment_works":
            case "comment_reply":           //评论回复
                setCommentCount(++mCommentCount);
                break;
            case "recommend_works":     //系统推荐
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(StartConversationEvent event) {        //返回已经被关联的电话号码
        if (mMap.get(event.phone) == null) refreshConversations();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(LoginRefreshEvent event) {
        refreshConversations();
    }
    //极光Im  在线消息

    public void onEvent(MessageEvent event) {
        final Message message = event.getMessage();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (message.getTargetType() == ConversationType.single) {
                    UserInfo targetInfo = (UserInfo) message.getTargetInfo();
                    Integer index = mMap.get(targetInfo.getUserName());
                    if (index == null) {
                        refreshConversations();
                    } else {
                        moveTop(index);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    //主动掉取Im消息监听
    public void onEvent(OfflineMessageEvent event) {
        Conversation conversation = event.getConversation();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (conversation.getType().equals(ConversationType.single)) {
                    UserInfo targetInfo = (UserInfo) conversation.getTargetInfo();
                    Integer index = mMap.get(targetInfo.getUserName());
                    if (index == null) {
                        refreshConversations();
                    } else {
                        moveTop(index);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    //打开离线消息
    public void onEvent(NotificationClickEvent event) {
        final Message message = event.getMessage();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (message.getTargetType() == ConversationType.single) {
                    UserInfo userInfo = message.getFromUser();
                    MessageContent messageContent = message.getContent();
                    if (messageContent != null) {

                        Number number = messageContent.getNumberExtra("uid");
                        long targetUid = number == null ? 0 : number.longValue();
                        String targetPhone = userInfo.getUserName();
                        String targetName = messageContent.getStringExtra("name");
                        String targetAvatar = messageContent.getStringExtra("avatarUrl");
                        if (targetPhone == null || targetName == null || targetAvatar == null) return;
                        ChattingActivity.goToChattingForResult(MESSAGE_REQUEST_CODE, MessageFragment.this, targetUid, targetPhone, targetName, targetAvatar);
                    }

                }
            }
        });
    }

    //接收会话刷新
    public void onEvent(ConversationRefreshEvent event) {
        Conversation conversation = event.getConversation();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (event.getReason() == ConversationRefreshEvent.Reason.MSG_ROAMING_COMPLETE) {

                    UserInfo targetInfo = (UserInfo) conversation.getTargetInfo();
                    Integer index = mMap.get(targetInfo.getUserName());
                    if (index == null) {
                        refreshConversations();
                    } else {
                        moveTop(index);
                        mAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
    }

    private void moveTop(int adapterPos) {
        if (adapterPos != 0) {
            ConversationBean removeItem = mList.remove(adapterPos);
            mList.add(0, removeItem);
            mMap.clear();
            for (int i = 0; i < mList.size(); i++) {
                mMap.put(mList.get(i).getTargetPhone(), i);
            }

        }
    }
}
