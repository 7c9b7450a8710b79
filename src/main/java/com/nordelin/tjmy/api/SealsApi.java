package com.nordelin.tjmy.api;

import com.nordelin.tjmy.bean.TbCouponBean;
import com.nordelin.tjmy.bean.callback.AboutBean;
import com.nordelin.tjmy.bean.callback.AllProductsBean;
import com.nordelin.tjmy.bean.callback.ApplyCashDetailBean;
import com.nordelin.tjmy.bean.callback.CommonBean;
import com.nordelin.tjmy.bean.callback.CopyTxtDetailBean;
import com.nordelin.tjmy.bean.callback.GetAgreementH5Bean;
import com.nordelin.tjmy.bean.callback.GetSuperH5UrlBean;
import com.nordelin.tjmy.bean.callback.GetTypeBean;
import com.nordelin.tjmy.bean.callback.IsAppyCashBean;
import com.nordelin.tjmy.bean.callback.MessageCenterBean;
import com.nordelin.tjmy.bean.callback.ProductShareBean;
import com.nordelin.tjmy.bean.callback.RegisterInputInviteBean;
import com.nordelin.tjmy.bean.callback.SearchH5HelpUrlBean;
import com.nordelin.tjmy.bean.callback.SuperConditionBean;
import com.nordelin.tjmy.bean.callback.TaobaoSidAndRidBean;
import com.nordelin.tjmy.bean.callback.UnionOrderBean;
import com.nordelin.tjmy.bean.callback.ProductDetailTbBean;
import com.nordelin.tjmy.bean.callback.ProductDetailBean;
import com.nordelin.tjmy.bean.callback.UserInfoBean;
import com.nordelin.tjmy.bean.callback.UserLoginBean;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * 旧后台（SealsManager）的接口。返回的数据对象本身带 code 与 msg（BaseBean），登录后请求头带 "token"。
 */
public interface SealsApi {
    //发送验证码
    @FormUrlEncoded
    @POST("app/member/sendSmsCode")
    Observable<CommonBean> getSmsCode(@FieldMap HashMap<String, String> map);

    //密码登录
    @FormUrlEncoded
    @POST("app/member/login")
    Observable<UserLoginBean> getPwdLogin(@FieldMap HashMap<String, String> map);

    //验证码登录
    @FormUrlEncoded
    @POST("app/member/smsLogin")
    Observable<UserLoginBean> getSmsLogin(@FieldMap HashMap<String, String> map);

    //校验验证码
    @FormUrlEncoded
    @POST("app/member/checkSmsCode")
    Observable<CommonBean> getCheckSmsCode(@FieldMap HashMap<String, String> map);

    //重置密码
    @FormUrlEncoded
    @POST("app/member/resetPassword")
    Observable<CommonBean> getResetPassword(@FieldMap HashMap<String, String> map);

    //邀请人信息
    @GET("app/member/inviter")
    Observable<RegisterInputInviteBean> getInviterInfo(@QueryMap HashMap<String, String> map);

    //注册
    @FormUrlEncoded
    @POST("app/member/register")
    Observable<UserLoginBean> getRegisterNew(@FieldMap HashMap<String, String> map);

    //登记推送设备
    @FormUrlEncoded
    @POST("app/member/push")
    Observable<CommonBean> getMemberPush(@FieldMap HashMap<String, String> map);

    //用户基本信息
    @GET("app/member/baseInfo")
    Observable<UserInfoBean> getUserBaseInfo();

    //是否可以提现
    @GET("app/member/isApplyCash")
    Observable<IsAppyCashBean> getIsAppyCash();

    //申请提现
    @FormUrlEncoded
    @POST("app/member/applyCash")
    Observable<CommonBean> getApplyCash(@FieldMap HashMap<String, String> map);

    //提现明细
    @GET("app/member/applyCashDetail")
    Observable<ApplyCashDetailBean> getApplyCashDetail();

    //消息列表
    @GET("app/message/list")
    Observable<MessageCenterBean> getMessageList(@QueryMap HashMap<String, String> map);

    //删除消息
    @FormUrlEncoded
    @POST("app/message/delete")
    Observable<CommonBean> getDelMessage(@FieldMap HashMap<String, String> map);

    //搜索帮助页地址
    @GET("app/search/helpUrl")
    Observable<SearchH5HelpUrlBean> getSearchH5HelpUrl();

    //全网商品搜索
    @GET("app/product/search")
    Observable<AllProductsBean> getSearch(@QueryMap HashMap<String, String> params);

    //淘宝商品搜索
    @GET("app/product/tbSearch")
    Observable<AllProductsBean> getTbSearch(@QueryMap HashMap<String, String> params);

    //京东商品搜索
    @GET("app/product/jdSearch")
    Observable<AllProductsBean> getJDSearch(@QueryMap HashMap<String, String> params);

    //超级会员协议
    @GET("app/superMember/agreementH5")
    Observable<GetAgreementH5Bean> getAgreementH5();

    //超级会员页地址
    @GET("app/superMember/h5Url")
    Observable<GetSuperH5UrlBean> getSuperMemberH5Url();

    //超级会员条件
    @GET("app/superMember/condition")
    Observable<SuperConditionBean> getSuperMemberCondition(@Query("useH5Type") int useH5Type);

    //判断链接是否为推广商品
    @FormUrlEncoded
    @POST("app/product/judgeByUrl")
    Observable<CopyTxtDetailBean> judgeIsProductActivityByUrl(@FieldMap HashMap<String, String> params);

    //淘宝渠道 sid 与 rid
    @GET("app/taobao/sidAndRid")
    Observable<TaobaoSidAndRidBean> findTaoBaoSidAndRidApi(@QueryMap HashMap<String, String> params);

    //淘宝优惠券详情
    @GET("app/taobao/couponDetail")
    Observable<TbCouponBean> getTbCouponDetail(@QueryMap HashMap<String, String> params);

    //拼多多分享内容
    @GET("app/pdd/shareContent")
    Observable<ProductShareBean> getPddShareContent(@QueryMap HashMap<String, String> params);

    //京东分享内容
    @GET("app/jd/shareContent")
    Observable<ProductShareBean> getJDShareContent(@QueryMap HashMap<String, String> params);

    //淘宝商品分类
    @GET("app/taobao/type")
    Observable<GetTypeBean> getTbType(@Query("version") int version);

    //版本检查（关于页）
    @GET("app/version/check")
    Observable<AboutBean> getVersionCheck(@QueryMap HashMap<String, String> params);

    //找回非会员订单
    @FormUrlEncoded
    @POST("app/order/findNoMemberOrder")
    Observable<CommonBean> getFindNoMemberOrder(@FieldMap HashMap<String, String> params);

    //我的联盟订单：type 1 淘宝、2 拼多多、3 京东，分页
    @GET("app/order/list")
    Observable<UnionOrderBean> getOrderList(@QueryMap HashMap<String, String> params);

    //联盟商品详情（京东、拼多多）
    @GET("app/product/detail")
    Observable<ProductDetailBean> getProductDetail(@QueryMap HashMap<String, String> params);

    //淘宝商品详情
    @GET("app/taobao/productDetail")
    Observable<ProductDetailTbBean> getTbProductDetail(@QueryMap HashMap<String, String> params);

    //商品分享内容（淘口令、推广链接）
    @GET("app/product/shareContent")
    Observable<ProductShareBean> getProductShareContent(@QueryMap HashMap<String, String> params);
}
