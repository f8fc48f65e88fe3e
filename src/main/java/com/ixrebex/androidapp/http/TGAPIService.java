/*
 * Declares the Retrofit calls the app makes to its server, each returning an RxJava 1 Observable
 * whose body is converted into the bean named in its type argument. Nearly every call targets the
 * relative path APIService.aspx/ with a method name, a v value and a req payload. The method
 * string the caller passes decides which server operation runs, while the Java method only fixes
 * the HTTP verb, where req travels and which type the reply is parsed into. Paths resolve against
 * the base URL of the Retrofit instance that builds this interface, and no request is sent until
 * the Observable is subscribed.
 */
package com.ixrebex.androidapp.http;

import com.ixrebex.androidapp.been.BaseResult;
import com.ixrebex.androidapp.been.DingDanInfo;
import com.ixrebex.androidapp.been.EmptyBean;
import com.ixrebex.androidapp.been.ExamSubjectListBean;
import com.ixrebex.androidapp.been.FreeClassDetailBean;
import com.ixrebex.androidapp.been.FreeClassListBean;
import com.ixrebex.androidapp.been.LRBaseHttpObjectBean;
import com.ixrebex.androidapp.been.LRChooseClass;
import com.ixrebex.androidapp.been.LRCourse;
import com.ixrebex.androidapp.been.LRGanXinQuCourse;
import com.ixrebex.androidapp.been.LRLectureBean;
import com.ixrebex.androidapp.been.LanMuData;
import com.ixrebex.androidapp.been.LeyuProbeConfig;
import com.ixrebex.androidapp.been.LiveClassDetailBean;
import com.ixrebex.androidapp.been.LuBoAndHuiFangListBean;
import com.ixrebex.androidapp.been.MyAgreementResult;
import com.ixrebex.androidapp.been.MyClassDetailBean;
import com.ixrebex.androidapp.been.MyClassListBean;
import com.ixrebex.androidapp.been.QuestionListBean;
import com.ixrebex.androidapp.been.StudyRecordBean;
import com.ixrebex.androidapp.been.TGLogin;
import com.ixrebex.androidapp.been.TGSMSCode;
import com.ixrebex.androidapp.been.TiKuJiXiBean;
import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.been.TiKuResult;
import com.ixrebex.androidapp.been.TiKuSelfInfoBean;
import com.ixrebex.androidapp.been.VersionBeen;
import com.ixrebex.androidapp.been.XuanKetListBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface TGAPIService {

    /**
     * Generic route: any operation whose reply fits BaseResult can be sent through here by passing
     * its method name, without a dedicated declaration.
     */
    @GET("APIService.aspx/")
    Observable<BaseResult>getBaseRequset(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    /**
     * In the GET calls, req travels in the query string, where Retrofit URL-encodes it along with
     * method and v.
     */
    @GET("APIService.aspx/")
    Observable<TiKuResult> addCollect(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<TiKuSelfInfoBean> getTiKuSelfInfo(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    /**
     * The four calls from here through getContinueList all parse into TiKuKaoShiBean and differ
     * only in name, so the method value passed decides what data comes back.
     */
    @GET("APIService.aspx/")
    Observable<TiKuKaoShiBean> getTiKuKaoShiData(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<TiKuKaoShiBean> getBrushProblem(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<TiKuKaoShiBean> getWrongExerciseData(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<TiKuKaoShiBean> getContinueList(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    @FormUrlEncoded
    @POST("APIService.aspx/")
    Observable<TiKuResult> jiaojuan(@Query("method") String method, @Query("v") String v, @Field("req") String req);

    /**
     * Same form-POST shape as jiaojuan, and the reply is read as the shared TiKuResult.
     */
    @FormUrlEncoded
    @POST("APIService.aspx/")
    Observable<TiKuResult> updateSpecialReportWrExc(@Query("method") String method, @Query("v") String v, @Field("req") String req);

    @GET("APIService.aspx/")
    Observable<TiKuResult> delSpecialPaper(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    /**
     * Despite its get prefix, this is a form POST with req in the body, so it cannot be swapped
     * for one of the GET query calls.
     */
    @FormUrlEncoded
    @POST("APIService.aspx/")
    Observable<TiKuResult> getCorrectData(@Query("method") String method, @Query("v") String v, @Field("req") String req);

    /**
     * Special group data also reuses TiKuKaoShiBean, so a change to that bean affects the exam,
     * brush, wrong and continue calls above as well.
     */
    @GET("APIService.aspx/")
    Observable<TiKuKaoShiBean> getSpecialGroupData(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<TiKuKaoShiBean> getContinueSpecialData(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<VersionBeen> getVersion(@Query("method") String method, @Query("v") String v, @Query("req") String req);


    /**
     * Unlike the other APIService.aspx calls, this one declares no req parameter, so only method
     * and v are sent.
     */
    @GET("APIService.aspx/")
    Observable<LanMuData> getLanMu(@Query("method") String method, @Query("v") String v);

    /**
     * The five explanation calls from here down to GetSpecialWrongSubjectsExplain all parse into
     * TiKuJiXiBean.
     */
    @GET("APIService.aspx/")
    Observable<TiKuJiXiBean> getShoucangData(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<TiKuJiXiBean> getWrongSubjectsExplain(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<TiKuJiXiBean> getAllWrongSubjectsExplain(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<TiKuJiXiBean> GetSpecialAllSubjectsExplain(@Query("method") String method, @Query("v") String v, @Query("req") String req);
    @GET("APIService.aspx/")
    Observable<TiKuJiXiBean> GetSpecialWrongSubjectsExplain(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<FreeClassListBean> getDianBoKe(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<FreeClassDetailBean> getDianBoDetailData(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    /**
     * Recorded lists and replay lists share LuBoAndHuiFangListBean and are told apart only by the
     * method string.
     */
    @GET("APIService.aspx/")
    Observable<LuBoAndHuiFangListBean> getLuBoListData(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<LuBoAndHuiFangListBean> getHuiFangData(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<LiveClassDetailBean> getLivingData(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<MyClassListBean> getMyClassList(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<MyClassDetailBean> getMyClassDetail(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    /**
     * Three package queries share LRChooseClass and are selected only by the method string.
     */
    @GET("APIService.aspx/")
    Observable<LRChooseClass> getPackage(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<LRChooseClass> getPackageShiChang(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<LRChooseClass> getPackageUpdate(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<QuestionListBean> getQuestionLists(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<DingDanInfo> getDingDanlist(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    /**
     * Retrofit keeps the full generic type LRBaseHttpObjectBean<LRCourse>, so a type-aware
     * converter can fill the wrapper's LRCourse content. Declaring the raw wrapper would lose that
     * type.
     */
    @GET("APIService.aspx/")
    Observable<LRBaseHttpObjectBean<LRCourse>> getCourse(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    //获取课程学习记录
    @GET("APIService.aspx/")
    Observable<LRLectureBean> getCourseLectureRecordData(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    //获取学习记录
    @GET("APIService.aspx/")
    Observable<StudyRecordBean> getRecordRefresh(@Query("method") String method, @Query("v") String v, @Query("req") String req);


    /*考试科目列表*/
    @GET("APIService.aspx/")
    Observable<ExamSubjectListBean> getExamSubjectList(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    /*服务器用户登录接口*/
    @GET("APIService.aspx/")
    Observable<TGLogin> getLoginData(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    /*协议签署情况查询*/
    @GET("XieYi")
    Observable<MyAgreementResult> checkAgreement(@Query("userID") String userId, @Query("type") String type);

    /*获取用户验证码*/
    @GET("APIService.aspx/")
    Observable<TGSMSCode> getJiaoYanMa(@Query("method") String method, @Query("v") String v, @Query("req") String req);


    /*提交意见反馈*/
    @FormUrlEncoded
    @POST("APIService.aspx/")
    Observable<BaseResult> sendFeedBackResult(@Query("method") String method, @Query("v") String v, @Field("req") String req);

    /*统计考试调用接口*/
    @FormUrlEncoded
    @POST("APIService.aspx/")
    Observable<TiKuResult> AddSpecialExamPaperReport(@Query("method") String method, @Query("v") String v, @Field("req") String req);

    /**
     * This has the same form-POST shape as AddSpecialExamPaperReport above, with req in the body
     * and a TiKuResult reply.
     */
    @FormUrlEncoded
    @POST("APIService.aspx/")
    Observable<TiKuResult> addExamPaperReport(@Query("method") String method, @Query("v") String v, @Field("req") String req);

    /**
     * Saving sends req in a form-POST body, whereas reading at getGanXInQuClass is a GET with req
     * in the query.
     */
    @FormUrlEncoded
    @POST("APIService.aspx/")
    Observable<EmptyBean> saveGanXInQuClass(@Query("method") String method, @Query("v") String v, @Field("req") String req);

    @GET("APIService.aspx/")
    Observable<LRGanXinQuCourse> getGanXInQuClass(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    //获取乐语客服配置信息
    @GET("APIService.aspx/")
    Observable<LeyuProbeConfig> getLeyuProbeConfig(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    @POST("APIService.aspx/")
    Observable<XuanKetListBean> getXuanKeList(@Query("method") String method, @Query("v") String v, @Query("req") String req);

}
