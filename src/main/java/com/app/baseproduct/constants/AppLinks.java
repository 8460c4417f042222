package com.app.baseproduct.constants;

/**
 * Global Constants
 * <p/>
 */
public class AppLinks {

    /************************************************************
     *  App 今日优惠链接地址
     ************************************************************/
    public static final String appOilList =  "app://oil_list";
    //  1.积分商城-首页
    public static final String appScoreProductList = "app://score_system/product_list";
    //  2.签到
    public static final String appScoreSignIn = "app://score_system/sign_in";
    //  3.积分商品详情
    public static final String appScoreExchangeDetail = "app://score_system/exchange_product_detail";
    //  4.积分兑换订单确认
    public static final String appWebShopConfirmOrder = "app://web_shop/confirm_order";
    public static final String appWebShopActiveConfirmOrder = "app://web_shop/active_confirm_order";
    public static final String appWebShopOrderDetail = "app://web_shop/order_detail";

    //我的优惠券
    public static final String appCouponsList = "app://coupons/list";
    public static final String appPrivilegeList = "app://privilege/list";



    /************************************************************
     * APP HOME URL
     ************************************************************/
    public static final String appHome = "app://home";
    public static final String appMessagesList = "app://messages/list";
    public static final String appMessagesRemind = "app://messages/remind";

    /************************************************************
     * APP PRODUCT URL
     ************************************************************/
    public static final String appProductsRecommend = "app://products/recommend";
    /**
     * search and search_list are two different product links.
     */
    public static final String appProductsSearch = "app://products/search";
    public static final String appProductSearchList = "app://products/search_list";
    /**
     * Ends with the same products/self_product_detail tail as ApiPaths.productSelfDetail.
     */
    public static final String appSelfProductDetail = "app://products/self_product_detail";
    /**
     * Same report/steps tail as ApiPaths.reportSteps.
     */
    public static final String appReportSteps = "app://report/steps";
    public static final String appProductCouponStraightList = "app://products/coupon_straight_list";
    /************************************************************
     * APP user URL
     ************************************************************/
    // 用户登录地址
    public static final String appUserNew = "app://users/new";
    // 用户信息地址
    public static final String appUserProfile = "app://users/profile";
    // 第三方登陆
    public static final String appUserThirdAuth = "app://users/third_auth";
    public static final String appUserLogout = "app://users/logout";
    public static final String appUpdateMobile = "app://users/update_mobile";

    /************************************************************
     *  APP COUPONS URL
     ************************************************************/
    public static final String appUnionCouponsDetail = "app://union_coupons/detail";
    /**
     * Self coupon detail, distinct from the union coupon links on either side.
     */
    public static final String appSelfCouponsDetail = "app://self_coupons/detail";
    /**
     * A third union_coupons route, next to appUnionCouponsDetail.
     */
    public static final String appUnionCouponsTbkZeroBuyDetail = "app://union_coupons/tbk_zero_buy_detail";
    //优惠券
    public static final String appOrderProductCoupon = "app://order_products/coupon";
    /**
     * Same order_products/straight tail as ApiPaths.orderProductStraight.
     */
    public static final String appOrderProductStraight = "app://order_products/straight";
    // 商城
    public static final String appShoppingMall = "app://shopping_mall";
    // 公共权限
    public static final String appCommonPrivilegeList = "app://common_privilege_list";
    /**
     * appCardShare and appCardShareV2 are separate values, so each version is matched on its own.
     */
    public static final String appCardShare = "app://card_share";
    public static final String appCardShareV2 = "app://card_share_v2";
    /************************************************************
     *  APP CALENDAR URL
     ************************************************************/
    public static final String appCalendarWriteMemo = "app://calendar/write_memo";

    /************************************************************
     *  APP BACK URL
     ************************************************************/
    public static final String appBack = "app://back";
    /**
     * Begins with the full appHome string, so a startsWith check on appHome also matches this
     * value.
     */
    public static final String appHomeRefresh = "app://home/refresh";

