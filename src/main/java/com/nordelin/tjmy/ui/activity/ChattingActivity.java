/*
 * Runs a one-to-one chat over JMessage, with the other side identified by phone number.
 * initFragment reads the target from the intent, sets up the list and the send button, registers
 * for JMessage events and calls checkImLogin with retry on. Once logged in, openConversation opens
 * the single conversation, fills the list and registers the conversation with the backend.
 * mMessages is shared with MessageAdapter, so refreshMessages reloads it from the conversation and
 * notifies the adapter after every incoming event. Sending goes through sendText, and finish turns
 * mSent into the result code.
 */
package com.nordelin.tjmy.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.event.StartConversationEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 与一个人聊天（JMessage 单聊）。对方以手机号为聊天账号；进入时在后台登记会话，发出的消息同时提交到后台。
 * 返回时结果码 13104 表示发过消息（会话移到顶部），13103 表示只是看过（刷新该会话）。
 */
public class ChattingActivity extends BaseActivity<BasePresenter> {
    /**
     * Result codes read by the caller of goToChattingForResult; finish picks one and returns the
     * phone with it.
     */
    public static final int RESULT_CODE_REFRESH = 13103;
    public static final int RESULT_CODE_MOVE_TOP = 13104;

    /**
     * The three outcomes of checkImLogin; exactly one of them is called per check.
     */
    public interface CheckImLoginCallback {
        /*已登录聊天*/
        void onLogin();

        /*原先未登录聊天，重新登录成功*/
        void onRetryAndLogined();

        /*未登录应用，无法聊天*/
        void onLogout();
    }

    private String mTargetPhone;
    private String mTargetName;
    private long mTargetUid;
    /**
     * Stays null until openConversation runs, and send() ignores input while it is null.
     */
    private Conversation mConversation;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place, never
     * replaced.
     */
    private final List<Message> mMessages = new ArrayList<>();
    private MessageAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private EditText etMessage;
    /**
     * Set after the first send; finish reads it to return 13104 instead of 13103.
     */
    private boolean mSent;

    public static void goToChatting(Context context, long targetUid, String targetPhone, String targetName, String targetAvatarUrl) {
        context.startActivity(getIntent(context, targetUid, targetPhone, targetName, targetAvatarUrl));
    }

    /**
     * Started from the fragment so the fragment's onActivityResult receives the result code and
     * the phone.
     */
    public static void goToChattingForResult(int requestCode, Fragment fragment, long targetUid, String targetPhone, String targetName, String targetAvatarUrl) {
        fragment.startActivityForResult(getIntent(fragment.getContext(), targetUid, targetPhone, targetName, targetAvatarUrl), requestCode);
    }

    private static Intent getIntent(Context context, long targetUid, String targetPhone, String targetName, String targetAvatarUrl) {
        return new Intent(context, ChattingActivity.class)
                .putExtra("uid", targetUid)
                .putExtra("phone", targetPhone)
                .putExtra("name", targetName)
                .putExtra("avatarUrl", targetAvatarUrl);
    }

