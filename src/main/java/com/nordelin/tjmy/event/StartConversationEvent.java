/*
 * Carries the chat account's phone number in a final field.
 */
package com.nordelin.tjmy.event;

/**
 * 与某人开始会话（会话已在后台注册）后发送的事件
 */
public class StartConversationEvent {
    /*会话对象的手机号（聊天账号）*/
    public final String phone;

    public StartConversationEvent(String phone) {
        this.phone = phone;
    }
}
