/*
 * Holds the backend base address, the full endpoint strings built from it and one helper that
 * turns a stored image path into a loadable URL. Each endpoint constant is BASE_URL followed by a
 * relative path, so all requests move together when the base changes. The agreement page address
 * stands on its own and does not derive from BASE_URL.
 */
package com.zenrovio.pay.api;

import com.zenrovio.commoncore.utils.StringUtils;

/**
 * Every member is static, so no instance is needed to reach any of them.
 */
public class NetUrlUtils {


    /**
     * Ends with a slash, so the relative paths joined to it start without one. As a final String
     * made from literals, it and every final constant concatenated from it are compile-time
     * constants that the compiler copies into calling classes, so changing it means rebuilding
     * those callers as well.
     */
    public static final String BASE_URL = "https://api.paybackend.example/";


    //协议
    public static String AGREE_REGISTER = "http://agreement.paybackend.example:8082/regAgreement/xy.html";


    /**
     * Callers pass image paths as the server stores them, which may be absolute or relative to the
     * backend base.
     */
    public static String createPhotoUrl(String url) {
        // Null or empty input, as StringUtils.isEmpty judges it, gives an empty string rather than
        // the bare base address.
        if (StringUtils.isEmpty(url)) return "";
        // The prefix test matches both http and https, since https also begins with http, so
        // either kind comes back unchanged.
        if (url.startsWith("http")) {
            return url;
        }
        // A relative path such as upload/a.png becomes BASE_URL followed by upload/a.png, so paths
        // are expected without a leading slash because BASE_URL already supplies the separator.
        return BASE_URL + url;
    }

    //配置公共信息
    public static final String CONFIG_INFO = BASE_URL + "base/config/index";
    //banner
    public static final String HOME_PUB_AD = BASE_URL + "agent/notice/index";
    //反馈意见
    public static final String FEEDBACK = BASE_URL + "api/feedback/submit";
    //切换角色
    public static final String LOGIN_ROLES = BASE_URL + "agent/login/roles";
    //获取验证码
    public static final String GET_CODE = BASE_URL + "agent/login/send-code";
    //校验验证码 并 登录
    public static final String CHECK_CODE_LOGIN = BASE_URL + "agent/login/code";
    //退出当前登陆
    public static final String USER_LOGIN_OUT = BASE_URL + "agent/users/out";
    //获取个人信息
    public static final String USER_INFO = BASE_URL + "agent/users/info";

    //获取业务员代理分润统计
    public static final String PERSON_DAY_COUNT = BASE_URL + "agent/profit/total";
    //获取当天分润统计
    public static final String PERSON_DAY_TYPE_COUNT = BASE_URL + "agent/profit/total-type";
    //获取账单列表
    public static final String REVENUE_STATISTICS = BASE_URL + "biz/orders/index";
    //我的店铺
    public static final String SHOP_LIST = BASE_URL + "agent/biz/index";
    //店铺详情
    public static final String SHOP_DETAIL = BASE_URL + "agent/biz/detail";
    //店铺分润统计
    public static final String SHOP_DETAIL_COUNT = BASE_URL + "agent/profit/biz-total";
    //游悦新
    public static final String YYX = BASE_URL + "agent/biz/media";
    //二维码资源
    public static final String BINDING_YYX = BASE_URL + "agent/device/bind-media";

    //微信/支付宝码牌
    public static final String PAY_CODE_RED_CODE = BASE_URL + "agent/biz/images";

    //打开终端页面
    public static final String OPEN_STORE = BASE_URL + "collect/index/upload";

    //上传商家8张图片
    public static final String UPLOAD_IMG = BASE_URL + "collect/index/upload-imgs";
    //绑定支付码牌
    public static final String BINDING_PAY_CODE = BASE_URL + "agent/device/bind-code";


    //查看徒孙信息
    public static final String APPRENTICEL_LIST = BASE_URL + "agent/descendants/index";
    //查看提现记录
    public static final String WITHDRAWAL_DATA = BASE_URL + "agent/cash/index";
    //提现
    public static final String WITHDRAWAL = BASE_URL + "agent/cash/out";
    //获取银行卡列表
    public static final String BANK_LIST_DATA = BASE_URL + "agent/card/index";
    //获取银行卡列表 借记卡
    public static final String BANK_LIST = BASE_URL + "agent/card/bank-list";
    //添加银行卡 用于提现 和 商家入款使用
    public static final String BANK_ADD_CARD = BASE_URL + "agent/card/bind";
    //删除银行卡
    public static final String DEL_BANK_CARD = BASE_URL + "agent/card/delete";

    //获取商家收益分润统计
    public static final String BUSINESS_PROFIT = BASE_URL + "agent/profit/biz";

    //其他收益详情
    public static final String OTHER_PROFIT = BASE_URL + "agent/profit/index";

    //活动列表
    public static final String ACT_LIST = BASE_URL + "biz/activity/list";
    //活动详细详情
    public static final String ACT_DETAIL = BASE_URL + "biz/activity/details";
    //活动参加
    public static final String JOIN_ACT = BASE_URL + "biz/activity/status";
    //腾讯  0  1
    public static final String COLLECT_CONFIG_INDEX = BASE_URL + "collect/config/index";
    //获取商家对话列表
    public static final String GET_USER_LIST = BASE_URL + "biz/orders/toker";
    //申请业务员
    public static final String APPLY_SALESMAN = BASE_URL + "biz/index/apply";
    //基本信息
    public static final String MAIN_INDEX = BASE_URL + "user/index/main";

    //统计活动列表
    public static final String ACT_ORDER_LIST = BASE_URL + "biz/activity/biz-list";


    //商家营业状态
    public static final String BIZ_INDEX_INFO = BASE_URL + "biz/index/info";

    //系统消息列表
    public static final String MSG_LIST = BASE_URL + "agent/message/index";

    //系统消息详情
    public static final String MSG_DETAIL = BASE_URL + "agent/message/detail";

    //系统消息已读
    public static final String MSG_READ = BASE_URL + "agent/message/readed";


    //轮询告诉   直接告诉底部提示文字信息
    public static final String TIPS_TXT = BASE_URL + "base/config/msg";

    //修改密码
    public static final String UPADTE_PASSWORD = BASE_URL + "agent/users/password";


    //登录记录
    public static final String LOGIN_HISTORY = BASE_URL + "agent/descendants/login-log";

    //修改用户头像
    public static final String MODIFY_USER_IMG = BASE_URL + "agent/users/avatar";
    //用户三方登录
    public static final String USER_SOCIAL_LOGIN = BASE_URL + "agent/login/in";


}
