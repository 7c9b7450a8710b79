/*
 * Declares the client's HTTP surface as a Retrofit service interface. Each abstract method maps
 * one server endpoint, relative to the Retrofit base URL, to a call that Retrofit builds from the
 * method's annotations and arguments. Every method returns an RxJava 1 Observable or Single
 * wrapping BaseNordelinResponse, usually typed with a payload bean, and no request goes out until
 * the returned stream is subscribed. Arguments travel as path segments, URL query parameters,
 * form-encoded or multipart bodies, or @Body objects serialized by the Retrofit converter. The
 * interface holds no state except two header-name constants, so any order between calls, such as
 * creating a payment order before polling its trade state, is kept by the caller.
 */
package com.nordelin.tjmy.api;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.CommentBean;
import com.nordelin.tjmy.bean.MusicBean;
import com.nordelin.tjmy.bean.ProfileBean;
import com.nordelin.tjmy.bean.SubCommentBean;
import com.nordelin.tjmy.bean.callback.AdBalanceBean;
import com.nordelin.tjmy.bean.callback.AdCostRecordBean;
import com.nordelin.tjmy.bean.callback.AdCostSummaryBean;
import com.nordelin.tjmy.bean.callback.AdCostWorkBean;
import com.nordelin.tjmy.bean.callback.AdOrderBean;
import com.nordelin.tjmy.bean.callback.AdPicBean;
import com.nordelin.tjmy.bean.callback.AdPromotionTaskBean;
import com.nordelin.tjmy.bean.callback.AdPromotionTaskRecvBean;
import com.nordelin.tjmy.bean.callback.NordelinLoginBean;
import com.nordelin.tjmy.bean.callback.BankAccountBean;
import com.nordelin.tjmy.bean.callback.BgmTagBean;
import com.nordelin.tjmy.bean.callback.BindingProductBean;
import com.nordelin.tjmy.bean.callback.CategoryBean;
import com.nordelin.tjmy.bean.callback.ClickPriceBean;
import com.nordelin.tjmy.bean.callback.ConversationBean;
import com.nordelin.tjmy.bean.callback.DataPlanDetailBean;
import com.nordelin.tjmy.bean.callback.DataPlanDetailBean2;
import com.nordelin.tjmy.bean.callback.DiscountDetailBean;
import com.nordelin.tjmy.bean.callback.DistributeDataBean;
import com.nordelin.tjmy.bean.callback.ExchangeCouponBean;
import com.nordelin.tjmy.bean.callback.ExperienceStoreBean;
import com.nordelin.tjmy.bean.callback.FollowBean;
import com.nordelin.tjmy.bean.callback.FootmarkBean;
import com.nordelin.tjmy.bean.callback.FreightTemplateBean;
import com.nordelin.tjmy.bean.callback.GetAdsBean;
import com.nordelin.tjmy.bean.callback.GetBgmsBean;
import com.nordelin.tjmy.bean.callback.GetCommentsBean;
import com.nordelin.tjmy.bean.callback.GetCommissionProtocolBean;
import com.nordelin.tjmy.bean.callback.HeatmapDataBean;
import com.nordelin.tjmy.bean.callback.IncomeCumulationBean;
import com.nordelin.tjmy.bean.callback.IncomeRecEnterpriseProjectBean;
import com.nordelin.tjmy.bean.callback.IncomeRecGoodsPromotionBean;
import com.nordelin.tjmy.bean.callback.IncomeRecGoodsSaleBean;
import com.nordelin.tjmy.bean.callback.IncomeRecMerchantPromotionBean;
import com.nordelin.tjmy.bean.callback.IncomeRecordBean;
import com.nordelin.tjmy.bean.callback.IncomeStatisticBean;
import com.nordelin.tjmy.bean.callback.InstructionDetailBean;
import com.nordelin.tjmy.bean.callback.JoinAgreementBean;
import com.nordelin.tjmy.bean.callback.ListFolderBean;
import com.nordelin.tjmy.bean.callback.LookAroundBean;
import com.nordelin.tjmy.bean.callback.MainQuoteBean;
import com.nordelin.tjmy.bean.callback.MapOverlayBean;
import com.nordelin.tjmy.bean.callback.MapSearchBean;
import com.nordelin.tjmy.bean.callback.MerchandiseBean;
import com.nordelin.tjmy.bean.callback.MerchandiseCatalogOptionBean;
import com.nordelin.tjmy.bean.callback.MerchandiseDetailBean;
import com.nordelin.tjmy.bean.callback.MerchandiseEditBean;
import com.nordelin.tjmy.bean.callback.MerchandiseOrderBean;
import com.nordelin.tjmy.bean.callback.MerchandiseStatsBean;
import com.nordelin.tjmy.bean.callback.ModelOrderBean;
import com.nordelin.tjmy.bean.callback.OrderAssistantBean;
import com.nordelin.tjmy.bean.callback.OrderDetailAssignedBean;
import com.nordelin.tjmy.bean.callback.OrderDetailReleasedBean;
import com.nordelin.tjmy.bean.callback.OrderDetailUnassignedBean;
import com.nordelin.tjmy.bean.callback.OrderPayDetailBean;
import com.nordelin.tjmy.bean.callback.OrderStateBean;
import com.nordelin.tjmy.bean.callback.OrderWorkBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.PanoramaEarthGoodUrlBean;
import com.nordelin.tjmy.bean.callback.PanoramaEarthGoodsBean;
import com.nordelin.tjmy.bean.callback.PersonalOverviewBean;
import com.nordelin.tjmy.bean.callback.PhotographicEquipmentBean;
import com.nordelin.tjmy.bean.callback.PicUrlBean;
import com.nordelin.tjmy.bean.callback.PostSubordinateShootDemandBean;
import com.nordelin.tjmy.bean.callback.ProjectBean;
import com.nordelin.tjmy.bean.callback.ProjectDefaultSettingBean;
import com.nordelin.tjmy.bean.callback.ProjectDetailBean;
import com.nordelin.tjmy.bean.callback.ProjectEditInfoBean;
import com.nordelin.tjmy.bean.callback.ProjectMarketBean;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;
import com.nordelin.tjmy.bean.callback.PromotionChannelBean;
import com.nordelin.tjmy.bean.callback.PromotionWorkBean;
import com.nordelin.tjmy.bean.callback.RechargePackageBean;
import com.nordelin.tjmy.bean.callback.RentingDetailBean;
import com.nordelin.tjmy.bean.callback.RetainedParamBean;
import com.nordelin.tjmy.bean.callback.SMGoodBean;
import com.nordelin.tjmy.bean.callback.SMGoodsCatBean;
import com.nordelin.tjmy.bean.callback.SearchProjectsBean;
import com.nordelin.tjmy.bean.callback.SearchSuggestionBean;
import com.nordelin.tjmy.bean.callback.SecondHandDetailBean;
import com.nordelin.tjmy.bean.callback.ShootingOrderBean;
import com.nordelin.tjmy.bean.callback.ShootingVersionBean;
import com.nordelin.tjmy.bean.callback.SpaceCoverBean;
import com.nordelin.tjmy.bean.callback.SpaceInstructionBean;
import com.nordelin.tjmy.bean.callback.SpaceInstructionCategoryBean;
import com.nordelin.tjmy.bean.callback.SubjectSearchBean;
import com.nordelin.tjmy.bean.callback.SubjectSearchOverviewBean;
import com.nordelin.tjmy.bean.callback.SubordinateSpaceSettingBean;
import com.nordelin.tjmy.bean.callback.TakerBean;
import com.nordelin.tjmy.bean.callback.TeamAuthAppBean;
import com.nordelin.tjmy.bean.callback.TeamMemberBean;
import com.nordelin.tjmy.bean.callback.TeamVrOrderBean;
import com.nordelin.tjmy.bean.callback.TeamWorkAuditBean;
import com.nordelin.tjmy.bean.callback.TeamWorkAuditDetailBean;
import com.nordelin.tjmy.bean.callback.TopBgmBean;
import com.nordelin.tjmy.bean.callback.TradeStateBean;
import com.nordelin.tjmy.bean.callback.TujingxiuBean;
import com.nordelin.tjmy.bean.callback.UnifiedOrderBean;
import com.nordelin.tjmy.bean.callback.UnifiedOrderBeanV2;
import com.nordelin.tjmy.bean.callback.UnionCategory;
import com.nordelin.tjmy.bean.callback.UnionProductBean;
import com.nordelin.tjmy.bean.callback.UnionProductDetailBean;
import com.nordelin.tjmy.bean.callback.UnreadStatBean;
import com.nordelin.tjmy.bean.callback.UpdateInfoBean;
import com.nordelin.tjmy.bean.callback.UploadFileBean;
import com.nordelin.tjmy.bean.callback.VisitorBean;
import com.nordelin.tjmy.bean.callback.WalletBalanceBean;
import com.nordelin.tjmy.bean.callback.WithdrawalRecordBean;
import com.nordelin.tjmy.bean.callback.WithdrawalStatisticBean;
import com.nordelin.tjmy.bean.callback.WorkExpressBean;
import com.nordelin.tjmy.bean.callback.WorksPromotionContentBean;
import com.nordelin.tjmy.bean.callback.WorksPromotionVideoBean;
import com.nordelin.tjmy.bean.callback.WxAddGoodsBean;
import com.nordelin.tjmy.bean.callback.WxAddWorkBean;
import com.nordelin.tjmy.bean.callback.WxCategoryGetListBean;
import com.nordelin.tjmy.bean.callback.WxCategorySearchBean;
import com.nordelin.tjmy.bean.callback.WxGoodsOrderBean;
import com.nordelin.tjmy.bean.callback.WxImgUploadBean;
import com.nordelin.tjmy.bean.callback.WxMiniProgramCodeBean;
import com.nordelin.tjmy.bean.callback.WxSkuGetListBean;
import com.nordelin.tjmy.bean.callback.WxSpuGetListBean;
import com.nordelin.tjmy.bean.callback.WxStoreBean;
import com.nordelin.tjmy.bean.callback.WxUpdateSpuBean;
import com.nordelin.tjmy.bean.callback.WxUserInfoBean;
import com.nordelin.tjmy.bean.request.EmptyReqData;
import com.nordelin.tjmy.bean.request.FreightTemplateGetListReqData;
import com.nordelin.tjmy.bean.request.NewSpaceFolderReqData;
import com.nordelin.tjmy.bean.request.UploadSpaceFileReqData;
import com.nordelin.tjmy.bean.request.WxAddGoodsReqData;
import com.nordelin.tjmy.bean.request.WxCategoryGetListReqData;
import com.nordelin.tjmy.bean.request.WxDeleteSkuReqData;
import com.nordelin.tjmy.bean.request.WxDeleteSpuReqData;
import com.nordelin.tjmy.bean.request.WxImgUploadReqData;
import com.nordelin.tjmy.bean.request.WxListOrDelistSpuReqData;
import com.nordelin.tjmy.bean.request.WxSkuGetListReqData;
import com.nordelin.tjmy.bean.request.WxSpuGetListReqData;
import com.nordelin.tjmy.bean.request.WxUpdateSpuReqData;
import com.nordelin.tjmy.mvp.model.entity.AdCategoryBean;
import com.nordelin.tjmy.mvp.model.entity.AdPositionBean;
import com.nordelin.tjmy.mvp.model.entity.BackgroundMusicEntity;
import com.nordelin.tjmy.mvp.model.entity.CategoryEntity;
import com.nordelin.tjmy.mvp.model.entity.ConsumptionRecordBean;
import com.nordelin.tjmy.mvp.model.entity.DiscountCouponBean;
import com.nordelin.tjmy.mvp.model.entity.ExtrasCommented;
import com.nordelin.tjmy.mvp.model.entity.ExtrasFollowed;
import com.nordelin.tjmy.mvp.model.entity.ExtrasLiked;
import com.nordelin.tjmy.mvp.model.entity.ExtrasNotification;
import com.nordelin.tjmy.mvp.model.entity.PushBean;
import com.nordelin.tjmy.mvp.model.entity.ReceivingProjectBean;
import com.nordelin.tjmy.mvp.model.entity.wxstore.AddressInfo;
import com.nordelin.tjmy.mvp.model.entity.wxstore.DeliveryInfo;
import com.nordelin.tjmy.mvp.model.entity.wxstore.SKU;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;
import rx.Single;

/**
 * Retrofit implements this interface with a dynamic proxy, so methods carry no bodies and
 * behaviour comes only from annotations. Observable results may emit more than once in principle,
 * but a Retrofit call emits one response and completes. Single results emit exactly one value or
 * one error. Overloads are kept apart by parameter count or type, for example
 * getMyProjects(String[], String, int, int) against getMyProjects(HashMap).
 */
public interface NordelinApi {
    /**
     * 登录接口
     *
     * @param superiorPhone
     */
    @GET("open/token")
    Observable<BaseNordelinResponse<NordelinLoginBean>> nordelinLogin(@Query("phone") String phone,
                                                                @Query("superiorPhone") String superiorPhone,
                                                                @Query("fullName") String fullName);

    /**
     * 注销
     */
    @POST("c/logoff")
    Observable<BaseNordelinResponse> nordelinLogoff();

    String NORDELIN_TOKEN_HEADER = "Nordelin-Auth-Token";
    /**
     * Like the field above, this is an implicit public static final compile-time constant holding
     * a second header name. Referencing classes inline it, so they must be recompiled to see any
     * change. Keep the two constants distinct; code that looks up one name must not receive the
     * other.
     */
    String SLICE_TOKEN_HEADER = "x-auth-token";

    /**
     * 更多商品（产品库）列表
     *
     * @param q          检索的商品关键词
     * @param catId      二级类目
     * @param sortName   指定排序字段：votes投票数；avgRate评分；distance距离，仅当查询时指定坐标位置生效（默认为按距离）；totalMonthSold 销量。
     * @param order      排序方式（sortName为distance时不生效）：1 为倒序（默认）； 0 为正序
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("c/shopkeeper/wholeNetworkProducts")
    Single<BaseNordelinResponse<Pagelist<SMGoodBean>>> getSMGoods(@Query("worksUid") long worksUid, @Query("q") String q, @Query("catId") String catId,
                                                                @Query("catLevel") String catLevel, @Query("sortName") String sortName,
                                                                @Query("order") String order, @Query("pageNum") int pageNum,
                                                                @Query("pageSize") int pageSize);

    /**
     * 更多商品（产品库）分类查询
     *
     * @param level 二级类目需要传入two
     * @return
     */
    @GET("c/shopkeeper/wholeNetworkCategories")
    Single<BaseNordelinResponse<List<SMGoodsCatBean>>> getSMGoodsCategories(@Query("level") Integer level);

    /**
     * 我的橱窗商品（个人专属商品）
     *
     * @param q          检索的商品关键词
     * @param catId      二级类目
     * @param sortName   指定排序字段：votes投票数；avgRate评分；distance距离，仅当查询时指定坐标位置生效（默认为按距离）；totalMonthSold 销量。
     * @param order      排序方式（sortName为distance时不生效）：1 为倒序（默认）； 0 为正序
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("c/shopkeeper/worksProducts")
    Single<BaseNordelinResponse<Pagelist<SMGoodBean>>> getMyWorksSMGoods(@Query("worksUid") long worksUid, @Query("q") String q, @Query("catId") String catId,
                                                                       @Query("catLevel") String catLevel, @Query("sortName") String sortName,
                                                                       @Query("order") String order, @Query("pageNum") int pageNum,
                                                                       @Query("pageSize") int pageSize);

    /**
     * 我的橱窗商品（个人专属商品）分类查询
     *
     * @param level 二级类目需要传入two
     * @return
     */
    @GET("c/shopkeeper/worksCategories")
    Single<BaseNordelinResponse<List<SMGoodsCatBean>>> getMyWorksSMGoodsCategories(@Query("worksUid") long worksUid, @Query("level") Integer level);

    /**
     * 置顶商品
     *
     * @param shopkeeperProductDbId
     * @return
     */
    @POST("c/shopkeeper/topShopkeeperProduct/{shopkeeperProductDbId}")
    Single<BaseNordelinResponse> stickSMGoods(@Path("shopkeeperProductDbId") long shopkeeperProductDbId);

    /**
     * 上架更多（产品库）商品
     *
     * @param shopkeeperProductDbIds
     * @return
     */
    @POST("c/shopkeeper/onlineShopkeeperProducts/{shopkeeperProductDbIds}")
    Single<BaseNordelinResponse> onlineSMGoods(@Path("shopkeeperProductDbIds") String shopkeeperProductDbIds);

    /**
     * 下架更多（产品库）商品
     *
     * @param shopkeeperProductDbIds
     * @return
     */
    @POST("c/shopkeeper/offlineShopkeeperProducts/{shopkeeperProductDbIds}")
    Single<BaseNordelinResponse> offlineSMGoods(@Path("shopkeeperProductDbIds") String shopkeeperProductDbIds);

    /**
     * 删除商品
     *
     * @param shopkeeperProductDbIds
     * @return
     */
    @DELETE("c/shopkeeper/deleteShopkeeperProducts/{shopkeeperProductDbIds}")
    Single<BaseNordelinResponse> deleteSMGoods(@Path("shopkeeperProductDbIds") String shopkeeperProductDbIds);

    /**
     * 同步指定供应链商品至作品
     *
     * @param worksUid
     * @param productDbIds   指定上传的商品
     * @return
     */
    @FormUrlEncoded
    @POST("c/shopkeeper/syncSupplyChainIn")
    Single<BaseNordelinResponse> syncSupplyChainIn(@Field("worksUid") long worksUid, @Field("productDbIds") long productDbIds);

    /**
     * 一键同步供应链商品到更多商品（产品库）
     *
     * @param worksUid
     * @return
     */
    @FormUrlEncoded
    @POST("c/shopkeeper/syncSupplyChain")
    Single<BaseNordelinResponse> syncSupplyChain(@Field("worksUid") long worksUid);

    /**
     * 专属商户：商户深度合作申请
     * @param worksUid
     * @param planInvitationUrl
     * @return
     */
    @FormUrlEncoded
    @POST("c/ministore/union/promoter/planInvitation")
    Single<BaseNordelinResponse> commitOrientationProgramLink(@Field("worksUid") long worksUid, @Field("planInvitationUrl") String planInvitationUrl);

    /**
     * im：获取会话列表
     *
     * @param pageNum  页号
     * @param pageSize 分页大小
     * @return
     */
    @GET("im/c/conversations")
    Observable<BaseNordelinResponse<Pagelist<ConversationBean>>> getConversations(@Query("pageNum") int pageNum,
                                                                                @Query("pageSize") int pageSize);

    /**
     * im：删除会话
     *
     * @param targetPhone 会话对象手机号
     * @return
     */
    @DELETE("im/c/session/{targetPhone}")
    Observable<BaseNordelinResponse> deleteImSession(@Path("targetPhone") String targetPhone);

    /**
     * im：注册会话
     *
     * @param toPhone 注册时目标会话对象手机号
     * @return
     */
    @POST("im/c/session")
    Observable<BaseNordelinResponse> registerConversation(@Query("toPhone") String toPhone);

    /**
     * im：提交消息
     *
     * @param targetType  接入方聊天对象类型，与 targetId 字段配合使用
     * @param targetId    接入方聊天对象ID，与 targetType 字段配合使用
     * @param fromAppKey  接入 IM 消息的 AppKey
     * @param fromPkgName 接入 IM 消息的 AppName
     * @param msgType     消息类型标识
     * @param msgBody     消息正文（JSON 结构字符串）
     * @return
     */
    @FormUrlEncoded
    @POST("im/c/commitMessage")
    Single<BaseNordelinResponse> commitImMessage(@Field("targetType") String targetType, @Field("targetId") String targetId,
                                               @Field("fromAppKey") String fromAppKey, @Field("fromPkgName") String fromPkgName,
                                               @Field("msgType") String msgType, @Field("msgBody") String msgBody);

