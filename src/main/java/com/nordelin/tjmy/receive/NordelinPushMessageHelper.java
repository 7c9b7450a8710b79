/*
 * Turns a push payload into a PushBean and posts every processed bean on the default EventBus. It
 * keeps the latest system notification and the latest recommend push in an SPUtil store named
 * "NordelinPush". process maps the bizType string to an int handle type, then uses that to decide
 * which slot, if any, is overwritten. The getters read the slots back, and clear delegates to
 * SPUtil.clear. One eagerly created instance is shared by all callers.
 */
package com.nordelin.tjmy.receive;

import android.os.Bundle;

import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.event.NordelinPushEvent;
import com.nordelin.tjmy.mvp.model.entity.PushBean;
import com.nordelin.tjmy.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;

public class NordelinPushMessageHelper {

    /**
     * Created when the class loads, so spUtil reads SealsApplication.application at that moment.
     */
    private static final NordelinPushMessageHelper ourInstance = new NordelinPushMessageHelper();

    public static NordelinPushMessageHelper getInstance() {
        return ourInstance;
    }

    private NordelinPushMessageHelper() {
    }

    /**
     * Both the "SN" and "PM" slots live in this one store.
     */
    private SPUtil spUtil = new SPUtil(SealsApplication.application, "NordelinPush");

    //bizType
    private static final String FLOW_NOT_ENOUGH = "flow_not_enough";
    private static final String GOODS_TO_RECV = "goods_to_recv";
    private static final String ALLOCATE_AGENT_SHOOT_DEMAND = "allocate_agent_shoot_demand";
    private static final String WORKS_STATUS = "works_status";
    private static final String MY_SHOP_WORKS_ACCESSED = "my_shop_works_accessed";
    private static final String UNION_PROMOTER_ORDER_PRODUCT_PAID_SUCCEED = "union_promoter_order_product_paid_succeed";
    private static final String FANS_FOLLOWING = "fans_following";
    private static final String LIKE_WORKS = "like_works";
    private static final String LIKE_COMMENT = "like_comment";
    private static final String COMMENT_WORKS = "comment_works";
    private static final String COMMENT_REPLY = "comment_reply";
    private static final String RECOMMEND_WORKS = "recommend_works";

    //handleType
    private static final int FLOW_NOT_ENOUGH_TYPE = 0;
    /**
     * These ints only link the two switches in process; they are never stored.
     */
    private static final int GOODS_TO_RECV_TYPE = 1;
    private static final int ALLOCATE_AGENT_SHOOT_DEMAND_TYPE = 2;
    private static final int WORKS_STATUS_TYPE = 3;
    private static final int MY_SHOP_WORKS_ACCESSED_TYPE = 4;
    private static final int UNION_PROMOTER_ORDER_PRODUCT_PAID_SUCCEED_TYPE = 5;
    private static final int RECOMMEND_WORKS_TYPE = 6;
    private static final int LIKE_COMMENT_TYPE = 7;
    private static final int LIKE_WORKS_TYPE = 8;
    private static final int FANS_FOLLOWING_TYPE = 9;
    private static final int COMMENT_REPLY_TYPE = 10;
    private static final int COMMENT_WORKS_TYPE = 11;

    /**
     * bizType must be non-null, because switching on a null String throws NullPointerException;
     * the receiver only calls this with a non-empty bizType.
     */
    public void process(String bizType, String formatTime, Bundle bundle) {
        PushBean pushBean = new PushBean();

        pushBean.setBizType(bizType);
        // The title and content come from the bundle's JPush keys; for the six system types, the
        // title is later replaced by the notification content title.
        pushBean.setTitle(bundle.getString("cn.jpush.android.TITLE"));
        pushBean.setContent(bundle.getString("cn.jpush.android.MESSAGE"));
        // Every new bean starts unread.
        pushBean.setUnread(true);
        pushBean.setFormatTime(formatTime);

        int handleType;
        // An unknown bizType maps to -1, which matches no case below, so nothing is saved but the
        // bean is still posted.
        switch (bizType) {
            case FLOW_NOT_ENOUGH:
                handleType = FLOW_NOT_ENOUGH_TYPE;
                break;
            case GOODS_TO_RECV:
                handleType = GOODS_TO_RECV_TYPE;
                break;
            case ALLOCATE_AGENT_SHOOT_DEMAND:
                handleType = ALLOCATE_AGENT_SHOOT_DEMAND_TYPE;
                break;
            case WORKS_STATUS:
                handleType = WORKS_STATUS_TYPE;
                break;
            case MY_SHOP_WORKS_ACCESSED:
                handleType = MY_SHOP_WORKS_ACCESSED_TYPE;
                break;
            case UNION_PROMOTER_ORDER_PRODUCT_PAID_SUCCEED:
                handleType = UNION_PROMOTER_ORDER_PRODUCT_PAID_SUCCEED_TYPE;
                break;
            case RECOMMEND_WORKS:
                handleType = RECOMMEND_WORKS_TYPE;
                break;
            case LIKE_COMMENT:
                handleType = LIKE_COMMENT_TYPE;
                break;
            case LIKE_WORKS:
                handleType = LIKE_WORKS_TYPE;
                break;
            case FANS_FOLLOWING:
                handleType = FANS_FOLLOWING_TYPE;
                break;
            case COMMENT_REPLY:
                handleType = COMMENT_REPLY_TYPE;
                break;
            case COMMENT_WORKS:
                handleType = COMMENT_WORKS_TYPE;
                break;
            default:
                handleType = -1;
        }
        // The six system types overwrite the single "SN" slot and recommend_works overwrites "PM",
        // so each slot holds only the latest push of its kind. Likes, follows and comments are not
        // saved and are only posted.
        switch (handleType) {
            case FLOW_NOT_ENOUGH_TYPE:
            case GOODS_TO_RECV_TYPE:
            case ALLOCATE_AGENT_SHOOT_DEMAND_TYPE:
            case WORKS_STATUS_TYPE:
            case MY_SHOP_WORKS_ACCESSED_TYPE:
            case UNION_PROMOTER_ORDER_PRODUCT_PAID_SUCCEED_TYPE:
                pushBean.setTitle(bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
                saveSystemNotification(pushBean);
                break;
            case RECOMMEND_WORKS_TYPE:
                savePushMessage(pushBean);
                break;
            case LIKE_COMMENT_TYPE:
            case LIKE_WORKS_TYPE:
            case FANS_FOLLOWING_TYPE:
            case COMMENT_REPLY_TYPE:
            case COMMENT_WORKS_TYPE:
                break;
        }

        // Posted for every bizType, whether saved or not, so subscribers see each processed push.
        EventBus.getDefault().post(new NordelinPushEvent(pushBean));
    }

    private void saveSystemNotification(PushBean pushBean) {
        try {
            // A failure while saving is printed and swallowed, so process still posts the event
            // afterwards.
            spUtil.saveObject(null, "SN", pushBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PushBean getCurrentSystemNotification() {
        // Returns what the last saveSystemNotification stored, cast back to PushBean.
        return (PushBean) spUtil.getObject(null, "SN");
    }

    private void savePushMessage(PushBean pushBean) {
        try {
            spUtil.saveObject(null, "PM", pushBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PushBean getCurrentPushMessage() {
        // Counterpart of getCurrentSystemNotification for the "PM" slot filled by recommend_works
        // pushes.
        return (PushBean) spUtil.getObject(null, "PM");
    }

    public void clear() {
        // Delegates to SPUtil.clear on the "NordelinPush" store that holds both slots.
        spUtil.clear();
    }

}
