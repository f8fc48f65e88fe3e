/*
 * Request body for submitting a problem: a user id, three directory ids, content, an attachment, a
 * problem type id and a problem id. Everything is fixed in the constructor and nothing can be read
 * back through methods.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：问题提交请求体 (api/sumbmitProblem)
 */
public class SumbmitProblemRequest {

    private int UserId;
    private int OneDirectoryId;
    private int TwoDirectoryId;
    private int ThreeDirectoryId;
    private String Content;
    private String Attachment;
    private int ProblemTypeId;
    private int ProblemId;

    /**
     * Six of the eight parameters are ints, so passing two of them in the wrong order still
     * compiles.
     */
    public SumbmitProblemRequest(int UserId, int OneDirectoryId, int TwoDirectoryId, int ThreeDirectoryId,
                                 String Content, String Attachment, int ProblemTypeId, int ProblemId) {
        this.UserId = UserId;
        this.OneDirectoryId = OneDirectoryId;
        this.TwoDirectoryId = TwoDirectoryId;
        this.ThreeDirectoryId = ThreeDirectoryId;
        this.Content = Content;
        this.Attachment = Attachment;
        this.ProblemTypeId = ProblemTypeId;
        this.ProblemId = ProblemId;
    }
}
