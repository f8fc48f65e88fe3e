/*
 * Holds a login result: the status code and message, a VIP flag, an image address, the auth key,
 * table id and nickname, site play and download settings, a CloseDown string, two class lists and
 * an int flag. Every private field has a getter and a setter. LikeClass is a public field with
 * neither, so it is read and written directly.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：用户登录
 */
public class TGLogin {

    private String MsgCode;
    private String ErrMsg;
    /**
     * IsVIP and CloseDown are strings while IsQianDingXieYi is an int, so each flag must be tested
     * in its own type: the first two as text, the last as a number.
     */
    private String IsVIP;
    private String ImgUrl;
    /**
     * AuthKey and UserTableId are strings, the same type the request bodies in this package take
     * for UserAuthKey and UserTableId.
     */
    private String AuthKey;
    private String UserTableId;
    private String NicName;
    private String SiteBoFangValue;
    private String SiteDownValue;
    private String SiteBoFangProtocol;
    private String SiteDownProtocol;
    private String CloseDown;
    /**
     * LikeClass and UserClassList share the LikeClassBean element type, but only UserClassList
     * goes through accessors.
     */
    public List<LikeClassBean> LikeClass;
    private List<LikeClassBean> UserClassList;
    private int IsQianDingXieYi;

    public String getMsgCode() {
        return MsgCode;
    }

    public void setMsgCode(String MsgCode) {
        this.MsgCode = MsgCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public String getIsVIP() {
        return IsVIP;
    }

    public void setIsVIP(String IsVIP) {
        this.IsVIP = IsVIP;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getAuthKey() {
        return AuthKey;
    }

    public void setAuthKey(String AuthKey) {
        this.AuthKey = AuthKey;
    }

    public String getUserTableId() {
        return UserTableId;
    }

    public void setUserTableId(String UserTableId) {
        this.UserTableId = UserTableId;
    }

    public String getNicName() {
        return NicName;
    }

    public void setNicName(String NicName) {
        this.NicName = NicName;
    }

    public String getSiteBoFangValue() {
        return SiteBoFangValue;
    }

    public void setSiteBoFangValue(String SiteBoFangValue) {
        this.SiteBoFangValue = SiteBoFangValue;
    }

    public String getSiteDownValue() {
        return SiteDownValue;
    }

    public void setSiteDownValue(String SiteDownValue) {
        this.SiteDownValue = SiteDownValue;
    }

    public String getSiteBoFangProtocol() {
        return SiteBoFangProtocol;
    }

    public void setSiteBoFangProtocol(String SiteBoFangProtocol) {
        this.SiteBoFangProtocol = SiteBoFangProtocol;
    }

    public String getSiteDownProtocol() {
        return SiteDownProtocol;
    }

    public void setSiteDownProtocol(String SiteDownProtocol) {
        this.SiteDownProtocol = SiteDownProtocol;
    }

    public String getCloseDown() {
        return CloseDown;
    }

    public void setCloseDown(String CloseDown) {
        this.CloseDown = CloseDown;
    }

    public List<LikeClassBean> getUserClassList() {
        return UserClassList;
    }

    public void setUserClassList(List<LikeClassBean> UserClassList) {
        this.UserClassList = UserClassList;
    }

    public int getIsQianDingXieYi() {
        return IsQianDingXieYi;
    }

    public void setIsQianDingXieYi(int IsQianDingXieYi) {
        this.IsQianDingXieYi = IsQianDingXieYi;
    }
}
