package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's platform list (an outside share service, not rebuilt here).
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ
}