    /**
     * 获取更多商品（产品库）
     *
     * @param q           检索的商品关键词
     * @param catId       二级类目
     * @param remoteLngLat 当前定位坐标：【经度】，【纬度】
     * @param sortName    指定排序字段：votes投票数；avgRate评分；distance距离，仅当查询时指定坐标位置生效（默认为按距离）。
     * @param order       排序方式（sortName为distance时不生效）：1 为倒序（默认）；0 为正序
     * @param randSeed        随机数种子，在排序字段为距离时有效
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("open/union/products")
    Single<BaseNordelinResponse<Pagelist<UnionProductBean>>> getUnionProducts(@Query("q") String q, @Query("catId") String catId,
                                                         @Query("remoteLngLat") String remoteLngLat,
                                                         @Query("sortName") String sortName, @Query("order") String order,
                                                         @Query("randSeed") long randSeed,
                                                         @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     *更多商品（联盟库一级类目）分类查询
     *
     * @return
     */
    @GET("open/union/categories")
    Single<BaseNordelinResponse<List<UnionCategory>>> getUnionCategories();

    /**
     * 更多商品（联盟库商品）明细
     *
     * @return
     */
    @GET("open/union/productDetail")
    Single<BaseNordelinResponse<UnionProductDetailBean>> getUnionProductDetail(@Query("productDbId") long productDbId);

    /**
     * 专属商品：拒绝
     * @param id
     * @return
     */
    @POST("goods/{id}/reject")
    Observable<BaseNordelinResponse> rejectReceiving(@Path("id") String id);

    /**
     * 获取小程序信息
     *
     * @return
     */
    @GET("c/wxStoreEdit")
    Observable<BaseNordelinResponse<WxStoreBean>> getWxStoreInfo();

    /**
     * 获取二维码
     *
     * @param appId
     * @param path
     * @return
     */
    @FormUrlEncoded
    @POST("wxaapp/createwxaqrcode")
    Observable<BaseNordelinResponse<WxMiniProgramCodeBean>> getWxMiniProgramCode(@Field("appId") String appId, @Field("path") String path);

    /**
     * 获取推广渠道列表
     *
     * @return
     */
    @GET("c/promotion/channels")
    Observable<BaseNordelinResponse<List<PromotionChannelBean>>> getPromotionChannels();

    /**
     * 获取用户的推广渠道列表
     *
     * @param uid
     * @return
     */
    @GET("open/c/{uid}/promotion/channels")
    Observable<BaseNordelinResponse<List<PromotionChannelBean>>> getUserPromotionChannels(@Path("uid") long uid);

    /**
     * Fetches one event-promotion instruction by id. Retrofit converts the long id to its decimal
     * text for the path, so id 42 requests "open/eventPromotion/42/view". It returns the same
     * InstructionDetailBean type as getSpaceInstruction, so one parser handles both kinds of
     * detail.
     */
    @GET("open/eventPromotion/{id}/view")
    Observable<BaseNordelinResponse<InstructionDetailBean>> getPromotionInstruction(@Path("id") long id);

    /**
     * Takes no arguments and returns a plain List rather than a Pagelist, so the whole set comes
     * back in one response with no page number or page size. Its items use the
     * SpaceInstructionBean type that getSpaceInstructions also returns in pages.
     */
    @GET("open/eventPromotions")
    Observable<BaseNordelinResponse<List<SpaceInstructionBean>>> getPromotionInstructions();

    /**
     * Space-explanation detail by id, parallel to getPromotionInstruction. The id is a primitive
     * long, so it cannot be null and is always placed in the path. For example, 7 gives
     * "open/spaceExplain/explain/7/view".
     */
    @GET("open/spaceExplain/explain/{id}/view")
    Observable<BaseNordelinResponse<InstructionDetailBean>> getSpaceInstruction(@Path("id") long id);

    /**
     * Lists the article categories in one unpaged List. This path sits under "c/" rather than
     * "open/". The returned category type is separate from the instruction items, and
     * getSpaceInstructions filters those items by a subCategoryId.
     */
    @GET("c/articleCategories")
    Observable<BaseNordelinResponse<List<SpaceInstructionCategoryBean>>> getSpaceInstructionCategories();

    /**
     * Paged list of space explanations. All three arguments are primitives, so Retrofit always
     * sends subCategoryId, pageNum and pageSize. A call (3, 1, 20) becomes
     * "open/spaceExplain/explains?subCategoryId=3&pageNum=1&pageSize=20". The page content is
     * wrapped in Pagelist rather than a bare List.
     */
    @GET("open/spaceExplain/explains")
    Observable<BaseNordelinResponse<Pagelist<SpaceInstructionBean>>> getSpaceInstructions(@Query("subCategoryId") long subCategoryId,
                                                                                       @Query("pageNum") int pageNum,
                                                                                       @Query("pageSize") int pageSize);

    /**
     * 获取入驻协议
     *
     * @param bizType
     * @return
     */
    @GET("c/checkInProtocol")
    Observable<BaseNordelinResponse<JoinAgreementBean>> getJoinAgreement(@Query("bizType") String bizType);

    /**
     * 提交入驻协议
     *
     * @param part
     * @param bizType
     * @return
     */
    @Multipart
    @POST("c/checkInProtocol")
    Observable<BaseNordelinResponse> saveJoinAgreement(@Part MultipartBody.Part part, @Part("bizType") RequestBody bizType);

    /**
     * 提交小程序信息
     *
     * @param appId
     * @param originId
     * @param path
     * @return
     */
    @FormUrlEncoded
    @POST("c/wxStoreEdit")
    Observable<BaseNordelinResponse> saveWxStoreInfo(@Field("appId") String appId, @Field("originId") String originId, @Field("path") String path);

    /**
     * 获取小程序分享图
     *
     * @param worksUid
     * @return
     */
    @GET("c/works/{worksUid}/poster")
    Observable<BaseNordelinResponse<String>> getWorksPromotionPoster(@Path("worksUid") long worksUid,
                                                                   @Query("appId") String appId,
                                                                   @Query("path") String path);

    /**
     * 获取商品海报
     *
     * @param productId
     * @return
     */
    @GET("c/product/{productId}/poster")
    Observable<BaseNordelinResponse<String>> getGoodsPoster(@Path("productId") long productId,
                                                          @Query("appId") String appId,
                                                          @Query("path") String path);

    /**
     * 获取推广作品内容
     *
     * @param worksUid
     * @return
     */
    @GET("c/works/{worksUid}/spreadContent")
    Observable<BaseNordelinResponse<WorksPromotionContentBean>> getWorksPromotionContent(@Path("worksUid") long worksUid);

    /**
     * 获取推广作品视频
     *
     * @param worksUid
     * @return
     */
    @GET("c/works/{worksUid}/spreadUrlContent")
    Observable<BaseNordelinResponse<WorksPromotionVideoBean>> getWorksPromotionVideo(@Path("worksUid") long worksUid, @Query("appId") String appId);

    /**
     * 提交小程序信息
     *
     * @param worksUid
     * @param appId
     * @param originId
     * @param path
     * @return
     */
    @FormUrlEncoded
    @POST("c/works/{worksUid}/wxStoreEdit")
    Observable<BaseNordelinResponse> saveWorkExpressWxStoreInfo(@Path("worksUid") long worksUid,
                                                              @Field("appId") String appId,
                                                              @Field("originId") String originId,
                                                              @Field("path") String path);

    /**
     * 获取提现信息
     *
     * @return
     */
    @GET("c/bankAccount")
    Observable<BaseNordelinResponse<BankAccountBean>> getBankAccountInfo();

    /**
     * Fetches the caller's profile with a bare GET and no arguments. Anything that identifies the
     * user must reach the request from outside these parameters, since none are declared.
     */
    @GET("c/profile")
    Observable<BaseNordelinResponse<ProfileBean>> getProfile();

    /**
     * 修改个人信息
     */
    @PATCH("c/my/info")
    Observable<BaseNordelinResponse> updatePersonalInfo(@Query("name") String name,
                                                      @Query("gender") Integer gender,
                                                      @Query("birthday") String birthday,
                                                      @Query("profile") String profile,
                                                      @Query("city") String city);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("c/password")
    Observable<BaseNordelinResponse> changePassword(@Field("oldPassword") String oldPassword,
                                                  @Field("newPassword") String newPassword,
                                                  @Field("confirmPassword") String confirmPassword);

    /**
     * 申请身份
     *
     * @param identityId
     * @param jsonExtras
     * @return
     */
    @FormUrlEncoded
    @POST("c/applyIdentity/{identityId}")
    Observable<BaseNordelinResponse> applyIdentity(@Path("identityId") long identityId, @Field("jsonExtras") String jsonExtras);

    /**
     * Overview for the current user; there is no uid argument. It shares PersonalOverviewBean with
     * getPersonalOverview, which names the user explicitly, so one binding path can render both.
     */
    @GET("c/my/overview")
    Observable<BaseNordelinResponse<PersonalOverviewBean>> getMineOverview();

    /**
     * Overview of any user chosen by uid under the "open/" prefix. The uid is substituted into the
     * path, so uid 1001 requests "open/c/1001/overview". It returns the same type as
     * getMineOverview.
     */
    @GET("open/c/{uid}/overview")
    Observable<BaseNordelinResponse<PersonalOverviewBean>> getPersonalOverview(@Path("uid") long uid);

    /**
     * 修改提现信息
     * {
     * "agentArea": "string",
     * "icbcBank": "string",
     * "icbcCard": "string",
     * "idCard": "string",
     * "realName": "string",
     * "realPhone": "string"
     * }
     *
     * @return
     */
    @FormUrlEncoded
    @PUT("c/bankAccount")
    Observable<BaseNordelinResponse> updateBankAccountInfo(@Field("agentArea") String agentArea,
                                                         @Field("realName") String realName,
                                                         @Field("realPhone") String realPhone,
                                                         @Field("idCard") String idCard,
                                                         @Field("icbcBank") String icbcBank,
                                                         @Field("icbcCard") String icbcCard);

    /**
     * 上传用户营业执照
     *
     * @return
     */
    @Multipart
    @POST("c/uploadBusinessLicense")
    Observable<BaseNordelinResponse<UploadFileBean>> uploadBusinessLicense(@Part MultipartBody.Part part);

    /**
     * 上传用户名片
     *
     * @return
     */
    @Multipart
    @POST("c/uploadBusinessCard")
    Observable<BaseNordelinResponse<UploadFileBean>> uploadBusinessCard(@Part MultipartBody.Part part);

    /**
     * 上传作品封面
     *
     * @return
     */
    @Multipart
    @POST("c/worksObj")
    Observable<BaseNordelinResponse> createCoverWork(@Part MultipartBody.Part part, @PartMap Map<String, RequestBody> params);

    /**
     * 提交微信提现
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("c/commitWithdrawalWx")
    Observable<BaseNordelinResponse> commitWithdrawalWx(@FieldMap Map<String, String> params);

    /**
     * 提交银行提现
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("c/commitWithdrawalBank")
    Observable<BaseNordelinResponse> commitWithdrawalBank(@FieldMap Map<String, String> params);

    /**
     * 提现记录
     *
     * @param states
     * @param q
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("c/withdrawalList")
    Observable<BaseNordelinResponse<Pagelist<WithdrawalRecordBean>>> getWithdrawalRecords(@Query("states") String[] states,
                                                                                       @Query("q") String q,
                                                                                       @Query("pageNum") int pageNum,
                                                                                       @Query("pageSize") int pageSize);

    /**
     * 修改工作空间设置
     *
     * @return
     */
    @PATCH("c/workspace/settings")
    Observable<BaseNordelinResponse> editWorkspaceSettings(@Query("showContact") boolean showContact, @Query("contact") String contact);

    /**
     * Returns the recommended workspace cover pictures as one unpaged List. A picture's id from
     * this list is what selectWorkspaceCover expects in its path.
     */
    @GET("open/workspace/pics")
    Observable<BaseNordelinResponse<List<SpaceCoverBean>>> getRecommendedSpacePics();

    /**
     * Chooses a cover by id with a PUT. There is no body parameter, so Retrofit sends an empty
     * request body. It answers with the resulting SpaceCoverBean, the same type the upload variant
     * returns.
     */
    @PUT("c/workspace/pic/{id}")
    Observable<BaseNordelinResponse<SpaceCoverBean>> selectWorkspaceCover(@Path("id") long id);

    @Multipart
    @POST("c/workspace/pic/file")
    Observable<BaseNordelinResponse<SpaceCoverBean>> uploadWorkspaceCover(@Part MultipartBody.Part part);


    /**
     * 上传客资登记
     * @param customerName
     * @param customerContact
     * @param demandAddress
     * @param demandDesc
     * @return
     */
    @FormUrlEncoded
    @POST("c/agentShootDemand")
    Observable<BaseNordelinResponse> commitHouseShootingDemand(@Field("customerName") String customerName,
                                                         @Field("customerContact") String customerContact,
                                                         @Field("demandAddress") String demandAddress,
                                                         @Field("demandDesc") String demandDesc);


    /**
     * 上传拍摄需求
     * @param takerUid
     * @param customerName
     * @param customerContact
     * @param demandAddress
     * @param demandDesc
     * @return
     */
    @FormUrlEncoded
    @POST("c/shootDemand")
    Observable<BaseNordelinResponse> commitShootingDemand(@Query("takerUid") Long takerUid, @Field("customerName") String customerName,
                                                         @Field("customerContact") String customerContact,
                                                         @Field("demandAddress") String demandAddress,
                                                         @Field("demandDesc") String demandDesc,
                                                         @Field("shootVersionId") String shootVersionId,
                                                         @Field("longitude") Double longitude,
                                                         @Field("latitude") Double latitude,
                                                         @Field("poiName") String poiName,
                                                         @Field("adCode") String adCode,
                                                         @Field("expectArea") String expectArea,
                                                         @Field("expectSiteNum") String expectSiteNum,
                                                         @Field("expectDiscount") String expectDiscount);

    /**
     * 为下级上传拍摄需求
     */
    @FormUrlEncoded
    @POST("c/subordinateShootDemand")
    Observable<BaseNordelinResponse<PostSubordinateShootDemandBean>> commitSubordinateShootingDemand(@Field("subordinateUid") long subordinateUid,
                                                                                                   @Field("customerName") String customerName,
                                                                                                   @Field("customerContact") String customerContact,
                                                                                                   @Field("demandAddress") String demandAddress,
                                                                                                   @Field("demandDesc") String demandDesc,
                                                                                                   @Field("shootVersionId") String shootVersionId,
                                                                                                   @Field("longitude") Double longitude,
                                                                                                   @Field("latitude") Double latitude,
                                                                                                   @Field("poiName") String poiName,
                                                                                                   @Field("adCode") String adCode,
                                                                                                   @Field("expectArea") String expectArea,
                                                                                                   @Field("expectSiteNum") String expectSiteNum,
                                                                                                   @Field("expectDiscount") String expectDiscount);

    /**
     * Lists shooting versions, optionally filtered by q. Retrofit leaves a null q out of the URL
     * entirely rather than sending "q=null". The result is an unpaged List.
     */
    @GET("c/shootVersions")
    Observable<BaseNordelinResponse<List<ShootingVersionBean>>> getShootingVersions(@Query("q") String q);

    /**
     * Paged list of shooting demands released by the user. A null q is omitted from the query. The
     * two paging integers are primitives and are always sent. It shares ShootingOrderBean with the
     * completed, uncompleted and unassigned lists that follow; only the path differs.
     */
    @GET("c/shootDemands")
    Observable<BaseNordelinResponse<Pagelist<ShootingOrderBean>>> getShootingRequirements(@Query("q") String q,
                                                                                       @Query("pageNum") int pageNum,
                                                                                       @Query("pageSize") int pageSize);

    /**
     * Same signature and item type as getShootingRequirements, but it targets the
     * completed-demands path. Callers switch lists by choosing the method, not by passing a state
     * argument.
     */
    @GET("c/completedShootDemands")
    Observable<BaseNordelinResponse<Pagelist<ShootingOrderBean>>> getFinishedShootingOrders(@Query("q") String q,
                                                                                         @Query("pageNum") int pageNum,
                                                                                         @Query("pageSize") int pageSize);

    /**
     * Uncompleted counterpart of the method above. It has identical parameters and paging, and q
     * is omitted when null.
     */
    @GET("c/uncompletedShootDemands")
    Observable<BaseNordelinResponse<Pagelist<ShootingOrderBean>>> getUnfinishedShootingOrders(@Query("q") String q,
                                                                                           @Query("pageNum") int pageNum,
                                                                                           @Query("pageSize") int pageSize);

    /**
     * Lists demands not yet assigned. The ids in these items match the demandId path of
     * getOrderDetailUnassigned and grabShootingOrder. Paging and q behave as in the sibling lists.
     */
    @GET("c/unassignedShootDemands")
    Observable<BaseNordelinResponse<Pagelist<ShootingOrderBean>>> getUnassignedShootingOrders(@Query("q") String q,
                                                                                           @Query("pageNum") int pageNum,
                                                                                           @Query("pageSize") int pageSize);

    /**
     * Detail of an assigned demand, read from the allocatedShootDemand path. It returns
     * OrderDetailAssignedBean, a different type from the released and unassigned details, so the
     * caller must pick the method that matches the order's state.
     */
    @GET("c/allocatedShootDemand/{id}/detail")
    Observable<BaseNordelinResponse<OrderDetailAssignedBean>> getOrderDetailAssigned(@Path("id") long id);

    /**
     * Detail of a demand the user released, under the plain shootDemand path. The same id also
     * drives the payDetail, worksList, status, evaluate and appUnifiedOrder endpoints below.
     */
    @GET("c/shootDemand/{id}/detail")
    Observable<BaseNordelinResponse<OrderDetailReleasedBean>> getOrderDetailReleased(@Path("id") long id);

    /**
     * Detail of an unassigned demand, keyed by demandId under the unassignedShootDemand path. For
     * example, demandId 15 gives "c/unassignedShootDemand/15/detail".
     */
    @GET("c/unassignedShootDemand/{demandId}/detail")
    Observable<BaseNordelinResponse<OrderDetailUnassignedBean>> getOrderDetailUnassigned(@Path("demandId") long demandId);

    /**
     * Payment breakdown for a demand, keyed by the same id as getOrderDetailReleased. It is
     * read-only; paying goes through offlinePayForShooting or getWechatShootingUnifiedOrder.
     */
    @GET("c/shootDemand/{id}/payDetail")
    Observable<BaseNordelinResponse<OrderPayDetailBean>> getOrderPayDetail(@Path("id") long id);

    /**
     * Works linked to a demand, returned as an unpaged List and filtered by q. A null q drops the
     * filter parameter from the URL.
     */
    @GET("c/shootDemand/{id}/worksList")
    Observable<BaseNordelinResponse<List<OrderWorkBean>>> getOrderWorks(@Path("id") long id, @Query("q") String q);

    /**
     * 取消已安排的拍摄订单
     */
    @POST("c/allocatedShootDemand/{demandId}/status")
    Observable<BaseNordelinResponse> cancelAssignedShootingOrder(@Path("demandId") long demandId, @Query("action") String action);

