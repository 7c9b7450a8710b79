/*
 * Holds the full detail of one union library product: ids, title, two image lists, a price range,
 * retail price, panorama link, nested shop info, optional share info and the mini program
 * authorization target. Callers can only read these members through getters.
 */
package com.nordelin.tjmy.bean.callback;

import java.util.List;

/**
 * 联盟库商品明细
 */
public class UnionProductDetailBean {
    /**
     * Numeric database id, separate from the text productId below.
     */
    private long productDbId;//商品数据库ID
    private String productId;//商品ID
    private String title;//商品标题
    /**
     * Both image lists are null until set, so check before iterating.
     */
    private List<String> headImg;//图集
    private List<String> detailImg;//详情图
    /**
     * The price range comes as two strings; parse both before comparing or showing them as a span.
     */
    private String minPriceValue;//最小价格
    private String maxPriceValue;//最大价格
    private String retailPrice;//门店价
    private String link;//工厂/门店全景链接
    private ShopInfo shopInfo;//店铺信息
    /**
     * Callers must null-check this before reading share fields.
     */
    private UnionShareInfoBean shareInfo;//分享信息，未授权时为空
    private String authorizeUsername;//授权小程序原始ID
    private String authorizePath;//授权小程序页面路径

    public long getProductDbId() {
        return productDbId;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getHeadImg() {
        return headImg;
    }

    public List<String> getDetailImg() {
        return detailImg;
    }

    public String getMinPriceValue() {
        return minPriceValue;
    }

    public String getMaxPriceValue() {
        return maxPriceValue;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public String getLink() {
        return link;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public UnionShareInfoBean getShareInfo() {
        return shareInfo;
    }

    public String getAuthorizeUsername() {
        return authorizeUsername;
    }

    public String getAuthorizePath() {
        return authorizePath;
    }

    /**
     * Static nested holder for the shop's name and avatar address.
     */
    public static class ShopInfo {
        private String nickname;//店铺名称
        private String headimgurl;//店铺头像

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }
    }
}
