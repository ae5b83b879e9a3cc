/*
 * Holds the addresses the app's network code calls, as public string constants read straight from
 * the class without making an instance. Apart from apiBase itself, every constant but the three
 * token addresses at the top is apiBase with a route of the form module/action appended. Since
 * apiBase ends with a question mark and r=, that route becomes the whole value of the r query
 * parameter. The three token addresses are complete addresses to separate scripts under the same
 * host, so changing apiBase moves every routed endpoint at once but leaves those three as they
 * are. apiBase must stay declared above every field that uses it, because Java rejects a static
 * initializer that reads a later static field by its simple name. Every value is a constant
 * expression, so Java copies it into each class that reads it, and after editing a value those
 * classes must be rebuilt too.
 */
package app.net;

/**
 * 接口
 */

public class ApiEndpoints {
    /**
     * api 基础地址
     */
     public static final String apiBase = "https://www.careerapp.example/API/index.php?r=";

    /**
     * 公共接口
     */
    public static final String qiniuUploadToken = "https://www.careerapp.example/API/qiniu/upload_token.php";
    /**
     * Like qiniuUploadToken above, alipayToken is a full address to a standalone PHP script rather
     * than an apiBase route. It carries no r parameter and does not follow a change to apiBase, so
     * a change of host or folder layout has to be made in this literal by hand.
     */
    public static final String alipayToken = "https://www.careerapp.example/API/pay/alipay/pay_token.php";
    /**
     * wxpayToken follows the same pattern as alipayToken, and the two differ only in the folder
     * name under pay/. Any change to that shared pay/ layout has to be applied to both strings,
     * since neither is built from the other or from apiBase.
     */
    public static final String wxpayToken = "https://www.careerapp.example/API/pay/wxpay/pay_token.php";

    /**
     * 公司相关
     */
    //获取某地区公司列表及评分
    public static final String companyIndex = apiBase + "company/index";
    //获取公司信息及评分详情
    public static final String companyDetail = apiBase + "company/detail";
    //关注公司
    public static final String companyFollow = apiBase + "company/follow";
    //取消关注公司
    public static final String companyUnfollow = apiBase + "company/unFollow";
    //公司报错纠正
    public static final String companyCorrect = apiBase + "company/correct";
    //公司首页
    public static final String companyHome = apiBase + "company/home";
    //公司打分
    public static final String companyScoreCreate = apiBase + "company/scoreCreate";
    //获取个人打分详情
    public static final String companyScoreDetail = apiBase + "company/scoreDetail";
    //获取城市公司列表
    public static final String companyCity = apiBase + "company/city";
    //获取城市列表
    public static final String companyCityList = apiBase + "company/cityList";

    /**
     * 论坛相关
     */
    //获取主话题列表
    public static final String forumIndex = apiBase + "forum/index";
    //获取话题列表
    public static final String forumTopicList = apiBase + "forum/topicList";
    //获取首页话题列表
    public static final String forumHomeTopic = apiBase + "forum/homeTopic";
    //获取某分区话题列表
    public static final String forumTopic = apiBase + "forum/topic";
    //获取用户关注的话题
    public static final String forumFollow = apiBase + "forum/follow";
    //获取用户关注的话题更新的帖子数
    public static final String forumFollowUnread = apiBase + "forum/followUnread";
    //获取帖子数
    public static final String forumPostNum = apiBase + "forum/postNum";
    //获取用户相关圈子
    public static final String forumCircle = apiBase + "forum/circle";
    //获取我的话题
    public static final String forumMy = apiBase + "forum/my";
    //获取帖子信息
    public static final String forumPostInfo = apiBase + "forumPost/info";
    //创建帖子
    public static final String forumPostCreate = apiBase + "forumPost/create";
    //点赞
    public static final String forumPostLike = apiBase + "forumPost/like";
    //取消点赞
    public static final String forumPostUnlike = apiBase + "forumPost/unLike";
    /**
     * Built as apiBase plus forumPost/recDown, so the request carries forumPost/recDown as the r
     * value, beside the like and unLike routes of the same forumPost module. The route text is
     * sent verbatim, so any change to its spelling or letter case changes the route that is
     * requested.
     */
    public static final String forumPostRecDown = apiBase + "forumPost/recDown";
    //回复列表
    public static final String forumPostReplyList = apiBase + "forumPost/replyList";
    //点赞列表
    public static final String forumPostLikeList = apiBase + "forumPost/likeList";
    //删除帖子
    public static final String forumPostDelete = apiBase + "forumPost/delete";
    //获取回复信息
    public static final String forumReplyInfo = apiBase + "forumReply/info";
    //删除回复
    public static final String forumReplyDelete = apiBase + "forumReply/delete";
    //回复列表
    public static final String forumReplyList = apiBase + "forumReply/list";
    //创建回复
    public static final String forumReplyCreate = apiBase + "forumReply/create";
    //点赞
    public static final String forumReplyLike = apiBase + "forumReply/like";
    //取消点赞
    public static final String forumReplyUnlike = apiBase + "forumReply/unLike";
    //获取论坛 user
    public static final String forumUser = apiBase + "forum/user";