    /**
     * 取消或拒绝拍摄订单
     */
    @POST("c/shootDemand/{id}/status")
    Observable<BaseNordelinResponse> cancelOrRejectShootingOrder(@Path("id") long id, @Query("action") String action);

    /**
     * 评价拍摄订单
     */
    @FormUrlEncoded
    @POST("c/shootDemand/{id}/evaluate")
    Observable<BaseNordelinResponse> evaluateShootingOrder(@Path("id") long id,
                                                         @Field("evaluationStarRating") int evaluationStarRating,
                                                         @Field("evaluationContent") String evaluationContent);

    /**
     * 抢单
     */
    @POST("c/grabShootDemand/{demandId}/grab")
    Observable<BaseNordelinResponse> grabShootingOrder(@Path("demandId") long demandId);

    /**
     * 线下支付拍摄订单
     */
    @POST("c/shootDemand/{id}/commitOfflinePay")
    Observable<BaseNordelinResponse> offlinePayForShooting(@Path("id") long id);

    /**
     * 重新下单
     */
    @POST("c/shootDemand/{demandId}/reorder")
    Single<BaseNordelinResponse> reorderShootingDemand(@Path("demandId") String demandId);

    /**
     * 拍摄订单使用优惠券
     */
    @FormUrlEncoded
    @POST("c/shootDemand/{id}/discountCoupon")
    Observable<BaseNordelinResponse> useOrderDiscountCoupon(@Path("id") long id, @Field("code") String code);

    /**
     * 生成拍摄优惠券
     */
    @FormUrlEncoded
    @POST("c/shootDiscountCoupon/generate")
    Observable<BaseNordelinResponse<DiscountCouponBean>> generateShootDiscountCoupon(@Field("rate") double rate);

    /**
     * Paged takers for one subordinate demand. It overloads getAvailableTakers, and Java tells the
     * two apart by argument count: four arguments bind here, one binds to the Single version.
     * These results come in a Pagelist and arrive through an Observable.
     */
    @GET("c/subordinateShootDemand/{demandId}/availableTakers")
    Observable<BaseNordelinResponse<Pagelist<TakerBean>>> getAvailableTakers(@Path("demandId") long demandId,
                                                                          @Query("q") String q,
                                                                          @Query("pageNum") int pageNum,
                                                                          @Query("pageSize") int pageSize);

    /**
     * Single-argument overload. It uses a different path without a demand id and returns the whole
     * List at once inside a Single, so a subscriber gets exactly one success or one error.
     */
    @GET("c/shootDemand/availableTakers")
    Single<BaseNordelinResponse<List<TakerBean>>> getAvailableTakers(@Query("q") String q);

    /**
     * Creates an app payment order for a shooting demand with a POST and an empty body. The
     * UnifiedOrderBeanV2 payload type is shared with the merchandise, ad and recharge payment
     * calls. The trade state for the same id is read back through shootingUnifiedOrderQuery.
     */
    @POST("c/shootDemand/{id}/appUnifiedOrder")
    Observable<BaseNordelinResponse<UnifiedOrderBeanV2>> getWechatShootingUnifiedOrder(@Path("id") long id);

    /**
     * 团队成员（一级、二级下级）
     */
    @GET("c/firstSubordinates")
    Observable<BaseNordelinResponse<Pagelist<TeamMemberBean>>> getFirstSubordinates(@Query("q") String q,
                                                                                 @Query("pageNum") int pageNum,
                                                                                 @Query("pageSize") int pageSize);

    /**
     * Second-level team members. superiorCode narrows the list to one first-level member when it
     * is given, and a null superiorCode or q is left out of the URL. Paging is always sent.
     */
    @GET("c/secondSubordinates")
    Observable<BaseNordelinResponse<Pagelist<TeamMemberBean>>> getSecondSubordinates(@Query("q") String q,
                                                                                  @Query("superiorCode") String superiorCode,
                                                                                  @Query("pageNum") int pageNum,
                                                                                  @Query("pageSize") int pageSize);

    /**
     * Shooting demands of one subordinate. allocated is a boxed Boolean, so null omits it, while
     * true or false is sent as the text "true" or "false". For example, (9, false, null, 1, 10)
     * gives "subordinateUid=9&allocated=false&pageNum=1&pageSize=10".
     */
    @GET("c/subordinateShootDemands")
    Observable<BaseNordelinResponse<Pagelist<TeamVrOrderBean>>> getSubordinateShootingDemands(@Query("subordinateUid") long subordinateUid,
                                                                                           @Query("allocated") Boolean allocated,
                                                                                           @Query("q") String q,
                                                                                           @Query("pageNum") int pageNum,
                                                                                           @Query("pageSize") int pageSize);

    /**
     * Assigns a team VR order to a taker through a form-encoded POST. Both fields are primitive
     * longs, so the body always holds demandId and takerUid, for example "demandId=5&takerUid=77".
     */
    @FormUrlEncoded
    @POST("c/allocateSubordinateShootDemand")
    Observable<BaseNordelinResponse> assignTeamVrOrder(@Field("demandId") long demandId, @Field("takerUid") long takerUid);

    /**
     * Lists a subordinate's auth applications. Each application id feeds passAuthApplication or
     * rejectAuthApplication below.
     */
    @GET("c/subordinate/{subordinateUid}/authApplies")
    Observable<BaseNordelinResponse<List<TeamAuthAppBean>>> getSubordinateAuthApps(@Path("subordinateUid") long subordinateUid);

    /**
     * Approves one application by applyId with a POST and an empty body. The rejectAuthApplication
     * endpoint is its counterpart, taking the same id.
     */
    @POST("c/passAuthApply/{applyId}")
    Observable<BaseNordelinResponse> passAuthApplication(@Path("applyId") long applyId);

    /**
     * Rejects an application and mirrors passAuthApplication. Only the path verb segment differs.
     */
    @POST("c/rejectAuthApply/{applyId}")
    Observable<BaseNordelinResponse> rejectAuthApplication(@Path("applyId") long applyId);

    /**
     * Reads one subordinate's space settings. The fields mirror what saveSubordinateSpaceSetting
     * writes.
     */
    @GET("c/subordinate/{subordinateUid}/spaceSetting")
    Observable<BaseNordelinResponse<SubordinateSpaceSettingBean>> getSubordinateSpaceSetting(@Path("subordinateUid") long subordinateUid);

    @FormUrlEncoded
    @PUT("c/subordinate/{subordinateUid}/spaceSetting")
    Observable<BaseNordelinResponse> saveSubordinateSpaceSetting(@Path("subordinateUid") long subordinateUid,
                                                               @Field("storeTotalArea") String storeTotalArea,
                                                               @Field("spaceRentalPrice") String spaceRentalPrice,
                                                               @Field("couponCode") String couponCode);

    /**
     * Saves a note for a subordinate with a form-encoded PUT. A null note is dropped from the
     * body, which then carries no note field at all.
     */
    @FormUrlEncoded
    @PUT("c/subordinate/{subordinateUid}/note")
    Observable<BaseNordelinResponse> saveSubordinateNotes(@Path("subordinateUid") long subordinateUid, @Field("note") String note);

    /**
     * Works from one subordinate that are under review. Each worksUid pairs with the
     * subordinateUid in the detail and state calls below.
     */
    @GET("c/subordinate/{subordinateUid}/underReviewWorksList")
    Observable<BaseNordelinResponse<List<TeamWorkAuditBean>>> getSubordinateWorkAudits(@Path("subordinateUid") long subordinateUid);

    /**
     * Review detail for a work's logos. Both ids are path segments, so (3, 80) requests
     * "c/subordinate/3/underReviewWorks/80/worksLogos".
     */
    @GET("c/subordinate/{subordinateUid}/underReviewWorks/{worksUid}/worksLogos")
    Observable<BaseNordelinResponse<TeamWorkAuditDetailBean>> getSubordinateWorkAuditDetail(@Path("subordinateUid") long subordinateUid,
                                                                                         @Path("worksUid") long worksUid);

    /**
     * Sets the review state of a work's logos. state is passed as free text in a form field; no
     * value set is enforced here.
     */
    @FormUrlEncoded
    @PUT("c/subordinate/{subordinateUid}/underReviewWorks/{worksUid}/worksLogosState")
    Observable<BaseNordelinResponse> auditWorkLogosState(@Path("subordinateUid") long subordinateUid,
                                                       @Path("worksUid") long worksUid,
                                                       @Field("state") String state);

    /**
     * Applies a discount code to a subordinate's shooting demand. The code goes in the form body,
     * and the two ids go in the path.
     */
    @FormUrlEncoded
    @POST("c/subordinate/{subordinateUid}/shootDemand/{demandId}/discountCoupon")
    Observable<BaseNordelinResponse> exchangeSubordinateDiscountCoupon(@Path("subordinateUid") long subordinateUid,
                                                                     @Path("demandId") long demandId,
                                                                     @Field("code") String code);

    /**
     * @param q         检索作品关键词
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("c/soldOutCommodities")
    Observable<BaseNordelinResponse<Pagelist<MerchandiseBean>>> getMerchandisesSoldOut(@Query("q") String q, @Query("pageNum") int pageNum,
                                                                                     @Query("pageSize") int pageSize);

    /**
     * @param q
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("c/inWarehouseCommodities")
    Observable<BaseNordelinResponse<Pagelist<MerchandiseBean>>> getMerchandisesInWarehouse(@Query("q") String q, @Query("pageNum") int pageNum,
                                                                                         @Query("pageSize") int pageSize);

    /**
     * @param q
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("c/sellingCommodities")
    Observable<BaseNordelinResponse<Pagelist<MerchandiseBean>>> getMerchandisesOnOffer(@Query("q") String q, @Query("pageNum") int pageNum,
                                                                                     @Query("pageSize") int pageSize);

    /**
     * 上架商品
     *
     * @param commodityIds
     * @return
     */
    @PATCH("c/commodity/{commodityIds}/online")
    Observable<BaseNordelinResponse> onlineMerchandises(@Path("commodityIds") String commodityIds);

    /**
     * 获取商品详情
     *
     * @param commodityId
     * @return
     */
    @GET("c/commodity/{commodityId}/detail")
    Observable<BaseNordelinResponse<MerchandiseDetailBean>> getMerchandiseDetail(@Path("commodityId") long commodityId);

    /**
     * @param commodityId
     * @return
     */
    @GET("c/commodity/{commodityId}/edit/info")
    Observable<BaseNordelinResponse<MerchandiseEditBean>> getMerchandiseEditInfo(@Path("commodityId") long commodityId);

    /**
     * 下架商品
     *
     * @param commodityIds
     * @return
     */
    @PATCH("c/commodity/{commodityIds}/offline")
    Observable<BaseNordelinResponse> offlineMerchandises(@Path("commodityIds") String commodityIds);

    /**
     * 删除商品
     *
     * @param commodityIds
     * @return
     */
    @DELETE("c/commodity/{commodityIds}/delete")
    Observable<BaseNordelinResponse> deleteMerchandises(@Path("commodityIds") String commodityIds);

    /**
     * 商品类目选项
     *
     * @param q
     * @return
     */
    @GET("commodity/catalogs")
    Observable<BaseNordelinResponse<List<MerchandiseCatalogOptionBean>>> getMerchandiseCatalogOptions(@Query("q") String q);

    /**
     * 创建商品
     *
     * @param catalogId
     * @param picUrls
     * @param title
     * @param detail
     * @param originalPrice
     * @param discountedPrice
     * @param stockQuantity
     * @param limitedQuantity
     * @param startTime
     * @param endTime
     * @param notes
     * @return
     */
    @FormUrlEncoded
    @POST("c/commodity")
    Observable<BaseNordelinResponse> addMerchandise(@Field("catalogId") long catalogId, @Field("picUrls") String picUrls,
                                                  @Field("title") String title, @Field("detail") String detail,
                                                  @Field("originalPrice") double originalPrice, @Field("discountedPrice") double discountedPrice,
                                                  @Field("stockQuantity") int stockQuantity, @Field("limitedQuantity") int limitedQuantity,
                                                  @Field("startTime") String startTime, @Field("endTime") String endTime, @Field("notes") String notes);

    /**
     * 保存商品修改
     *
     * @param catalogId
     * @param picUrls
     * @param title
     * @param detail
     * @param originalPrice
     * @param discountedPrice
     * @param stockQuantity
     * @param limitedQuantity
     * @param startTime
     * @param endTime
     * @param notes
     * @return
     */
    @FormUrlEncoded
    @PUT("c/commodity/{commodityId}/edit")
    Observable<BaseNordelinResponse> saveMerchandise(@Path("commodityId") long commodityId, @Field("catalogId") long catalogId,
                                                   @Field("picUrls") String picUrls, @Field("title") String title,
                                                   @Field("detail") String detail, @Field("originalPrice") double originalPrice,
                                                   @Field("discountedPrice") double discountedPrice, @Field("stockQuantity") int stockQuantity,
                                                   @Field("limitedQuantity") int limitedQuantity, @Field("startTime") String startTime,
                                                   @Field("endTime") String endTime, @Field("notes") String notes);


    /**
     * @param q             检索作品关键词
     * @param orderStates
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("c/commodityOrders")
    Observable<BaseNordelinResponse<Pagelist<MerchandiseOrderBean>>> getMerchandiseOrders(@Query("q") String q,
                                                                                        @Query("orderStates") String orderStates,
                                                                                        @Query("startTime") String startTime,
                                                                                        @Query("endTime") String endTime,
                                                                                        @Query("pageNum") int pageNum,
                                                                                        @Query("pageSize") int pageSize);

    /**
     * Detail of one commodity order, returned in the same MerchandiseOrderBean type as the list
     * items, so the list and detail views can share binding code.
     */
    @GET("c/commodityOrder/{orderId}/detail")
    Observable<BaseNordelinResponse<MerchandiseOrderBean>> getMerchandiseOrderDetail(@Path("orderId") long orderId);

    /**
     * Marks an order as picked with a POST and an empty body. The orderId is a primitive long and
     * always fills the path.
     */
    @POST("c/commodityOrder/{orderId}/picked")
    Observable<BaseNordelinResponse> pickMerchandiseOrder(@Path("orderId") long orderId);

    /**
     * Marks an order as received, alongside pickMerchandiseOrder; only the final path segment
     * differs.
     */
    @POST("c/commodityOrder/{orderId}/recv")
    Observable<BaseNordelinResponse> recvMerchandiseOrder(@Path("orderId") long orderId);

    /**
     * Opens an app payment order for a commodity order. Its trade state for the same orderId is
     * polled through merchandiseUnifiedOrderQuery.
     */
    @POST("c/commodityOrder/{orderId}/appUnifiedOrder")
    Observable<BaseNordelinResponse<UnifiedOrderBeanV2>> getWechatMerchandiseUnifiedOrder(@Path("orderId") long orderId);

    /**
     * 商户端商品订单
     */
    @GET("merchant/commodityOrders")
    Observable<BaseNordelinResponse<Pagelist<MerchandiseOrderBean>>> getMerchantMerchandiseOrders(@Query("q") String q,
                                                                                                @Query("orderStates") String orderStates,
                                                                                                @Query("startTime") String startTime,
                                                                                                @Query("endTime") String endTime,
                                                                                                @Query("pageNum") int pageNum,
                                                                                                @Query("pageSize") int pageSize);

    /**
     * Merchant-side order detail under the "merchant/" prefix. It returns the same type as the
     * customer-side getMerchandiseOrderDetail.
     */
    @GET("merchant/commodityOrder/{orderId}/detail")
    Observable<BaseNordelinResponse<MerchandiseOrderBean>> getMerchantMerchandiseOrderDetail(@Path("orderId") long orderId);

    /**
     * Merchant marks an order as sent, with a POST and an empty body keyed by orderId.
     */
    @POST("merchant/commodityOrder/{orderId}/sent")
    Observable<BaseNordelinResponse> sendMerchandiseOrder(@Path("orderId") long orderId);

    /**
     * The varargs phones become repeated query parameters: deleteStaffs("a", "b") sends
     * "merchant/staff?phones=a&phones=b". With no arguments the array is empty and no phones
     * parameter is sent. Retrofit skips null elements inside the array.
     */
    @DELETE("merchant/staff")
    Observable<BaseNordelinResponse> deleteStaffs(@Query("phones") String... phones);

    /**
     * 获取商品实时统计
     *
     * @return
     */
    @GET("c/commodityStat")
    Observable<BaseNordelinResponse<MerchandiseStatsBean>> getMerchandiseStats();

    /**
     * 删除图片
     *
     * @return
     */
    @DELETE("c/orderAssistant/{id}")
    Observable<BaseNordelinResponse> deleteOrderAssistantPic(@Path("id") long id);

    /**
     * 上传执行助手图片
     *
     * @return
     */
    @Multipart
    @POST("c/orderAssistant/pic")
    Observable<BaseNordelinResponse> uploadOrderAssistantPic(@Part MultipartBody.Part part);

    /**
     * 获取拍摄助手信息
     *
     * @return
     */
    @GET("c/orderAssistant/edit/info")
    Observable<BaseNordelinResponse<OrderAssistantBean>> getOrderAssistantInfo();

    /**
     * 订单支付成功后的安排拍摄作品列表
     *
     * @return
     */
    @GET("c/allocatedShootDemand/{id}/addedWorksList")
    Observable<BaseNordelinResponse<List<OrderWorkBean>>> getOrderAddedWorks(@Path("id") long id, @Query("q") String q);

    /**
     * 可选作品列表
     *
     * @return
     */
    @GET("c/allocatedShootDemand/{id}/availableWorksList")
    Observable<BaseNordelinResponse<List<OrderWorkBean>>> getOrderAvailableWorks(@Path("id") long id);

    /**
     * 添加安排的作品
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("c/allocatedShootDemand/{id}/overlayAddWorksList")
    Observable<BaseNordelinResponse> addOrderWorks(@Path("id") long id, @Field("worksUids") String worksUids);

    /**
     * 已完成作品安排
     *
     * @param id
     * @return
     */
    @POST("c/allocatedShootDemand/{id}/completed")
    Observable<BaseNordelinResponse> completeAddOrderWorks(@Path("id") long id);

    /**
     * 上传商品图片
     *
     * @return
     */
    @Multipart
    @POST("c/uploadCommodityPic")
    Observable<BaseNordelinResponse<UploadFileBean>> uploadMerchandisePic(@Part MultipartBody.Part part);

    /**
     * 上传商品详情页图片
     *
     * @return
     */
    @Multipart
    @POST("c/uploadCommodityDetailPic")
    Observable<BaseNordelinResponse<UploadFileBean>> uploadMerchandiseDetailPic(@Part MultipartBody.Part part);

    /**
     * 可绑定商品的作品列表
     *
     * @return
     */
    @GET("c/ministore/availableWorksList")
    Observable<BaseNordelinResponse<List<WxAddWorkBean>>> getWxAvailableWorks(@Query("q") String q);

    /**
     * Customer variant of getWxAvailableWorks. It targets one subordinate through the path and
     * still filters by q, which is omitted when null.
     */
    @GET("c/subordinate/{subordinateUid}/ministore/availableWorksList")
    Observable<BaseNordelinResponse<List<WxAddWorkBean>>> getWxAvailableWorksCustomer(@Path("subordinateUid") long subordinateUid, @Query("q") String q);

    /**
     * The path literal already carries "bizType=forBoss", and Retrofit appends q after it. So q
     * "x" yields "c/ministore/availableWorksList?bizType=forBoss&q=x", and a null q leaves just
     * the fixed parameter.
     */
    @GET("c/ministore/availableWorksList?bizType=forBoss")
    Observable<BaseNordelinResponse<List<WxAddWorkBean>>> getWxAvailableWorksForBoss(@Query("q") String q);

