/*
 * Holds the relative HTTP endpoint paths the app requests, as public static final String constants
 * grouped by banner comments into gases, orders, products, home, version, push, shop cart,
 * software, user, message and miscellaneous sections. No value carries a scheme or host, so each
 * is only a path to be combined with a server address somewhere else. Because they are
 * compile-time constants, Java inlines them into every class that reads them, so changing a value
 * means recompiling those readers as well. The grouping exists only in comments and has no effect
 * at run time. A few entries near the end are not request paths at all, such as a version string
 * and a dotted action name.
 */
package com.app.baseproduct.constants;

/**
 * Global Constants
 * <p/>
 */
public class ApiPaths {
    /************************************************************
     *  App Gases URL
     ************************************************************/
    //用户加油单号列表
    public static final String gasOrderList = "/api/gases/order_list";
    //加油详情
    public static final String gasDetail = "/api/gases/detail";
    //加油支付
    public static final String gasPayUrl = "/api/gases/pay_url";
    //加油统计表
    public static final String gasTable = "/api/gases/gas_table";
    //油站列表
    public static final String gasList = "/api/gases/list";
    /************************************************************
     *  App Orders URL
     ************************************************************/
    // 订单详情
    public static final String orderDetailList = "/api/orders/detail_list";
    // 收货
    public static final String orderReceive = "/api/orders/receive";
    // 取消订单
    public static final String orderCancel = "/api/orders/cancel";
    // 订单支付
    public static final String paymentCreate = "/api/payments/create";
    // 购物车结算
    public static final String orderCreate = "/api/orders/create";
    /**
     * Same /api/orders resource as orderCreate; orderConfirm is a different endpoint from
     * orderPreConfirm and orderConfirmAddress further down, so each confirm step needs its own
     * exact constant.
     */
    public static final String orderIndex = "/api/orders/index";
    public static final String orderConfirm = "/api/orders/confirm";
    // 直接购买
    public static final String orderProductStraight = "/api/order_products/straight";
    // 订单详情
    public static final String orderProductDetail = "/api/order_products/detail";


    /************************************************************
     *  App Order Product Kalman URL
     ************************************************************/
    public static final String orderProductKalman = "/api/order_products/kalman";

    /************************************************************
     *  App Product URL
     ************************************************************/
    // 创建单品订单
    public static final String orderActivityCreate = "/api/orders/activity_create";
    /**
     * Although this sits in the product section, orderActivityCreate above and orderPreConfirm
     * below still resolve under /api/orders.
     */
    public static final String productMenuTable = "/api/products/product_menu_table";
    //加购物车
    public static final String shopCartAdd = "/api/shop_carts/add";
    // 收藏
    public static final String productCollect = "/api/products/collect";
    /**
     * Third distinct confirm path for orders, alongside orderConfirm and orderConfirmAddress.
     */
    public static final String orderPreConfirm = "/api/orders/pre_confirm";
    //下单
    public static final String orderCreateV2 = "/api/orders/create_v2";
    // 单品详情
    public static final String productSelfDetail = "/api/products/self_product_detail";
    public static final String productTaobaoZeroBuyDetail = "/api/products/taobao_zero_buy_product_detail";

    /************************************************************
     *  App Home URL
     ************************************************************/
    public static final String homeClick = "/api/home/click";
    // 首页商品接口
    public static final String homeFloorProducts = "/api/home/floor_products";
    /**
     * The only entry here rooted at /tbk rather than /api or /m.
     */
    public static final String tbkAuthNotify = "/tbk/auth_notify";
    public static final String productShareProductDetail = "/api/products/get_share_product_detail";
    /**
     * Ends in get_nav like orderProductGetNav below, but under /api/orders, so the two reach
     * different routes.
     */
    public static final String orderGetNav = "/api/orders/get_nav";
    /**
     * Shares its last segment with productExchangeList, which lives under /api/products; the two
     * are not interchangeable.
     */
    public static final String orderExchangeProductList = "/api/orders/exchange_product_list";
    //优惠卷
    public static final String productCouponClickStat = "/api/products/product_coupon_click_stat";
    /**
     * Confirm step tied to the address, separate from orderConfirm and orderPreConfirm.
     */
    public static final String orderConfirmAddress = "/api/orders/confirm_address";
    public static final String orderProductGetNav = "/api/order_products/get_nav";
    /**
     * Bare resource root and the prefix of orderProductStraight, orderProductDetail,
     * orderProductKalman and orderProductGetNav; it has no trailing slash, so building a sub-path
     * from it needs a "/" before the next segment.
     */
    public static final String orderProducts = "/api/order_products";
    // banner点击统计
    public static final String bannerClick = "/api/banners/click";
    /**
     * Version numbers are part of the path string itself, here v3 and for the config position v2.
     */
    public static final String homePosterV3 = "/api/home/home_poster_v3";
    // config位置
    public static final String homeConfigPositionV2 = "/api/home/config_position_v2";
    // 日签
    public static final String userScoresSignIn = "/api/user_scores/sign_in";