    /**
     * 文章相关
     */
    //文章列表
    public static final String pageInfoIndex = apiBase + "pageInfo/index";
    //文章
    public static final String pageInfoDetail = apiBase + "pageInfo/detail";

    /**
     * 职业相关
     */
    //品类列表
    public static final String professionCategory = apiBase + "profession/category";
    //列表
    public static final String professionIndex = apiBase + "profession/index";
    //详情
    public static final String professionDetail = apiBase + "profession/detail";
    //描述
    public static final String professionDescription = apiBase + "profession/description";
    //职业排行
    public static final String professionRank = apiBase + "profession/rank";
    //职业专业清单
    public static final String professionSchoolList = apiBase + "profession/schoolList";
    //职业推荐贴子
    public static final String professionPostList = apiBase + "profession/postList";
    //关注
    public static final String professionFollow = apiBase + "profession/follow";
    //取消关注
    public static final String professionUnfollow = apiBase + "profession/unFollow";
    //关注列表
    public static final String professionFollowList = apiBase + "profession/followList";

    /**
     * 推广相关
     */
    public static final String spreaderWithdrawList = apiBase + "spreader/withdrawList";
    /**
     * spreaderWithdrawCreate and spreaderWithdrawCheck, in the spreader module, are separate
     * routes from agentWithdrawCreate and agentWithdrawCheck further down, even though the actions
     * after the slash match. Only the module part before the slash tells the pairs apart in the r
     * value, so swapping a spreader constant for its agent counterpart silently requests a
     * different route.
     */
    public static final String spreaderWithdrawCreate = apiBase + "spreader/withdrawCreate";
    /**
     * Traced through: apiBase already ends with r=, so appending spreader/withdrawCheck leaves the
     * route as the entire r value. Any extra query parameter added to this or any other routed
     * constant therefore has to start with an ampersand, not a second question mark.
     */
    public static final String spreaderWithdrawCheck = apiBase + "spreader/withdrawCheck";
    /**
     * In this group each field name is spreader plus the action with its first letter capitalised,
     * and the value is apiBase followed by spreader/ and that action in lower camel case. For
     * example, spreaderData gives spreader/data and spreaderBanner gives spreader/banner. A new
     * spreader endpoint added here can follow the same pattern.
     */
    public static final String spreaderData = apiBase + "spreader/data";
    public static final String spreaderBanner = apiBase + "spreader/banner";
    /**
     * spreaderShare closes the spreader group. As with every field in this class, it is public and
     * static, so any caller reads it without an instance. It is also final, so it cannot be
     * reassigned while the app runs.
     */
    public static final String spreaderShare = apiBase + "spreader/share";

    /**
     * 专业相关
     */
    //搜索
    public static final String schoolSearch = apiBase + "school/search";
    //职业专业列表
    public static final String schoolProfessionList = apiBase + "school/professionList";
    //首页专业列表
    public static final String schoolIndex = apiBase + "school/index";
    //首页专业排行
    public static final String schoolRank = apiBase + "school/rank";
    //专业详情
    public static final String schoolDetail = apiBase + "school/detail";
    //专业职业清单
    public static final String schoolProfession = apiBase + "school/profession";
    //专业推荐贴子
    public static final String schoolPostList = apiBase + "school/postList";
    //专业关注
    public static final String schoolFollow = apiBase + "school/follow";
    //取消专业关注
    public static final String schoolUnfollow = apiBase + "school/unFollow";
    //获取专业关注列表
    public static final String schoolFollowList = apiBase + "school/followList";