    /**
     * 商品绑定的SPU列表
     *
     * @return
     */
    @GET("c/works/{worksUid}/bindingProducts")
    Observable<BaseNordelinResponse<ArrayList<BindingProductBean>>> getWorksBindingProducts(@Path("worksUid") long worksUid);

    /**
     * Binding products of one subordinate's work. Both ids sit in the path, and the result is
     * typed as ArrayList like its two siblings.
     */
    @GET("c/subordinate/{subordinateUid}/works/{worksUid}/bindingProducts")
    Observable<BaseNordelinResponse<ArrayList<BindingProductBean>>> getWorksBindingProductsCustomer(@Path("subordinateUid") long subordinateUid, @Path("worksUid") long worksUid);

    /**
     * Same as getWorksBindingProducts but with the fixed bizType=forBoss query kept in the URL.
     * worksUid is placed in the path before that query string.
     */
    @GET("c/works/{worksUid}/bindingProducts?bizType=forBoss")
    Observable<BaseNordelinResponse<ArrayList<BindingProductBean>>> getWorksBindingProductsForBoss(@Path("worksUid") long worksUid);


    /**
     * SPU列表
     *
     * @return
     */
    @POST("v2/c/product/spu/get_list")
    Observable<BaseNordelinResponse<List<WxSpuGetListBean>>> getWxSpuList(@Body WxSpuGetListReqData wxSpuGetListReqData);

    /**
     * The request object is serialized as the POST body by the Retrofit converter, and the fixed
     * bizType=forBoss query is sent in the URL. The response type matches getWxSpuList.
     */
    @POST("v2/c/product/spu/get_list?bizType=forBoss")
    Observable<BaseNordelinResponse<List<WxSpuGetListBean>>> getWxSpuListForBoss(@Body WxSpuGetListReqData wxSpuGetListReqData);

    /**
     * SKU列表
     *
     * @return
     */
    @POST("c/product/sku/get_list")
    Observable<BaseNordelinResponse<List<WxSkuGetListBean>>> getWxSkuList(@Body WxSkuGetListReqData wxSkuGetListReqData);

    /**
     * SKU list with the fixed bizType=forBoss query. Unlike the SPU list, this path has no "v2/"
     * prefix.
     */
    @POST("c/product/sku/get_list?bizType=forBoss")
    Observable<BaseNordelinResponse<List<WxSkuGetListBean>>> getWxSkuListForBoss(@Body WxSkuGetListReqData wxSkuGetListReqData);

    /**
     * 所有类目
     *
     * @return
     */
    @POST("product/category/get")
    Observable<BaseNordelinResponse<List<WxCategoryGetListBean>>> getWxCategories(@Body WxCategoryGetListReqData wxCategoryGetListReqData);

    /**
     * 搜索类目
     *
     * @return
     */
    @POST("v2/product/category/get_search")
    Observable<BaseNordelinResponse<List<WxCategorySearchBean>>> searchWxCategories(@Query("q") String q);


    /**
     * 所有类目
     *
     * @return
     */
    @POST("v2/product/category/get")
    Observable<BaseNordelinResponse<List<WxCategoryGetListBean>>> getWxCategoriesV2(@Body WxCategoryGetListReqData wxCategoryGetListReqData);

    /**
     * 联盟库：所有类目（一级）
     *
     * @return
     */
    @POST("open/union/product/category/get")
    Observable<BaseNordelinResponse<List<WxCategoryGetListBean>>> getUnionCategories(@Body WxCategoryGetListReqData wxCategoryGetListReqData);

    /**
     * 联盟库：搜索类目（一级）
     *
     * @return
     */
    @POST("open/union/product/category/get_search")
    Observable<BaseNordelinResponse<List<WxCategorySearchBean>>> searchUnionCategories(@Query("q") String q);

    /**
     * 获取快递公司列表
     *
     * @return
     */
    @POST("product/delivery/get_company_list")
    Observable<BaseNordelinResponse<List<DeliveryInfo>>> getWxDeliveryCompanyList(@Body EmptyReqData emptyReqData);

    /**
     * 获取快递单模版
     *
     * @return
     */
    @POST("product/delivery/get_freight_template")
    Observable<BaseNordelinResponse<List<FreightTemplateBean>>> getFreightTemplates(@Body FreightTemplateGetListReqData freightTemplateGetListReqData);

    /**
     * 获取用户地址
     *
     * @return
     */
    @GET("c/delivery/addressInfoList")
    Observable<BaseNordelinResponse<List<AddressInfo>>> getWxAddressInfoList(@Query("q") String q);

    /**
     * Address list with the fixed bizType=forBoss query; a non-null q is appended after it.
     */
    @GET("c/delivery/addressInfoList?bizType=forBoss")
    Observable<BaseNordelinResponse<List<AddressInfo>>> getWxAddressInfoListForBoss(@Query("q") String q);

    /**
     * 提交用户地址
     *
     * @param userName
     * @param telNumber
     * @param provinceName
     * @param cityName
     * @param countyName
     * @param nationalCode
     * @param postalCode
     * @param detailInfo
     * @return
     */
    @FormUrlEncoded
    @POST("c/delivery/addressInfo")
    Observable<BaseNordelinResponse> addWxAddressInfo(@Field("user_name") String userName,
                                                    @Field("tel_number") String telNumber,
                                                    @Field("province_name") String provinceName,
                                                    @Field("city_name") String cityName,
                                                    @Field("county_name") String countyName,
                                                    @Field("national_code") String nationalCode,
                                                    @Field("postal_code") String postalCode,
                                                    @Field("detail_info") String detailInfo);

    /**
     * 提交用户地址
     *
     * @param userName
     * @param telNumber
     * @param provinceName
     * @param cityName
     * @param countyName
     * @param nationalCode
     * @param postalCode
     * @param detailInfo
     * @return
     */
    @FormUrlEncoded
    @POST("c/delivery/addressInfo?bizType=forBoss")
    Observable<BaseNordelinResponse> addWxAddressInfoForBoss(@Field("user_name") String userName,
                                                           @Field("tel_number") String telNumber,
                                                           @Field("province_name") String provinceName,
                                                           @Field("city_name") String cityName,
                                                           @Field("county_name") String countyName,
                                                           @Field("national_code") String nationalCode,
                                                           @Field("postal_code") String postalCode,
                                                           @Field("detail_info") String detailInfo);

    /**
     * 删除用户地址
     *
     * @param addressInfoId
     * @return
     */
    @DELETE("c/delivery/addressInfo/{address_info_id}")
    Observable<BaseNordelinResponse> deleteWxAddressInfo(@Path("address_info_id") long addressInfoId);

    /**
     * 删除用户地址
     *
     * @param addressInfoId
     * @return
     */
    @DELETE("c/delivery/addressInfo/{address_info_id}?bizType=forBoss")
    Observable<BaseNordelinResponse> deleteWxAddressInfoForBoss(@Path("address_info_id") long addressInfoId);

    /**
     * 商品绑定的订单列表
     *
     * @return
     */
    @GET("v2/c/ministore/availableOrderList")
    Observable<BaseNordelinResponse<List<WxGoodsOrderBean>>> getWxGoodsOrders(@Query("status") String status, @Query("start_create_time") String start_create_time, @Query("end_create_time") String end_create_time);

    /**
     * Goods orders with bizType=forBoss fixed. The three query values are Strings, and any that is
     * null is dropped, so a call with only status set sends just "bizType=forBoss&status=...".
     */
    @GET("v2/c/ministore/availableOrderList?bizType=forBoss")
    Observable<BaseNordelinResponse<List<WxGoodsOrderBean>>> getWxGoodsOrdersForBoss(@Query("status") String status, @Query("start_create_time") String start_create_time, @Query("end_create_time") String end_create_time);

    /**
     * 待上架的商品列表
     *
     * @return
     */
    @GET("v2/c/ministore/availableSpuList")
    Observable<BaseNordelinResponse<List<BindingProductBean>>> getWxAvailableGoods(@Query("status") int status, @Query("need_edit_spu") int need_edit_spu);

    /**
     * Pending SPUs for one subordinate. status and need_edit_spu are primitive ints and are always
     * sent. For example, (4, 0, 1) gives
     * "v2/c/subordinate/4/ministore/availableSpuList?status=0&need_edit_spu=1".
     */
    @GET("v2/c/subordinate/{subordinateUid}/ministore/availableSpuList")
    Observable<BaseNordelinResponse<List<BindingProductBean>>> getWxAvailableGoodsCustomer(@Path("subordinateUid") long subordinateUid, @Query("status") int status, @Query("need_edit_spu") int need_edit_spu);

    /**
     * Same as getWxAvailableGoods with bizType=forBoss kept in the URL; both int filters are
     * appended after it.
     */
    @GET("v2/c/ministore/availableSpuList?bizType=forBoss")
    Observable<BaseNordelinResponse<List<BindingProductBean>>> getWxAvailableGoodsForBoss(@Query("status") int status, @Query("need_edit_spu") int need_edit_spu);

    /**
     * 添加商品
     *
     * @return
     */
    @POST("c/product/spu/add")
    Observable<BaseNordelinResponse<WxAddGoodsBean>> addGoodsToWx(@Body WxAddGoodsReqData wxAddGoodsReqData);

    /**
     * Adds an SPU on behalf of a subordinate. The subordinateUid goes in the path and the request
     * object is the serialized body. It returns the same WxAddGoodsBean as addGoodsToWx.
     */
    @POST("c/subordinate/{subordinateUid}/product/spu/add")
    Observable<BaseNordelinResponse<WxAddGoodsBean>> addGoodsToWxCustomer(@Path("subordinateUid") long subordinateUid, @Body WxAddGoodsReqData wxAddGoodsReqData);
    /**
     * 添加商品
     *
     * @return
     */
    @POST("c/product/spu/add?bizType=forBoss")
    Observable<BaseNordelinResponse<WxAddGoodsBean>> addGoodsToWxForBoss(@Body WxAddGoodsReqData wxAddGoodsReqData);

    /**
     * 删除商品
     *
     * @return
     */
    @POST("c/product/spu/del")
    Observable<BaseNordelinResponse> deleteSpu(@Body WxDeleteSpuReqData wxDeleteSpuReqData);

    /**
     * Deletes SPUs under bizType=forBoss. The body type is the same request object used by
     * deleteSpu.
     */
    @POST("c/product/spu/del?bizType=forBoss")
    Observable<BaseNordelinResponse> deleteSpuForBoss(@Body WxDeleteSpuReqData wxDeleteSpuReqData);

    /**
     * Lists an SPU using the same request type as delistingSpu. Listing and delisting differ only
     * by path.
     */
    @POST("c/product/spu/listing")
    Observable<BaseNordelinResponse> listingSpu(@Body WxListOrDelistSpuReqData wxListOrDelistSpuReqData);

    /**
     * Listing with the fixed bizType=forBoss query and the same body as listingSpu.
     */
    @POST("c/product/spu/listing?bizType=forBoss")
    Observable<BaseNordelinResponse> listingSpuForBoss(@Body WxListOrDelistSpuReqData wxListOrDelistSpuReqData);

    /**
     * 下架商品
     *
     * @return
     */
    @POST("c/product/spu/delisting")
    Observable<BaseNordelinResponse> delistingSpu(@Body WxListOrDelistSpuReqData wxListOrDelistSpuReqData);

    /**
     * Delisting with the fixed bizType=forBoss query, mirroring listingSpuForBoss.
     */
    @POST("c/product/spu/delisting?bizType=forBoss")
    Observable<BaseNordelinResponse> delistingSpuForBoss(@Body WxListOrDelistSpuReqData wxListOrDelistSpuReqData);

    /**
     * 删除SKU
     *
     * @return
     */
    @POST("c/product/sku/del?bizType=forBoss")
    Observable<BaseNordelinResponse> deleteSkuForBoss(@Body WxDeleteSkuReqData wxDeleteSkuReqData);

    /**
     * 修改商品
     *
     * @return
     */
    @POST("c/product/spu/update")
    Observable<BaseNordelinResponse<WxUpdateSpuBean>> updateSpu(@Body WxUpdateSpuReqData wxUpdateSpuReqData);

    /**
     * Updates an SPU under bizType=forBoss. It returns the same WxUpdateSpuBean as updateSpu.
     */
    @POST("c/product/spu/update?bizType=forBoss")
    Observable<BaseNordelinResponse<WxUpdateSpuBean>> updateSpuForBoss(@Body WxUpdateSpuReqData wxUpdateSpuReqData);

    /**
     * 修改商品备注
     *
     * @return
     */
    @FormUrlEncoded
    @POST("c/product/spu/update_remark")
    Observable<BaseNordelinResponse> updateSpuNotes(@Field("product_id") long productId, @Field("product_remark") String product_remark);

    /**
     * Form-encoded note update with bizType=forBoss in the URL. product_id is primitive and always
     * sent; a null product_remark is left out of the body.
     */
    @FormUrlEncoded
    @POST("c/product/spu/update_remark?bizType=forBoss")
    Observable<BaseNordelinResponse> updateSpuNotesForBoss(@Field("product_id") long productId, @Field("product_remark") String product_remark);

    /**
     * 添加SKU
     *
     * @return
     */
    @POST("c/product/sku/add")
    Observable<BaseNordelinResponse> addSku(@Body SKU sku);

    /**
     * Adds a SKU under bizType=forBoss. The SKU entity itself is serialized as the body.
     */
    @POST("c/product/sku/add?bizType=forBoss")
    Observable<BaseNordelinResponse> addSkuForBoss(@Body SKU sku);

    /**
     * 修改SKU
     *
     * @return
     */
    @POST("c/product/sku/update")
    Observable<BaseNordelinResponse> updateSku(@Body SKU sku);

    /**
     * Updates a SKU under bizType=forBoss, with the same SKU body as updateSku.
     */
    @POST("c/product/sku/update?bizType=forBoss")
    Observable<BaseNordelinResponse> updateSkuForBoss(@Body SKU sku);

    /**
     * 删除SKU
     *
     * @return
     */
    @POST("c/product/sku/del")
    Observable<BaseNordelinResponse> deleteSku(@Body WxDeleteSkuReqData wxDeleteSkuReqData);

    /**
     * 发货
     *
     * @return
     */
    @FormUrlEncoded
    @POST("c/ministore/expressDelivery")
    Observable<BaseNordelinResponse> expressDeliveryWxGoods(@Field("order_id") long orderId, @Field("product_id") long productId,
                                                          @Field("sku_id") long sku_id, @Field("delivery_id") String delivery_id,
                                                          @Field("waybill_id") String waybill_id, @Field("address_info_id") long address_info_id);

    /**
     * Express delivery with bizType=forBoss. The long ids are always in the form, while a null
     * delivery_id or waybill_id is skipped. The field set matches expressDeliveryWxGoods.
     */
    @FormUrlEncoded
    @POST("c/ministore/expressDelivery?bizType=forBoss")
    Observable<BaseNordelinResponse> expressDeliveryWxGoodsForBoss(@Field("order_id") long orderId, @Field("product_id") long productId,
                                                          @Field("sku_id") long sku_id, @Field("delivery_id") String delivery_id,
                                                          @Field("waybill_id") String waybill_id, @Field("address_info_id") long address_info_id);

    /**
     * 核销
     *
     * @return
     */
    @FormUrlEncoded
    @POST("c/ministore/writeOffSku")
    Observable<BaseNordelinResponse> writeOffSku(@Field("order_id") long orderId, @Field("product_id") long productId,
                                               @Field("sku_id") long skuId, @Field("verify_code") String verifyCode);

    /**
     * 提交佣金协议
     *
     * @return
     */
    @FormUrlEncoded
    @POST("c/ministore/commissionProtocol")
    Observable<BaseNordelinResponse> uploadCommissionProtocol(@Field("picUrl") String picUrl, @Field("spuCommissionRate") double spuCommissionRate);

    /**
     * Submits a commission protocol for a subordinate. spuCommissionRate is a primitive double, so
     * 0.15 is sent as "0.15" and the field is always present.
     */
    @FormUrlEncoded
    @POST("c/subordinate/{subordinateUid}/ministore/commissionProtocol")
    Observable<BaseNordelinResponse> uploadCommissionProtocolCustomer(@Path("subordinateUid") long subordinateUid, @Field("picUrl") String picUrl, @Field("spuCommissionRate") double spuCommissionRate);

    /**
     * 获取佣金设置信息
     *
     * @return
     */
    @GET("c/ministore/commissionProtocol")
    Observable<BaseNordelinResponse<GetCommissionProtocolBean>> getCommissionProtocol();

    /**
     * Reads a subordinate's commission protocol. It uses the same result type as
     * getCommissionProtocol.
     */
    @GET("c/subordinate/{subordinateUid}/ministore/commissionProtocol")
    Observable<BaseNordelinResponse<GetCommissionProtocolBean>> getCommissionProtocolCustomer(@Path("subordinateUid") long subordinateUid);

    /**
     * Reads the commission protocol with the fixed bizType=forBoss query and no arguments.
     */
    @GET("c/ministore/commissionProtocol?bizType=forBoss")
    Observable<BaseNordelinResponse<GetCommissionProtocolBean>> getCommissionProtocolForBoss();

    /**
     * 微信订单备注
     *
     * @return
     */
    @FormUrlEncoded
    @POST("c/ministore/remark")
    Observable<BaseNordelinResponse> remarkWxGoods(@Field("order_id") long orderId, @Field("product_id") long productId, @Field("sku_id") long skuId, @Query("remark") String remark);

    @FormUrlEncoded
    @POST("c/ministore/remark?bizType=forBoss")
    Observable<BaseNordelinResponse> remarkWxGoodsForBoss(@Field("order_id") long orderId, @Field("product_id") long productId, @Field("sku_id") long skuId, @Query("remark") String remark);

    /**
     * 保存绑定商品到作品
     *
     * @param worksUid
     * @param productIds
     * @param listingTime
     * @param delistingTime
     * @return
     */
    @FormUrlEncoded
    @POST("c/ministore/bindingWorksSpuList")
    Observable<BaseNordelinResponse> bindingWorksSpuList(@Field("worksUid") long worksUid, @Field("productIds") String productIds,
                                                       @Field("listingTime") String listingTime, @Field("delistingTime") String delistingTime);

    /**
     * Binds SPUs to a subordinate's work. productIds is one String field, so several ids must
     * already be joined into that single value by the caller.
     */
    @FormUrlEncoded
    @POST("c/subordinate/{subordinateUid}/ministore/bindingWorksSpuList")
    Observable<BaseNordelinResponse> bindingWorksSpuListCustomer(@Path("subordinateUid") long subordinateUid, @Field("worksUid") long worksUid, @Field("productIds") String productIds,
                                                               @Field("listingTime") String listingTime, @Field("delistingTime") String delistingTime);

    /**
     * Binding with the fixed bizType=forBoss query. A null listingTime or delistingTime is omitted
     * from the body.
     */
    @FormUrlEncoded
    @POST("c/ministore/bindingWorksSpuList?bizType=forBoss")
    Observable<BaseNordelinResponse> bindingWorksSpuListForBoss(@Field("worksUid") long worksUid, @Field("productIds") String productIds,
                                                              @Field("listingTime") String listingTime, @Field("delistingTime") String delistingTime);

