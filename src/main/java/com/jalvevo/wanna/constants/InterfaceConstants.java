/*
 * Holds the web-service addresses the app reads as plain static strings, most of them built by
 * joining a host read once from the wanna.domain system property with a versioned service path.
 * Static fields initialize in textual order. DOMAINURL therefore yields WEB_BASE_URL,
 * IMG_BASE_URL, BASE_URL and BASE_V2_URL first, and each endpoint built on BASE_URL or BASE_V2_URL
 * takes that host. Many strings carry literal segments such as MEMBER_ID, memberId or ORDER_ID,
 * and nothing in this class fills them in. A few fields point at fixed hosts that ignore the
 * domain setting. The private setURL method repeats the derivations from whatever DOMAINURL holds
 * when it runs, but only for the fields it names.
 */
package com.jalvevo.wanna.constants;

import com.jalvevo.wanna.WannaApp;

/**
 * Every field and the one method are static, so each value is shared by the whole process. Because
 * the fields are public and non-final (apart from the three WeChat constants), assigning one from
 * outside changes what every reader sees. Nothing here synchronizes those writes. DOMAINURL is
 * read from the wanna.domain system property once, during class initialization, and falls back to
 * the built-in host when the property is absent.
 */
public class InterfaceConstants {
    //服务器域名
    public static String DOMAINURL = System.getProperty("wanna.domain", "https://www.shop.example/");
    /**
     * The three WeChat OAuth endpoints are compile-time constants on the public WeChat API host.
     * They ignore DOMAINURL and setURL cannot change them. javac inlines references to them, so
     * reading one does not by itself trigger initialization of this class.
     */
    public static final String WX_ACCESS_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";
    public static final String REFRESH_WEIXIN = "https://api.weixin.qq.com/sns/oauth2/refresh_token";
    public static final String WX_PERSON_INFO = "https://api.weixin.qq.com/sns/userinfo";

    public static String WEB_BASE_URL = DOMAINURL + "c2mwebservice";
    /**
     * This is the bare host, the same string DOMAINURL held at initialization, with no service
     * path added.
     */
    public static String IMG_BASE_URL = DOMAINURL;
    public static String BASE_URL = DOMAINURL + "c2mwebservice/api/v1/";
    /**
     * This is the same prefix as BASE_URL with v2 in place of v1. Each endpoint fixes its own API
     * version by which of the two bases it names. For example, REFUND_DETAIL uses v1 while the
     * neighbouring order fields use v2, so moving an endpoint to the other base changes the
     * version it hits.
     */
    public static String BASE_V2_URL = DOMAINURL + "c2mwebservice/api/v2/";

    /**
     * The query string is already part of the template, and ORDER_ID and ACTUAL_PAY sit inside it
     * as literal tokens. Any value put in their place ends up as a query parameter value. A value
     * containing an unencoded & or # would split or cut off that query.
     */
    public static String UNIONPAY_QR_CODE = BASE_URL + "offline/pay/gotopay?orderid=ORDER_ID&actualprice=ACTUAL_PAY";
    public static String USER_LOGIN = BASE_URL + "login";
    /**
     * MEMBER_ID sits in the middle of the path as literal text. A request sent with the template
     * unchanged would carry the word MEMBER_ID itself as the path segment.
     */
    public static String COMMIT_ORDER_FOR_ID = BASE_URL + "tradeOrder/MEMBER_ID/order";
    public static String REFRESH_MEASURE_INFO = BASE_URL + "trade/measureinfo/MEMBER_ID";
    public static String COMMIT_ORDER_FOR_PAY = BASE_URL + "tradeOrder/MEMBER_ID/temporarySaveOrder";
    public static String COMMIT_ORDER_FOR_MULTI_PAY = BASE_URL + "tradeOrder/MEMBER_ID/multipayment";

    /**
     * 个性定制
     */
    public static String INDIVIDUAL_NAME_FONT = BASE_URL + "public/fonts";
    /**
     * This template carries two tokens, CATEGORY_ID then FABRIC_ID, in that order.
     * INDIVIDUAL_INPUT below uses the same pair after a different path.
     */
    public static String INDIVIDUAL_INPUT_PREVIEW = BASE_URL + "public/handWorkInput/CATEGORY_ID/FABRIC_ID";
    public static String INDIVIDUAL_INPUT = BASE_URL + "public/magicManufactory/manuPrice/CATEGORY_ID/FABRIC_ID";
    //美化绣
    public static String INDIVIDUAL_BEAUTIFY_EMBROIDERY = BASE_URL + "public/embroids/GOODS_ID";
    public static String INDIVIDUAL_HANDWORK = BASE_URL + "public/handwork";
    public static String INDIVIDUAL_COLOR = BASE_URL + "public/colorsAndFonts";
    public static String INDIVIDUAL_EMBROIDERY = BASE_URL + "public/embroids";

    /**
     * 售后
     */
    public static String ORDER_REPAIR = BASE_URL + "public/trade/repairInfo/";
    /**
     * Like ORDER_REPAIR, this ends in a slash, so anything concatenated onto it lands directly
     * after reDo/ without adding a separator.
     */
    public static String ORDER_REDO = BASE_URL + "public/trade/reDo/";
    /**
     * 首页数据
     */
    public static int LIST_DEFAULT_SIMPLE_ROWS = 10;
    public static int LIST_DEFAULT_SUIT_ROWS = 10;
    public static String GET_HOME_PAGE_DATA = BASE_URL + "public/index";
    public static String GET_NEW_HOME_PAGE_DATA = BASE_URL + "public/newHomepage";
    public static String GET_HOME_NEW_SUITS = BASE_URL + "public/suit/newList/";
    public static String GET_HOME_HOT_GOODS = BASE_URL + "public/goods/hotGoods/";
    public static String GET_GOODS_LIST_BY_SUIT_ID = BASE_URL + "suit/goodsList/";

    /**
     * 登录/登出/注册/重置密码
     */
    public static String PHONE_EXISTENCE = BASE_URL + "public/members/existence/";
    /**
     * VERIFICATION_CODE further down holds this same path plus a trailing slash. The two are
     * distinct strings, so code concatenating onto them gets different results.
     */
    public static String SEND_VERTIFICATION = BASE_URL + "public/verification";
    public static String REGISTER_VERTIFICATION = BASE_URL + "public/registration";
    //地区
    public static String AREA_LIST = BASE_URL + "public/areaList";
    public static String RESET_PASSWORD = BASE_URL + "public/password/";

    /**
     * 商品展示
     */

    public static String GET_SUIT_LIST = BASE_URL + "public/suit/list";

    /**
     * The path differs from GET_GOODS_LIST_BY_SUIT_ID only by its leading public/ segment, so the
     * two address different paths on the same v1 base.
     */
    public static String GET_GOOS_LIST_BY_ID = BASE_URL + "public/suit/goodsList/";