    public static final String urlTbkShop = "url://touch/tbk/shop";
    /************************************************************
     *  APP SELF_PRODUCT_LIST URL
     ************************************************************/
    public static final String appSelfProductList = "app://self_product_list";
    // 车辆信息界面
    public static final String appCarsList = "app://cars/list";
    // 车辆信息详情
    public static final String appCarsDetail = "app://cars/detail";

    /************************************************************
     *  APP FLOOR_DETAIL URL
     ************************************************************/
    public static final String appFloorDetail = "app://floor_detail";

    public static final String appDukePrivilege = "app://duke_privilege";
    public static final String urlScoreTask = "url://touch/score_system/task_score";
    public static final String urlScoreCoinDetail = "url://touch/score_system/coin_detail";
    public static final String urlScoreLottery = "url://touch/score_system/lottery";
    public static final String appPaymentsPay = "app://m/payments/pay";
    //分享
    public static final String urlShareECardIndex = "url://m/shares/e_card_index?code=black_card";
    /************************************************************
     *  APP 扩展权限
     ************************************************************/
    public static final String urlExtendIndex = "url://touch/extend/index";
    public static final String urlExtendUpCard = "url://touch/extend/up_card";
    /************************************************************
     *  APP 第三方授权页面
     ************************************************************/
    public static final String appUnionThirdAuth = "app://union_third_auth";
    /************************************************************
     *  APP WITHDRAWS 提现
     ************************************************************/
    public static final String urlWithdrawsIndex = "url://m/withdraws/index";

    /************************************************************
     *  APP 京东商品详情页面
     ************************************************************/
    public static final String appUnionJdProductDetail = "app://union_products/jd_product_detail";
    /************************************************************
     *  APP 拼多多商品详情页面
     ************************************************************/
    public static final String appUnionPddProductDetail = "app://union_products/pdd_product_detail";

    /**
     * Versioned sign-in toast link.
     */
    public static final String appSignInToastV2 = "app://sign_in/toast_v2";
    /************************************************************
     *  APP 激励视频
     ************************************************************/
    public static final String appRewardVideoV2 = "app://reward_video_v2";
    /************************************************************
     *  APP 邀请
     ************************************************************/
    public static final String urlInviteIndex = "url://m/invite/index";

    /************************************************************
     *  APP 购卡
     ************************************************************/
    public static final String urlBlackCardBuy = "url://touch/black_card/app_buy_card";
    /************************************************************
     *  APP 卡订单
     ************************************************************/
    public static final String urlBlackCardLookOrder = "url://touch/black_card_orders/look_order";
    public static final String urlOrderProductDetail = "url://m/order_products/detail";
    /**
     * Customer service page under m/product_channels.
     */
    public static final String urlProductChannelKefu = "url://m/product_channels/kefu";
    public static final String appNoticeReward = "app://notice/reward";

    /**
     * Another m/product_channels page, next to the kefu link.
     */
    public static final String urlExchangePolicy = "url://m/product_channels/exchange_policy";
    /************************************************************
     *  APP 用户注销
     ************************************************************/

    public static final String urlUsersLogoff = "url://m/users/logoff";

    public static final String urlAgreementOilPrivilege = "url://m/agreement/oil_privilege";
    public static final String appNoActivateChoiceView = "app://users/no_activate_choice_view";

    /**
     * Equals "url:/" plus pathAgreementPrivacy, since "url:/" + "/m/agreement/privacy_policies"
     * gives this string, so the two must be edited together.
     */
    public static final String urlAgreementPrivacy =
            "url://m/agreement/privacy_policies";
    /**
     * Path form of the privacy link with no scheme, starting at /m.
     */
    public static final String pathAgreementPrivacy = "/m/agreement/privacy_policies";
    /**
     * Pairs with urlAgreementService the same way the privacy constants pair up.
     */
    public static final String pathAgreementService = "/m/agreement/service";
    public static final String urlAgreementService =
            "url://m/agreement/service";

    public static final String urlGiftCardActive = "url://m/gift_cards/active_card";
    public static final String appBuyCardPopup = "app://users/buy_card_popup";


}