    /**
     * 自行配送
     *
     * @return
     */
    @FormUrlEncoded
    @POST("c/ministore/selfDelivery")
    Observable<BaseNordelinResponse> selfDeliveryWxGoods(@Field("order_id") long orderId, @Field("product_id") long productId,
                                                       @Field("sku_id") long skuId);

    /**
     * Self delivery under bizType=forBoss. All three form fields are primitive longs and are
     * always present.
     */
    @FormUrlEncoded
    @POST("c/ministore/selfDelivery?bizType=forBoss")
    Observable<BaseNordelinResponse> selfDeliveryWxGoodsForBoss(@Field("order_id") long orderId, @Field("product_id") long productId,
                                                       @Field("sku_id") long skuId);

    /**
     * 保存作品点击单价
     *
     * @param worksUid
     * @param price
     */
    @FormUrlEncoded
    @PUT("c/works/{worksUid}/click")
    Observable<BaseNordelinResponse> saveWorkClickPrice(@Path("worksUid") long worksUid, @Field("clickPrice") double price);

    /**
     * 获取作品点击单价
     *
     * @param worksUid
     */
    @GET("c/works/{worksUid}/click")
    Observable<BaseNordelinResponse<ClickPriceBean>> getWorkClickPrice(@Path("worksUid") long worksUid);

    /**
     * 获取快递Logo提交标志
     *
     * @param worksUid
     */
    @GET("model/{worksUid}/express")
    Observable<BaseNordelinResponse<WorkExpressBean>> getWorkExpressInfo(@Path("worksUid") long worksUid);

    /**
     * 提交快递Logo提交标志
     *
     * @param worksUid
     * @param type
     */
    @FormUrlEncoded
    @PUT("model/{worksUid}/express/attr")
    Observable<BaseNordelinResponse> saveWorkExpressInfo(@Path("worksUid") long worksUid, @Field("expressType") int type);

    /**
     * 获取微信用户信息
     *
     */
    @GET("c/wx/user/info")
    Observable<BaseNordelinResponse<WxUserInfoBean>> getWxUserInfo();

    /**
     * 订单查询
     *
     */
    @POST("wxOrder/polling")
    Observable<BaseNordelinResponse<OrderStateBean>> getOrderStatus(@Query("out_trade_no") String out_trade_no);


    /**
     * 获取检测更新信息
     */
    @GET("open/c/tjmyExpressApp")
    Single<BaseNordelinResponse<UpdateInfoBean>> getUpdateInfo();

    /**
     * 上传图片至小程序
     *
     * @param wxImgUploadReqData
     * @return
     */
    @POST("product/img/upload")
    Observable<BaseNordelinResponse<WxImgUploadBean>> uploadToWxImg(@Body WxImgUploadReqData wxImgUploadReqData);

    /**
     * mobile获取所有类目
     *
     * @return
     */
    @GET("open/categories")
    Observable<BaseNordelinResponse<List<CategoryEntity>>> getCategories();

    /**
     * Mixed category list under the open index path. It uses the same CategoryEntity type as
     * getCategories.
     */
    @GET("open/index/mixCategories")
    Observable<BaseNordelinResponse<List<CategoryEntity>>> getMixedCategories();

    /**
     * 获取热门搜索内容
     *
     * @param topNum 数量
     * @return
     */
    @GET("open/top/{topNum}/words")
    Observable<BaseNordelinResponse<List<String>>> getHottestSearchWords(@Path("topNum") long topNum);


    /**
     * 根据所给的类别id获取服务商提供的广告
     *
     * @param id 所需广告的类别ID
     * @return GetAdsBean
     */
    @GET("open/category/{id}/ads")
    Observable<BaseNordelinResponse<GetAdsBean>> getCategoryAds(@Path("id") long id);

    /**
     * 根据所给的类别id获取所属标签
     *
     * @param id 类别ID
     * @return List<String>
     */
    @GET("open/category/{id}/tags")
    Observable<BaseNordelinResponse<List<String>>> getTagsByCategory(@Path("id") String id);

    /**
     * 获取最热门标签
     *
     * @param topNum 需要获取的数量
     * @return List<String>
     */
    @GET("open/top/{topNum}/tags")
    Observable<BaseNordelinResponse<List<String>>> getTopTags(@Path("topNum") long topNum);


    /**
     * 查询项目详情
     *
     * @param modelUid 项目详情
     * @return ProjectDetailBean
     */
    @GET("open/model/{modelUid}/detail")
    Observable<BaseNordelinResponse<ProjectDetailBean>> getProjectDetail(@Path("modelUid") long modelUid);

    /**
     * 根据所给的标签获取服务商提供的广告
     *
     * @param tag 所需广告的标签
     * @return GetAdsBean
     */
    @GET("open/tag/{tag}/ads")
    Observable<BaseNordelinResponse<GetAdsBean>> getTagAds(@Path("tag") String tag);

    /**
     * 获取满足条件的项目列表
     *
     * @param tags        标签列表
     * @param q           关键字
     * @param pageNum     页号
     * @param pageSize    分页大小
     * @return
     */
    @GET("c/my/worksList")
    Observable<BaseNordelinResponse<SearchProjectsBean>> getMyProjects(@Query(value = "tags") String[] tags,
                                                                     @Query(value = "q") String q,
                                                                     @Query(value = "pageNum") int pageNum,
                                                                     @Query(value = "pageSize") int pageSize);

    /**
     * 获取满足条件的项目列表
     *
     * @param queryParams
     * @return
     */
    @GET("c/my/worksList")
    Observable<BaseNordelinResponse<SearchProjectsBean>> getMyProjects(@QueryMap HashMap<String, String> queryParams);

    /**
     * 获取我点赞的作品
     */
    @GET("c/like/works")
    Observable<BaseNordelinResponse<SearchProjectsBean>> getLikedProjects(@Query("pageNum") int pageNum,
                                                                        @Query("pageSize") int pageSize);

    /**
     * Liked works of any user chosen by uid, with paging always sent. The result type matches
     * getLikedProjects.
     */
    @GET("open/c/{uid}/like/works")
    Observable<BaseNordelinResponse<SearchProjectsBean>> getPersonalLikedProjects(@Path("uid") long uid,
                                                                                @Query("pageNum") int pageNum,
                                                                                @Query("pageSize") int pageSize);

    /**
     * Default works list of an owner or referrer. keyword is omitted when null. The String-path
     * overload below takes its filters from a map instead.
     */
    @GET("open/c/{ownerOrRefererUid}/defaultWorksList")
    Observable<BaseNordelinResponse<SearchProjectsBean>> getPersonalProjects(@Path("ownerOrRefererUid") long ownerOrRefererUid,
                                                                           @Query("keyword") String keyword,
                                                                           @Query("pageNum") int pageNum,
                                                                           @Query("pageSize") int pageSize);

    @GET("open/c/{ownerOrRefererUid}/defaultWorksList")
    Observable<BaseNordelinResponse<SearchProjectsBean>> getPersonalProjects(@Path("ownerOrRefererUid") String ownerOrRefererUid,
                                                                           @QueryMap HashMap<String, String> queryParams);

    /**
     * Main quotes of an owner, as an unpaged List. A null q drops the filter.
     */
    @GET("open/c/{ownerUid}/mainQuotes")
    Observable<BaseNordelinResponse<List<MainQuoteBean>>> getMainQuotes(@Path("ownerUid") long ownerUid, @Query("q") String q);

    /**
     * Paged template list for a uid; all three arguments are primitives and are always sent.
     */
    @GET("open/{uid}/template")
    Observable<BaseNordelinResponse<Pagelist<TujingxiuBean>>> getTujingxiuList(@Path("uid") long uid,
                                                                            @Query("pageNum") int pageNum,
                                                                            @Query("pageSize") int pageSize);

    /**
     * 访客记录
     */
    @GET("c/visitLogs")
    Single<BaseNordelinResponse<Pagelist<VisitorBean>>> getVisitorsLog(@Query("q") String q,
                                                                    @Query("pageNum") int pageNum,
                                                                    @Query("pageSize") int pageSize);

    /**
     * 搜索建议词
     *
     * @param key key
     * @return
     */
    @GET("open/suggest/words")
    Observable<BaseNordelinResponse<List<SearchSuggestionBean>>> getSearchSuggestions(@Query(value = "key") String key);

    /**
     * 获取满足条件的项目列表
     *
     * @param keyword     关键字
     * @param adCode
     * @param remoteLngLat
     * @param categoryId
     * @param tags
     * @param sortName
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("open/search/items")
    Observable<BaseNordelinResponse<SearchProjectsBean>> searchProject(@Query(value = "keyword") String keyword,
                                                                     @Query("adCode") String adCode,
                                                                     @Query("remoteLngLat") String remoteLngLat,
                                                                     @Query("categoryId") Integer categoryId,
                                                                     @Query("tags") String tags,
                                                                     @Query("sortName") String sortName,
                                                                     @Query(value = "pageNum") int pageNum,
                                                                     @Query(value = "pageSize") int pageSize);

    /**
     * 获取满足条件的项目列表
     *
     * @param queryParams
     * @return
     */
    @GET("open/search/items")
    Observable<BaseNordelinResponse<SearchProjectsBean>> searchProject(@QueryMap HashMap<String, String> queryParams);

    /**
     * 获取满足条件的项目列表
     *
     * @param keyword     关键字
     * @param adCode
     * @param remoteLngLat
     * @param categoryId
     */
    @GET("open/near/search/items")
    Observable<BaseNordelinResponse<SearchProjectsBean>> searchNearProject(@Query(value = "ownerUid") Long uid,
                                                                         @Query(value = "keyword") String keyword,
                                                                         @Query(value = "radius") Double radius,
                                                                         @Query("adCode") String adCode,
                                                                         @Query("remoteLngLat") String remoteLngLat,
                                                                         @Query("categoryId") Integer categoryId,
                                                                         @Query("tags") String tags,
                                                                         @Query("order") String order,
                                                                         @Query(value = "pageNum") int pageNum,
                                                                         @Query(value = "pageSize") int pageSize);

    /**
     * Map-based overload of searchNearProject. Entries become query parameters, and a null key or
     * value in the map makes Retrofit throw instead of skipping it.
     */
    @GET("open/near/search/items")
    Observable<BaseNordelinResponse<SearchProjectsBean>> searchNearProject(@QueryMap HashMap<String, String> queryParams);

    /**
     * 获取满足条件的推荐项目列表
     *
     * @param keyword     关键字
     * @param remoteLngLat
     * @param randSeed        随机数种子
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("open/search/recommends")
    Observable<BaseNordelinResponse<Pagelist<ProjectShowBean>>> searchRecommendsProject(@Query("keyword") String keyword,
                                                                                        @Query("remoteLngLat") String remoteLngLat,
                                                                                        @Query("randSeed") long randSeed,
                                                                                        @Query(value = "pageNum") int pageNum,
                                                                                        @Query(value = "pageSize") int pageSize);

    /**
     * 获取满足条件的推荐项目列表
     *
     * @param queryParams
     * @return
     */
    @GET("open/search/recommends")
    Observable<BaseNordelinResponse<Pagelist<ProjectShowBean>>> searchRecommendsProject(@QueryMap HashMap<String, String> queryParams);

    /**
     * 推荐列表
     */
    @GET("open/c/{refererUid}/recommendedList")
    Observable<BaseNordelinResponse<Pagelist<FootmarkBean>>> getRecommendedList(@Path("refererUid") long refererUid,
                                                                             @Query("remoteLngLat") String remoteLngLat,
                                                                             @Query("radius") Double radius,
                                                                             @Query("categoryId") Integer categoryId,
                                                                             @Query("tags") String tags,
                                                                             @Query("order") String order,
                                                                             @Query("pageNum") int pageNum,
                                                                             @Query("pageSize") int pageSize);

    /**
     * Map overload with a String referrer id in the path. Null map values are rejected rather than
     * omitted, unlike the null boxed arguments of the typed overload.
     */
    @GET("open/c/{refererUid}/recommendedList")
    Observable<BaseNordelinResponse<Pagelist<FootmarkBean>>> getRecommendedList(@Path("refererUid") String refererUid,
                                                                             @QueryMap HashMap<String, String> queryParams);

    /**
     * The current user's recommended list. The boxed radius and categoryId and the String filters
     * are dropped when null, so (null, null, 2, null, null, 1, 20) sends only categoryId=2,
     * pageNum and pageSize.
     */
    @GET("c/recommendedList")
    Observable<BaseNordelinResponse<Pagelist<FootmarkBean>>> getMyRecommendedList(@Query("remoteLngLat") String remoteLngLat,
                                                                               @Query("radius") Double radius,
                                                                               @Query("categoryId") Integer categoryId,
                                                                               @Query("tags") String tags,
                                                                               @Query("order") String order,
                                                                               @Query("pageNum") int pageNum,
                                                                               @Query("pageSize") int pageSize);

    /**
     * Map overload of getMyRecommendedList. Each key must be non-null and each value non-null, or
     * Retrofit throws while building the request.
     */
    @GET("c/recommendedList")
    Observable<BaseNordelinResponse<Pagelist<FootmarkBean>>> getMyRecommendedList(@QueryMap HashMap<String, String> queryParams);

    /**
     * 逛一逛
     */
    @GET("open/lookAround/search/items")
    Observable<BaseNordelinResponse<Pagelist<LookAroundBean>>> searchLookAroundItems(@Query("q") String q,
                                                                                  @Query("remoteLngLat") String remoteLngLat,
                                                                                  @Query("radius") Double radius,
                                                                                  @Query("categoryId") Integer categoryId,
                                                                                  @Query("tags") String tags,
                                                                                  @Query("order") String order,
                                                                                  @Query("pageNum") int pageNum,
                                                                                  @Query("pageSize") int pageSize);

    /**
     * Map overload of searchLookAroundItems. It shares the path and the LookAroundBean page type
     * with the typed version.
     */
    @GET("open/lookAround/search/items")
    Observable<BaseNordelinResponse<Pagelist<LookAroundBean>>> searchLookAroundItems(@QueryMap HashMap<String, String> queryParams);

    /**
     * 租房搜索
     */
    @GET("open/renting/search/items")
    Observable<BaseNordelinResponse<Pagelist<LookAroundBean>>> searchRentingHouses(@Query("remoteLngLat") String remoteLngLat,
                                                                                @Query("radius") Double radius,
                                                                                @Query("rentalPriceRanges") String rentalPriceRanges,
                                                                                @Query("roomNumDescs") String roomNumDescs,
                                                                                @Query("modes") String modes,
                                                                                @Query("tags") String tags,
                                                                                @Query("orientations") String orientations,
                                                                                @Query("renovations") String renovations,
                                                                                @Query("pageNum") int pageNum,
                                                                                @Query("pageSize") int pageSize);

    /**
     * 二手房搜索
     */
    @GET("open/secondHand/search/items")
    Observable<BaseNordelinResponse<Pagelist<LookAroundBean>>> searchSecondHandHouses(@Query("remoteLngLat") String remoteLngLat,
                                                                                   @Query("radius") Double radius,
                                                                                   @Query("totalPriceRanges") String totalPriceRanges,
                                                                                   @Query("areaRanges") String areaRanges,
                                                                                   @Query("ageRanges") String ageRanges,
                                                                                   @Query("floorRanges") String floorRanges,
                                                                                   @Query("roomNumDescs") String roomNumDescs,
                                                                                   @Query("tags") String tags,
                                                                                   @Query("orientations") String orientations,
                                                                                   @Query("renovations") String renovations,
                                                                                   @Query("order") String order,
                                                                                   @Query("pageNum") int pageNum,
                                                                                   @Query("pageSize") int pageSize);

    /**
     * 频道搜索
     */
    @GET("open/channel/search/items")
    Observable<BaseNordelinResponse<Pagelist<SubjectSearchBean>>> searchSubjectProjects(@Query("remoteLngLat") String remoteLngLat,
                                                                                     @Query("radius") Double radius,
                                                                                     @Query("categoryId") Integer categoryId,
                                                                                     @Query("isVR") Boolean isVR,
                                                                                     @Query("tags") String tags,
                                                                                     @Query("pageNum") int pageNum,
                                                                                     @Query("pageSize") int pageSize);

    /**
     * Statistics overview for the same filters that searchSubjectProjects takes, without paging. A
     * null isVR is omitted, and false is sent as "false".
     */
    @GET("open/channel/search/statOverview")
    Observable<BaseNordelinResponse<SubjectSearchOverviewBean>> getSubjectSearchOverview(@Query("remoteLngLat") String remoteLngLat,
                                                                                      @Query("radius") Double radius,
                                                                                      @Query("categoryId") Integer categoryId,
                                                                                      @Query("isVR") Boolean isVR,
                                                                                      @Query("tags") String tags);

    /**
     * Market items. All filters are Strings and are omitted when null, while pageNum and pageSize
     * are always sent.
     */
    @GET("open/market/items")
    Observable<BaseNordelinResponse<Pagelist<ProjectMarketBean>>> searchMarketProject(@Query("keyword") String keyword,
                                                                                   @Query("category") String category,
                                                                                   @Query("tags") String tags,
                                                                                   @Query("sortName") String sortName,
                                                                                   @Query("order") String order,
                                                                                   @Query("pageNum") int pageNum,
                                                                                   @Query("pageSize") int pageSize);

    /**
     * 地图相关
     */
    @GET("open/map/search")
    Observable<BaseNordelinResponse<Pagelist<MapSearchBean>>> mapSearch(@Query("keyword") String keyword,
                                                                     @Query("adCode") String adCode,
                                                                     @Query("category") String category,
                                                                     @Query("categoryId") Integer categoryId,
                                                                     @Query("tags") String tags,
                                                                     @Query("sortName") String sortName,
                                                                     @Query("order") String order);

    /**
     * Map overlay options. A null uploaderUid leaves the parameter out. bizTypes is a single
     * String, so several types must already be joined by the caller.
     */
    @GET("open/aMap/layerOptionsList")
    Observable<BaseNordelinResponse<List<MapOverlayBean>>> getMapOverlays(@Query("uploaderUid") Long uploaderUid,
                                                                       @Query("bizTypes") String bizTypes);

    /**
     * Heat map data for a primitive double scale, sent as its decimal text, for example 0.5 as
     * "scale=0.5".
     */
    @GET("open/search/heatmapData")
    Observable<BaseNordelinResponse<List<HeatmapDataBean>>> getHeatmapData(@Query("scale") double scale);

    /**
     * Distribution data with no arguments, returned as one unpaged List.
     */
    @GET("open/search/distributeData")
    Observable<BaseNordelinResponse<List<DistributeDataBean>>> getDistributeData();

    /**
     * 全景地球推荐商品（type、keyword、pageNum、pageSize、inviteCode）
     */
    @GET("open/panoramaEarth/goods")
    Observable<BaseNordelinResponse<PanoramaEarthGoodsBean>> getPanoramaEarthGoods(@QueryMap HashMap<String, String> params);

    /**
     * 全景地球商品的跳转链接
     */
    @GET("open/panoramaEarth/goodUrl")
    Observable<BaseNordelinResponse<PanoramaEarthGoodUrlBean>> getPanoramaEarthGoodUrl(@Query("productId") String productId,
                                                                                    @Query("couponPrice") String couponPrice,
                                                                                    @Query("type") String type,
                                                                                    @Query("inviteCode") String inviteCode);

    /**
     * Nearest experience store, delivered as a Single that emits once. radius is a boxed Long and
     * is omitted when null, unlike the Double radius used by the other search methods.
     */
    @GET("open/near/search/experienceStore")
    Single<BaseNordelinResponse<ExperienceStoreBean>> getExperienceStore(@Query("remoteLngLat") String remoteLngLat,
                                                                      @Query("radius") Long radius);