    public static String GOOS_CATEGROY = BASE_URL + "public/goods/goodsCategroy";

    /**
     * The name differs from GET_GOOS_LIST_BY_ID by one letter, but the path is a different one
     * (goods/goodsList, no trailing slash), so the two are not interchangeable.
     */
    public static String GET_GOODS_LIST_BY_ID = BASE_URL + "public/goods/goodsList";
    //详情
    public static String GET_PRODUCT_DETAIL = BASE_URL + "public/goods/goodsById/";
    //添加商品收藏
    public static String MEMBERS_GOODS_COLLECT = BASE_URL + "members/memberGoodsCollect";
    /**
     * 我的订单
     */
    public static String CUSTOMIZATION_IMAGE_BASE_URL = "http://img.shop.example/image/custom/01/m/";
    /**
     * This and CUSTOMIZATION_IMAGE_BASE_URL use fixed plain-http image hosts that are not derived
     * from DOMAINURL. Changing wanna.domain, or running setURL, leaves them as declared.
     */
    public static String IMAGE_BASE_URL = "http://cdn.shop.example/image/goodsFile/";
    /**
     * This is evaluated during class initialization, so WannaApp.getInstance() must already return
     * an instance whose mScreenWidth is set. If it returned null, the NullPointerException would
     * surface as ExceptionInInitializerError and leave this class unusable. The width is captured
     * once: a width of 1080 gives ?imageMogr2/thumbnail/1080 and later changes to mScreenWidth are
     * not reflected.
     */
    public static String IMAGE_THUMBNAILS_URL = "?imageMogr2/thumbnail/" + WannaApp.getInstance().mScreenWidth;
    /**
     * Like IMAGE_THUMBNAILS_URL, this is a query suffix starting with ?, not an address. It only
     * forms a valid URL when appended to an image path that has no query of its own.
     */
    public static String IMAGE_BLUR_URL = "?imageMogr2/thumbnail/!75p/blur/3x5";
    //查询订单列表
    public static String MY_ORDERS_CATEGORY = BASE_V2_URL + "trade/MEMBER_ID/myOrderList/ORDER_STATUS";
    //删除订单
    public static String DELETE_ORDER = BASE_V2_URL + "trade/MEMBER_ID/myOrders/";
    //取消订单
    public static String CANCEL_ORDER = BASE_V2_URL + "trade/MEMBER_ID/myOrder/";
    //查询订单
    public static String SELECT_ORDER = BASE_V2_URL + "trade/MEMBER_ID/myOrderDetail/";
    //收货
    public static String RECEIPT = BASE_V2_URL + "trade/MEMBER_ID/receipt/";
    //退款详情
    public static String REFUND_DETAIL = BASE_URL + "trade/MEMBER_ID/refunds/";
    /**
     * 确认订单，提交订单
     */
    //得到Id的提交订单接口
    public static String COMMIT_ORDER = BASE_URL + "trade/MEMBER_ID/order";
    //其他选项的提交订单接口
    public static String COMMIT_ANOTHER_ORDER = BASE_URL + "trade/MEMBER_ID/orders/";
    //付款接口,支付宝支付/银联支付

    public static String GET_PAY_ALIPAY_INFO = BASE_URL + "members/MEMBER_ID/alipayment";
    /**
     * This sits beside GET_PAY_ALIPAY_INFO under the same members/MEMBER_ID prefix. The two differ
     * only in their final segment, payment versus alipayment.
     */
    public static String GET_PAY_YINLIAN_INFO = BASE_URL + "members/MEMBER_ID/payment";
    /**
     * 个人信息->通知公告->通知列表/未完成作品
     */
    //通知公告列表
    public static String NOTICE_LIST = BASE_URL + "members/MEMBER_ID/notification";
    //通知公告详情
    public static String NOTICE_DETAIL = BASE_URL + "notification/";
    //未完成作品
    public static String UNFINISHED_WORK = BASE_URL + "members/MEMBER_ID/unfinishedOpus";
    //未完成作品删除
    public static String UNFINISHED_WORK_DELETE = BASE_URL + "members/MEMBER_ID/unfinishedOpus/";
    /**
     * 个人信息->我的收藏 取消收藏
     */
    public static String MYCOLLECTION_CANCEL = BASE_URL + "members/memberGoodsCollect";
    /**
     * 个人信息->我的收藏 列表展示
     */
    public static String MYCOLLECTION_LIST = BASE_V2_URL + "members/MEMBER_ID/memberGoodsCollect";
    /**
     * 个人信息->我的钱包
     */
    public static String MY_WALLET = BASE_URL + "members/MEMBER_ID/virtualCoinRecords";
    /**
     * 我的钱包->关于我们/常见问题
     */
    public static String ABOUT_US = BASE_URL + "public/settings/aboutus";
    public static String QUESTIONS = BASE_URL + "public/settings/assistantsFeedbacks";
    //查询验证码
    public static String VERIFICATION_CODE = BASE_URL + "public/verification/";
    /**
     * 我的钱包->收货地址
     */
    public static String ADDRESS_LIST = BASE_URL + "members/MEMBER_ID/addresses";
    /**
     * Two tokens, MEMBER_ID and ADDRESS_ID, need values here. ADDRESS_LIST and ADDRESS_ADD hold
     * identical strings, so the URL alone does not tell those two operations apart.
     */
    public static String ADDRESS_UPDATE = BASE_URL + "members/MEMBER_ID/addresses/ADDRESS_ID";
    /**
     * This holds only the members/ prefix, the same string as GET_USER_QRCDE and
     * SAVE_UN_FINISHED_WORKS. The rest of the path is appended at the point of use.
     */
    public static String ADDRESS_DELETE = BASE_URL + "members/";
    //添加地址
    public static String ADDRESS_ADD = BASE_URL + "members/MEMBER_ID/addresses";

    /**
     * 我的钱包->投诉与建议
     */
    public static String SEND_SUGGESTION = BASE_URL + "members/MEMBER_ID/assistantsFeedbacks";
    /**
     * This is the same string as MY_WALLET, so editing one path does not move the other.
     */
    public static String KUTE_BILL_RECORD = BASE_URL + "members/MEMBER_ID/virtualCoinRecords";
    /**
     * 我的钱包->对公账户->我的账单
     */
    public static String MY_BILL = BASE_URL + "members/MEMBER_ID/tradeRecords";
    public static String BANK_BALANCE = BASE_URL + "members/MEMBER_ID/myWallet";
    public static String ADD_BANK_CARDS = BASE_URL + "members/MEMBER_ID/bankCards";
    /**
     * The path segment is spelled banckCards, unlike the bankCards of ADD_BANK_CARDS, so the two
     * strings address different paths.
     */
    public static String DELETE_BANK_CARDS = BASE_URL + "members/MEMBER_ID/banckCards";

