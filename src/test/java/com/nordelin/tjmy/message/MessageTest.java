package com.nordelin.tjmy.message;

import static com.nordelin.tjmy.account.AccountSupport.click;
import static com.nordelin.tjmy.account.AccountSupport.logIn;
import static com.nordelin.tjmy.account.AccountSupport.shows;
import static com.nordelin.tjmy.TestSupport.waitFor;
import static com.nordelin.tjmy.account.AccountSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;
import com.nordelin.tjmy.MainActivity;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.account.AccountSupport;
import com.nordelin.tjmy.mvp.model.entity.PushBean;
import com.nordelin.tjmy.receive.MyJPReceiver;
import com.nordelin.tjmy.receive.NordelinPushMessageHelper;
import com.nordelin.tjmy.ui.activity.ChattingActivity;
import com.nordelin.tjmy.ui.activity.CommentFastReplyActivity;
import com.nordelin.tjmy.ui.activity.MessageCenterActivity;
import com.nordelin.tjmy.ui.activity.MsgCommentedActivity;
import com.nordelin.tjmy.ui.activity.MsgFollowedActivity;
import com.nordelin.tjmy.ui.activity.MsgNotificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

/**
 * Message jobs (issue 10): the message centre, comments received with a fast reply, notifications, follows
 * received, chat through the JMessage stand-in and push messages, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Before
    public void setUp() {
        AccountSupport.freshStart();
    }

    private static JsonObject push(long id) {
        return BackendStub.find("pushMessages", "id", id);
    }

    @Test
    public void messageTabShowsTheUnreadCountsAndTheChats() {
        logIn("13800000001", "pass1234");
        JsonObject chat = new JsonObject();
        chat.addProperty("ownerUid", 1001);
        chat.addProperty("targetUid", 1002);
        chat.addProperty("targetPhone", "13800000002");
        chat.addProperty("targetName", "王二");
        chat.addProperty("targetAvatarUrl", "");
        chat.addProperty("lastMessage", "明天见");
        chat.addProperty("lastTime", "01-04 18:00");
        BackendStub.table("conversations").add(chat);
        push(3).addProperty("unread", false);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_main_panorama_message);
        TextView comments = main.findViewById(R.id.tv_comment_count);
        waitFor("unread comments", () -> comments.getVisibility() == View.VISIBLE && "1".equals(comments.getText().toString()));
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_follow_count)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.tv_liked_count).getVisibility());
        waitFor("chat row", () -> shows(main.getWindow().getDecorView(), "王二"));
    }

    @Test
    public void messageCentreListsAndDeletesMessages() {
        logIn("13800000001", "pass1234");
        Activity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        ListView list = centre.findViewById(R.id.lv_messagecenter);
        waitFor("messages", () -> list.getAdapter().getCount() == 2);
        assertTrue(shows(list, "欢迎"));

        click(centre, R.id.tv_right_include);
        click(centre, R.id.tv_message_del);
        assertEquals("请选择要删除的消息", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        list.performItemClick(list.getChildAt(0), 0, 0);
        click(centre, R.id.tv_message_del);
        waitForToast("删除成功");
        waitFor("list without it", () -> list.getAdapter().getCount() == 1);
        assertEquals(1, BackendStub.table("messageCenter").size());
    }

    @Test
    public void commentsReceivedAreMarkedReadAndAnsweredByAFastReply() {
        logIn("13800000001", "pass1234");
        assertTrue(push(1).get("unread").getAsBoolean());
        Activity commented = Robolectric.buildActivity(MsgCommentedActivity.class).setup().get();
        RecyclerView rv = commented.findViewById(R.id.recyclerview);
        waitFor("comments", () -> shows(rv, "春天去正好"));
        waitFor("marked read", () -> !push(1).get("unread").getAsBoolean());
        assertTrue(push(3).get("unread").getAsBoolean());

        click(rv.getChildAt(0).findViewById(R.id.tv_reply));
        Intent toReply = shadowOf(commented).getNextStartedActivity();
        assertEquals(CommentFastReplyActivity.class.getName(), toReply.getComponent().getClassName());
        Activity reply = Robolectric.buildActivity(CommentFastReplyActivity.class, toReply).setup().get();
        click(reply, R.id.tv_finish);
        assertEquals("请输入回复内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) reply.findViewById(R.id.et_reply)).setText("谢谢夸奖");
        click(reply, R.id.tv_finish);
        waitForToast("回复成功");
        assertTrue(reply.isFinishing());
        JsonObject answer = BackendStub.find("comments", "id", 1).getAsJsonArray("subComments").get(1).getAsJsonObject();
        assertEquals("谢谢夸奖", answer.get("content").getAsString());
        assertEquals(1002, answer.get("toUid").getAsLong());
    }

    @Test
    public void notificationsShowUnreadAndFollowsReceivedShowTheFan() {
        logIn("13800000001", "pass1234");
        Activity notes = Robolectric.buildActivity(MsgNotificationActivity.class).setup().get();
        RecyclerView rv = notes.findViewById(R.id.recyclerview);
        waitFor("notification", () -> shows(rv, "有人访问了你的店铺"));
        waitFor("marked read", () -> !push(4).get("unread").getAsBoolean());

        Activity followed = Robolectric.buildActivity(MsgFollowedActivity.class).setup().get();
        RecyclerView fans = followed.findViewById(R.id.recyclerview);
        waitFor("follower", () -> shows(fans, "王二 关注了你"));
    }

    @Test
    public void chatMessageReachesThePeerAndTheSessionList() {
        logIn("13800000001", "pass1234");
        Activity chat = Robolectric.buildActivity(ChattingActivity.class, new Intent()
                .putExtra("uid", 1002L).putExtra("phone", "13800000002").putExtra("name", "王二")).setup().get();
        waitFor("session registered", () -> BackendStub.table("conversations").size() == 1);
        ((EditText) chat.findViewById(R.id.et_message)).setText("你好，想约拍");
        click(chat, R.id.tv_send);
        RecyclerView rv = chat.findViewById(R.id.recyclerview);
        waitFor("message shown", () -> shows(rv, "你好，想约拍"));
        waitFor("session updated", () -> "你好，想约拍".equals(BackendStub.table("conversations").get(0).getAsJsonObject().get("lastMessage").getAsString()));

        // the peer's side of the chat holds it
        JMessageClient.logout();
        JMessageClient.login("13800000002", "tjhx13800000002", new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
            }
        });
        waitFor("peer logged in", () -> JMessageClient.getMyInfo() != null);
        List<Message> peer = Conversation.createSingleConversation("13800000001").getAllMessage();
        assertEquals(1, peer.size());
    }

    @Test
    public void pushNotificationIsKeptAndOpeningItLeadsToItsScreen() {
        MyJPReceiver receiver = new MyJPReceiver();
        Bundle received = new Bundle();
        received.putString("cn.jpush.android.EXTRA", "{\"bizType\":\"works_status\",\"formatTime\":\"01-05 08:00\"}");
        received.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "作品已上线");
        received.putString("cn.jpush.android.MESSAGE", "越秀公园全景 审核通过");
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").putExtras(received));
        PushBean kept = NordelinPushMessageHelper.getInstance().getCurrentSystemNotification();
        assertEquals("作品已上线", kept.getTitle());
        assertEquals("works_status", kept.getBizType());

        // a notification without a bizType of its own leads to the message centre
        Bundle opened = new Bundle();
        opened.putString("cn.jpush.android.EXTRA", "{\"linkType\":\"-1\"}");
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtras(opened));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), next.getComponent().getClassName());
    }
}
