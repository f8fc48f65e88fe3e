package com.ixrebex.androidapp.http;

/**
 * View callbacks for progress display, messages and logout on a status code.
 */
public interface LRCommonView {

    /**
     * 显示等待
     */
    void showProgress();

    /**
     * 隐藏等待
     */
    void hideProgress();

    /**
     * 弹出信息
     *
     * @param message 输出信息
     */
    void showInfo(String message);

    /**
     * 退出登录
     *
     * @param status 状态码
     */
    void exitLogin(String status);
}