    /**
     * This is the same string as MODIFY_INFO below, members/MEMBER_ID on the v1 base.
     */
    public static String CHANGE_PERSONAL_INFO = BASE_URL + "members/MEMBER_ID";
    public static String CHANGE_PSW = BASE_URL + "members/MEMBER_ID/security/password";
    public static String CHANGE_PHONE = BASE_URL + "members/MEMBER_ID/security/phoneNo";
    public static String CHANGE_EMAIL = BASE_URL + "members/MEMBER_ID/security/email";
    public static String MODIFY_INFO = BASE_URL + "members/MEMBER_ID";
    public static String UPLOAD_COMMON_IMAGE = BASE_URL + "images/comment";
    public static String UPLOAD_IMAGE = BASE_URL + "images/MEMBER_ID";
    /**
     * This shares the file/private/ prefix with UPLOAD_IMAGE_PRIVATE_TOKEN, whose only difference
     * is the token suffix.
     */
    public static String UPLOAD_IMAGE_IDCARD = BASE_URL + "file/private/";
    /**
     * 七牛上传获取七牛token
     */
    public static String UPLOAD_IMAGE_PRIVATE_TOKEN = BASE_URL + "file/private/token";
    public static String UPLOAD_IMAGE_RESOURCES_TOKEN = BASE_URL + "file/public/token";

    /**
     * 获取尺码列表
     */
    //美化（套装商品）
    public static String SIZE_LIST_BEAUTY = BASE_URL + "public/sizes/goods/";
    //创造（根据商品分类）
    public static String SIZE_LIST_CREATE = BASE_URL + "public/sizes/category/";
    //商品
    public static String SIZE_LIST_BY_ID = BASE_URL + "public/sizes/goods/";
    //获取尺寸根据商品类型
    public static String SIZE_LIST_BY_CATAGORIES = BASE_URL + "public/sizes/custom";

    /**
     * 创造 - 获取设计师数据
     */
    public static String GET_DESIGNER_LIST = BASE_URL + "public/designer/list";

    /**
     * 创造 - 分类数据
     */
    public static String GET_CREATE_DETAIL_DATA = BASE_URL + "public/magicManufactory/designCategory";

    /**
     * 创造 - 获取自定义资源列表
     */
    public static String GET_CREATE_ALL_RESOURSES = BASE_URL + "public/allResources";

    /**
     * 创造 - 根据id获取详情
     */
    public static String GET_CREATE_CUSTOMIZATION_INFO = BASE_URL + "public/customization";

    /**
     * 物流
     */
    public static String QUERY_LOGISTICS = BASE_URL + "members/MEMBER_ID/logistics/";

    /**
     * 关于我们 -> 分享
     */
    public static String SHARE_DOWNLOAD = "http://source.shop.example/html/brand/aboutus/intro/intro.html";

    /**
     * MEMBER_ID needs replacing here like the other members/MEMBER_ID templates.
     */
    public static String WITHDRAW = BASE_URL + "members/MEMBER_ID/withdraws";

    public static String GET_TECHNICAL_CONFICT_DETAILS = BASE_URL + "public/technicalConfictDetails";

    /**
     * This is the bare members/ prefix again, identical to ADDRESS_DELETE and GET_USER_QRCDE.
     */
    public static String SAVE_UN_FINISHED_WORKS = BASE_URL + "members/";

    //魔法工厂价格接口
    public static String GET_MAGIC_FACTORY_PRICE = BASE_V2_URL + "public/magicManufactory/custom/price/";

    /**
     * 获取魔币/红包抵用金额
     */
    public static String GET_VIRTUAL_USED = BASE_URL + "public/virtualRatio/";

    /**
     * 奋斗者
     */
    public static String GET_STRUGGLER_SUIT_INFO = BASE_URL + "public/struggler/suite/";

    /**
     * This holds the same string as GET_STRUGGLER_SUITS below.
     */
    public static String GET_SUITS_INFO = BASE_URL + "public/struggler/suits";

    /**
     * The token here is spelled MEMBERID with no underscore. A literal replacement of MEMBER_ID
     * leaves it untouched.
     */
    public static String GET_STRUGGLER_INFO = BASE_URL + "public/struggler/index/MEMBERID";

    public static String GET_STRUGGLER_SUITS = BASE_URL + "public/struggler/suits";

    public static String GET_STRUGGLER_GOODSLIST = BASE_URL + "public/struggler/goodsList";

    //得到会员分享url
    public static String GET_USER_QRCDE = BASE_URL + "members/";


    //得到促销信息
    public static String GET_PROMOTION_URL = BASE_URL + "public/activity";

    //得到优惠券code
    public static String GET_VOUCHER = BASE_URL + "public/members/memberId/vouchers/temporaryCode";

    //查询优惠卷接口
    public static String QUERY_VOUCHER = BASE_URL + "members/myVouchers/memberId/goodsId";

    /**
     * From here on several templates spell the member token as memberId. A case-sensitive
     * replacement of MEMBER_ID does not match it, and the reverse is also true.
     */
    public static String
            GET_MARKETING_MEMBER_QR_CODE = BASE_URL + "members/vouchers/qrcode/";

    /**
     * memberId sits between two fixed segments, so the token must be replaced before the path is
     * usable.
     */
    public static String
            GET_MARKETING_QR_CODE_IAMGE = BASE_URL + "marketingMembers/members/memberId/qrCode";

    public static String
            GET_BIND_MARKETING_MEMBERS = BASE_URL + "marketingMembers/memberId/bindingmembers";

    //获取折扣码
    public static String
            GET_AVAILABLE_COUPONS_DISCOUNTS = BASE_URL + "marketingMembers/memberId/allCoupons/";

    //申请优惠券
    public static String
            APPLY_MARKETING_COUPONS = BASE_URL + "marketingMembers/memberId/coupons/application";

    public static String
            MARKETING_MEMBER_GET_CASH_BALANCE = BASE_URL + "marketingMembers/memberId/myWallet";

    public static String
            GET_MARKETING_INCOME_DETAIL = BASE_URL + "marketingMembers/memberId/commissionDetails";

    public static String
            GET_MARKETING_NOTIFICATIONS = BASE_URL + "marketingMembers/memberId//notifications/";

    public static String
            GET_MEMEBER_GIFT_CARD = BASE_URL + "public/member/memberId/giftcard/";

    /**
     * This endpoint lives on the v2 base, while the marketing fields around it use v1.
     */
    public static String
            GET_RECOMMENDATION = BASE_V2_URL + "public/customization/recommendations/restructrue";

    public static String
            GET_MARKETSTRATE = BASE_URL + "orders/marketstrategy";

    //得到礼品卡赠送记录
    public static String
            GET_GIFT_CARD_RECORD = BASE_URL + "public/member/memberId/giftcard";

    //赠送礼品卡时发送验证码

    public static String
            PRESENT_GIFT_CARD = BASE_URL + "public/member/memberId/giftcard/send/verifycode";

    /**
     * 兑吧相关接口
     */
    public static String NO_LOGIN_DUI_BA = BASE_URL + "public/duiba/enter";