    /**
     * User search, paged. It returns the same FollowBean item type as getFans and getFollows.
     */
    @GET("open/search/users")
    Observable<BaseNordelinResponse<Pagelist<FollowBean>>> searchUsers(@Query("q") String q,
                                                                    @Query("pageNum") int pageNum,
                                                                    @Query("pageSize") int pageSize);

    /**
     * 更新项目信息
     *
     * @param modelUid   项目ID
     * @param name
     * @param poiName
     * @param address
     * @param adCode
     * @param longitude
     * @param latitude
     * @param desc
     * @param contact
     * @param note
     * @return
     */
    @PATCH("model/{uid}/attr")
    Observable<BaseNordelinResponse> updateModelAttr(@Path("uid") long modelUid,
                                                   @Query("name") String name,
                                                   @Query("poiName") String poiName,
                                                   @Query("address") String address,
                                                   @Query("adCode") String adCode,
                                                   @Query("longitude") Double longitude,
                                                   @Query("latitude") Double latitude,
                                                   @Query("desc") String desc,
                                                   @Query("contact") String contact,
                                                   @Query("note") String note);

    /**
     * 上架项目到市场
     *
     * @param modelUid
     * @param priceInMarket
     * @return
     */
    @POST("model/{uid}/market")
    Observable<BaseNordelinResponse> onShelfMarket(@Path("uid") long modelUid,
                                                 @Query("priceInMarket") Double priceInMarket);

    /**
     * 下架项目
     *
     * @param modelUid
     * @return
     */
    @DELETE("model/{uid}/market")
    Observable<BaseNordelinResponse> offShelfMarket(@Path("uid") long modelUid);


    /**
     * 新建项目
     */
    @POST("modelvo")
    Observable<BaseNordelinResponse<ProjectBean>> createProject(@Body ProjectBean projectBean);

    /**
     * 删除项目
     */
    @DELETE("model/{uid}")
    Observable<BaseNordelinResponse> deleteProject(@Path("uid") long modelUid);

    //无套路分发
    @POST("model/{uid}/distribute")
    Observable<BaseNordelinResponse> distributeModel(@Path("uid") long modelUid,
                                                   @Query("phoneNumber") String phoneNumber,
                                                   @Query("fullName") String fullName);

    /**
     * 获取修改项目信息
     *
     * @param worksUid
     * @return
     */
    @GET("model/{uid}/edit/info")
    Observable<BaseNordelinResponse<ProjectEditInfoBean>> getProjectEditInfo(@Path("uid") long worksUid);

    /**
     * 审核项目
     */
    @POST("model/{uid}/verify")
    Observable<BaseNordelinResponse> verifyProject(@Path("uid") long uid);

    /**
     * Uses the same PATCH path as updateModelAttr but sends only openInOfficial. The boolean is
     * primitive and always in the URL, and Retrofit sends an empty body.
     */
    @PATCH("model/{uid}/attr")
    Observable<BaseNordelinResponse> setOpenInOfficial(@Path("uid") long uid, @Query("openInOfficial") boolean openInOfficial);

    /**
     * 置顶项目
     */
    @PATCH("model/{uid}/top")
    Observable<BaseNordelinResponse> stickUpProject(@Path("uid") long uid, @Query("topEnabled") boolean topEnabled);

    /**
     * 设为主作品
     */
    @POST("model/{uid}/markAsMain")
    Observable<BaseNordelinResponse> markAsMainWork(@Path("uid") long uid);

    /**
     * 取消主作品
     */
    @DELETE("model/{uid}/markAsMain")
    Observable<BaseNordelinResponse> deleteMainWorkMark(@Path("uid") long uid);

    /**
     * Turns authorization on for a work with a POST and an empty body. disableAuthorize is its
     * counterpart on the same worksUid.
     */
    @POST("c/works/{worksUid}/enableAuthorize")
    Observable<BaseNordelinResponse> enableAuthorize(@Path("worksUid") long worksUid);

    /**
     * Turns authorization off, mirroring enableAuthorize.
     */
    @POST("c/works/{worksUid}/disableAuthorize")
    Observable<BaseNordelinResponse> disableAuthorize(@Path("worksUid") long worksUid);

    /**
     * Authorizes one specific item. All three ids are primitive longs sent in the URL query of the
     * POST, not in its body.
     */
    @POST("c/authorizeWorksSpecificOne")
    Observable<BaseNordelinResponse> authorizeWorksItem(@Query("worksUid") long worksUid,
                                                      @Query("authorizerUid") long authorizerUid,
                                                      @Query("authorizeItemId") long authorizeItemId);

    /**
     * Tags of a work as a List of Strings. The save side is saveTags, which sends them joined in
     * one "args" value.
     */
    @GET("model/{worksUid}/tags")
    Observable<BaseNordelinResponse<List<String>>> getModelTags(@Path("worksUid") long worksUid);

    /**
     * Tags with the fixed bizType=forBoss query appended after the worksUid path.
     */
    @GET("model/{worksUid}/tags?bizType=forBoss")
    Observable<BaseNordelinResponse<List<String>>> getModelTagsForBoss(@Path("worksUid") long worksUid);

    /**
     * Deletes one stored object of a work. ossObjectKey is a query value, so Retrofit URL-encodes
     * characters such as "/" inside the key.
     */
    @DELETE("model/{worksUid}/oss")
    Observable<BaseNordelinResponse> deleteWorkOssObject(@Path("worksUid") long worksUid, @Query("ossObjectKey") String ossObjectKey);

    /**
     * Registers which media a work has. Each flag is a boxed Boolean, so null drops that flag:
     * calling with only hasCover = true sends "?hasCover=true" and leaves the other four unchanged
     * in the request.
     */
    @PATCH("model/{worksUid}/oss/attr")
    Observable<BaseNordelinResponse> registerWorkOssAttr(@Path("worksUid") long worksUid,
                                                       @Query("hasBgm") Boolean hasBgm,
                                                       @Query("hasCover") Boolean hasCover,
                                                       @Query("hasLogo") Boolean hasLogo,
                                                       @Query("hasApartment") Boolean hasApartment,
                                                       @Query("hasExpress") Boolean hasExpress);

    /**
     * 租房详情
     */
    @GET("model/{worksUid}/rentingDetail")
    Observable<BaseNordelinResponse<RentingDetailBean>> getRentingDetail(@Path("worksUid") long worksUid);

    /**
     * Form fields for a rental listing. Floats are turned into text by Retrofit, so 1200f goes as
     * "1200.0" and 85.5f as "85.5". The three int counts are always present, while a null
     * rentalMode, orientation or renovation is skipped.
     */
    @FormUrlEncoded
    @POST("model/{worksUid}/rentingDetail")
    Observable<BaseNordelinResponse> setRentingDetail(@Path("worksUid") long worksUid,
                                                    @Field("rentalPrice") float rentalPrice,
                                                    @Field("area") float area,
                                                    @Field("rentalMode") String rentalMode,
                                                    @Field("roomNum") int roomNum,
                                                    @Field("hallNum") int hallNum,
                                                    @Field("bathroomNum") int bathroomNum,
                                                    @Field("orientation") String orientation,
                                                    @Field("renovation") String renovation);

    /**
     * Deletes the rental detail of a work. It has the same path as the getter and setter but uses
     * the DELETE method.
     */
    @DELETE("model/{worksUid}/rentingDetail")
    Observable<BaseNordelinResponse> deleteRentingDetail(@Path("worksUid") long worksUid);

    /**
     * 二手房详情
     */
    @GET("model/{worksUid}/secondHandDetail")
    Observable<BaseNordelinResponse<SecondHandDetailBean>> getSecondHandDetail(@Path("worksUid") long worksUid);

    /**
     * Second-hand listing form. floor and propertyAge are boxed Integers and are skipped when
     * null, while the float and int fields are always present. For example, totalPrice 150f goes
     * as "150.0".
     */
    @FormUrlEncoded
    @POST("model/{worksUid}/secondHandDetail")
    Observable<BaseNordelinResponse> setSecondHandDetail(@Path("worksUid") long worksUid,
                                                       @Field("totalPrice") float totalPrice,
                                                       @Field("area") float area,
                                                       @Field("roomNum") int roomNum,
                                                       @Field("hallNum") int hallNum,
                                                       @Field("bathroomNum") int bathroomNum,
                                                       @Field("orientation") String orientation,
                                                       @Field("renovation") String renovation,
                                                       @Field("floor") Integer floor,
                                                       @Field("propertyRight") String propertyRight,
                                                       @Field("propertyType") String propertyType,
                                                       @Field("propertyAge") Integer propertyAge);

    /**
     * Deletes the second-hand detail, sharing the path with the getter and setter.
     */
    @DELETE("model/{worksUid}/secondHandDetail")
    Observable<BaseNordelinResponse> deleteSecondHandDetail(@Path("worksUid") long worksUid);

    /**
     * 关联项目背景音乐
     */
    @POST("model/{modelUid}/bgm/{bgmUid}/correlation")
    Observable<BaseNordelinResponse> correlateModelBgm(@Path("modelUid") long modelUid, @Path("bgmUid") long bgmUid);

    /**
     * Equipment looked up by phone number in the path. Retrofit URL-encodes the segment, so a
     * leading "+" or any "/" is escaped.
     */
    @GET("owner/{phoneNumber}/photographicEquipment")
    Observable<BaseNordelinResponse<PhotographicEquipmentBean>> getPhotographicEquipment(@Path("phoneNumber") String phoneNumber);

    /**
     * Signs a production contract by signingId with a POST and an empty body.
     */
    @POST("c/productionContract/{signingId}/sign")
    Observable<BaseNordelinResponse> signContract(@Path("signingId") long signingId);

    /**
     * 获取项目的CDN消费记录
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     * @param pageNo    分页页号
     * @param pageSize  分页大小
     * @param clientUid
     * @return
     */
    @GET("client/{clientUid}/models/cdnConsumptionRecordsSummaries")
    Observable<BaseNordelinResponse<Pagelist<ConsumptionRecordBean>>> getCdnConsumptionRecords(@Path("clientUid") long clientUid,
                                                                                             @Query("initialRecord") String startDate,
                                                                                             @Query("endRecord") String endDate,
                                                                                             @Query("pageNum") int pageNo,
                                                                                             @Query("pageSize") int pageSize);

    /**
     * 获取项目的OSS消费记录
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     * @param pageNo    分页页号
     * @param pageSize  分页大小
     * @param clientUid 用户ID
     * @return
     */
    @GET("client/{clientUid}/models/ossConsumptionRecordsSummaries")
    Observable<BaseNordelinResponse<Pagelist<ConsumptionRecordBean>>> getOssConsumptionRecords(@Path("clientUid") long clientUid,
                                                                                             @Query("initialRecord") String startDate,
                                                                                             @Query("endRecord") String endDate,
                                                                                             @Query("pageNum") int pageNo,
                                                                                             @Query("pageSize") int pageSize);

    /**
     * 获取广告分类列表
     * @param q
     * @param radius
     * @param longitude
     * @param latitude
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("open/adCategories")
    Observable<BaseNordelinResponse<Pagelist<AdCategoryBean>>> getAdCategories(@Query("q") String q,
                                                                             @Query("radius") Double radius,
                                                                             @Query("longitude") Double longitude,
                                                                             @Query("latitude") Double latitude,
                                                                             @Query("pageNum") int pageNum,
                                                                             @Query("pageSize") int pageSize);

    /**
     * 获取我的广告分类列表
     * @param q
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("c/adCategories")
    Observable<BaseNordelinResponse<Pagelist<AdCategoryBean>>> getMyAdCategories(@Query("q") String q,
                                                                             @Query("pageNum") int pageNum,
                                                                             @Query("pageSize") int pageSize);

    /**
     * 创建推广分类
     * @param name
     * @param intro
     * @param adCode
     * @param address
     * @param poiName
     * @param longitude
     * @param latitude
     * @param tags
     * @param positionNames
     * @return
     */
    @FormUrlEncoded
    @POST("c/adCategory")
    Observable<BaseNordelinResponse> createAdCategory(@Field("name") String name,
                                                    @Field("intro") String intro,
                                                    @Field("adCode") String adCode,
                                                    @Field("address") String address,
                                                    @Field("poiName") String poiName,
                                                    @Field("longitude") Double longitude,
                                                    @Field("latitude") Double latitude,
                                                    @Field("tags") String tags,
                                                    @Field("positionNames") String positionNames);

    /**
     * 修改推广分类属性
     *
     * @param categoryId 分类id
     * @param name
     * @param intro
     * @param adCode
     * @param address
     * @param poiName
     * @param longitude
     * @param latitude
     * @param effective
     * @param open
     * @param tags
     * @return
     */
    @PATCH("c/adCategory/{categoryId}/attr")
    Observable<BaseNordelinResponse> editAdCategory(@Path("categoryId") long categoryId,
                                                  @Query("name") String name,
                                                  @Query("intro") String intro,
                                                  @Query("adCode") String adCode,
                                                  @Query("address") String address,
                                                  @Query("poiName") String poiName,
                                                  @Query("longitude") Double longitude,
                                                  @Query("latitude") Double latitude,
                                                  @Query("effective") Boolean effective,
                                                  @Query("open") Boolean open,
                                                  @Query("tags") String tags);

    /**
     * Replaces the picture of an ad category. The single unnamed part must carry its own form-data
     * name, and the response returns the new picture URL as a PicUrlBean.
     */
    @Multipart
    @POST("c/adCategory/{categoryId}/pic")
    Observable<BaseNordelinResponse<PicUrlBean>> editAdCategoryPic(@Path("categoryId") long categoryId,
                                                                 @Part MultipartBody.Part part);

    /**
     * 删除推广分类位置
     *
     * @param categoryId
     * @param positionIds
     * @return
     */
    @DELETE("c/adCategory/{categoryId}/positions/{positionIds}")
    Observable<BaseNordelinResponse> deleteAdPosition(@Path("categoryId") long categoryId,
                                                    @Path("positionIds") String positionIds);

    /**
     * 获取推广分类位置属性
     * @param categoryId
     * @return
     */
    @GET("app/c/adCategory/{categoryId}/positions")
    Observable<BaseNordelinResponse<List<AdPositionBean>>> getMyAdPositions(@Path("categoryId") long categoryId);

    /**
     * 创建推广分类位置
     * @param categoryId
     * @param name
     * @param intro
     * @param charge
     * @return
     */
    @FormUrlEncoded
    @POST("c/adCategory/{categoryId}/position")
    Observable<BaseNordelinResponse<AdPositionBean>> createAdPosition(@Path("categoryId") long categoryId,
                                                        @Field("name") String name,
                                                        @Field("intro") String intro,
                                                        @Field("charge") double charge);

    /**
     * 修改推广分类位置属性
     *
     * @param categoryId
     * @param positionId
     * @param name
     * @param charge
     * @param effective  是否激活
     * @return
     */
    @FormUrlEncoded
    @PUT("c/adCategory/{categoryId}/position/{positionId}/attr")
    Observable<BaseNordelinResponse<AdPositionBean>> editAdPosition(@Path("categoryId") long categoryId,
                                                                   @Path("positionId") long positionId,
                                                                   @Field("name") String name,
                                                                   @Field("charge") double charge,
                                                                   @Field("effective") boolean effective);

    /**
     * @param categoryId 获取我的广告列表
     * @return
     */
    @GET("c/adCategory/{categoryId}/ads")
    Observable<BaseNordelinResponse<Pagelist<AdPicBean>>> getAdPics(@Path("categoryId") long categoryId,
                                                                  @Query("q") String q,
                                                                  @Query("pageNum") int pageNum,
                                                                  @Query("pageSize") int pageSize);

    /**
     * Creates an ad from one file part plus extra parts from the map. Each map key becomes a part
     * name, and each RequestBody brings its own content type, so plain text fields need a text
     * media type set by the caller.
     */
    @Multipart
    @POST("c/adCategory/{categoryId}/ad")
    Observable<BaseNordelinResponse> createAdPic(@Path("categoryId") long categoryId,
                                               @Part MultipartBody.Part part,
                                               @PartMap Map<String, RequestBody> params);

    /**
     * Replaces one ad's picture, keyed by category and ad ids. It returns the same PicUrlBean as
     * editAdCategoryPic.
     */
    @Multipart
    @POST("c/adCategory/{categoryId}/ad/{adId}/pic")
    Observable<BaseNordelinResponse<PicUrlBean>> editAdPic(@Path("categoryId") long categoryId,
                                                         @Path("adId") long adId,
                                                         @Part MultipartBody.Part part);

    /**
     * 删除广告
     *
     * @param categoryId
     * @param adIds
     * @return
     */
    @DELETE("c/adCategory/{categoryId}/ads/{adIds}")
    Observable<BaseNordelinResponse> deleteAdPic(@Path("categoryId") long categoryId,
                                               @Path("adIds") String adIds);

    /**
     * 修改广告属性
     *
     * @param categoryId
     * @param adId
     * @param adName
     * @param adDesc
     * @param adLink
     * @param effective
     * @return
     */
    @FormUrlEncoded
    @PUT("c/adCategory/{categoryId}/ad/{adId}/attr")
    Observable<BaseNordelinResponse> editAdPicAttr(@Path("categoryId") long categoryId,
                                                 @Path("adId") long adId,
                                                 @Field("rank") int rank,
                                                 @Field("adName") String adName,
                                                 @Field("adDesc") String adDesc,
                                                 @Field("adLinkUrl") String adLink,
                                                 @Field("effective") boolean effective);

    /**
     * 上/下线广告
     *
     * @param categoryId
     * @param adId
     * @param effective  是否上线
     * @return
     */
    @FormUrlEncoded
    @PUT("c/adCategory/{categoryId}/ad/{adId}/online")
    Observable<BaseNordelinResponse> onOffLineAdPic(@Path("categoryId") long categoryId,
                                                  @Path("adId") long adId,
                                                  @Field("effective") boolean effective);

    /**
     * 提交推广部位任务
     * @param positionId
     * @param name
     * @param charge
     * @param limit
     * @param address
     * @param poiName
     * @param longitude
     * @param latitude
     * @param radius
     * @param expireTime
     * @return
     */
    @FormUrlEncoded
    @POST("c/adPositionPromotionTask")
    Observable<BaseNordelinResponse> commitAdPositionPromotionTask(@Field("positionId") long positionId,
                                                                 @Field("name") String name,
                                                                 @Field("charge") double charge,
                                                                 @Field("limit") int limit,
                                                                 @Field("address") String address,
                                                                 @Field("poiName") String poiName,
                                                                 @Field("longitude") double longitude,
                                                                 @Field("latitude") double latitude,
                                                                 @Field("radius") Double radius,
                                                                 @Field("expireTime") String expireTime);

