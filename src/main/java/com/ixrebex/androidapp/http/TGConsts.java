/*
 * Holds the app's URL and setting constants. Most host URLs are computed once, at class
 * initialization, by fromServer. It returns the built-in address unless the JVM property tg.server
 * is set; in that case it returns the server followed by a path suffix. Because the final fields
 * are filled during class initialization, setting tg.server afterwards does not change them.
 */
package com.ixrebex.androidapp.http;

/**
 *常量管理
 */

public class TGConsts {
    public static final Boolean IsDebug = false; // 是否测试

    public static String aliCdn = "http://cdnaliyunv.school-app.example/";
    public static String downLoad = "http://cdnaliyunv.school-app.example/";

    public static final String API_URL = getApiUrl();

    public static final String Imgs_URL = getImgsUrl();

    public static final String ALIPAY_URL = getAlipayUrl();

    public static final String Video_URL = getVideoUrl();
    public static final String BASE_URL = getBaseUrl();

    public static final String LEYU_URL = "http://chat.looyuoms.com/chat/chat/p.do?";

    public static final String WEB_PURCHASE_URL = getWebPurchaseUrl(); // web购买地址
    public static final String ARREEMENT_URL = "http://www.school-app.example/items/policy/";   //隐私政策
    public static final String UserAgreements_URL = "http://www.school-app.example/items/service/"; // 用户协议
    public static final String JOB_SHEARCH_URL = "http://www.school-app.example/jobsearch/search.html"; // 职位搜索



    public static final String MOCK_SHARE_URL = getMockShareUrl(); // 模拟考地址
    /**
     * These path suffixes each start with a slash; the ones ending in = expect an id appended
     * after them.
     */
    public static final String MOCK_SHARE = "/bk/mk.html?paperId=";
    public static final String PAY_SUCCESS = "/pay/order_info.aspx?oid="; // 购买 订单详情
    public static final String PAY_COURSEDETAILS = "/course/coursedetails.html?pid="; // 购买 课程详情
    public static final String PAY_CANCLE = "/pay/a_pendpay.htm"; // 购买取消
    public static final String PAY_WAIT = "/tgmobile/package/Android_order.aspx?oid="; // 购买 等待
    public static final String PAY_FAIL = "/pay/a_error.htm"; // 购买 失败
    public static final String LOGISTICS = "/pages/myorderdes.html?oid="; // 物流信息

    public static final String SHARE_OPEN_LIVE = getOpenLiveUrl(); // 开通直播间
    public static final String SHARE_FREE_CLASS = "http://m.school-app.example/pages/freeplaying.html"; // 分享课程 继续

    public static final String APP_DOWNLOAD = "http://m.school-app.example/share/download.html"; // 分享下载APP


    public static final String WEIXIN_RUL = "http://www.school-app.example/api"; // 获取微信信息
    public static final int PAGE_SIZE = 10;
    public static final String APP_ROOT_DIRECTORY = "androidapp";
    public static final String APP_DOWNLOAD_DIRECTORY = "downloads";

    public static final int CONFIG_PATH = 1;
    public static final String APP_PACKAGENAME = "com.ixrebex";
    public final static String APP_SHARE = "http://www.school-app.example/app/appdown/";
    public static final int APP_ID = 3; // appid
    public static final String PDFBASE_URL = "https://images.school-app.example/";

    public static String getDefaulExamID() {
        return "38"; //默认上次练习第一项
    }

    private static String getApiUrl() {
        return fromServer("https://www.school-app.example/api/", "api/");
    }

    private static String getImgsUrl() {
        return fromServer("http://api.school-app.example/", "");
    }

    public static String getAlipayUrl() {
        return fromServer("http://www.school-app.example/", "").replaceAll("/$", "");
    }

    private static String getVideoUrl() {
        return fromServer("http://cdnaliyunv.school-app.example/", "");
    }

    private static String getBaseUrl() {
        return fromServer("https://api.school-app.example/", "");
    }

    private static String getWebPurchaseUrl() {
        return fromServer("http://www.school-app.example/", "").replaceAll("/$", "");
    }

    public static String getMockShareUrl() {
        return fromServer("http://www.school-app.example/", "").replaceAll("/$", "");
    }

    private static String getOpenLiveUrl() {
        return fromServer("http://www.school-app.example/live/MobileLive.html", "live/MobileLive.html");
    }

    // 设置 tg.server (如 http://127.0.0.1:8808/) 时所有接口地址指向该服务器
    private static String fromServer(String given, String path) {
        String server = System.getProperty("tg.server");
        return server == null ? given : server + path;
    }
}