    /**
     * This differs from NO_LOGIN_DUI_BA by dropping the public/ segment and adding a memberId
     * token.
     */
    public static String LOGIN_DUI_BA = BASE_URL + "duiba/memberId/enter";

    //预约测量
    public static String MEASURE_ORDER_CREATE = BASE_URL + "APPMeasureOrder/newOrder";

    /**
     * This is the v2 counterpart in the tradeOrder family: it ends in orderPay, while
     * COMMIT_ORDER_FOR_MULTI_PAY ends in multipayment on v1.
     */
    public static String MUILT_PAMENT_ORDER = BASE_V2_URL + "tradeOrder/MEMBER_ID/orderPay";

    /**
     * This is v1, while CHECK_DEFAULT_MEASURE appends /default to the same
     * members/memberId/exclusiveInfo path on v2.
     */
    public static String GET_MEASURE_DATA = BASE_URL + "members/memberId/exclusiveInfo";

    /**
     * 获取补丁文件
     */
    public static String GET_PATCH_FILE = "http://source.shop.example/app/patch/patch.zip";

    //创建团购
    public static String CRATE_UNION = BASE_URL + "launchGroupPurchase/memberId/salesPromotionId";

    // 请求营销会员分享二维码
    public static String MARKETING_MEMBER_SHARE_QR_CODE = BASE_URL + "public/qrcode/market/";

    //上传图片到七牛私有空间
    public static String QINIU_PRIVATE = "https://private.shop.example/";

    //上传图片到七牛资源空间
    public static String QINIU_RESOURE = "https://source.shop.example";

    //分享营销推荐码
    public static String MEMBER_CODE_CONTENT = BASE_URL + "public/qrcode/assistant/";
    public static String QRCODE_TO_ORDER_CONTENT = BASE_URL + "/public/qrcode/order/";

    //查看自己的IM TOKEN
    public static String MEMBER_GET_IM_TOKEN = BASE_URL + "members/memberId/chatToken";
    //刷新自己的token 用json
    public static String MEMBER_REFREASH_IM_TOKEN = BASE_URL + "members/token/";

    /**
     * This ends in a slash, so the value concatenated onto it becomes the last path segment.
     */
    public static String MEMBER_REGISTER = BASE_URL + "public/members/securityRegister/";

    /**
     * The platform segment is hard-coded as android, so this always queries the Android version
     * record.
     */
    public static String APP_CHECK_UPDATE = BASE_URL + "public/appVersion/android";

    //进入订单提交获取支持的支付方式
    public static String ORDER_GET_PAY_METHODS = BASE_URL + "members/payMethods";

    //会员关系
    public static String
            MEMBER_RELATION = BASE_URL + "public/memberRelation/";


    //得到购物车列表
    public static String SHOPPING_CART_LIST = BASE_V2_URL + "memberId/shoppingCart";

    //添加到购物车
    public static String SHOPPING_CART_ADD = BASE_V2_URL + "memberId/shoppingCart/trade";

    //从购物车中删除
    public static String SHOPPING_CART_REMOVE = BASE_V2_URL + "memberId/shoppingCart/shoppingCartItemId";

    //检查购物车库存
    public static String SHOPPING_CART_CHECK_STOCK = BASE_V2_URL + "memberId/shoppingCart/checkoutStock";

    //购物车提交订单页
    public static String NEW_COMMIT_ORDER = BASE_V2_URL + "memberId/shoppingCart/order";

    //得到侧边栏列表
    public static String GET_NAVIGATION_DRAWER_LIST = BASE_V2_URL + "public/drawerNavigations";

    //微度个性定制线色接口
    public static String MICRO_INDIVIDUAL_COLOR = BASE_V2_URL + "public/threadColor";
    //微度个性定制字体
    public static String MICRO_INDIVIDUAL_FONT = BASE_V2_URL + "public/tidyFonts";
    //重构商品详情
    public static String MICRO_PRODUCT_DETAIL = BASE_V2_URL + "public/goods/microCustom/goodsInfo/goodsId/goodsType";
    //重构商品详情预览
    public static String MICRO_PRODUCT_DETAIL_PRIVATE = BASE_V2_URL + "goods/microCustom/goodsInfo/memberId/goodsId/goodsType";
    //微度个性定制美化绣接口
    public static String MICRO_INDIVIDUAL_EMBROIDERY = BASE_V2_URL + "public/embroids/microCustom";

    //得到城市列表
    public static String MEASURE_CITY_LIST = BASE_V2_URL + "public/cityList";

    //创建测量点 创建测量服务
    public static String MEASURE_NEW_ORDER = BASE_V2_URL + "members/measure/newOrder/";
    //根据商品获取尺寸信息
    public static String GET_CY_SIZE_INFO = BASE_URL + "members/memberId/cyinfo/goodId";
    /**
     * This is built on v2, like the other worthBuy fields.
     */
    public static String GET_WORTH_BUY_LIST = BASE_V2_URL + "public/worthBuy/goodsList";

    //微度提交订单评论接口
    public static String ORDER_COMMENT = BASE_URL + "evaluationGoods/MEMBER_ID/ORDER_ID";

    // 首页滚动区分类
    public static String GET_HOME_CUSTOM_CATEGORY = BASE_V2_URL + "public/custom/category";

    //热搜词
    public static String HOT_SERACH_ITEMS = BASE_V2_URL + "public/search/constant/hotwords/";
    //获取筛选标签
    public static String GET_FILTER_LABELS = BASE_V2_URL + "public/brandCategoryAttribute";
    //精准查询
    public static String SEARCH_RESULT = BASE_V2_URL + "public/goods/conditions/category";
    //分类查询
    public static String SHOW_BY_CLASS = BASE_V2_URL + "public/goods/conditions/categoryWithHeadImage";
    /**
     * The trailing slash means whatever is concatenated onto it becomes the next path segment. A
     * keyword containing a slash would therefore add extra segments.
     */
    public static String SEARCH_KEYWORD = BASE_V2_URL + "public/keyword/";

    //智极（创造）列表页
    public static String GET_CREATE_ITEM_LIST = BASE_V2_URL + "public/customization/refine?";
    //统一提交订单
    public static String UNIFIED_COMMIT_ORDER = BASE_V2_URL + "MEMBER_ID/shoppingCarts/trade";
    //得到商品尺码裁阳尺码
    public static String GET_GOODS_SIZE_CY_SIZE = BASE_V2_URL + "public/sizes/goods/";
    //得到邮费
    public static String POSTAGE_RANGE = BASE_V2_URL + "public/postage/";
    //得到所有商品评论
    public static String GOODS_COMMENTS = BASE_URL + "public/evaluationGoods/goods/";
    //set default measure
    public static String SET_DEFAULT_MEASURE_DATA = BASE_V2_URL + "members/memberId/defaultinfo/measureId";
    //检查默认量体数据
    public static String CHECK_DEFAULT_MEASURE = BASE_V2_URL + "members/memberId/exclusiveInfo/default";

