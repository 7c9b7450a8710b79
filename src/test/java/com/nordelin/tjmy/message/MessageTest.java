/*
 * Drives the app's message screens under Robolectric against BackendStub. Each test logs in
 * through AccountSupport, builds activities, and polls with waitFor until views or BackendStub's
 * tables reach the expected state. Actions by other users are sent as HTTP form posts to
 * BackendStub's base URL, each with that user's own login token. Chat goes through JMessageClient,
 * whose login is switched between users to check the receiving side. Push handling is checked end
 * to end by counting posted notifications, and also by calling MyJPReceiver directly with
 * hand-built intents.
 */
package com.nordelin.tjmy.message;

import static com.nordelin.tjmy.TestSupport.toasted;
import static com.nordelin.tjmy.account.AccountSupport.click;
import static com.nordelin.tjmy.account.AccountSupport.logIn;
import static com.nordelin.tjmy.account.AccountSupport.shows;
import static com.nordelin.tjmy.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nordelin.stub.BackendStub;
import com.nordelin.tjmy.MainActivity;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.TestSupport;
import com.nordelin.tjmy.account.AccountSupport;
import com.nordelin.tjmy.mvp.model.entity.PushBean;
import com.nordelin.tjmy.receive.MyJPReceiver;
import com.nordelin.tjmy.receive.NordelinPushMessageHelper;
import com.nordelin.tjmy.ui.activity.ChattingActivity;
import com.nordelin.tjmy.ui.activity.CommentFastReplyActivity;
import com.nordelin.tjmy.ui.activity.LoadingActivity;
import com.nordelin.tjmy.ui.activity.MessageCenterActivity;
import com.nordelin.tjmy.ui.activity.MsgCommentedActivity;
import com.nordelin.tjmy.ui.activity.MsgFollowedActivity;
import com.nordelin.tjmy.ui.activity.MsgLikedActivity;
import com.nordelin.tjmy.ui.activity.MsgNotificationActivity;
import com.nordelin.tjmy.ui.activity.ProjectDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Message jobs: the message centre, comments received with a fast reply, notifications, follows
 * received, chat through the JMessage stand-in and push messages, and what others do pushed to this install,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    /**
     * Built by TestSupport.screens(); JUnit applies it around every test method in this class.
     */
    @Rule
    public final TestRule screens = TestSupport.screens();

    @Before
    public void setUp() {
        // Runs before each test. The tests rely on this starting state rather than on test order:
        // two message-centre rows, push 1 unread and one unread comment.
        AccountSupport.freshStart();
    }

    /**
     * Returns the pushMessages row whose id field equals the given id. Tests read or set its
     * unread flag to check or prepare what the screens mark as read.
     */
    private static JsonObject push(long id) {
        return BackendStub.find("pushMessages", "id", id);
    }

    /** A request from another phone: the same form its app posts, with that user's token. */
    private static JsonObject post(String token, String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // Fields come in name, value pairs, so post(t, p, "a", "1", "b", "2") adds a=1 and b=2. An
        // odd count makes fields[i + 1] run past the array and throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request.Builder request = new Request.Builder().url(BackendStub.baseUrl() + path).post(form.build());
        // A null token sends no auth header, which is how tokenOf logs in before it has a token.
        if (token != null) request.header("Nordelin-Auth-Token", token);
        // try-with-resources closes the response once the body is read. The body must be a JSON
        // object or getAsJsonObject throws.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    private static String tokenOf(String phone, String password) throws IOException {
        // Logs another user in through the same form route and returns the token field of the
        // reply, for use in later post calls.
        return post(null, "app/member/login", "phone", phone, "password", password).get("token").getAsString();
    }

    @Test
    public void commentLikeAndFollowByOthersArePushedToTheLoggedInUser() throws IOException {
        // first run: the consents start the push service, and logging in sets 林一's alias
        Robolectric.buildActivity(LoadingActivity.class).setup();
        // Two consent dialogs come one after another, so the second line fetches the latest dialog
        // again to reach the one shown after the first is agreed.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        logIn("13800000001", "pass1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_main_panorama_message);
        TextView comments = main.findViewById(R.id.tv_comment_count);
        // The badge already reads 1 before anything is posted; after the posts below it is
        // expected to reach 2.
        waitFor("unread comments", () -> "1".equals(comments.getText().toString()));

        // 王二 comments on 林一's work; 张三 likes it and follows 林一
        post(tokenOf("13800000002", "pass5678"), "client/1002/model/501/parentComment", "content", "拍得真好");
        String zhang = tokenOf("13800000003", "pass0003");
        post(zhang, "client/1003/model/501/plusLike");
        post(zhang, "c/follow/1001");
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Expects one notification per action: the comment, the like and the follow.
        waitFor("three notifications", () -> shadowOf(nm).size() == 3);
        // Each badge is expected to rise by one from its starting value, 1 + 1 = 2.
        assertEquals("2", comments.getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_liked_count)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_follow_count)).getText().toString());
        RecyclerView commented = Robolectric.buildActivity(MsgCommentedActivity.class).setup().get().findViewById(R.id.recyclerview);
        waitFor("the comment", () -> shows(commented, "拍得真好"));
        RecyclerView liked = Robolectric.buildActivity(MsgLikedActivity.class).setup().get().findViewById(R.id.recyclerview);
        waitFor("the like", () -> shows(liked, "张三 赞了你的作品"));
        RecyclerView fans = Robolectric.buildActivity(MsgFollowedActivity.class).setup().get().findViewById(R.id.recyclerview);
        waitFor("the follow", () -> shows(fans, "张三 关注了你"));

        // opening the comment's notification leads where MyJPReceiver sends it
        Notification comment = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("王二 评论了你的作品", shadowOf(comment).getContentTitle().toString());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The empty loop above drains activities already started, so the next started activity can
        // only come from this PendingIntent.
        try {
            comment.contentIntent.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            // A cancelled PendingIntent fails the test here, so the method need not declare the
            // checked exception.
            throw new AssertionError(e);
        }
        // peek leaves the intent queued, so getNextStartedActivity on the next line can still take
        // it.
        waitFor("opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), opened.getComponent().getClassName());
        // The centre is built from the exact intent the notification started, so whatever extras
        // it carries reach the screen.
        ListView centre = Robolectric.buildActivity(MessageCenterActivity.class, opened).setup().get().findViewById(R.id.lv_messagecenter);
        waitFor("the comment in the message centre", () -> shows(centre, "王二 评论了你的作品"));

        // with push stopped nothing more arrives
        SealsApplication.stopJpush();
        post(zhang, "client/1003/model/501/parentComment", "content", "再来一条");
        // Idling runs queued main-thread work now. With push stopped, the count must stay at the
        // three notifications from before.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(3, shadowOf(nm).size());
    }

    @Test
    public void messageTabShowsTheUnreadCountsAndTheChats() {
        logIn("13800000001", "pass1234");
        // Seeds a conversation row owned by 1001 with 王二. The chat-row wait below searches the
        // whole window for that name.
        JsonObject chat = new JsonObject();
        chat.addProperty("ownerUid", 1001);
        chat.addProperty("targetUid", 1002);
        chat.addProperty("targetPhone", "13800000002");
        chat.addProperty("targetName", "王二");
        chat.addProperty("targetAvatarUrl", "");
        chat.addProperty("lastMessage", "明天见");
        chat.addProperty("lastTime", "01-04 18:00");
        BackendStub.table("conversations").add(chat);
        // Clears push 3's unread flag before the tab loads. The liked badge is then expected to be
        // GONE, while comments and follows still show 1.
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
        // messageCenter starts with two rows. The delete below takes both the adapter and the
        // table to one.
        waitFor("messages", () -> list.getAdapter().getCount() == 2);
        assertTrue(shows(list, "欢迎"));

        // Switches the list into delete mode. Pressing delete with nothing ticked only shows a
        // toast.
        click(centre, R.id.tv_right_include);
        click(centre, R.id.tv_message_del);
        assertEquals("请选择要删除的消息", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Ticks the first row, at position 0 with id 0, before deleting.
        list.performItemClick(list.getChildAt(0), 0, 0);
        click(centre, R.id.tv_message_del);
        toasted("删除成功");
        waitFor("list without it", () -> list.getAdapter().getCount() == 1);
        // The row is gone from BackendStub's table too, not only from the adapter.
        assertEquals(1, BackendStub.table("messageCenter").size());
    }

    @Test
    public void commentsReceivedAreMarkedReadAndAnsweredByAFastReply() {
        logIn("13800000001", "pass1234");
        // Push 1 starts unread. Opening the received-comments screen clears it, while push 3 stays
        // unread.
        assertTrue(push(1).get("unread").getAsBoolean());
        Activity commented = Robolectric.buildActivity(MsgCommentedActivity.class).setup().get();
        RecyclerView rv = commented.findViewById(R.id.recyclerview);
        waitFor("comments", () -> shows(rv, "春天去正好"));
        waitFor("marked read", () -> !push(1).get("unread").getAsBoolean());
        assertTrue(push(3).get("unread").getAsBoolean());

        // The first row's reply button starts CommentFastReplyActivity. That same intent builds
        // the reply screen, which ties the reply to comment 1, as checked at the end.
        click(rv.getChildAt(0).findViewById(R.id.tv_reply));
        Intent toReply = shadowOf(commented).getNextStartedActivity();
        assertEquals(CommentFastReplyActivity.class.getName(), toReply.getComponent().getClassName());
        Activity reply = Robolectric.buildActivity(CommentFastReplyActivity.class, toReply).setup().get();
        click(reply, R.id.tv_finish);
        assertEquals("请输入回复内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) reply.findViewById(R.id.et_reply)).setText("谢谢夸奖");
        click(reply, R.id.tv_finish);
        toasted("回复成功");
        assertTrue(reply.isFinishing());
        // Comment 1 already holds one sub-comment, so the new reply is at index 1. It is addressed
        // to user 1002.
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
        // Viewing the notifications list clears push 4's unread flag.
        waitFor("marked read", () -> !push(4).get("unread").getAsBoolean());

        Activity followed = Robolectric.buildActivity(MsgFollowedActivity.class).setup().get();
        RecyclerView fans = followed.findViewById(R.id.recyclerview);
        waitFor("follower", () -> shows(fans, "王二 关注了你"));
    }

    @Test
    public void chatMessageReachesThePeerAndTheSessionList() {
        logIn("13800000001", "pass1234");
        // The uid, phone and name extras identify the peer. Opening the screen registers one
        // conversation row before anything is sent.
        Activity chat = Robolectric.buildActivity(ChattingActivity.class, new Intent()
                .putExtra("uid", 1002L).putExtra("phone", "13800000002").putExtra("name", "王二")).setup().get();
        waitFor("session registered", () -> BackendStub.table("conversations").size() == 1);
        ((EditText) chat.findViewById(R.id.et_message)).setText("你好，想约拍");
        click(chat, R.id.tv_send);
        RecyclerView rv = chat.findViewById(R.id.recyclerview);
        waitFor("message shown", () -> shows(rv, "你好，想约拍"));
        // The sent text becomes that row's lastMessage in BackendStub.
        waitFor("session updated", () -> "你好，想约拍".equals(BackendStub.table("conversations").get(0).getAsJsonObject().get("lastMessage").getAsString()));

        // the peer's side of the chat holds it
        JMessageClient.logout();
        // Switches the chat session to the peer. The callback ignores the result, so the wait
        // below polls getMyInfo instead.
        JMessageClient.login("13800000002", "tjhx13800000002", new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
            }
        });
        waitFor("peer logged in", () -> JMessageClient.getMyInfo() != null);
        // The peer's single conversation with 13800000001 must end with the message sent above.
        List<Message> peer = Conversation.createSingleConversation("13800000001").getAllMessage();
        assertEquals("你好，想约拍", ((TextContent) peer.get(peer.size() - 1).getContent()).getText());
    }

    @Test
    public void aChatFromAWorksPageReachesItsOwner() {
        logIn("13800000002", "pass5678");
        ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class, new Intent().putExtra("modelUid", 501L)).setup().get();
        waitFor("detail", () -> ((TextView) detail.findViewById(R.id.tv_title)).getText().length() > 0);
        // the first tap logs into chat, the next opens the chat with the work's owner
        click(detail, R.id.tv_comment_edit);
        waitFor("chat login", () -> JMessageClient.getMyInfo() != null);
        click(detail, R.id.tv_comment_edit);
        View chat = detail.getSupportFragmentManager().findFragmentByTag("im").getView();
        ((EditText) chat.findViewById(R.id.et_message)).setText("想看看这个全景");
        click(chat.findViewById(R.id.tv_send));
        waitFor("message shown", () -> shows(chat.findViewById(R.id.recyclerview), "想看看这个全景"));
        // the sender's own Message tab lists the chat with it
        MainActivity mine = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(mine, R.id.tv_main_panorama_message);
        waitFor("sender's chat row", () -> shows(mine.getWindow().getDecorView(), "想看看这个全景"));
        // the chat closed and opened again, another message: the open tab's row shows it
        click(chat.findViewById(R.id.btn_back));
        click(detail, R.id.tv_comment_edit);
        View again = detail.getSupportFragmentManager().findFragmentByTag("im").getView();
        ((EditText) again.findViewById(R.id.et_message)).setText("周末方便吗");
        click(again.findViewById(R.id.tv_send));
        waitFor("message shown", () -> shows(again.findViewById(R.id.recyclerview), "周末方便吗"));
        // With limit -1, split returns one more piece than there are matches. A length of 3 means
        // the text appears exactly twice, once in each of the two rows.
        waitFor("both sides' chats end with it", () -> BackendStub.table("conversations").size() == 2
                && BackendStub.table("conversations").toString().split("周末方便吗", -1).length == 3);
        waitFor("sender's open tab shows the new message", () -> shows(mine.getWindow().getDecorView(), "周末方便吗"));

        // the owner logs in: the chat holds it and his Message tab lists it
        JMessageClient.logout();
        // The chat session is not logged in directly here; the wait on getMyInfo expects logging
        // in as 1001 to start it.
        logIn("13800000001", "pass1234");
        waitFor("owner logged in", () -> JMessageClient.getMyInfo() != null);
        List<Message> owner = Conversation.createSingleConversation("13800000002").getAllMessage();
        assertEquals("周末方便吗", ((TextContent) owner.get(owner.size() - 1).getContent()).getText());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_main_panorama_message);
        waitFor("chat row", () -> shows(main.getWindow().getDecorView(), "周末方便吗"));
    }

    @Test
    public void pushNotificationIsKeptAndOpeningItLeadsToItsScreen() {
        // Calls the receiver directly with the extras keys of a JPush broadcast, so no push
        // service or login is involved.
        MyJPReceiver receiver = new MyJPReceiver();
        Bundle received = new Bundle();
        // EXTRA holds a JSON string, and its bizType is what the kept PushBean reports.
        received.putString("cn.jpush.android.EXTRA", "{\"bizType\":\"works_status\",\"formatTime\":\"01-05 08:00\"}");
        received.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "作品已上线");
        received.putString("cn.jpush.android.MESSAGE", "越秀公园全景 审核通过");
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").putExtras(received));
        // A received notification is kept by NordelinPushMessageHelper as the current system
        // notification, titled from the title extra.
        PushBean kept = NordelinPushMessageHelper.getInstance().getCurrentSystemNotification();
        assertEquals("作品已上线", kept.getTitle());
        assertEquals("works_status", kept.getBizType());

        // a notification without a bizType of its own leads to the message centre
        Bundle opened = new Bundle();
        // Only linkType is given, with no bizType, and opening it is expected to start
        // MessageCenterActivity.
        opened.putString("cn.jpush.android.EXTRA", "{\"linkType\":\"-1\"}");
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtras(opened));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), next.getComponent().getClassName());
    }
}