    /************************************************************
     *  App Version URL
     ************************************************************/
    // 版本更新接口
    public static final String softVersionUpgrade = "/api/soft_versions/upgrade";

    /************************************************************
     *  Push URL
     ************************************************************/
    public static final String pushClick = "/api/push/click";

    /************************************************************
     *  Shop Cart URL
     ************************************************************/
    public static final String shopCartUpdate = "/api/shop_carts/update_cart";
    // 删除购物车
    public static final String shopCartDel = "/api/shop_carts/del";
    // 获取购物车
    public static final String shopCartDetail = "/api/shop_carts/detail";
    // 获取购物车加购物车的数量
    public static final String shopCartGetNum = "/api/shop_carts/get_num";

    /************************************************************
     *  Software URL
     ************************************************************/
    // 第一次启动app
    public static final String softwareInit = "/api/software/init";

    /************************************************************
     *  User BackEnd URL
     ************************************************************/
    // 用户登录模块
    public static final String userLoginV2 = "/api/users/login_v2";
    // 验证接口
    public static final String userSendAuthV2 = "/api/users/send_auth_v2";
    // 绑定手机
    public static final String userBindMobile = "/api/users/bind_mobile";
    // 第三方登陆
    public static final String userThirdLoginV2 = "/api/users/third_login_v2";
    // 更新用户信息
    public static final String userUpdate = "/api/users/update";
    /**
     * Shares the /api/user_scores prefix with userScoresSignIn, userScoresSign and
     * userScoresIndex; sign_in and sign are two separate endpoints.
     */
    public static final String userScoresConfig = "/api/user_scores/config";
    //阿里云一键登陆
    public static final String userAliMobileFastLogin = "/api/users/ali_mobile_fast_login";
    // 用户信息(新）
    public static final String userDetail = "/api/users/detail";
    // 发送用户PushToken
    public static final String userPushToken = "/api/users/push_token";
    // 注销登陆
    public static final String userLogout = "/api/users/logout";
    // 签到
    public static final String userScoresSign = "/api/user_scores/sign";
    // 第三方授权
    public static final String userThirdAuth = "/api/users/third_auth";
    //用户是否已经授权登录
    public static final String userCheckUnionAuth = "/api/users/check_union_auth";
    /**
     * Both this and userHasMobileActivate below are plain user-scoped routes with no query part.
     */
    public static final String userClientStatus = "/api/users/client_status";
    public static final String userHasMobileActivate = "/api/users/has_mobile_activate";

    /************************************************************
     *  App Message URL
     ************************************************************/
    public static final String messagesIndex = "/api/messages/index";
    /**
     * Sibling of messagesIndex under /api/messages.
     */
    public static final String messagesUnreadNum = "/api/messages/unread_num";

    /************************************************************
     *  App Product URL
     ************************************************************/
    public static final String productDelLook = "/api/products/del_look_product";
    /**
     * Generic product detail, distinct from productSelfDetail and productShareProductDetail, which
     * add their own final segments.
     */
    public static final String productDetail = "/api/products/detail";
    // 获取搜索建议
    public static final String productSearchSuggestWords = "/api/products/get_search_suggest_words";
    /**
     * Holds the same string as productSearch below, so both constants reach the same endpoint;
     * editing one does not change the other.
     */
    public static final String productSearchList = "/api/products/search";
    public static final String productRecommendProducts = "/api/products/recommend_products";
    public static final String productLookList = "/api/products/look_product_list";
    // 商品详情里的无商品查询统计
    public static final String productNoProductCensus = "/api/products/no_product_census";
    /**
     * Identical value to productSearchList.
     */
    public static final String productSearch = "/api/products/search";
    public static final String productHas = "/api/products/has_product";
    /**
     * Under /api/product_channels, like productChannelActivationQrcode further down.
     */
    public static final String productChannelAbout = "/api/product_channels/about";
    public static final String productPrivilegeTable = "/api/products/privilege_table";
    // 搜索列表
    public static final String productSearchTables = "/api/products/search_product_tables";
    /**
     * Same final segment as orderExchangeProductList but under /api/products.
     */
    public static final String productExchangeList = "/api/products/exchange_product_list";
    // 热词
    public static final String searchKeywordsIndex = "/api/search_keywords/index";
    // 优惠券直接兑换列表
    public static final String productCouponStraightList = "api/products/coupon_straight_list";
    public static final String productShow = "api/products/show";
    /**
     * shareDetail and shareResult both sit under /api/shares.
     */
    public static final String shareDetail = "/api/shares/detail";
    public static final String shareResult = "/api/shares/result";

