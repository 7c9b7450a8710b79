package com.nordelin.tjmy.event;

/**
 * 商品订单状态变化（提货、收货、发货、支付成功）后发出的粘滞事件，订单列表收到后刷新
 */
public class MerchandiseOrdersUpdateEvent {
}