    /**
     * 查询可接推广部位任务列表
     * @param q
     * @param radius
     * @param longitude
     * @param latitude
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("c/availableAdPositionPromotionTasks")
    Observable<BaseNordelinResponse<Pagelist<AdPromotionTaskBean>>> getAvailableAdPromotionTasks(@Query("q") String q,
                                                                             @Query("radius") Double radius,
                                                                             @Query("longitude") Double longitude,
                                                                             @Query("latitude") Double latitude,
                                                                             @Query("pageNum") int pageNum,
                                                                             @Query("pageSize") int pageSize);

    /**
     * 查询推广部位任务列表
     * @param q
     * @param radius
     * @param longitude
     * @param latitude
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("c/adPositionPromotionTasks")
    Observable<BaseNordelinResponse<Pagelist<AdPromotionTaskBean>>> getAdPromotionTasks(@Query("q") String q,
                                                                             @Query("radius") Double radius,
                                                                             @Query("longitude") Double longitude,
                                                                             @Query("latitude") Double latitude,
                                                                             @Query("pageNum") int pageNum,
                                                                             @Query("pageSize") int pageSize);

    /**
     * 查询推广部位任务详情
     * @param recvId
     * @param longitude
     * @param latitude
     * @return
     */
    @GET("c/recvAdPositionPromotionTask/{recvId}/detail")
    Observable<BaseNordelinResponse<AdPromotionTaskBean>> getAdPromotionTaskDetail(@Path("recvId") long recvId,
                                                                                  @Query("longitude") Double longitude,
                                                                                  @Query("latitude") Double latitude);

    /**
     * 查询已领取的推广部位任务列表
     *
     * @param q           关键字
     * @param pageNum     页号
     * @param pageSize    分页大小
     * @return
     */
    @GET("c/recvAdPositionPromotionTasks")
    Observable<BaseNordelinResponse<Pagelist<AdPromotionTaskBean>>> getRecvAdPromotionTasks(@Query("q") String q,
                                                                                    @Query("radius") Double radius,
                                                                                    @Query("longitude") Double longitude,
                                                                                    @Query("latitude") Double latitude,
                                                                                    @Query("pageNum") int pageNum,
                                                                                    @Query("pageSize") int pageSize);

    /**
     * 领取推广部位任务
     *
     * @param taskId          任务id
     * @param openId
     * @return
     */
    @FormUrlEncoded
    @POST("c/availableAdPositionPromotionTask/{taskId}/recv")
    Observable<BaseNordelinResponse<AdPromotionTaskRecvBean>> recvAdPromotionTask(@Path("taskId") long taskId,
                                                                                @Field("openid") String openId,
                                                                                @Field("unionid") String unionId);

    /**
     * 查询我的推广佣金流水
     *
     * @param startTime
     * @param endTime
     * @param pageNum     页号
     * @param pageSize    分页大小
     * @return
     */
    @GET("c/my/scanTgRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecordBean>>> getAdPromotionTaskIncomes(@Query("startTime") String startTime,
                                                                                              @Query("endTime") String endTime,
                                                                                              @Query("pageNum") int pageNum,
                                                                                              @Query("pageSize") int pageSize);

    /**
     * 各类收益流水
     */
    @GET("c/adTotalRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecordBean>>> getAdTotalIncomes(@Query("startTime") String startTime,
                                                                                @Query("endTime") String endTime,
                                                                                @Query("pageNum") int pageNum,
                                                                                @Query("pageSize") int pageSize);

    /**
     * Enterprise project income records. Null startTime or endTime values are dropped, and paging
     * is always sent. This is the only income list typed with IncomeRecEnterpriseProjectBean.
     */
    @GET("c/enterpriseProjectRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecEnterpriseProjectBean>>> getEnterpriseProjectIncomes(@Query("startTime") String startTime,
                                                                                                        @Query("endTime") String endTime,
                                                                                                        @Query("pageNum") int pageNum,
                                                                                                        @Query("pageSize") int pageSize);

    /**
     * Flow promotion income, typed with the generic IncomeRecordBean. Its parameters match the
     * other income lists, and only the path chooses the source.
     */
    @GET("c/flowTgRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecordBean>>> getFlowPromotionIncomes(@Query("startTime") String startTime,
                                                                                      @Query("endTime") String endTime,
                                                                                      @Query("pageNum") int pageNum,
                                                                                      @Query("pageSize") int pageSize);

    /**
     * Settled goods promotion income. Its "Pre" sibling below has the same parameters and item
     * type, so switching between settled and pending records is a choice of method.
     */
    @GET("c/ministore/consumerTgRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecGoodsPromotionBean>>> getGoodsPromotionIncomes(@Query("startTime") String startTime,
                                                                                                  @Query("endTime") String endTime,
                                                                                                  @Query("pageNum") int pageNum,
                                                                                                  @Query("pageSize") int pageSize);

    /**
     * Pending goods promotion income, the counterpart of getGoodsPromotionIncomes.
     */
    @GET("c/ministore/consumerTgPreRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecGoodsPromotionBean>>> getGoodsPromotionPreIncomes(@Query("startTime") String startTime,
                                                                                                     @Query("endTime") String endTime,
                                                                                                     @Query("pageNum") int pageNum,
                                                                                                     @Query("pageSize") int pageSize);

    /**
     * Settled goods sale income with IncomeRecGoodsSaleBean items, a type also used by the SM
     * goods sale lists.
     */
    @GET("c/ministore/productSaleRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecGoodsSaleBean>>> getGoodsSaleIncomes(@Query("startTime") String startTime,
                                                                                        @Query("endTime") String endTime,
                                                                                        @Query("pageNum") int pageNum,
                                                                                        @Query("pageSize") int pageSize);

    /**
     * Pending goods sale income, mirroring getGoodsSaleIncomes.
     */
    @GET("c/ministore/productSalePreRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecGoodsSaleBean>>> getGoodsSalePreIncomes(@Query("startTime") String startTime,
                                                                                           @Query("endTime") String endTime,
                                                                                           @Query("pageNum") int pageNum,
                                                                                           @Query("pageSize") int pageSize);

    /**
     * Settled merchant promotion income with its own item type.
     */
    @GET("c/ministore/businessmanTgRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecMerchantPromotionBean>>> getMerchantPromotionIncomes(@Query("startTime") String startTime,
                                                                                                        @Query("endTime") String endTime,
                                                                                                        @Query("pageNum") int pageNum,
                                                                                                        @Query("pageSize") int pageSize);

    /**
     * Pending merchant promotion income, paired with the method above.
     */
    @GET("c/ministore/businessmanTgPreRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecMerchantPromotionBean>>> getMerchantPromotionPreIncomes(@Query("startTime") String startTime,
                                                                                                           @Query("endTime") String endTime,
                                                                                                           @Query("pageNum") int pageNum,
                                                                                                           @Query("pageSize") int pageSize);

    /**
     * Middle sale income under "c/my/". It uses the generic IncomeRecordBean items.
     */
    @GET("c/my/middleSaleRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecordBean>>> getMiddleSaleIncomes(@Query("startTime") String startTime,
                                                                                   @Query("endTime") String endTime,
                                                                                   @Query("pageNum") int pageNum,
                                                                                   @Query("pageSize") int pageSize);

    /**
     * Project income records. The path segment is "fcRevenues" while the method name speaks of
     * projects.
     */
    @GET("c/fcRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecordBean>>> getProjectIncomes(@Query("startTime") String startTime,
                                                                                @Query("endTime") String endTime,
                                                                                @Query("pageNum") int pageNum,
                                                                                @Query("pageSize") int pageSize);

    /**
     * Project promotion income, paged with the same four parameters as the other income lists.
     */
    @GET("c/projectTgRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecordBean>>> getProjectPromotionIncomes(@Query("startTime") String startTime,
                                                                                         @Query("endTime") String endTime,
                                                                                         @Query("pageNum") int pageNum,
                                                                                         @Query("pageSize") int pageSize);

    /**
     * Receipt sale income under "c/my/", with generic items.
     */
    @GET("c/my/receiptSaleRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecordBean>>> getReceiptSaleIncomes(@Query("startTime") String startTime,
                                                                                     @Query("endTime") String endTime,
                                                                                     @Query("pageNum") int pageNum,
                                                                                     @Query("pageSize") int pageSize);

    /**
     * SM goods sale income. It reuses IncomeRecGoodsSaleBean, so rows from both sale sources bind
     * the same way.
     */
    @GET("c/shopProductRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecGoodsSaleBean>>> getSMGoodsSaleIncomes(@Query("startTime") String startTime,
                                                                                          @Query("endTime") String endTime,
                                                                                          @Query("pageNum") int pageNum,
                                                                                          @Query("pageSize") int pageSize);

    /**
     * Pending SM goods sale income, the counterpart of the method above.
     */
    @GET("c/shopProductPreRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecGoodsSaleBean>>> getSMGoodsSalePreIncomes(@Query("startTime") String startTime,
                                                                                             @Query("endTime") String endTime,
                                                                                             @Query("pageNum") int pageNum,
                                                                                             @Query("pageSize") int pageSize);

    /**
     * Union goods promotion income, settled, under the "ministore/union" path. It shares its item
     * type with getGoodsPromotionIncomes.
     */
    @GET("c/ministore/union/consumerTgRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecGoodsPromotionBean>>> getUnionGoodsPromotionIncomes(@Query("startTime") String startTime,
                                                                                                       @Query("endTime") String endTime,
                                                                                                       @Query("pageNum") int pageNum,
                                                                                                       @Query("pageSize") int pageSize);

    /**
     * Pending union goods promotion income, paired with the method above.
     */
    @GET("c/ministore/union/consumerTgPreRevenues")
    Observable<BaseNordelinResponse<Pagelist<IncomeRecGoodsPromotionBean>>> getUnionGoodsPromotionPreIncomes(@Query("startTime") String startTime,
                                                                                                          @Query("endTime") String endTime,
                                                                                                          @Query("pageNum") int pageNum,
                                                                                                          @Query("pageSize") int pageSize);

    /**
     * 收益统计
     */
    @GET("c/my/cumulativeSummary")
    Observable<BaseNordelinResponse<IncomeCumulationBean>> getIncomeCumulation();

    /**
     * Statistics for one trade date, passed as text. A null tradeDate leaves trade_date out of the
     * URL.
     */
    @GET("c/my/statisticalSummary")
    Observable<BaseNordelinResponse<IncomeStatisticBean>> getIncomeStatistic(@Query("trade_date") String tradeDate);

    /**
     * Amount currently available to withdraw. It shares WithdrawalStatisticBean with the method
     * below, which covers amounts that become available later.
     */
    @GET("c/my/statisticalSummary/canWithdrawal")
    Observable<BaseNordelinResponse<WithdrawalStatisticBean>> getWithdrawalStatistic();

    /**
     * Amount soon to become withdrawable. It uses the same type as getWithdrawalStatistic, reached
     * through a deeper path.
     */
    @GET("c/my/statisticalSummary/soonCanWithdrawal")
    Observable<BaseNordelinResponse<WithdrawalStatisticBean>> getCanWithdrawalSoonStatistic();

    /**
     * 查询我的广告赚钱统计（项目分组）
     *
     * @param clickDate       筛选设备的点击日期
     * @param pageNum     页号
     * @param pageSize    分页大小
     * @return
     */
    @GET("c/adClick/worksAccumulatedFeeList")
    Observable<BaseNordelinResponse<Pagelist<AdCostWorkBean>>> getAdCostWorkList(@Query("q") String q,
                                                                            @Query("clickDate") String clickDate,
                                                                            @Query("pageNum") int pageNum,
                                                                            @Query("pageSize") int pageSize);

    /**
     * 获取广告交易列表
     * @param q
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("c/adPromotionOrders")
    Observable<BaseNordelinResponse<Pagelist<AdOrderBean>>> getAdOrders(@Query("q") String q,
                                                                      @Query("pageNum") int pageNum,
                                                                      @Query("pageSize") int pageSize);

    /**
     * 查询我的广告赚钱统计（广告位点击数据统计列表查询）
     *
     * @param worksUid       项目id
     * @param startTime
     * @param endTime
     * @return
     */
    @GET("c/adClick/worksPerHourAccumulatedFeeList")
    Observable<BaseNordelinResponse<List<AdCostRecordBean>>> getAdCostWorkRecord(@Query("worksUid") long worksUid,
                                                                  @Query("startTime") String startTime,
                                                                  @Query("endTime") String endTime,
                                                                  @Query("positionId") Long positionId);

    /**
     * 查询我的广告赚钱统计（总收益、总天数、总作品数）
     *
     * @return
     */
    @GET("c/adClick/accumulatedFeeSummary")
    Observable<BaseNordelinResponse<AdCostSummaryBean>> getAdCostSummary();

    /**
     * 广告钱包余额
     */
    @GET("c/adWallet")
    Observable<BaseNordelinResponse<AdBalanceBean>> getAdBalance();

    /**
     * Ad positions attached to a work. The ids from this list feed saveModelAdPositions and
     * createAndPayForAdOrder.
     */
    @GET("c/works/{worksUid}/positions")
    Observable<BaseNordelinResponse<List<AdPositionBean>>> getModelAdPositions(@Path("worksUid") long worksUid);

    /**
     * Saves a work's positions. positionIds is one form field, so several ids must already be
     * joined into a single String; a null value sends a body without that field.
     */
    @FormUrlEncoded
    @POST("c/works/{worksUid}/positions")
    Observable<BaseNordelinResponse> saveModelAdPositions(@Path("worksUid") long worksUid, @Field("positionIds") String positionIds);

    /**
     * 创建并支付广告订单
     */
    @FormUrlEncoded
    @POST("c/works/{worksUid}/adPromotion/appPayNow")
    Observable<BaseNordelinResponse<UnifiedOrderBeanV2>> createAndPayForAdOrder(@Path("worksUid") long worksUid,
                                                                              @Field("positionIds") String positionIds,
                                                                              @Field("startDate") String startDate,
                                                                              @Field("weeks") int weeks);

    /**
     * Opens an app payment for an existing ad order. The trade state for the same orderId is
     * polled through adUnifiedOrderQuery.
     */
    @POST("c/adPromotionOrder/{orderId}/appUnifiedOrder")
    Observable<BaseNordelinResponse<UnifiedOrderBeanV2>> payForAdOrder(@Path("orderId") long orderId);

    /**
     * 代理下单广告
     */
    @FormUrlEncoded
    @POST("c/promoteWorks/{worksUid}/appOrderNow")
    Observable<BaseNordelinResponse> placeAdOrderAgency(@Path("worksUid") long worksUid,
                                                      @Field("positionIds") String positionIds,
                                                      @Field("startDate") String startDate,
                                                      @Field("weeks") int weeks);

    /**
     * Works available for agency promotion. Null phone or q values are omitted, and paging is
     * always sent.
     */
    @GET("c/promoteWorksList")
    Observable<BaseNordelinResponse<Pagelist<PromotionWorkBean>>> getPromotionWorks(@Query("phone") String phone,
                                                                                 @Query("q") String q,
                                                                                 @Query("pageNum") int pageNum,
                                                                                 @Query("pageSize") int pageSize);

    /**
     * The Java parameter is named tags, but it is sent as the query key "args", like saveTags. It
     * is a PUT with an empty body.
     */
    @PUT("c/promoteWorks/{worksUid}/tags")
    Observable<BaseNordelinResponse> saveTagsAgency(@Path("worksUid") long worksUid, @Query("args") String tags);

    /**
     * 上报作品广告点击
     * @param positionId
     * @param worksUid
     * @return
     */
    @FormUrlEncoded
    @POST("open/adClickWorks")
    Observable<BaseNordelinResponse> reportAdClickWorks(@Field("positionId") Long positionId,
                                                      @Field("worksUid") long worksUid);

    /**
     * 查询我的充值套餐
     *
     * @return
     */
    @GET("setMeals")
    Observable<BaseNordelinResponse<List<RechargePackageBean>>> getRechargePackages();

    /**
     * 查询钱包余额
     *
     * @param uid 用户ID
     * @return
     */
    @GET("client/{uid}/balance/stat")
    Observable<BaseNordelinResponse<WalletBalanceBean>> getWalletBalance(@Path("uid") long uid);

    /**
     * 市场购买的微信统一下单
     *
     * @param uid 项目ID
     * @return
     */
    @POST("model/{uid}/native/unifiedOrder")
    Observable<BaseNordelinResponse<UnifiedOrderBean>> getWechatMarketUnifiedOrder(@Path("uid") long uid,
                                                                                 @Query("trade_type") String tradeType);

    /**
     * Unified order for a target record. The id is a String path segment, and a null openid is
     * dropped while trade_type stays when it is set.
     */
    @POST("targetRecord/{id}/native/unifiedOrder")
    Observable<BaseNordelinResponse<UnifiedOrderBean>> getWechatTargetUnifiedOrder(@Path("id") String id,
                                                                                 @Query("trade_type") String tradeType,
                                                                                 @Query("openid") String openId);

    /**
     * 查询我的音乐列表
     *
     * @param q           关键字
     * @param pageNum     页号
     * @param pageSize    分页大小
     * @return
     */
    @GET("bgm/list")
    Observable<BaseNordelinResponse<Pagelist<MusicBean>>> getMyMusics(@Query(value = "q") String q,
                                                                    @Query(value = "pageNum") int pageNum,
                                                                    @Query(value = "pageSize") int pageSize);

    /**
     * Product unified order. The primitive clientUid is always in the URL; tradeType and openId
     * are omitted when null.
     */
    @POST("product/{uid}/native/unifiedOrder")
    Observable<BaseNordelinResponse<UnifiedOrderBean>> getWechatUnifiedOrder(@Path("uid") long uid,
                                                                           @Query("clientUid") long clientUid,
                                                                           @Query("trade_type") String tradeType,
                                                                           @Query("openid") String openId);

    /**
     * 查看随机背景音乐
     *
     * @param rand
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("rand/bgm")
    Observable<BaseNordelinResponse<Pagelist<BackgroundMusicEntity>>> getRecommendedBgms(@Query("rand") long rand,
                                                                                       @Query("pageNum") int pageNum,
                                                                                       @Query("pageSize") int pageSize);

    /**
     * Paged background music by tag. The Java name bgmTag is sent as "tag".
     */
    @GET("bgms/tag")
    Observable<BaseNordelinResponse<Pagelist<BackgroundMusicEntity>>> getBgmsByTag(@Query("tag") String bgmTag,
                                                                                 @Query("pageNum") int pageNum,
                                                                                 @Query("pageSize") int pageSize);

    /**
     * topN is a String, and the answer is a Map keyed by String whose values are lists of
     * TopBgmBean, so results arrive grouped rather than as one flat list.
     */
    @GET("top/bgm")
    Observable<BaseNordelinResponse<Map<String, List<TopBgmBean>>>> getTopBgms(@Query("top") String topN);

    /**
     * Searches background music by song name. A null bgmSongName returns to the request without a
     * filter parameter, while paging is always sent.
     */
    @GET("bgms")
    Observable<BaseNordelinResponse<GetBgmsBean>> getBgms(@Query("bgmSongName") String bgmSongName,
                                                        @Query("pageNum") int pageNum,
                                                        @Query("pageSize") int pageSize);

    /**
     * Updates a music entry through query parameters on a POST with an empty body. musicName is
     * sent under the key "bgmSongName".
     */
    @POST("bgm/{uid}/update")
    Observable<BaseNordelinResponse> updateMusicInfo(@Path("uid") long uid,
                                                   @Query("bgmSongName") String musicName,
                                                   @Query("tags") String tags);

    /**
     * Deletes a music entry through the "logical" path segment, keyed by uid.
     */
    @DELETE("bgm/{uid}/logical")
    Observable<BaseNordelinResponse> deleteMyMusic(@Path("uid") long uid);

    /**
     * Lists all background music tags, unpaged. These tag strings are the values getBgmsByTag
     * accepts.
     */
    @GET("bgm/tags")
    Observable<BaseNordelinResponse<List<BgmTagBean>>> getBgmTags();

    /**
     * Reads the discount text. Writing goes through saveDiscountDetail.
     */
    @GET("c/discountDetail")
    Observable<BaseNordelinResponse<DiscountDetailBean>> getDiscountDetail();