    /************************************************************
     *  OTHERS URL
     ************************************************************/
    // api版本
    public static final String apiVersion = "1.0";
    /**
     * Another /api/product_channels route, next to productChannelAbout.
     */
    public static final String productChannelActivationQrcode = "/api/product_channels/activation_qrcode";
    /**
     * Unversioned home index; homeIndexV4 below is a separate path.
     */
    public static final String homeIndex = "/api/home/index";
    public static final String configSetUpList = "/api/configs/set_up_list";
    public static final String homeMallTabIndex = "/api/home/mall_tab_index";

    /**
     * Same floor_config suffix as statsFloorConfig, but under /api/home instead of /api/stats.
     */
    public static final String homeFloorConfig = "/api/home/floor_config";
    /**
     * A dotted name with no slash, so not a request path like its neighbours.
     */
    public static final String actionNotification = "action.notification";
    /**
     * Coupon click statistics for tbk products, separate from productCouponClickStat.
     */
    public static final String productTbkCouponClickStat = "/api/products/tbk_product_coupon_click_stat";
    //用户自定义的推荐产品
    public static final String productPersonalRecommend = "/api/products/personal_recommend_products";
    /**
     * One more order-creation route besides orderCreate, orderCreateV2 and orderActivityCreate.
     */
    public static final String orderPackageCreate = "/api/orders/package_order_create";
    public static final String homeTequanTab = "/api/home/tequan_tab";
    /**
     * The /api/stats counterpart to homeFloorConfig.
     */
    public static final String statsFloorConfig = "/api/stats/floor_config";

    /**
     * Part of the home floor family with homeFloorProducts and homeFloorConfig.
     */
    public static final String homeFloorMenus = "/api/home/floor_menus";

    /**
     * deviceActive and deviceUpdate share the /api/devices prefix.
     */
    public static final String deviceActive = "/api/devices/active";

    public static final String deviceUpdate = "/api/devices/update";

    /**
     * The four ad report constants share /api/ad_report and differ only in the event segment:
     * finish, show, click and error.
     */
    public static final String adReportFinish = "/api/ad_report/finish";
    public static final String adReportShow = "/api/ad_report/show";
    public static final String adReportClick = "/api/ad_report/click";
    public static final String adReportError = "/api/ad_report/error";
    /**
     * Versioned payment creation, separate from paymentCreate.
     */
    public static final String paymentCreateV2 = "api/payments/create_v2";
    public static final String homeBottomLabel = "/api/home/bottom_label";
    /**
     * reportSteps and reportIndex share /api/report.
     */
    public static final String reportSteps = "/api/report/steps";
    public static final String reportIndex = "/api/report/index";
    /**
     * Fourth-version home index, a different route from homeIndex.
     */
    public static final String homeIndexV4 = "/api/home/index_v4";
    /**
     * Bare resource root that bannerClick extends with /click.
     */
    public static final String banners = "/api/banners";
    public static final String homeCommonPrivilegeList = "/api/home/common_privilege_list";
    public static final String homePrivilegeSearch = "/api/home/privilege_search";
    public static final String homeMallTabProducts = "/api/home/mall_tab_products";
    /**
     * Uses the /m prefix of page paths rather than /api, like the pathAgreement constants in
     * AppLinks.
     */
    public static final String productServiceInfo = "/m/products/service_info";
    /**
     * Root of the address routes; set_default, default, update and create each extend it by one
     * segment.
     */
    public static final String userAddresses = "/api/user_addresses";
    public static final String productClickStat = "/api/products/product_click_stat";
    public static final String userAddressSetDefault = "/api/user_addresses/set_default";
    public static final String userAddressDefault = "/api/user_addresses/default";
    /**
     * First of four location lists, with cities, areas and streets below, each ending in /index.
     */
    public static final String provincesIndex = "/api/provinces/index";
    public static final String userAddressUpdate = "/api/user_addresses/update";
    //地址创建
    public static final String userAddressCreate = "/api/user_addresses/create";
    public static final String citiesIndex = "/api/cities/index";
    /**
     * Index route of the same /api/user_scores resource as userScoresConfig and the sign-in paths.
     */
    public static final String userScoresIndex = "/api/user_scores/index";
    public static final String areasIndex = "/api/areas/index";
    public static final String streetsIndex = "/api/streets/index";
}