    /**
     * 圈子相关
     */
    //首页圈子列表
    public static final String circleIndex = apiBase + "circle/index";
    //圈子详情
    public static final String circleDetail = apiBase + "circle/detail";

    /**
     * 文章收藏
     */
    //收藏
    public static final String collectCreate = apiBase + "collect/create";
    //取消收藏
    public static final String collectDelete = apiBase + "collect/delete";
    //文章收藏列表
    public static final String collectIndex = apiBase + "collect/index";

    /**
     * 举报相关
     */
    //举报
    public static final String reportCreate = apiBase + "report/create";

    /**
     * 咨询相关
     */
    //用户申请创建
    public static final String consultCreate = apiBase + "consult/create";
    //获取列表
    public static final String consultIndex = apiBase + "consult/index";
    //获取咨询详情
    public static final String consultInfo = apiBase + "consult/info";
    //文章点击咨询
    public static final String consultClick = apiBase + "consult/click";
    //经纪人咨询列表
    public static final String consultAgent = apiBase + "consult/agent";

    /**
     *经纪人
     */
    //经纪人分享限制
    public static final String agentShareLimit = apiBase + "agent/shareLimit";
    //我的经纪人
    public static final String agentIndex = apiBase + "agent/index";
    //经纪人提现检查
    public static final String agentWithdrawCheck = apiBase + "agent/withdrawCheck";
    //经纪人提现创建
    public static final String agentWithdrawCreate = apiBase + "agent/withdrawCreate";

    /**
     *猎手
     */
    //猎手列表
    public static final String specialistIndex = apiBase + "specialist/index";
    //猎手信息
    public static final String specialistDetail = apiBase + "specialist/detail";

    /**
     * 消息相关
     */
    //未读数量
    public static final String messageUnreadNum = apiBase + "message/unreadNum";
    //发送消息
    public static final String messageCreate = apiBase + "message/create";
    //获取最近未阅读消息
    public static final String messageReadNew = apiBase + "message/readNew";
    //获取历史消息
    public static final String messageHistory = apiBase + "message/history";

    /**
     * 设置相关
     */
    //获取最新版本
    public static final String version = apiBase + "setting/version";
    //反馈
    public static final String feedback = apiBase + "setting/feedback";
    //商店信息校验
    public static final String marketCheck = apiBase + "setting/marketCheck";
    //各类配置
    public static final String itemConfig = apiBase + "setting/itemConfig";
    //公众号客服
    public static final String weixinKefu = apiBase + "setting/weixinKefu";
    //公众号群
    public static final String weixinGroup = apiBase + "setting/weixinGroup";
    //公众号加群
    public static final String weixinJoinGroup = apiBase + "setting/weixinJoinGroup";
    //更新在线状态
    public static final String onlineInfoUpdate = apiBase + "setting/onlineInfoUpdate";
    //心跳
    public static final String heartBeat = apiBase + "setting/heartBeat";
    //点击数据
    public static final String clickData = apiBase + "setting/clickData";

    //微信相关
    public static final String weixinIndex = apiBase + "weixin/index";
    /**
     * weixinIndex2 is its own literal route, weixin/index2, not something derived from
     * weixinIndex. The two are independent strings, so editing one leaves the other unchanged, and
     * a caller has to pick the constant that names the exact route it wants.
     */
    public static final String weixinIndex2 = apiBase + "weixin/index2";
    /**
     * weixinDownloadClick sends weixin/downloadClick as the r value. It is distinct from clickData
     * in the setting module and from userDownloadLog in the user module. Each of these is a
     * separate route despite the similar names, so they are not interchangeable.
     */
    public static final String weixinDownloadClick = apiBase + "weixin/downloadClick";

    /**
     *短信
     */
    //发送登录码
    public static final String smsLoginVerify = apiBase + "sms/loginVerify";
    //验证并绑定账号
    public static final String smsLoginBind = apiBase + "sms/loginBind";

    /**
     * 账号相关
     */
    //关注
    public static final String userRelationFollow = apiBase + "userRelation/follow";
    //取消关注
    public static final String userRelationFollowDelete = apiBase + "userRelation/followDelete";
    //关注列表
    public static final String userRelationFollowList = apiBase + "userRelation/followList";
    //关注数量
    public static final String userRelationFollowNum = apiBase + "userRelation/followNum";
    //粉丝列表
    public static final String userRelationFanList = apiBase + "userRelation/fanList";

