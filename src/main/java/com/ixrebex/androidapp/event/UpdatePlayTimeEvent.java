/*
 * Immutable event holding one success flag set at construction, so receivers can tell success from
 * failure.
 */
package com.ixrebex.androidapp.event;

/**
 * 功能：播放记录上传完成，通知听课记录刷新
 */
public class UpdatePlayTimeEvent {
    private boolean updateSuccess;

    public UpdatePlayTimeEvent(boolean updateSuccess) {
        this.updateSuccess = updateSuccess;
    }

    public boolean isUpdateSuccess() {
        return updateSuccess;
    }
}
