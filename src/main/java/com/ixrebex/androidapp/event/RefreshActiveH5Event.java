/*
 * Immutable event carrying one boolean, set at construction and read through isRefresh().
 */
package com.ixrebex.androidapp.event;

/**
 * 活动页登录后刷新事件 (RxBus)
 */
public class RefreshActiveH5Event {
    private boolean refresh;

    public RefreshActiveH5Event(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
