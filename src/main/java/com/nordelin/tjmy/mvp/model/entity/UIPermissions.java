/*
 * Groups integer permission codes into nested interfaces, so a code is reached by its path, such
 * as UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.TAG.ALL. Every field is implicitly public static final
 * and a compile-time constant, so callers get the number inlined and must be recompiled when a
 * value changes. Many groups carry an ALL code next to their specific codes.
 */
package com.nordelin.tjmy.mvp.model.entity;

/**
 * @Description: 方便页面功能菜单控制使用权限字段
 */
public interface UIPermissions {

    /**
     * Codes not tied to one group; COMMON.POSTER (302) is a different value from the
     * SPACE_MGT.POSTER group (ALL 355) and from SPACE_SHARE.POSTER (435).
     */
    interface COMMON {
        int BUSINESS_CARD = 304;
        int POSTER = 302;
        int WORKS_COMMENT = 252;
    }

    /**
     * PLUS.ALL is 157 while WORKS_CREATION is 72, so codes in a group are not contiguous and
     * cannot be derived from ALL by an offset.
     */
    interface PLUS {
        int ALL = 157;
        int MARKET = 158;
        int PLACE_SHOOTING_ORDER = 159;
        int WORKS_CREATION = 72;

    }

    /**
     * Has no ALL of its own; its flat codes and nested sub-groups are addressed as SPACE_MGT.X or
     * SPACE_MGT.GROUP.X.
     */
    interface SPACE_MGT {
        int ALLOCATED_SHOOTING_ORDER = 41;
        int BUSINESS_PAY = 274;
        int COMMISSION_PLAN = 474;
        int COMMISSION_PLAN_INVOLVED = 480;
        int CUSTOMER_PROMOTION = 306;
        int DATA_PLAN = 292;
        int DECORATION_MGT = 463;
        int DECORATION_SERVICE_MARKET = 458;
        int DESIGN_QUOTATION_MGT = 459;
        int MERCHANDISE_RELEASE_MGT = 263;
        int MY_MUSIC_MGT = 477;
        int PLACE_HOUSE_SHOOTING_ORDER = 43;
        int POINT_CLOUD_MGT = 460;
        int PROMOTION_INSTRUCTIONS = 45;
        int PROMOTION_TASK = 134;
        int QUOTATION_LIST = 462;
        int QUOTATION_MGT = 443;
        int RECEIVED_CONTRACTS = 466;
        int RELEASED_SHOOTING_DEMAND = 40;
        int SALES_LEAD = 464;
        int SENT_CONTRACTS = 465;
        int SHOW_COMMISSION_IN_FOOTMARK = 406;
        int SHOW_CONTACT = 409;
        int TASK_HALL = 135;
        int TUJINGXIU = 42;

        int WALLET = 35;

        int UNRECEIPTED_PROJECTS = 36;

        /**
         * The first sub-codes run 126 to 130, then jump to 309, 395 and others, so look these up
         * by name, not by range.
         */
        interface INCOMES {
            int ALL = 37;
            int TAKE_ORDERS = 126;
            int PROJECT = 127;
            int PROJECT_PROMOTION = 128;
            int FLOW_PROMOTION = 129;
            int MIDDLE_SALE = 130;
            int MERCHANT_SALE = 309;
            int SIGNATURE = 395;
            int MERCHANT_PROMOTION = 311;
            int GOODS_PROMOTION = 312;
            int AD_TASK = 297;
            int AD_POSITION_PROMOTION = 291;
            int ALLIED_GOODS_PROMOTION = 397;
            int SM_GOODS_SALE = 521;
            int ENTERPRISE_PROJECT = 404;
        }

        /**
         * CONTACTS is 7, lower than the group's ALL (34); no ordering ties a group code to its
         * members.
         */
        interface VISITORS {
            int ALL = 34;
            int CONTACTS = 7;
            int LOG = 125;
        }

        interface TUJINGKA {
            int ALL = 253;
            int MY_ORDERS = 254;
            int PREFERENTIAL_BUY_HOUSE = 256;
            int PREFERENTIAL_ONLINE_SHOPPING = 257;
            int PREFERENTIAL_RENT_HOUSE = 255;
        }

        /**
         * Shares its name with the CUSTOMERS_MGT.AD_ORDER_PLACE field (299); this group's ALL is
         * 290, so the two are separate codes.
         */
        interface AD_ORDER_PLACE {
            int ALL = 290;
        }

        interface AD_MGT {
            int ALL = 288;
        }

        interface AD_WALLET {
            int ALL = 276;
            int RECORDS_POSITION = 287;
        }

        /**
         * Nests CUSTOMER_DAIHUO_MGT as a third level; its ADD_GOODS (471) differs from
         * MERCHANT_MGT.ADD_GOODS (259) and CLERK_MENU.ADD_GOODS (320).
         */
        interface CUSTOMERS_MGT {
            int ALL = 38;
            int DISP_PHONE = 8;
            int CUSTOMER_LIST = 131;
            int SPACE_SETTING = 303;
            int NOTES = 305;
            int VR_ORDER_PLACE = 300;
            int AD_ORDER_PLACE = 299;
            int ASSIGN_VR_ORDERS = 301;
            int AUTH_AUDIT = 295;
            int INVITED_CODE = 344;
            int WORKS_AUDIT = 296;
            int GENERATE_COUPON = 314;
            //商品管理
            int GOODS_MGT = 313;

            interface CUSTOMER_DAIHUO_MGT {
                int ALL = 470;
                //添加商品
                int ADD_GOODS = 471;
            }

        }