    //注册
    public static final String userInfoRegUpdate = apiBase + "userInfo/regUpdate";
    //更新个人信息
    public static final String userInfoUpdate = apiBase + "userInfo/update";
    //绑定账号
    public static final String userInfoAccountBind = apiBase + "userInfo/accountBind";
    //解绑账号
    public static final String userInfoAccountUnbind = apiBase + "userInfo/accountUnBind";
    //查看绑定账号
    public static final String userInfoAccount = apiBase + "userInfo/account";
    //获取个人信息
    public static final String userInfoProfile = apiBase + "userInfo/profile";
    //付费后更新
    public static final String userInfoAfterPay = apiBase + "userInfo/afterPay";
    //搜索列表
    public static final String userInfoSearch = apiBase + "userInfo/search";
    //用户聊天信息
    public static final String userInfoChat = apiBase + "userInfo/chat";
    //用户圈子更新
    public static final String userInfoCircleUpdate = apiBase + "userInfo/circleUpdate";

    //用户短信登录
    public static final String userLoginBySms = apiBase + "user/loginBySms";
    //用户第三方登录
    public static final String userLoginByThird = apiBase + "user/loginByThird";
    //用户登录绑定
    public static final String userLoginBind = apiBase + "user/loginBind";
    //用户登录
    public static final String userLogin = apiBase + "user/login";
    //用户登出
    public static final String userLogout = apiBase + "user/logout";
    //删除账号
    public static final String userDelete = apiBase + "user/delete";
    //用户黑名单创建
    public static final String userBlackCreate = apiBase + "userBlack/create";
    //用户黑名单去除
    public static final String userBlackDelete = apiBase + "userBlack/delete";
    //用户黑名单
    public static final String userBlackList = apiBase + "userBlack/list";
    //用户下载记录
    public static final String userDownloadLog = apiBase + "user/downloadLog";

    //地址设置
    public static final String locationUserInfoUpdate = apiBase + "location/userInfoUpdate";
    //城市列表
    public static final String locationCity = apiBase + "location/city";
    //地址列表
    public static final String addressList = apiBase + "location/addressList";
    //地址更新
    public static final String addressUpdate = apiBase + "location/addressUpdate";
    //地址删除
    public static final String addressDelete = apiBase + "location/addressDelete";
    //区域地址
    public static final String locationDistrictList = apiBase + "location/districtList";

    /**
     * 消息系统
     */
    public static final String notificationSystem = apiBase + "notification/system";

    /**
     * 会话管理
     */
    public static final String conversationIndex = apiBase + "conversation/index";

    /**
     * mall 相关
     */
    //获取商户列表
    public static final String mallIndex = apiBase + "mall/index";
    //商户商品列表
    public static final String mallProductList = apiBase + "mall/productList";
    //购买之前接口
    public static final String mallCheckoutBefore = apiBase + "mall/checkoutBefore";
    //购买
    public static final String mallCheckout = apiBase + "mall/checkout";
    //获取已购买的商品及课程
    public static final String mallPackIndex = apiBase + "mall/packIndex";
    //获取课程详情
    public static final String mallPackInfo = apiBase + "mall/packInfo";
    //砍价列表
    public static final String mallBargainList = apiBase + "mall/bargainList";
    //检查是否支付成功
    public static final String mallPaySuccessCheck = apiBase + "mall/paySuccessCheck";

    /**
     * 产品相关
     */
    //获取详细信息
    public static final String productInfo = apiBase + "product/info";
    /**
     * productAttachUpdate shares the product/ prefix with productInfo above, and only the action
     * after the slash differs. That makes product/attachUpdate, product/attachInfo and
     * product/info three distinct routes on the same module.
     */
    public static final String productAttachUpdate = apiBase + "product/attachUpdate";
    public static final String productAttachInfo = apiBase + "product/attachInfo";

    /**
     * 工作相关
     */
    public static final String jobAssist = apiBase + "job/asisst";
    /**
     * jobDownload is apiBase plus job/download. Throughout this class the route requested is the
     * text of the literal, not the field name. The two do not always match in letter case, as
     * companyUnfollow against company/unFollow shows, so the literal is what has to be checked
     * when a route changes.
     */
    public static final String jobDownload = apiBase + "job/download";

    /**
     * 订单相关
     */
    public static final String orderPeriodCreate = apiBase + "orderPeriod/create";
}