    /**
     * The Java parameter discountDetail is sent under the form key "discountDesc"; a null value
     * leaves the PUT body without that field.
     */
    @FormUrlEncoded
    @PUT("c/discountDetail")
    Observable<BaseNordelinResponse> saveDiscountDetail(@Field("discountDesc") String discountDetail);

    /**
     * A multipart upload whose tags go in the URL query, not in a part. A null tags value is
     * dropped, while the file part still needs its own form-data name.
     */
    @Multipart
    @POST("bgm/file")
    Observable<BaseNordelinResponse<MusicBean>> uploadMyMusic(@Part MultipartBody.Part part,
                                                         @Query("tags") String tags);

    /**
     * 复制作品
     *
     * @param worksUid
     */
    @POST("model/{worksUid}/copy")
    Observable<BaseNordelinResponse> copyModel(@Path("worksUid") long worksUid);

    /**
     * 获取首页我的作品信息
     *
     */
    @GET("c/my/mainWorksObj")
    Observable<BaseNordelinResponse<ProjectShowBean>> getMyMainWork();

    /**
     * 获取用户的主作品
     *
     */
    @GET("open/c/{uid}/mainWorksObj")
    Observable<BaseNordelinResponse<ProjectShowBean>> getUserMainWork(@Path("uid") long uid);

    /**
     * Cover size as two long query values on a PATCH, for example 1920 and 1080 give
     * "?w=1920&h=1080". Both are always sent.
     */
    @PATCH("model/{uid}/cover/attr")
    Observable<BaseNordelinResponse> setProjectCoverAttr(@Path("uid") long projectUid,
                                                       @Query("w") long width,
                                                       @Query("h") long height);

    /**
     * 给作品设置封面视频链接地址
     * @param worksUid
     * @param url
     * @return
     */
    @FormUrlEncoded
    @PUT("c/model/{worksUid}/coverVideo")
    Observable<BaseNordelinResponse> setProjectCoverVideo(@Path("worksUid") long worksUid,
                                                        @Field("coverVideoUrl") String url);

    /**
     * 获取项目的默认配置
     * @param projectUid
     * @return
     */
    @GET("guest/model/{uid}/settings")
    Observable<BaseNordelinResponse<ProjectDefaultSettingBean>> getProjectDefaultSettings(@Path("uid") long projectUid);

    /**
     * 设置项目的默认配置
     * @param projectUid
     * @param autoMove 自动移动 autoMoveEnabled
     * @param rotate 自动转动 autoRotateEnabled
     * @param gyro 陀螺仪 gyEnabled
     * @param thumb thumbEnabled
     */
    @FormUrlEncoded
    @PATCH("model/{uid}/settings/attr")
    Observable<BaseNordelinResponse> setProjectDefaultSettings(@Path("uid") long projectUid, @Field("autoMoveEnabled") boolean autoMove,
    @Field("autoRotateEnabled") boolean rotate, @Field("gyEnabled") boolean gyro, @Field("thumbEnabled") boolean thumb);

    /**
     * 设置项目上线状态（true：上线）
     *
     * @param modelUid
     * @param onlined
     * @return
     */
    @PATCH("model/{uid}/onLined")
    Observable<BaseNordelinResponse> setProjectOnlineStatus(@Path("uid") long modelUid, @Query("onLined") boolean onlined);

    /**
     * 出售项目
     *
     * @param modelUid:       项目ID
     * @param phoneOrCode:    手机号或编号
     * @param sellingPrice:   出售价
     * @param remark:         备注
     * @return
     */
    @POST("model/{uid}/sellTo")
    Observable<BaseNordelinResponse> sellProject(@Path("uid") long modelUid,
                                               @Query("phoneOrCode") String phoneOrCode,
                                               @Query("sellingPrice") double sellingPrice,
                                               @Query("remark") String remark);

    /**
     * 上传城市快递logo
     *
     * @param cityLogo 文件
     * @return
     */
    @Multipart
    @POST("model/{worksUid}/express_logo")
    Observable<BaseNordelinResponse> uploadCityExpress(@Path("worksUid") long worksUid, @Part MultipartBody.Part cityLogo);

    //删除城市快车入口
    @DELETE("model/{worksUid}/express_logo")
    Observable<BaseNordelinResponse> deleteWorkExpress(@Path("worksUid") long worksUid);

    /**
     * 获取作品商品类目
     *
     * @param worksUid
     * @return
     */
    @GET("c/works/{worksUid}/categories")
    Observable<BaseNordelinResponse<List<CategoryBean>>> getWorksCategories(@Path("worksUid") long worksUid);

    /**
     * 获取作品商品类目
     *
     * @param worksUid
     * @return
     */
    @GET("c/works/{worksUid}/categories?bizType=forBoss")
    Observable<BaseNordelinResponse<List<CategoryBean>>> getWorksCategoriesForBoss(@Path("worksUid") long worksUid);

    /**
     * 上传公司logo
     *
     * @param businessLogo 文件
     * @return
     */
    @Multipart
    @POST("model/{worksUid}/business_logo")
    Observable<BaseNordelinResponse> uploadLogo(@Path("worksUid") long worksUid, @Part MultipartBody.Part businessLogo);

    /**
     * 上传平面图
     *
     * @param apartmentLogo 文件
     * @return
     */
    @Multipart
    @POST("model/{worksUid}/apartment_logo")
    Observable<BaseNordelinResponse> uploadPlan(@Path("worksUid") long worksUid, @Part MultipartBody.Part apartmentLogo);

    /**
     * 注册系统消息已读
     *
     */
    @POST("c/read/systemNotification")
    Observable<BaseNordelinResponse> registerNotificationReadedStatus();

    /**
     * 注册应用消息已读
     *
     */
    @POST("c/read/appMessage")
    Observable<BaseNordelinResponse> registerReadedStatus(@Query("bizTypes") String bizTypes);

    /**
     * 消息列表
     */
    @GET("c/beCommented/messages")
    Observable<BaseNordelinResponse<Pagelist<PushBean<ExtrasCommented>>>> getCommentedMsgs(@Query("status") Boolean status,
                                                                                        @Query("keyword") String keyword,
                                                                                        @Query("pageNum") int pageNum,
                                                                                        @Query("pageSize") int pageSize);

    /**
     * Follow messages. status is a boxed Boolean, so null leaves it out and both read and unread
     * messages are requested alike. PushBean is typed with ExtrasFollowed.
     */
    @GET("c/beFollowed/messages")
    Observable<BaseNordelinResponse<Pagelist<PushBean<ExtrasFollowed>>>> getFollowedMsgs(@Query("status") Boolean status,
                                                                                      @Query("keyword") String keyword,
                                                                                      @Query("pageNum") int pageNum,
                                                                                      @Query("pageSize") int pageSize);

    /**
     * Like messages, with the same filters as the other message lists. Only the extras type and
     * path differ.
     */
    @GET("c/beLiked/messages")
    Observable<BaseNordelinResponse<Pagelist<PushBean<ExtrasLiked>>>> getLikedMsgs(@Query("status") Boolean status,
                                                                                @Query("keyword") String keyword,
                                                                                @Query("pageNum") int pageNum,
                                                                                @Query("pageSize") int pageSize);

    /**
     * System notifications under "bePushed" with ExtrasNotification extras. Reading them is
     * registered by registerNotificationReadedStatus.
     */
    @GET("c/bePushed/notifications")
    Observable<BaseNordelinResponse<Pagelist<PushBean<ExtrasNotification>>>> getNotificationMsgs(@Query("status") Boolean status,
                                                                                              @Query("keyword") String keyword,
                                                                                              @Query("pageNum") int pageNum,
                                                                                              @Query("pageSize") int pageSize);

    /**
     * Unread counts with no arguments; one call covers all message kinds together.
     */
    @GET("c/unread/stat")
    Observable<BaseNordelinResponse<UnreadStatBean>> getUnreadStat();

    /**
     * 查询流量套餐信息
     *
     */
    @GET("c/flowRecharge/detail")
    Observable<BaseNordelinResponse<DataPlanDetailBean>> getDataPlanDetail();

    /**
     * 查询商业空间租赁信息
     *
     */
    @GET("c/commercialSpace/leasingData")
    Observable<BaseNordelinResponse<DataPlanDetailBean2>> getDataPlanDetail2();

    /**
     * 流量充值
     *
     */
    @FormUrlEncoded
    @POST("c/flowRecharge/appPayNow")
    Observable<BaseNordelinResponse<UnifiedOrderBeanV2>> dataPlanRecharge(@Field("months") int months,
                                                                        @Field("fee") double fee);

    /**
     * 广告充值
     *
     */
    @FormUrlEncoded
    @POST("c/adRecharge/appPayNow")
    Observable<BaseNordelinResponse<UnifiedOrderBeanV2>> adRecharge(@Field("fee") double fee);

    /**
     * 查询流量充值订单状态
     *
     */
    @GET("c/flowRechargeOrder/{orderId}/appUnifiedOrderQuery")
    Observable<BaseNordelinResponse<TradeStateBean>> dataPlanRechargeOrderQuery(@Path("orderId") long orderId);

    /**
     * 查询广告充值订单状态
     *
     */
    @GET("c/adRechargeOrder/{orderId}/appUnifiedOrderQuery")
    Observable<BaseNordelinResponse<TradeStateBean>> adRechargeOrderQuery(@Path("orderId") long orderId);

    /**
     * 查询广告订单状态
     *
     */
    @GET("c/adPromotionOrder/{orderId}/appUnifiedOrderQuery")
    Observable<BaseNordelinResponse<TradeStateBean>> adUnifiedOrderQuery(@Path("orderId") long orderId);

    /**
     * 查询商品订单状态
     *
     */
    @GET("c/commodityOrder/{orderId}/appUnifiedOrderQuery")
    Observable<BaseNordelinResponse<TradeStateBean>> merchandiseUnifiedOrderQuery(@Path("orderId") long orderId);

    /**
     * 查询拍摄订单状态
     *
     */
    @GET("c/shootDemand/{id}/appUnifiedOrderQuery")
    Observable<BaseNordelinResponse<TradeStateBean>> shootingUnifiedOrderQuery(@Path("id") long id);

    /**
     * 查询领取交易记录
     */
    @GET("c/{uid}/recvRecords")
    Observable<BaseNordelinResponse<Pagelist<ReceivingProjectBean>>> getReceiveRecords(@Path("uid") long uid,
                                                                                     @Query("keyword") String keyword,
                                                                                     @Query("startTime") String startTime,
                                                                                     @Query("endTime") String endTime,
                                                                                     @Query("minPrice") Double minPrice,
                                                                                     @Query("maxPrice") String maxPrice,
                                                                                     @Query("status") Integer status,
                                                                                     @Query("pageNum") int pageNum,
                                                                                     @Query("pageSize") int pageSize);

    /**
     * 兑换优惠券
     *
     * @param uid 用户的uid
     * @return
     */
    @PUT("exchange/{uid}/put")
    Observable<BaseNordelinResponse<ExchangeCouponBean>> exchangeCoupon(@Path("uid") long uid,
                                                                      @Query("code") String code);

    /**
     * 兑换广告兑换码
     */
    @FormUrlEncoded
    @POST("adExchangeCode/commit")
    Observable<BaseNordelinResponse> exchangeAdCoupon(@Field("code") String code);

    /**
     * 核销商业空间优惠券
     */
    @POST("c/commercialSpace/discountCoupon/{code}/writeOff")
    Observable<BaseNordelinResponse> exchangeCommercialSpaceCoupon(@Path("code") String code);

    /**
     * Coupon detail by code. Retrofit URL-encodes the path segment, so characters such as "/" in a
     * code are escaped rather than splitting the path.
     */
    @GET("c/commercialSpace/discountCoupon/{code}/detail")
    Observable<BaseNordelinResponse<DiscountCouponBean>> getCommercialSpaceCouponDetail(@Path("code") String code);

    /**
     * 获取项目评论列表
     *
     * @param modelUid
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("open/model/{modelUid}/detail/comments")
    Observable<BaseNordelinResponse<GetCommentsBean>> getComments(@Path("modelUid") long modelUid, @Query("pageNum") int pageNum,
                                                                @Query("pageSize") int pageSize);

    /**
     * 新建父评论
     *
     * @param clientUid
     * @param modelUid
     * @return
     */
    @FormUrlEncoded
    @POST("client/{fromUid}/model/{targetUid}/parentComment")
    Observable<BaseNordelinResponse<CommentBean>> submitParentComment(@Path("fromUid") long clientUid, @Path("targetUid") long modelUid,
                                                              @Field("content") String content);

    /**
     * 新建子评论
     *
     * @param clientUid
     * @param modelUid
     * @return
     */
    @FormUrlEncoded
    @POST("client/{fromUid}/model/{targetUid}/subComment")
    Observable<BaseNordelinResponse<SubCommentBean>> submitSubComment(@Path("fromUid") long clientUid, @Path("targetUid") long modelUid,
                                                              @Field("pid") long parentCommentUid,
                                                              @Field("toUid") long toClientUid,
                                                              @Field("content") String content,
                                                              @Field("toId") long toId);

    /**
     * 父评论点赞
     *
     * @param id
     * @return
     */
    @POST("comment/{id}/plusLike")
    Observable<BaseNordelinResponse> plusLike(@Path("id") long id);

    /**
     * 父评论取消点赞
     *
     * @param id
     * @return
     */
    @DELETE("comment/{id}/minusLike")
    Observable<BaseNordelinResponse> minusLike(@Path("id") long id);

    /**
     * Likes a work. Both uids go in the path, so (1, 2) gives "client/1/model/2/plusLike".
     * minusLikeProject reverses it.
     */
    @POST("client/{fromUid}/model/{modelUid}/plusLike")
    Observable<BaseNordelinResponse> plusLikeProject(@Path("fromUid") long fromUid, @Path("modelUid") long modelUid);

    /**
     * Removes a like. It uses the DELETE method on a path that differs from plusLikeProject only
     * in its last segment.
     */
    @DELETE("client/{fromUid}/model/{modelUid}/minusLike")
    Observable<BaseNordelinResponse> minusLikeProject(@Path("fromUid") long fromUid, @Path("modelUid") long modelUid);

    /**
     * 关注/取消关注
     */
    @POST("c/follow/{toUid}")
    Observable<BaseNordelinResponse> followTo(@Path("toUid") long toUid);

    /**
     * Unfollows a user. It is a POST, like followTo, not a DELETE.
     */
    @POST("c/unFollow/{toUid}")
    Observable<BaseNordelinResponse> unFollowTo(@Path("toUid") long toUid);

    /**
     * Paged fans list. It shares FollowBean with getFollows and searchUsers.
     */
    @GET("c/fans")
    Observable<BaseNordelinResponse<Pagelist<FollowBean>>> getFans(@Query("q") String q,
                                                                @Query("pageNum") int pageNum,
                                                                @Query("pageSize") int pageSize);

    /**
     * Paged list of users the caller follows, with q omitted when null.
     */
    @GET("c/follows")
    Observable<BaseNordelinResponse<Pagelist<FollowBean>>> getFollows(@Query("q") String q,
                                                                   @Query("pageNum") int pageNum,
                                                                   @Query("pageSize") int pageSize);


    /**
     * 查询足迹列表
     *
     * @param q
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("c/footmarks")
    Observable<BaseNordelinResponse<Pagelist<FootmarkBean>>> getFootmarks(@Query("q") String q, @Query("pageNum") int pageNum,
                                                                        @Query("pageSize") int pageSize);


    /**
     * 查询脚印详情
     *
     * @param footmarkId
     * @return
     */
    @GET("c/footmark/{footmarkId}/detail")
    Observable<BaseNordelinResponse<FootmarkBean>> getFootmarkDetail(@Path("footmarkId") long footmarkId);

    /**
     * 新建足迹
     *
     * @param file
     * @param partMap
     * @return
     */
    @Multipart
    @POST("c/footmark")
    Observable<BaseNordelinResponse> addFootmark(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> partMap);

    /**
     * 根据作品新建足迹
     *
     * @param worksUid
     * @return
     */
    @Multipart
    @POST("c/footmark")
    Observable<BaseNordelinResponse> addFootmarkByWorksUid(@Part("worksUid") RequestBody worksUid);

    /**
     * 为下级根据作品新建足迹
     *
     * @param subordinateUid
     * @param worksUid
     * @return
     */
    @Multipart
    @POST("c/subordinate/{subordinateUid}/footmark")
    Observable<BaseNordelinResponse> addFootmarkByWorksUid(@Path("subordinateUid") long subordinateUid, @Part("worksUid") RequestBody worksUid);

    /**
     * 删除足迹
     *
     * @param footprint
     * @return
     */
    @DELETE("c/footmark/{footmarkId}")
    Observable<BaseNordelinResponse> deleteFootmark(@Path("footmarkId") long footprint);

    /**
     * Retained parameters as one unpaged List with no inputs.
     */
    @GET("c/retainedParamList")
    Observable<BaseNordelinResponse<List<RetainedParamBean>>> getRetainedParamList();

    /**
     * 创建模型订单
     *
     * @return
     */
    @POST("model-order/add")
    Observable<BaseNordelinResponse> createModelOrder(@Body ModelOrderBean modelOrderBean);

    /**
     * Creates a disk folder from a request object serialized as the body.
     */
    @POST("disk/folder/save")
    Observable<BaseNordelinResponse> createDiskFolder(@Body NewSpaceFolderReqData newSpaceFolderReqData);

    /**
     * Saves a disk file record from a serialized body. The file content is not uploaded here as
     * multipart.
     */
    @POST("disk/file/save")
    Observable<BaseNordelinResponse> saveDiskFile(@Body UploadSpaceFileReqData uploadSpaceFileReqData);

    /**
     * Each array becomes repeated query keys. folderIds {3, 5} and fileIds {9} yield
     * "?folderIds=3&folderIds=5&fileIds=9". A null array drops its key, and null elements are
     * skipped.
     */
    @DELETE("disk/folder/deleteRootDir")
    Observable<BaseNordelinResponse> deleteFoldersAndFiles(@Query("folderIds") Long[] folderIds, @Query("fileIds") Long[] fileIds);

    /**
     * Folder contents of a given user. The folderId is a boxed Long and is omitted when null.
     */
    @GET("disk/folder/list/{userUid}")
    Observable<BaseNordelinResponse<ListFolderBean>> getDiskFolderFiles(@Path("userUid") long userUid, @Query("folderId") Long folderId);

    /**
     * Overload without userUid; Java picks it by its single argument. A null folderId sends no
     * folder parameter.
     */
    @GET("disk/folder/list")
    Observable<BaseNordelinResponse<ListFolderBean>> getDiskFolderFiles(@Query("folderId") Long folderId);

    /**
     * Activates the solver for a model, using a POST with an empty body.
     */
    @POST("model/{modelUid}/activateSolver")
    Observable<BaseNordelinResponse> activateSolver(@Path("modelUid") long modelUid);

    /**
     * Saves tags through the "v2" path. The tags String goes under the key "args", so a list must
     * already be joined into one value.
     */
    @PUT("v2/model/{uid}/tags")
    Observable<BaseNordelinResponse> saveTags(@Path("uid") long uid, @Query("args") String tags);

    /**
     * Same tag save with bizType=forBoss fixed in the URL. The args query parameter is appended
     * after it.
     */
    @PUT("v2/model/{uid}/tags?bizType=forBoss")
    Observable<BaseNordelinResponse> saveTagsForBoss(@Path("uid") long uid, @Query("args") String tags);
}