    //得到量体服务订单
    public static String GET_MEASURE_ORDER = BASE_URL + "members/memberId/exclusiveServices/measureServices?orderStatus=";

    //定制页面裤子特殊的combine
    public static String MICRO_CUSTOMIZATION_PANTS_URL = "http://img.shop.example/image/custom/01/m/tz/xk/materialCode.png";

    public static String GET_MEASURE_ORDER_LIST = "/measureOrder/list";

    //获取新的base_url
    public static String GET_APP_BASE_URL = BASE_V2_URL + "/public/server/address";

    //获取短url
    public static String GET_SINA_SHORT_URL_BASE = System.getProperty("wanna.shortUrl", "http://api.t.sina.com.cn/short_url/shorten.json?source=YOUR_SINA_APP_KEY&url_long=");

    //获取联系人
    public static String GET_MEMBER_CONTACTS = BASE_URL + "members/memberId/contacts";

    //微信登陆
    public static String LOGIN_WEIXIN = BASE_V2_URL + "public/member/login/weixin";
    //充值魔卡
    public static String RECHARGE_MAGIC_CARD = BASE_V2_URL + "member/magicCard";

    //优惠规则页面
    public static String PREFERENTIAL_RULE_URL = "http://source.shop.example/html/custom/sale8.22.html";

    /**
     * 获取看图领红包的Banner
     */
    public static String GET_SHARE_BANNER_REDPACKET = BASE_V2_URL + "redPacket/banner/sharing/";
    public static String GET_SHOPPING_CART_POLICY = BASE_V2_URL + "public/shoppingCart/getAllPolicy";
    public static String GET_REAL_STORE_LIST = BASE_V2_URL + "public/storesAndServicePoints";

    /**
     * CATEGORY_CODE is a token of its own, distinct from the CATEGORY_ID used by the v1 individual
     * endpoints.
     */
    public static String GET_INDIVIDUAL_BUTTON = BASE_V2_URL + "public/embroidButton/CATEGORY_CODE";
    public static String GET_INDIVIDUAL_LAPEL = BASE_V2_URL + "public/lapelEye";
    //获取套装风格
    public static String FETCH_SUIT_STYLE = BASE_V2_URL + "public/index/style/CATEGORY_ID/STYLE_ID";

    //校验验证码
    public static String CHECK_VERIFY_CODE = BASE_V2_URL + "public/phoneCode/check";
    //获取图片验证码
    public static String GET_IMAGE_SECURITY = BASE_V2_URL + "public/captcha/image-stream/reg";
    //第三方登录用的验证码
    public static String GET_LOGIN_THIRD_IMG_SECURITY = BASE_V2_URL + "public/captcha/image-stream/log";
    //绑定推送Token
    public static String BIND_DEVICE_TOKEN = BASE_V2_URL + "member/upDvcTon";
    //查询预计送达时间
    public static String FETCH_RECEIVE_TIME = BASE_V2_URL + "trade/MEMBER_ID/expectedDeliveryDate";
    //关于我们
    public static String KNOW_ABOUT_US = "https://source.shop.example/html/brand/aboutus/index.html";


    /***
     * 值得买
     */
    public static String WORTHBUY_COMMENTS = BASE_V2_URL + "public/worthBuy/commentList/WORTH_BUY_GOODS_ID";
    public static String WORTHBUY_POST_COMMENT = BASE_V2_URL + "worthBuy/comment";
    public static String WORTHBUY_PRAISE = BASE_V2_URL + "worthBuy/praise";
    //查询七牛图片是否存在
    public static String IS_QI_NIU_IMG_EXIT = BASE_V2_URL + "public/filestatus";
    //兑换红包列表
    public static String GET_RED_LIST = BASE_V2_URL + "public/salesPromotionPackage/query/kuteCoinExchangeEnabled";
    //兑换红包提交
    public static String POST_RED_LIST = BASE_V2_URL + "public/salesPromotionPackage/receive/kuteCoinExchange";
    //获取售后消息
    public static String POST_REFUND_MESSAGE = BASE_V2_URL + "members/MEMBER_ID/viewBackGoods";
    //提交售后申请
    public static String POST_APPLY_REFUND = BASE_V2_URL + "members/MEMBER_ID/confirmBackGoods";

    /**
     * 买手秀
     */
    //买手秀首页接口
    public static String BUYERS_SHOW_HOME = BASE_V2_URL + "public/buyerShow/getFirstBuyerShow";
    //买手秀上传图片接口
    public static String BUYERS_SHOW_UP_QINIU = BASE_URL + "images/buyerShow";
    //买手秀上传结果到服务器
    public static String BUYERS_SHOW_UP_SERVER = BASE_V2_URL + "buyerShow/memberId";
    //买手秀功能模块接口
    public static String BUYERS_SHOW_FUNCTION_MODULE = BASE_V2_URL + "public/buyerShow/getBuyerShow";
    //买手秀周榜/月榜
    public static String BUYERS_SHOW_WEEK_AND_MONTH = BASE_V2_URL + "buyershow/getBillbordList/billbord/memberId";
    //点赞
    public static String BUYERS_SHOW_LIKE = BASE_V2_URL + "buyershow/praise/memberId/buyerShowId";
    //评论
    public static String BUYERS_SHOW_COMMENTS = BASE_V2_URL + "buyershow/evaluate/memberId/buyerShowId";
    //获取买手秀评论列表
    public static String BUYERS_SHOW_GET_COMMENTS = BASE_V2_URL + "public/buyershow/getEvaluationList/buyerShowId";
    //没有登陆的绑定设备注册号
    public static String NoLogin_DEVICE_TOKEN = BASE_URL + "public/setNoRegisterToken";
    //获取点赞的人列表
    public static String BUYERS_SHOW_PRAISE = BASE_V2_URL + "public/buyershow/getPraiseList/buyerShowId";
    //获取会员上传过的所有照片
    public static String BUYERS_SHOW_MY_PHOTO = BASE_V2_URL + "buyershow/getBuyerShowList/memberId";
    //获取买手秀和我有关的列表
    public static String BUYERS_SHOW_MINR_RELATED = BASE_V2_URL + "buyershow/buyershowList/aboutme/memberId";
    //回复评论
    public static String BUYERS_SHOW_REPLY_COMMENT = BASE_V2_URL + "buyershow/reply/memberId/evalutionId";

    /**
     * 搜索订单
     */
    //暴力搜索订单
    public static String ORDER_SEARCH = BASE_V2_URL + "trade/memberId/myOrderList";
    //线下订单产查询接口 offlineOrders
    public static String OFFLINE = BASE_V2_URL + "trade/phonenum/offlineOrderList";

