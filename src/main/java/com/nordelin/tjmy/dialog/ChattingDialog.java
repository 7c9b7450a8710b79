/*
 * Hosts a one-to-one chat with a given IM user inside a DialogFragment, reusing the chat
 * activity's layout, message adapter and send helper. onCreateView opens the single conversation,
 * fills the list from its stored messages and registers for JMessageClient events. Each
 * MessageEvent then reloads the whole list. The back button and show() only hide and re-show the
 * dialog window, so the view, conversation and registration stay alive until onDestroyView
 * unregisters.
 */
package com.nordelin.tjmy.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.nordelin.tjmy.ui.activity.ChattingActivity;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 在作品页上直接与作者聊天的对话框；对话框关闭后保留，再次打开时用 show() 显示。
 */
public class ChattingDialog extends DialogFragment {
    private String mImUsername;
    /**
     * One list instance, handed to the adapter, that refresh clears and refills in place rather
     * than replacing.
     */
    private final List<Message> mMessages = new ArrayList<>();
    private ChattingActivity.MessageAdapter mAdapter;
    private Conversation mConversation;
    private RecyclerView mRecyclerView;

    public static ChattingDialog newInstance(String imUsername, String avatarUrl) {
        ChattingDialog dialog = new ChattingDialog();
        Bundle args = new Bundle();
        args.putString("imUsername", imUsername);
        args.putString("avatarUrl", avatarUrl);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.nordelin.tjmy.R.layout.activity_chatting, container, false);
        // Missing arguments give a null username, which then becomes both the title and the
        // conversation target.
        mImUsername = getArguments() == null ? null : getArguments().getString("imUsername");
        ((TextView) view.findViewById(com.nordelin.tjmy.R.id.tv_title)).setText(mImUsername);
        view.findViewById(com.nordelin.tjmy.R.id.btn_back).setOnClickListener(v -> {
            if (getDialog() != null) {
                // Hides instead of dismissing, so the fragment and its event registration survive
                // for a later show().
                getDialog().hide();
            }
        });
        mRecyclerView = view.findViewById(com.nordelin.tjmy.R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ChattingActivity.MessageAdapter(mMessages);
        mRecyclerView.setAdapter(mAdapter);
        EditText etMessage = view.findViewById(com.nordelin.tjmy.R.id.et_message);
        view.findViewById(com.nordelin.tjmy.R.id.tv_send).setOnClickListener(v -> {
            String text = etMessage.getText().toString().trim();
            // Blank or whitespace-only text is ignored. The input is cleared only after the
            // message is handed to sendText.
            if (!TextUtils.isEmpty(text) && mConversation != null) {
                ChattingActivity.sendText(requireContext(), mConversation, text, mImUsername);
                etMessage.setText("");
            }
        });
        // Assigned after the send listener is set. The listener reads mConversation only on click,
        // by which time it is assigned.
        mConversation = Conversation.createSingleConversation(mImUsername);
        refresh();
        JMessageClient.registerEventReceiver(this);
        return view;
    }

    /**
     * Reloads every stored message of the conversation rather than appending only the new one.
     */
    private void refresh() {
        mMessages.clear();
        if (mConversation != null) {
            mMessages.addAll(mConversation.getAllMessage());
        }
        mAdapter.notifyDataSetChanged();
    }

    public void onEvent(MessageEvent event) {
        // Posting to the view moves the reload onto the main thread, where adapter changes must be
        // made.
        mRecyclerView.post(this::refresh);
    }

    /**
     * 再次显示已添加过的对话框。
     */
    public void show() {
        if (getDialog() != null) {
            getDialog().show();
        }
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in onCreateView, so events stop reaching a torn-down view.
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroyView();
    }
}