    /**
     * 聊天需要先登录聊天账号（手机号，密码为 "tjhx" + 手机号）。已登录时直接 onLogin；
     * 应用已登录而聊天未登录时，retry 为 true 就重新登录聊天，成功后 onRetryAndLogined；其余情况 onLogout。
     */
    public static void checkImLogin(Context context, CheckImLoginCallback callback, boolean retry) {
        // A non-null own user info means the JMessage session is already logged in, so no network
        // call is made.
        if (JMessageClient.getMyInfo() != null) {
            callback.onLogin();
            return;
        }
        String phone = NordelinLoginManager.getInstance().getPersonalInfo().getPhone();
        // Without retry, an app token or a stored phone there is nothing to log in with, and the
        // caller gets onLogout straight away.
        if (!retry || TextUtils.isEmpty(SealsApplication.NORDELIN_TOKEN) || TextUtils.isEmpty(phone)) {
            callback.onLogout();
            return;
        }
        JMessageClient.login(phone, "tjhx" + phone, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                // JMessage reports success as response code 0; any other code is treated as logged
                // out.
                if (responseCode == 0) {
                    callback.onRetryAndLogined();
                } else {
                    callback.onLogout();
                }
            }
        });
    }

    @Override
    public int gerResId() {
        return R.layout.activity_chatting;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        // A missing uid reads as 0; only the phone is checked, since it is the chat account.
        mTargetUid = getIntent().getLongExtra("uid", 0);
        mTargetPhone = getIntent().getStringExtra("phone");
        mTargetName = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.tv_title)).setText(mTargetName);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        etMessage = findViewById(R.id.et_message);
        findViewById(R.id.tv_send).setOnClickListener(v -> send());
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MessageAdapter(mMessages);
        mRecyclerView.setAdapter(mAdapter);

        // The empty-phone check runs before the receiver is registered and before any login
        // attempt; finish here still sets the result code.
        if (TextUtils.isEmpty(mTargetPhone)) {
            showMsg("该用户的联系信息为空");
            finish();
            return;
        }
        JMessageClient.registerEventReceiver(this);
        // retry is true, so a dropped chat session is logged in again before the page gives up and
        // sends the user to the login page.
        checkImLogin(this, new CheckImLoginCallback() {
            @Override
            public void onLogin() {
                openConversation();
            }

            @Override
            public void onRetryAndLogined() {
                openConversation();
            }

            @Override
            public void onLogout() {
                showMsg("请先登陆");
                startActivity(new Intent(ChattingActivity.this, UserLoginActivity.class));
                finish();
            }
        }, true);
    }

    private void openConversation() {
        // The conversation is keyed by the target's phone, the same value used as the chat user
        // name.
        mConversation = Conversation.createSingleConversation(mTargetPhone);
        refreshMessages();
        // 在后台登记会话，消息页据此列出它
        BaseClient.getNordelinApi().registerConversation(mTargetPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    // Only a successful response posts StartConversationEvent with the phone;
                    // errors are ignored and the chat still works.
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        EventBus.getDefault().post(new StartConversationEvent(mTargetPhone));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, this));
    }

    /**
     * Reloads the whole conversation each time rather than appending, then scrolls to the last
     * row; for example, 5 messages scroll to position 4, and an empty list skips the scroll.
     */
    private void refreshMessages() {
        mMessages.clear();
        if (mConversation != null) {
            mMessages.addAll(mConversation.getAllMessage());
        }
        mAdapter.notifyDataSetChanged();
        if (mMessages.size() > 0) {
            mRecyclerView.scrollToPosition(mMessages.size() - 1);
        }
    }

    private void send() {
        // Text is trimmed first, so input made only of spaces is not sent.
        String text = etMessage.getText().toString().trim();
        if (TextUtils.isEmpty(text) || mConversation == null) {
            return;
        }
        sendText(this, mConversation, text, mTargetPhone);
        // The field is cleared and mSent is set right after the message is handed over, without
        // waiting for a send result.
        etMessage.setText("");
        mSent = true;
    }

    /**
     * 发出一条文字消息：带上自己的 uid、昵称、头像（对方点通知时据此打开聊天），并提交到后台。
     */
    public static void sendText(Context context, Conversation conversation, String text, String targetPhone) {
        // uid, name and avatarUrl are attached as extras from the logged-in user's profile before
        // sending.
        Message message = conversation.createSendTextMessage(text);
        message.getContent().setNumberExtra("uid", NordelinLoginManager.getInstance().getPersonalInfo().getUid());
        message.getContent().setStringExtra("name", NordelinLoginManager.getInstance().getPersonalInfo().getName());
        message.getContent().setStringExtra("avatarUrl", NordelinLoginManager.getInstance().getPersonalInfo().getAvatarUrl());
        JMessageClient.sendMessage(message);
        // The JSON body is built by hand, and backslashes are escaped before quotes so the
        // backslash added before a quote is not doubled; for instance a"b\c becomes
        // {"text":"a\"b\\c"}. Both subscribe handlers are empty, so the upload's outcome is not
        // reported, and the error handler keeps RxJava from raising its missing-handler error.
        BaseClient.getNordelinApi().commitImMessage("single", targetPhone, "", context.getPackageName(), "text", "{\"text\":\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}")
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                }, error -> {
                });
    }

    /**
     * 收到或发出的消息到达时刷新（JMessage 事件，在子线程回调，回到主线程刷新）。
     */
    public void onEvent(MessageEvent event) {
        // JMessage finds this method on the registered receiver by its name and event type.
        Message message = event.getMessage();
        // Any single-chat message triggers a reload of this conversation, even one from another
        // person; the reload itself shows only this conversation's messages.
        if (message.getTargetType() == ConversationType.single) {
            runOnUiThread(this::refreshMessages);
        }
    }

    @Override
    public void finish() {
        // Setting the result in finish covers every exit, including the back button and the
        // logged-out path.
        setResult(mSent ? RESULT_CODE_MOVE_TOP : RESULT_CODE_REFRESH, new Intent().putExtra("phone", mTargetPhone));
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerEventReceiver in initFragment, so events stop reaching a destroyed
        // page.
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

    /**
     * 消息列表：自己发的靠右，对方的靠左。
     */
    public static class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The same list object the activity fills; the adapter never copies it.
         */
        private final List<Message> mList;

        public MessageAdapter(List<Message> list) {
            mList = list;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false);
            // An empty anonymous holder, so the message view is looked up again on each bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Message message = mList.get(position);
            TextView tvMessage = holder.itemView.findViewById(R.id.tv_message);
            // Only text content is shown; any other content type renders as an empty bubble.
            tvMessage.setText(message.getContent() instanceof TextContent ? ((TextContent) message.getContent()).getText() : "");
            UserInfo me = JMessageClient.getMyInfo();
            // A message counts as mine when its sender's user name equals the logged-in user's;
            // while not logged in, every message is shown on the left.
            boolean mine = me != null && message.getFromUser() != null && me.getUserName().equals(message.getFromUser().getUserName());
            ((android.widget.LinearLayout) holder.itemView).setGravity(mine ? Gravity.END : Gravity.START);
            // Own messages are marked through the view's selected state, on top of the gravity set
            // above.
            tvMessage.setSelected(mine);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