    /**
     * This field and the others declared after FETCH_RECEIVE_TIME, such as the buyer-show and
     * order-search ones, have no counterpart in setURL.
     */
    public static String GET_CATEGORY_DATA = BASE_V2_URL + "public/getFullMenu";

    //根据DOMAINURL重新拼接各接口地址
    private static void setURL() {
        // This method reads DOMAINURL, not the system property, so DOMAINURL must already hold the
        // new host with its trailing slash before it runs. A field that has no assignment in this
        // method keeps the string built at class initialization, for example BUYERS_SHOW_HOME,
        // GET_CATEGORY_DATA, QINIU_RESOURE or IMAGE_BASE_URL.
        RECHARGE_MAGIC_CARD = BASE_V2_URL + "member/magicCard";
        // These bases are rebuilt from the current DOMAINURL before the endpoint assignments that
        // read them.
        WEB_BASE_URL = DOMAINURL + "c2mwebservice";
        IMG_BASE_URL = DOMAINURL;
        BASE_URL = DOMAINURL + "c2mwebservice/api/v1/";
        // From this point on, BASE_URL and BASE_V2_URL hold the new host, so each endpoint
        // assigned below concatenates onto it.
        BASE_V2_URL = DOMAINURL + "c2mwebservice/api/v2/";

        // Each path here is a second copy of a literal from the field declarations. A path edit
        // has to be made in both places to survive a call to this method.
        UNIONPAY_QR_CODE = BASE_URL + "offline/pay/gotopay?orderid=ORDER_ID&actualprice=ACTUAL_PAY";
        USER_LOGIN = BASE_URL + "login";
        COMMIT_ORDER_FOR_ID = BASE_URL + "tradeOrder/MEMBER_ID/order";
        REFRESH_MEASURE_INFO = BASE_URL + "trade/measureinfo/MEMBER_ID";
        COMMIT_ORDER_FOR_PAY = BASE_URL + "tradeOrder/MEMBER_ID/temporarySaveOrder";
        COMMIT_ORDER_FOR_MULTI_PAY = BASE_URL + "tradeOrder/MEMBER_ID/multipayment";

        // The customization templates keep their CATEGORY_ID, FABRIC_ID and GOODS_ID tokens; only
        // the host part changes.
        INDIVIDUAL_NAME_FONT = BASE_URL + "public/fonts";
        INDIVIDUAL_INPUT_PREVIEW = BASE_URL + "public/handWorkInput/CATEGORY_ID/FABRIC_ID";
        INDIVIDUAL_INPUT = BASE_URL + "public/magicManufactory/manuPrice/CATEGORY_ID/FABRIC_ID";
        INDIVIDUAL_BEAUTIFY_EMBROIDERY = BASE_URL + "public/embroids/GOODS_ID";
        INDIVIDUAL_HANDWORK = BASE_URL + "public/handwork";
        INDIVIDUAL_COLOR = BASE_URL + "public/colorsAndFonts";
        INDIVIDUAL_EMBROIDERY = BASE_URL + "public/embroids";

        // The after-sale and home-page fields stay on the v1 base, as in their declarations.
        ORDER_REPAIR = BASE_URL + "public/trade/repairInfo/";
        ORDER_REDO = BASE_URL + "public/trade/reDo/";
        GET_HOME_PAGE_DATA = BASE_URL + "public/index";
        GET_NEW_HOME_PAGE_DATA = BASE_URL + "public/newHomepage";
        GET_HOME_NEW_SUITS = BASE_URL + "public/suit/newList/";
        GET_HOME_HOT_GOODS = BASE_URL + "public/goods/hotGoods/";
        GET_GOODS_LIST_BY_SUIT_ID = BASE_URL + "suit/goodsList/";

        // The login and registration group is rebuilt with the same paths and trailing slashes as
        // declared. Code that appends to PHONE_EXISTENCE or RESET_PASSWORD therefore behaves the
        // same before and after the call.
        PHONE_EXISTENCE = BASE_URL + "public/members/existence/";
        SEND_VERTIFICATION = BASE_URL + "public/verification";
        REGISTER_VERTIFICATION = BASE_URL + "public/registration";
        AREA_LIST = BASE_URL + "public/areaList";
        RESET_PASSWORD = BASE_URL + "public/password/";

        // The goods-display group keeps the distinction between public/suit/goodsList/ and the
        // non-public suit/goodsList/ assigned a few lines above.
        GET_SUIT_LIST = BASE_URL + "public/suit/list";
        GET_GOOS_LIST_BY_ID = BASE_URL + "public/suit/goodsList/";
        GOOS_CATEGROY = BASE_URL + "public/goods/goodsCategroy";
        GET_GOODS_LIST_BY_ID = BASE_URL + "public/goods/goodsList";
        GET_PRODUCT_DETAIL = BASE_URL + "public/goods/goodsById/";
        MEMBERS_GOODS_COLLECT = BASE_URL + "members/memberGoodsCollect";

        // The order endpoints stay on BASE_V2_URL while REFUND_DETAIL stays on BASE_URL, so the
        // version split survives a host change.
        MY_ORDERS_CATEGORY = BASE_V2_URL + "trade/MEMBER_ID/myOrderList/ORDER_STATUS";
        DELETE_ORDER = BASE_V2_URL + "trade/MEMBER_ID/myOrders/";
        CANCEL_ORDER = BASE_V2_URL + "trade/MEMBER_ID/myOrder/";
        SELECT_ORDER = BASE_V2_URL + "trade/MEMBER_ID/myOrderDetail/";
        RECEIPT = BASE_V2_URL + "trade/MEMBER_ID/receipt/";
        REFUND_DETAIL = BASE_URL + "trade/MEMBER_ID/refunds/";

        // The checkout templates still contain MEMBER_ID after this rebuild.
        COMMIT_ORDER = BASE_URL + "trade/MEMBER_ID/order";
        COMMIT_ANOTHER_ORDER = BASE_URL + "trade/MEMBER_ID/orders/";

        // Both payment templates keep their distinct final segments, alipayment and payment.
        GET_PAY_ALIPAY_INFO = BASE_URL + "members/MEMBER_ID/alipayment";
        GET_PAY_YINLIAN_INFO = BASE_URL + "members/MEMBER_ID/payment";

        // NOTICE_DETAIL has no member token, unlike its neighbours, and ends in a slash for a
        // following segment.
        NOTICE_LIST = BASE_URL + "members/MEMBER_ID/notification";
        NOTICE_DETAIL = BASE_URL + "notification/";
        UNFINISHED_WORK = BASE_URL + "members/MEMBER_ID/unfinishedOpus";
        UNFINISHED_WORK_DELETE = BASE_URL + "members/MEMBER_ID/unfinishedOpus/";
        MYCOLLECTION_CANCEL = BASE_URL + "members/memberGoodsCollect";
        MYCOLLECTION_LIST = BASE_V2_URL + "members/MEMBER_ID/memberGoodsCollect";
        MY_WALLET = BASE_URL + "members/MEMBER_ID/virtualCoinRecords";
        ABOUT_US = BASE_URL + "public/settings/aboutus";
        QUESTIONS = BASE_URL + "public/settings/assistantsFeedbacks";

        VERIFICATION_CODE = BASE_URL + "public/verification/";

        // ADDRESS_LIST and ADDRESS_ADD again receive identical strings.
        ADDRESS_LIST = BASE_URL + "members/MEMBER_ID/addresses";
        ADDRESS_UPDATE = BASE_URL + "members/MEMBER_ID/addresses/ADDRESS_ID";
        ADDRESS_DELETE = BASE_URL + "members/";
        ADDRESS_ADD = BASE_URL + "members/MEMBER_ID/addresses";
        SEND_SUGGESTION = BASE_URL + "members/MEMBER_ID/assistantsFeedbacks";
        // KUTE_BILL_RECORD is set to the same string as MY_WALLET, matching the declarations.
        KUTE_BILL_RECORD = BASE_URL + "members/MEMBER_ID/virtualCoinRecords";
        MY_BILL = BASE_URL + "members/MEMBER_ID/tradeRecords";
        BANK_BALANCE = BASE_URL + "members/MEMBER_ID/myWallet";
        ADD_BANK_CARDS = BASE_URL + "members/MEMBER_ID/bankCards";
        // The banckCards spelling is kept here as well, so delete and add still use different path
        // segments.
        DELETE_BANK_CARDS = BASE_URL + "members/MEMBER_ID/banckCards";

        // CHANGE_PERSONAL_INFO and MODIFY_INFO again end up equal.
        CHANGE_PERSONAL_INFO = BASE_URL + "members/MEMBER_ID";
        CHANGE_PSW = BASE_URL + "members/MEMBER_ID/security/password";
        CHANGE_PHONE = BASE_URL + "members/MEMBER_ID/security/phoneNo";
        CHANGE_EMAIL = BASE_URL + "members/MEMBER_ID/security/email";
        MODIFY_INFO = BASE_URL + "members/MEMBER_ID";
        UPLOAD_COMMON_IMAGE = BASE_URL + "images/comment";
        UPLOAD_IMAGE = BASE_URL + "images/MEMBER_ID";
        UPLOAD_IMAGE_IDCARD = BASE_URL + "file/private/";
        // Only the private-space token address is rebuilt here.
        UPLOAD_IMAGE_PRIVATE_TOKEN = BASE_URL + "file/private/token";

        // SIZE_LIST_BEAUTY and SIZE_LIST_BY_ID are again given identical strings.
        SIZE_LIST_BEAUTY = BASE_URL + "public/sizes/goods/";
        SIZE_LIST_CREATE = BASE_URL + "public/sizes/category/";
        SIZE_LIST_BY_ID = BASE_URL + "public/sizes/goods/";
        SIZE_LIST_BY_CATAGORIES = BASE_URL + "public/sizes/custom";

        GET_DESIGNER_LIST = BASE_URL + "public/designer/list";

        GET_CREATE_DETAIL_DATA = BASE_URL + "public/magicManufactory/designCategory";

        GET_CREATE_ALL_RESOURSES = BASE_URL + "public/allResources";

        GET_CREATE_CUSTOMIZATION_INFO = BASE_URL + "public/customization";

        QUERY_LOGISTICS = BASE_URL + "members/MEMBER_ID/logistics/";

        // This is reset to the fixed literal it was declared with. It involves no DOMAINURL, so a
        // host change leaves it as it was.
        SHARE_DOWNLOAD = "http://source.shop.example/html/brand/aboutus/intro/intro.html";

        WITHDRAW = BASE_URL + "members/MEMBER_ID/withdraws";

        GET_TECHNICAL_CONFICT_DETAILS = BASE_URL + "public/technicalConfictDetails";

        SAVE_UN_FINISHED_WORKS = BASE_URL + "members/";

        GET_MAGIC_FACTORY_PRICE = BASE_URL + "public/magicManufactory/price/";

        GET_VIRTUAL_USED = BASE_URL + "public/virtualRatio/";

        // The struggler templates keep the MEMBERID spelling in GET_STRUGGLER_INFO.
        GET_STRUGGLER_SUIT_INFO = BASE_URL + "public/struggler/suite/";
        // GET_SUITS_INFO and GET_STRUGGLER_SUITS again receive the same string.
        GET_SUITS_INFO = BASE_URL + "public/struggler/suits";

        GET_STRUGGLER_INFO = BASE_URL + "public/struggler/index/MEMBERID";

        GET_STRUGGLER_SUITS = BASE_URL + "public/struggler/suits";

        GET_STRUGGLER_GOODSLIST = BASE_URL + "public/struggler/goodsList";

        GET_USER_QRCDE = BASE_URL + "members/";

        GET_PROMOTION_URL = BASE_URL + "public/activity";

        GET_VOUCHER = BASE_URL + "public/members/memberId/vouchers/temporaryCode";

        QUERY_VOUCHER = BASE_URL + "members/myVouchers/memberId/goodsId";

        GET_MARKETING_MEMBER_QR_CODE = BASE_URL + "members/vouchers/qrcode/";

        // The memberId-token marketing templates are rebuilt unchanged apart from the host.
        GET_MARKETING_QR_CODE_IAMGE = BASE_URL + "marketingMembers/members/memberId/qrCode";

        GET_BIND_MARKETING_MEMBERS = BASE_URL + "marketingMembers/memberId/bindingmembers";

        GET_AVAILABLE_COUPONS_DISCOUNTS = BASE_URL + "marketingMembers/memberId/allCoupons/";

        APPLY_MARKETING_COUPONS = BASE_URL + "marketingMembers/memberId/coupons/application";

        MARKETING_MEMBER_GET_CASH_BALANCE = BASE_URL + "marketingMembers/memberId/myWallet";

        GET_MARKETING_INCOME_DETAIL = BASE_URL + "marketingMembers/memberId/commissionDetails";

        GET_MARKETING_NOTIFICATIONS = BASE_URL + "marketingMembers/memberId//notifications/";

        GET_MEMEBER_GIFT_CARD = BASE_URL + "public/member/memberId/giftcard/";

        GET_RECOMMENDATION = BASE_V2_URL + "public/customization/recommendations/restructrue";

        GET_MARKETSTRATE = BASE_URL + "orders/marketstrategy";

        GET_GIFT_CARD_RECORD = BASE_URL + "public/member/memberId/giftcard";

        PRESENT_GIFT_CARD = BASE_URL + "public/member/memberId/giftcard/send/verifycode";
        MEASURE_ORDER_CREATE = DOMAINURL + "c2mwebservice/api/v1/APPMeasureOrder/newOrder";
        MUILT_PAMENT_ORDER = BASE_V2_URL + "tradeOrder/MEMBER_ID/orderPay";

        GET_MEASURE_DATA = BASE_URL + "members/memberId/exclusiveInfo";
        // The patch address is a fixed literal, so it is unaffected by the domain.
        GET_PATCH_FILE = "http://source.shop.example/app/patch/patch.zip";

        CRATE_UNION = BASE_URL + "launchGroupPurchase/memberId/salesPromotionId";

        MARKETING_MEMBER_SHARE_QR_CODE = BASE_URL + "public/qrcode/market/";

        // The private upload host is fixed and does not follow DOMAINURL.
        QINIU_PRIVATE = "https://private.shop.example/";

        MEMBER_CODE_CONTENT = BASE_URL + "public/qrcode/assistant/";
        QRCODE_TO_ORDER_CONTENT = BASE_URL + "/public/qrcode/order/";
        MEMBER_GET_IM_TOKEN = BASE_URL + "members/memberId//chatToken";
        MEMBER_REFREASH_IM_TOKEN = BASE_URL + "members/token/";

        MEMBER_REGISTER = BASE_URL + "public/members/securityRegister/";

        APP_CHECK_UPDATE = BASE_URL + "public/appVersion/android";

        ORDER_GET_PAY_METHODS = BASE_URL + "members/payMethods";

        MEMBER_RELATION = BASE_URL + "public/memberRelation/";

        // The shopping-cart templates put memberId directly after the v2 base, with no members/
        // segment.
        SHOPPING_CART_LIST = BASE_V2_URL + "memberId/shoppingCart";
        SHOPPING_CART_ADD = BASE_V2_URL + "memberId/shoppingCart/trade";
        SHOPPING_CART_REMOVE = BASE_V2_URL + "memberId/shoppingCart/shoppingCartItemId";
        SHOPPING_CART_CHECK_STOCK = BASE_V2_URL + "memberId/shoppingCart/checkoutStock";

        NEW_COMMIT_ORDER = BASE_V2_URL + "memberId/shoppingCart/order";

        GET_NAVIGATION_DRAWER_LIST = BASE_V2_URL + "public/drawerNavigations";

        MICRO_INDIVIDUAL_COLOR = BASE_V2_URL + "public/threadColor";

        MICRO_INDIVIDUAL_FONT = BASE_V2_URL + "public/tidyFonts";

        // The product-detail template carries two tokens, goodsId and goodsType. The private
        // variant below adds memberId before them.
        MICRO_PRODUCT_DETAIL = BASE_V2_URL + "public/goods/microCustom/goodsInfo/goodsId/goodsType";

        MICRO_PRODUCT_DETAIL_PRIVATE = BASE_V2_URL + "goods/microCustom/goodsInfo/memberId/goodsId/goodsType";

        MICRO_INDIVIDUAL_EMBROIDERY = BASE_V2_URL + "public/embroids/microCustom";

        MEASURE_CITY_LIST = BASE_V2_URL + "public/cityList";

        MEASURE_NEW_ORDER = BASE_V2_URL + "members/measure/newOrder/";

        GET_CY_SIZE_INFO = BASE_URL + "members/memberId/cyinfo/goodId";

        GET_WORTH_BUY_LIST = BASE_V2_URL + "public/worthBuy/goodsList";

        ORDER_COMMENT = BASE_URL + "evaluationGoods/MEMBER_ID/ORDER_ID";

        GET_HOME_CUSTOM_CATEGORY = BASE_V2_URL + "public/custom/category";

        HOT_SERACH_ITEMS = BASE_V2_URL + "public/search/constant/hotwords/";
        GET_FILTER_LABELS = BASE_V2_URL + "public/brandCategoryAttribute";
        SEARCH_RESULT = BASE_V2_URL + "public/goods/conditions/category";
        SHOW_BY_CLASS = BASE_V2_URL + "public/goods/conditions/categoryWithHeadImage";
        SEARCH_KEYWORD = BASE_V2_URL + "public/keyword/";

        GET_CREATE_ITEM_LIST = BASE_V2_URL + "public/customization/refine?";
        // The unified order template uses MEMBER_ID directly after the v2 base, unlike the
        // memberId spelling of the cart fields.
        UNIFIED_COMMIT_ORDER = BASE_V2_URL + "MEMBER_ID/shoppingCarts/trade";

        GET_GOODS_SIZE_CY_SIZE = BASE_V2_URL + "public/sizes/goods/";

        POSTAGE_RANGE = BASE_V2_URL + "public/postage/";

        GOODS_COMMENTS = BASE_URL + "public/evaluationGoods/goods/";
        SET_DEFAULT_MEASURE_DATA = BASE_V2_URL + "members/memberId/defaultinfo/measureId";
        CHECK_DEFAULT_MEASURE = BASE_V2_URL + "members/memberId/exclusiveInfo/default";

        // This ends in ?orderStatus=, so a status value appended to it becomes that query
        // parameter's value.
        GET_MEASURE_ORDER = BASE_URL + "members/memberId/exclusiveServices/measureServices?orderStatus=";

        // The pants image address is a fixed literal with a materialCode segment, reset as
        // declared.
        MICRO_CUSTOMIZATION_PANTS_URL = "http://img.shop.example/image/custom/01/m/tz/xk/materialCode.png";

        // This holds only a relative path with no host or base. It has to be joined to a base
        // wherever it is used.
        GET_MEASURE_ORDER_LIST = "/measureOrder/list";

        GET_APP_BASE_URL = BASE_V2_URL + "public/server/address";
        GET_MEMBER_CONTACTS = BASE_URL + "members/memberId/contacts";

        LOGIN_WEIXIN = BASE_V2_URL + "public/member/login/weixin";
        GET_SHARE_BANNER_REDPACKET = BASE_V2_URL + "redPacket/banner/sharing/";

        GET_SHOPPING_CART_POLICY = BASE_V2_URL + "public/shoppingCart/getAllPolicy";
        GET_REAL_STORE_LIST = BASE_V2_URL + "public/storesAndServicePoints";

        //获取图片验证码
        GET_IMAGE_SECURITY = BASE_V2_URL + "public/captcha/image-stream/reg";

        GET_LOGIN_THIRD_IMG_SECURITY = BASE_V2_URL + "public/captcha/image-stream/log";
        // This registers a device token for a logged-in member. The not-logged-in variant,
        // NoLogin_DEVICE_TOKEN, is not rebuilt here.
        BIND_DEVICE_TOKEN = BASE_V2_URL + "member/upDvcTon";
        FETCH_RECEIVE_TIME = BASE_V2_URL + "trade/MEMBER_ID/expectedDeliveryDate";
        WORTHBUY_COMMENTS = BASE_V2_URL + "public/worthBuy/commentList/WORTH_BUY_GOODS_ID";
        WORTHBUY_POST_COMMENT = BASE_V2_URL + "worthBuy/comment";
        // This is the last field that setURL refreshes.
        WORTHBUY_PRAISE = BASE_V2_URL + "worthBuy/praise";
    }
}