        interface MERCHANT_MGT {
            int ALL = 258;
            int AFTER_SALE_PROCCESSING = 318;
            int MERCHANT_NOTICE = 317;
            //添加商品
            int ADD_GOODS = 259;
            int GOODS_LIST = 261;
            int SELL_GOODS_MGT = 405;
            int SHARE_GOODS_LIST = 429;
            int CLERK_MGT = 262;
            int ORDER_MGT = 260;
            int PROMOTION_MGT = 39;

            /**
             * Nested under MERCHANT_MGT, with ALL at 467 next to its two members 468 and 469.
             */
            interface THIRD_PARTY_SERVICE {
                int ALL = 467;
                //德邦物流
                int DEPPON = 468;
                //万师傅
                int WANSHIFU = 469;
            }

            /**
             * 店员菜单
             */
            interface CLERK_MENU {
                /**
                 * Reuses several MERCHANT_MGT names (AFTER_SALE_PROCCESSING, MERCHANT_NOTICE,
                 * ADD_GOODS, GOODS_LIST, ORDER_MGT, PROMOTION_MGT) with its own values from 319 to
                 * 325, so the same action carries a different code here.
                 */
                int ALL = 319;
                int AFTER_SALE_PROCCESSING = 325;
                int MERCHANT_NOTICE = 324;
                //添加商品
                int ADD_GOODS = 320;
                int GOODS_LIST = 321;
                int ORDER_MGT = 322;
                int PROMOTION_MGT = 323;
            }
        }

        interface SPACE_INSTRUCTIONS {
            int ALL = 44;
            int HOUSE_RENTING = 132;
            int HOME_RENOVATION = 133;
        }

        interface POSTER {
            int ALL = 355;
            int MERCHANT_MARKETING_MATERIAL = 356;
            int TALENT_MARKETING_MATERIAL = 357;
            int PROMOTION_MARKETING_MATERIAL = 358;
        }


        /**
         * Sub-codes 398 to 401 and 422 vary by what is shared; TAG_DETAIL is 400 and
         * PROJECT_DETAIL is 401, so listing order does not follow value order.
         */
        interface ACQUIRE_CERTIFIED_CUSTOMER {
            int ALL = 316;
            int INVITED_CODE_SHARE_MY_SPACE = 398;
            int INVITED_CODE_SHARE_OTHERS_SPACE = 399;
            int INVITED_CODE_SHARE_PROJECT_DETAIL = 401;
            int INVITED_CODE_SHARE_TAG_DETAIL = 400;
            int INVITED_CODE_SHARE_SINGLE_GOODS = 422;
        }

        interface SPACE_SHARE {
            int ALL = 408;
            //空间小程序码
            int MINI_CODE = 436;
            //微名片
            int BUSINESS_CARD = 437;
            //空间海报
            int POSTER = 435;
            int MICRO_OFFICIAL_WEBSITE = 434;
        }

        /**
         * Holds the deepest chain: WORKS_MGT.EDIT.TAG.X sits four levels below UIPermissions.
         */
        interface WORKS_MGT {
            int ALL = 33;
            int MARKET_ON_DOWN_SHELVES = 103;
            int DIRECTIONAL_SELL = 104;
            int DISTRIBUTE = 105;
            int PROMOTION = 268;
            int PLATFORM_ON_DOWN_SHELVES = 122;
            int SHARE = 123;
            int COPY = 4;
            int DELETE = 119;
            int STICK = 120;
            int WORKS_OPEN_CLOSE = 121;
            int ORIENTATION_PROGRAM_EXHIBIT = 516;
            int SHOP_GOODS_MGT = 517;
            int SHOP_MANAGER_GOODS_MGT = 520;

            int AD_CLICK_UNIT_PRICE = 286;

            interface EDIT {
                int ALL = 106;
                //自动讲解
                int SPEECH_SYNTHESIS = 294;

                /**
                 * Tag codes mix low values (21 to 26) with higher ones (114 to 118, 264, 315, 430,
                 * 431); each constant stands on its own.
                 */
                interface TAG {
                    int ALL = 114;
                    int AD_PROMOTION = 115;
                    int WHOLESALE_MARKET = 116;
                    int VR_STORE = 117;
                    int FLYING_CITY = 118;
                    int DECORATION = 264;
                    int DELICACY = 24;
                    int HOUSE_RENT = 23;
                    int CUSTOMIZED = 21;
                    int COMMUNITY_LIFE = 315;
                    int HOME_RENOVATION = 22;
                    int AGENCY_FIND_HOUSE = 430;
                    int HOME_OF_WEIMEI = 431;
                    int HOTEL_HOMESTAY = 26;
                    int TRAVEL_VACATION = 25;
                }
            }
        }

        /**
         * Profile-related codes run 93 to 102 under ALL 86, plus a CERTIFICATION sub-group.
         */
        interface SPACE_IMAGE_MGT {
            int ALL = 86;
            int NICKNAME = 97;
            int AVATAR = 98;
            int INVITED_CODE = 99;
            int REGION = 100;
            int INTRODUCE = 101;
            int WECHAT = 102;
            int MY_CITY_MGT = 93;
            int ONLINE_STORE_MGT = 94;
            int SETTLEMENT_PHOTOGRAPHER = 95;
            int SETTLEMENT_NORMAL = 96;

            /**
             * ALL is 87 and the named kinds run 88 to 92, while COMPANY and OTHERS jump to 203 and
             * 204.
             */
            interface CERTIFICATION {
                int ALL = 87;
                //房东认证
                int LANDLORD = 90;
                int VR_COUNSELOR = 89;
                //agency认证
                int AGENCY = 88;
                int CAMERIST = 92;
                //商家认证
                int MERCHANT = 91;

                int COMPANY = 203;

                int OTHERS = 204;
            }
        }
    }
}
