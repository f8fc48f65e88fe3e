/*
 * Presenter for the question-bank exam screen. Each public method forwards its arguments to one
 * shared TGTiKuKaoShiModel request with an anonymous callback, and that callback passes the reply
 * to the single view given at construction. Replies carry a string message code: "001" is the
 * success path, "100" sends the user to exitLogin with the server text, "002" marks an empty
 * result for the loading calls, and other codes show the server message. Loading calls end in
 * showList and submit calls in showRecordInfo, while the delete and collect calls give feedback
 * only on "001". Requests are neither tracked nor cancelled here, so callbacks reach the view
 * whenever the model delivers them.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.been.TiKuResult;
import com.ixrebex.androidapp.been.UserAnswer;
import com.ixrebex.androidapp.contract.TGTiKuKaoShiContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGTiKuKaoShiModel;
import com.ixrebex.androidapp.utils.DebugUtil;

import java.util.List;

//题库考试模块
public class TGTiKuKaoShiPresenter implements TGTiKuKaoShiContract.ITiKuKaoShiPresenter {

    /**
     * Log tag for the DebugUtil.d calls inside the callbacks below.
     */
    private static final String TAG = "TGTiKuKaoShiPresenter";
    /**
     * Set once in the constructor and never replaced; every callback in this class reports through
     * this one view.
     */
    private TGTiKuKaoShiContract.ITiKuKaoShiView tiKuKaoShiView;
    /**
     * One model instance per presenter, built in the constructor and reused by every request
     * method.
     */
    private TGTiKuKaoShiModel tiKuKaoShiModel;

    //初始化
    public TGTiKuKaoShiPresenter(TGTiKuKaoShiContract.ITiKuKaoShiView tiKuKaoShiView) {
        this.tiKuKaoShiView = tiKuKaoShiView;
        // The presenter builds its own model instead of receiving one, so the view only has to
        // supply itself.
        tiKuKaoShiModel = new TGTiKuKaoShiModel();
    }


    /**
     * Loads the questions for one paper. 001 passes the bean to showList, 100 means the login
     * was ended and goes to exitLogin with the server text, 002 shows the blank view, and any
     * other code shows the server message.
     */
    @Override
    public void getTiKuKaoShiData(int paperId) {
        tiKuKaoShiView.showProgress();
        // The callback can run after this method has returned, and the view fields are read at
        // that time.
        tiKuKaoShiModel.getTiKuKaoShiData(paperId, new TGOnHttpCallBack<TiKuKaoShiBean>() {
            @Override
            public void onSuccessful(TiKuKaoShiBean tiKuKaoShiBean) {
                // Codes are compared by calling equals on getMsgCode(), so this path expects every
                // reply bean to carry a non-null code.
                if (tiKuKaoShiBean.getMsgCode().equals("001")) {
                    DebugUtil.d(TAG, "获取题数据成功" + tiKuKaoShiBean.toString());
                    tiKuKaoShiView.showList(tiKuKaoShiBean);
                } else if (tiKuKaoShiBean.getMsgCode().equals("100")) {
                    DebugUtil.d(TAG, "获取题数据被踢" + tiKuKaoShiBean.toString());
                    tiKuKaoShiView.exitLogin(tiKuKaoShiBean.getMsgContent());
                } else if (tiKuKaoShiBean.getMsgCode().equals("002")) {
                    DebugUtil.d(TAG, "获取题数据为空" + tiKuKaoShiBean.toString());
                    tiKuKaoShiView.showBlankView();
                } else {
                    DebugUtil.d(TAG, "获取题数据失败" + tiKuKaoShiBean.toString());
                    tiKuKaoShiView.showErrorMessage(tiKuKaoShiBean.getMsgContent());
                }
            }

            // On a transport failure only the log and hideProgress run, and no message text
            // reaches the view.
            @Override
            public void onFaild(String message) {
                DebugUtil.d(TAG, "获取题数据失败" + message);
                tiKuKaoShiView.hideProgress();
            }
        });

    }

    /**
     * 结束考试设置用户答案 提交答题结果
     *
     * @param paperId
     * @param eaName
     * @param eEnddate
     * @param time
     * @param answerList
     */

    @Override
    public void AddExamPaperReport(String eamEaId, int paperId, String eaName, String eEnddate, int time, List<UserAnswer.LstTExamSubjectsBean> answerList) {
        tiKuKaoShiView.showProgress();
        // All six arguments are forwarded unchanged, and this presenter neither checks nor copies
        // the answer list.
        tiKuKaoShiModel.AddExamPaperReport(eamEaId, paperId, eaName, eEnddate, time, answerList, new TGOnHttpCallBack<TiKuResult>() {
            @Override
            public void onSuccessful(TiKuResult tiKuResult) {
                // Progress is cleared before the branch, so it is gone on every reply code.
                tiKuKaoShiView.hideProgress();
                // A submit reply has no "002" branch: it is success (record info shown), logged
                // out, or an error with the server text.
                if (tiKuResult.getMsgCode().equals("001")) {
                    tiKuKaoShiView.showRecordInfo(tiKuResult);
                } else if (tiKuResult.getMsgCode().equals("100")) {
                    tiKuKaoShiView.exitLogin(tiKuResult.getMsgContent());
                } else {
                    tiKuKaoShiView.showErrorMessage(tiKuResult.getMsgContent());
                }
            }

            // Unlike the loading calls, a transport failure here also shows the failure message to
            // the user.
            @Override
            public void onFaild(String message) {
                tiKuKaoShiView.hideProgress();
                tiKuKaoShiView.showErrorMessage(message);
            }
        });
    }

    /**
     * 设置继续答题的题目
     */
    @Override
    public void getContinueData(int paperId) {
        tiKuKaoShiView.showProgress();
        // Uses the same four-way code dispatch as getTiKuKaoShiData, but through the model's
        // continue request for the same paperId.
        tiKuKaoShiModel.getContinueData(paperId, new TGOnHttpCallBack<TiKuKaoShiBean>() {
            @Override
            public void onSuccessful(TiKuKaoShiBean tiKuKaoShiBean) {
                if (tiKuKaoShiBean.getMsgCode().equals("001")) {
                    DebugUtil.d(TAG, "获取继续题数据成功" + tiKuKaoShiBean.toString());
                    tiKuKaoShiView.showList(tiKuKaoShiBean);
                } else if (tiKuKaoShiBean.getMsgCode().equals("100")) {
                    DebugUtil.d(TAG, "获取继续题数据被踢" + tiKuKaoShiBean.toString());
                    tiKuKaoShiView.exitLogin(tiKuKaoShiBean.getMsgContent());
                } else if (tiKuKaoShiBean.getMsgCode().equals("002")) {
                    DebugUtil.d(TAG, "获取继续题数据为空" + tiKuKaoShiBean.toString());
                    tiKuKaoShiView.showBlankView();
                } else {
                    DebugUtil.d(TAG, "获取继续题数据失败" + tiKuKaoShiBean.toString());
                    tiKuKaoShiView.showErrorMessage(tiKuKaoShiBean.getMsgContent());
                }
            }

            @Override
            public void onFaild(String message) {
                DebugUtil.d(TAG, "获取继续题数据失败" + message);
                tiKuKaoShiView.hideProgress();
            }
        });
    }

    /***
     * 开始 专项模块 获取三级列表数据
     *
     * @param key_examid
     * @param chapterId
     */
    @Override
    public void getSpecialData(int key_examid, int chapterId) {
        tiKuKaoShiView.showProgress();
        tiKuKaoShiModel.getSpecialData(key_examid, chapterId, new TGOnHttpCallBack<TiKuKaoShiBean>() {
            @Override
            public void onSuccessful(TiKuKaoShiBean tiKuKaoShiBean) {
                // Progress is hidden at the top of onSuccessful, so it is cleared on every reply
                // code before the view is updated.
                tiKuKaoShiView.hideProgress();

                if (tiKuKaoShiBean.getMsgCode().equals("001")) {
                    DebugUtil.d(TAG, "获取专项三级数据成功" + tiKuKaoShiBean.toString());
                    tiKuKaoShiView.showList(tiKuKaoShiBean);
                } else if (tiKuKaoShiBean.getMsgCode().equals("100")) {
                    DebugUtil.d(TAG, "获取专项三级数据被踢" + tiKuKaoShiBean.toString());
                    tiKuKaoShiView.exitLogin(tiKuKaoShiBean.getMsgContent());
                } else if (tiKuKaoShiBean.getMsgCode().equals("002")) {
                    // This branch logs only the message content, where the other branches log the
                    // whole bean.
                    DebugUtil.d(TAG, "获取专项三级数据为空" + tiKuKaoShiBean.getMsgContent());
                    tiKuKaoShiView.showBlankView();
                } else {
                    DebugUtil.d(TAG, "获取专项三级数据失败" + tiKuKaoShiBean.toString());
                    tiKuKaoShiView.showErrorMessage(tiKuKaoShiBean.getMsgContent());
                }
            }

            // A transport failure both hides progress and shows the message.
            @Override
            public void onFaild(String message) {
                DebugUtil.d(TAG, "获取专项三级数据失败" + message);
                tiKuKaoShiView.hideProgress();
                tiKuKaoShiView.showErrorMessage(message);
            }
        });

    }

    /**
     * 获取专项未做三级列表数据
     *
     * @param key_examid
     * @param chapterId
     */
    @Override
    public void getContinueSpecialData(int key_examid, int chapterId) {
        tiKuKaoShiView.showProgress();
        tiKuKaoShiModel.getContinueSpecialData(key_examid, chapterId, new TGOnHttpCallBack<TiKuKaoShiBean>() {
            @Override
            public void onSuccessful(TiKuKaoShiBean tiKuKaoShiBean) {
                tiKuKaoShiView.hideProgress();

                // "001" and "002" are both treated as data here, so an "002" reply also goes to
                // showList with its bean, and the view has to handle whatever that bean carries.
                if (tiKuKaoShiBean.getMsgCode().equals("001") || tiKuKaoShiBean.getMsgCode().equals("002")) {
                    DebugUtil.d(TAG, "获取继续专项三级数据成功" + tiKuKaoShiBean.toString());
                    tiKuKaoShiView.showList(tiKuKaoShiBean);
                } else if (tiKuKaoShiBean.getMsgCode().equals("100")) {
                    DebugUtil.d(TAG, "获取继续专项三级数据被踢" + tiKuKaoShiBean.toString());
                    tiKuKaoShiView.exitLogin(tiKuKaoShiBean.getMsgContent());
                } else if (tiKuKaoShiBean.getMsgCode().equals("002")) {
                    DebugUtil.d(TAG, "获取继续专项三级数据为空" + tiKuKaoShiBean.toString());
                    tiKuKaoShiView.showBlankView();
                } else {
                    DebugUtil.d(TAG, "获取继续专项三级数据失败" + tiKuKaoShiBean.toString());
                    tiKuKaoShiView.showErrorMessage(tiKuKaoShiBean.getMsgContent());
                }

            }

            @Override
            public void onFaild(String message) {
                tiKuKaoShiView.hideProgress();
                DebugUtil.d(TAG, "获取继续专项三级数据失败" + message);
                tiKuKaoShiView.showErrorMessage(message);
            }
        });

    }

    /**
     * Submits answers for a special-practice paper. It differs from AddExamPaperReport in taking
     * chapterId and key_examid in place of an end date, and it uses the same three-way dispatch
     * with logging added.
     */
    @Override
    public void AddSpecialExamPaperReport(String eamEaId, int paperId, String eaName, int time, List<UserAnswer.LstTExamSubjectsBean> answerList, int chapterId, int key_examid) {
        tiKuKaoShiView.showProgress();
        tiKuKaoShiModel.AddSpecialExamPaperReport(eamEaId, paperId, eaName, time, answerList, chapterId, key_examid, new TGOnHttpCallBack<TiKuResult>() {
            @Override
            public void onSuccessful(TiKuResult tiKuResult) {
                tiKuKaoShiView.hideProgress();

                if (tiKuResult.getMsgCode().equals("001")) {
                    DebugUtil.d(TAG, "提交专项三级答题结果成功" + tiKuResult.toString());
                    tiKuKaoShiView.showRecordInfo(tiKuResult);
                } else if (tiKuResult.getMsgCode().equals("100")) {
                    DebugUtil.d(TAG, "提交专项三级答题结果被踢" + tiKuResult.toString());
                    tiKuKaoShiView.exitLogin(tiKuResult.getMsgContent());
                } else {
                    DebugUtil.d(TAG, "提交专项三级答题结果失败" + tiKuResult.toString());
                    tiKuKaoShiView.showErrorMessage(tiKuResult.getMsgContent());
                }
            }

            @Override
            public void onFaild(String message) {
                tiKuKaoShiView.hideProgress();

                // The failure message is logged and then shown, with progress already hidden.
                DebugUtil.d(TAG, "提交专项三级答题结果失败" + message);
                tiKuKaoShiView.showErrorMessage(message);
            }
        });

    }

    /***
     * 删除专项小题库
     *
     * @param epId
     */
    @Override
    public void delSpecialPaper(final int epId) {
        // No progress is shown for the delete. Only "001" has an effect, and it closes the page
        // through closePage.
        tiKuKaoShiModel.delSpecialPaper(epId, new TGOnHttpCallBack<TiKuResult>() {
            @Override
            public void onSuccessful(TiKuResult tiKuResult) {
                if (tiKuResult.getMsgCode().equals("001")) {
                    DebugUtil.d(TAG, tiKuResult.getMsgContent());
                    tiKuKaoShiView.closePage();
                }
            }

            @Override
            public void onFaild(String errmsg) {

            }
        });
    }

    /**
     * Progress is hidden in both callbacks, but only "001" gives feedback through showAddCollect,
     * and other codes change nothing else on screen.
     */
    @Override
    public void addCollect(int paperId, String subjectIds) {
        // paperId and subjectIds go to the model as given, and subjectIds stays a single string,
        // not a list.
        tiKuKaoShiView.showProgress();
        tiKuKaoShiModel.addCollect(paperId, subjectIds, new TGOnHttpCallBack<TiKuResult>() {
            @Override
            public void onSuccessful(TiKuResult tiKuResult) {
                tiKuKaoShiView.hideProgress();

                if (tiKuResult.getMsgCode().equals("001")) {
                    tiKuKaoShiView.showAddCollect();
                }
            }

            @Override
            public void onFaild(String message) {
                tiKuKaoShiView.hideProgress();
            }
        });
    }

    /***
     * 智能刷题
     */
    @Override
    public void getBrushProblem() {
        tiKuKaoShiView.showProgress();
        // Takes no arguments, and whatever the model returns goes through the same dispatch as
        // getTiKuKaoShiData.
        tiKuKaoShiModel.getBrushProblem(new TGOnHttpCallBack<TiKuKaoShiBean>() {
            @Override
            public void onSuccessful(TiKuKaoShiBean tiKuKaoShiBean) {
                if (tiKuKaoShiBean.getMsgCode().equals("001")) {
                    DebugUtil.d(TAG, "获取智能刷题数据成功" + tiKuKaoShiBean.toString());
                    tiKuKaoShiView.showList(tiKuKaoShiBean);
                } else if (tiKuKaoShiBean.getMsgCode().equals("100")) {
                    DebugUtil.d(TAG, "获取智能刷题数据被踢" + tiKuKaoShiBean.toString());
                    tiKuKaoShiView.exitLogin(tiKuKaoShiBean.getMsgContent());
                } else if (tiKuKaoShiBean.getMsgCode().equals("002")) {
                    DebugUtil.d(TAG, "获取智能刷题数据为空" + tiKuKaoShiBean.toString());
                    tiKuKaoShiView.showBlankView();
                } else {
                    DebugUtil.d(TAG, "获取智能刷题数据失败" + tiKuKaoShiBean.toString());
                    tiKuKaoShiView.showErrorMessage(tiKuKaoShiBean.getMsgContent());
                }
            }

            @Override
            public void onFaild(String message) {
                // As in the other loading calls, only the log and hideProgress run on a transport
                // failure.
                DebugUtil.d(TAG, "获取智能刷题数据失败" + message);
                tiKuKaoShiView.hideProgress();
            }
        });
    }
}
