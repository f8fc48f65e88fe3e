/*
 * A request body with a user id, an auth key and a list of play records; values are fixed at
 * construction because there are no setters.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：上传用户学习时间请求体 (api/UserLearn)
 */
public class UserLearnRequest {

    private String UserTableId;
    private String UserAuthKey;
    private List<ListBean> List;

    public UserLearnRequest(String UserTableId, String UserAuthKey, List<ListBean> List) {
        this.UserTableId = UserTableId;
        this.UserAuthKey = UserAuthKey;
        this.List = List;
    }

    /**
     * Leaves UserTableId and UserAuthKey null.
     */
    public UserLearnRequest(List<ListBean> List) {
        this.List = List;
    }

    /** 一条播放记录 */
    public static class ListBean {
        private String VideoId;
        private int TotalTime;
        private int PlayTime;
        /**
         * RecordTime is a long while the other figures are ints; the constructor stores all of
         * them without checks.
         */
        private long RecordTime;
        private int VideoType;

        public ListBean(String VideoId, int TotalTime, int PlayTime, long RecordTime, int VideoType) {
            this.VideoId = VideoId;
            this.TotalTime = TotalTime;
            this.PlayTime = PlayTime;
            this.RecordTime = RecordTime;
            this.VideoType = VideoType;
        }
    }
}
