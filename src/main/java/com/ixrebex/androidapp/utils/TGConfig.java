/*
 * Stores the user session, the chosen exam and course, playback and download switches, and small
 * cached lists in one private SharedPreferences file. Callers reach everything through static
 * getters and setters, and each getter supplies its own default when the key is missing. init must
 * run before any other method, because each of them reads sp. Other helpers reuse get and set
 * directly: QuestionsManager stores answers under its own keys, and TGPreferences reads boolean
 * switches.
 */
package com.ixrebex.androidapp.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrebex.androidapp.been.LikeClassBean;
import com.ixrebex.androidapp.been.PkTagBean;
import com.ixrebex.androidapp.http.TGConsts;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 全局配置：用户会话与设置，保存在 SharedPreferences 中，由 TGApplication 初始化
 */
public class TGConfig {
    private static final String PREFS = "tg_config";
    /**
     * sp stays null until init runs, so any access before that fails.
     */
    private static SharedPreferences sp;

    public static void init(Context context) {
        // The application context is used, so that the preferences do not keep an activity alive.
        sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String get(String key, String dflt) {
        return sp.getString(key, dflt);
    }

    public static void set(String key, String value) {
        // apply() updates the in-memory values at once and writes them to disk in the background,
        // so a following get already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    /**
     * Package-private, so that TGPreferences can read switches from the same file.
     */
    static boolean getBool(String key, boolean dflt) {
        return sp.getBoolean(key, dflt);
    }

    private static void setBool(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    private static int getInt(String key, int dflt) {
        return sp.getInt(key, dflt);
    }

    private static void setInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    private static <T> List<T> getList(String key, Type type) {
        // A missing key parses as "[]", which gives an empty list. A stored JSON "null" parses to
        // null and is replaced with an empty list too.
        List<T> list = new Gson().fromJson(get(key, "[]"), type);
        return list == null ? new ArrayList<T>() : list;
    }

    // ---- 用户会话 ----
    public static String getUserTableId() { return get("UserTableId", null); }
    public static void setUserTableId(String v) { set("UserTableId", v); }
    public static int getUserID() {
        String id = getUserTableId();
        // A missing or empty id gives 0. A stored id that is not a decimal integer makes parseInt
        // throw.
        return id == null || id.isEmpty() ? 0 : Integer.parseInt(id);
    }
    public static String getUserAuthKey() { return get("UserAuthKey", ""); }
    public static void setUserAuthKey(String v) { set("UserAuthKey", v); }
    public static String getUserPhone() { return get("UserPhone", ""); }
    public static void setUserPhone(String v) { set("UserPhone", v); }
    public static String getNickName() { return get("NickName", ""); }
    public static void setNickName(String v) { set("NickName", v); }
    public static String getImgUrl() { return get("ImgUrl", ""); }
    public static void setImgUrl(String v) { set("ImgUrl", v); }
    /**
     * The VIP flag is kept as text. "0" is returned until a value is stored.
     */
    public static String getIsVIP() { return get("IsVIP", "0"); }
    public static void setIsVIP(String v) { set("IsVIP", v); }
    public static boolean getIsLogin() { return getBool("IsLogin", false); }
    public static void setIsLogin(boolean v) { setBool("IsLogin", v); }
    public static void setAgreementComplete(boolean v) { setBool("AgreementComplete", v); }
    public static String getJPushRegistrationID() { return get("JPushRegistrationID", ""); }
    public static void setJPushRegistrationID(String v) { set("JPushRegistrationID", v); }
    public static String getHuaWeiTokenID() { return get("HuaWeiTokenID", ""); }

    /**
     * 清除登录信息，提示原因并打开登录页
     *
     * @param pageType 登录页的 goToPageType
     */
    public static void exitToLogin(Context context, String msg, int pageType) {
        // One editor removes the session keys and sets IsLogin to false in a single write. The
        // phone number, push ids and settings are kept.
        sp.edit().remove("UserTableId").remove("UserAuthKey").remove("NickName").remove("ImgUrl")
                .remove("IsVIP").putBoolean("IsLogin", false).apply();
        if (msg != null && !msg.isEmpty()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
        // The login page is addressed by class name, so no class reference is needed here.
        Intent intent = new Intent().setClassName(context, "com.ixrebex.androidapp.activity.LoginActivity");
        intent.putExtra("goToPageType", pageType);
        // NEW_TASK lets the login page start from a context that is not an activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ---- 课程与栏目 ----
    public static String getExamID() { return get("DirectoryID", TGConsts.getDefaulExamID()); }
    public static void setDirectoryID(int v) { set("DirectoryID", String.valueOf(v)); }
    public static void setDirectoryName(String v) { set("DirectoryName", v); }
    public static void setKeMuXinXi(String v) { set("KeMuXinXi", v); }
    public static int getSelectGanxinqu() { return getInt("SelectGanxinqu", 0); }
    public static void setSelectGanxinqu(int v) { setInt("SelectGanxinqu", v); }
    public static String getSelectGanxinquName() { return get("SelectGanxinquName", ""); }
    public static void setSelectGanxinquName(String v) { set("SelectGanxinquName", v); }
    /**
     * Lists are kept as Gson JSON strings and read back through getList, so a missing list comes
     * back empty rather than null.
     */
    public static List<LikeClassBean> getLikeClass() {
        return getList("LikeClass", new TypeToken<List<LikeClassBean>>() {}.getType());
    }
    public static void saveLikeClass(List<LikeClassBean> v) { set("LikeClass", new Gson().toJson(v)); }
    public static List<LikeClassBean> getUserClassList() {
        return getList("UserClassList", new TypeToken<List<LikeClassBean>>() {}.getType());
    }
    public static void saveUserClassList(List<LikeClassBean> v) { set("UserClassList", new Gson().toJson(v)); }
    /**
     * The caller supplies the key, so different tag groups can be kept under separate entries.
     */
    public static List<PkTagBean.InfoBean> getPkTgString(String key) {
        return getList(key, new TypeToken<List<PkTagBean.InfoBean>>() {}.getType());
    }
    public static void setRankStatus(String v) { set("RankStatus", v); }

    // ---- 播放与下载 ----
    public static String getCloseDownValue() { return get("CloseDown", "0"); }
    public static void setCloseDownValue(String v) { set("CloseDown", v); }
    /**
     * Key names do not always match method names. For example, setSiteTypeValue writes
     * "SiteBoFangValue", and set4gDawnload writes "4gDownload".
     */
    public static void setSiteTypeValue(String v) { set("SiteBoFangValue", v); }
    public static void setSiteBoFangProtocolValue(String v) { set("SiteBoFangProtocol", v); }
    public static void setSiteBoFangPCDNValue(String v) { set("SiteBoFangPCDN", v); }
    public static void setSiteDownTypeValue(String v) { set("SiteDownValue", v); }
    public static void setSiteDownProtocolValue(String v) { set("SiteDownProtocol", v); }
    public static void setSiteDownPCDNValue(String v) { set("SiteDownPCDN", v); }
    public static void setPlaytimeValue(boolean v) { setBool("Playtime", v); }
    public static boolean get4gPlay() { return getBool("4gPlay", false); }
    public static void set4gPlay(boolean v) { setBool("4gPlay", v); }
    public static boolean get4gDawnload() { return getBool("4gDownload", false); }
    public static void set4gDawnload(boolean v) { setBool("4gDownload", v); }
    /**
     * true selects the removable card in TGCommonUtils.getCurrSelectPath, and false selects
     * primary external storage.
     */
    public static boolean getExternalStorage() { return getBool("ExternalStorage", false); }
    public static void setExternalStorage(boolean v) { setBool("ExternalStorage", v); }
    public static void setinnerStorage(String v) { set("innerStorage", v); }
    /**
     * The downloaded PDF path is keyed per id. null means nothing has been saved for that id.
     */
    public static String getPdf(String id) { return get("pdf_" + id, null); }
    public static void setDownPdf(String id, String path) { set("pdf_" + id, path); }

    // ---- 其他 ----
    public static boolean getNeedUpgrade() { return getBool("NeedUpgrade", false); }
    public static void setNeedUpgrade(boolean v) { setBool("NeedUpgrade", v); }
    /**
     * -1 is returned until a day has been stored.
     */
    public static int getActivityShowDay() { return getInt("ActivityShowDay", -1); }
    public static void setActivityShowDay(int v) { setInt("ActivityShowDay", v); }
}
