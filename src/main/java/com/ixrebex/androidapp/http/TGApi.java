/*
 * Declares the app's HTTP endpoints as a Retrofit interface. TGRequest.getTgApi turns it into one
 * shared proxy, which resolves these relative paths against TGConsts.BASE_URL. Each method returns
 * an RxJava 1 Observable that sends its request only when subscribed. The Gson converter parses
 * each reply body into the declared result type and serializes @Body objects to JSON. Several
 * paths, such as api/mockexam, api/ReceiverAddress, api/CityDate and api/ReApplyRead, are reused
 * by more than one method; those calls differ only in HTTP method, query parameter names and
 * result type.
 */
package com.ixrebex.androidapp.http;

import com.ixrebex.androidapp.been.ActivitiesResult;
import com.ixrebex.androidapp.been.AddAddressRequest;
import com.ixrebex.androidapp.been.AddressBean;
import com.ixrebex.androidapp.been.Advertisement;
import com.ixrebex.androidapp.been.AnswerQuestionResult;
import com.ixrebex.androidapp.been.AppBannerDataResult;
import com.ixrebex.androidapp.been.AppBannerResult;
import com.ixrebex.androidapp.been.AppStartNewsBean;
import com.ixrebex.androidapp.been.ApplyRereadSubmitRequest;
import com.ixrebex.androidapp.been.BaseResult;
import com.ixrebex.androidapp.been.BaseResultNew;
import com.ixrebex.androidapp.been.ClassAdviserResult;
import com.ixrebex.androidapp.been.CommonExamDirectory;
import com.ixrebex.androidapp.been.DataReportBean;
import com.ixrebex.androidapp.been.DataReportDes;
import com.ixrebex.androidapp.been.ElectiveListResult;
import com.ixrebex.androidapp.been.LearnRecordSigle;
import com.ixrebex.androidapp.been.LiveNowResult;
import com.ixrebex.androidapp.been.MockBean;
import com.ixrebex.androidapp.been.MockPageResult;
import com.ixrebex.androidapp.been.MockRankingListResult;
import com.ixrebex.androidapp.been.MockReportResult;
import com.ixrebex.androidapp.been.MockSingUpResult;
import com.ixrebex.androidapp.been.MockTestReportResult;
import com.ixrebex.androidapp.been.MultipleRequest;
import com.ixrebex.androidapp.been.MultipleResult;
import com.ixrebex.androidapp.been.MyAgreementResult;
import com.ixrebex.androidapp.been.MyClassResult;
import com.ixrebex.androidapp.been.MyGradeBean;
import com.ixrebex.androidapp.been.NotesBean;
import com.ixrebex.androidapp.been.OfferedClassResult;
import com.ixrebex.androidapp.been.OpenAppointmentBean;
import com.ixrebex.androidapp.been.OpenClassResult;
import com.ixrebex.androidapp.been.OverYearsProvincesBean;
import com.ixrebex.androidapp.been.PkTagBean;
import com.ixrebex.androidapp.been.PostNickNameBean;
import com.ixrebex.androidapp.been.PostNickNameRequest;
import com.ixrebex.androidapp.been.ProblemDetailBean;
import com.ixrebex.androidapp.been.ProblemTypeBean;
import com.ixrebex.androidapp.been.ReceiverAddressBean;
import com.ixrebex.androidapp.been.RecommendGiftResult;
import com.ixrebex.androidapp.been.RedEnvelopesBean;
import com.ixrebex.androidapp.been.RereadListResult;
import com.ixrebex.androidapp.been.RereadStateResult;
import com.ixrebex.androidapp.been.SumbmitProblemRequest;
import com.ixrebex.androidapp.been.SumbmitProblemResult;
import com.ixrebex.androidapp.been.TGOpenRequest;
import com.ixrebex.androidapp.been.TestMessage;
import com.ixrebex.androidapp.been.TestReportBean;
import com.ixrebex.androidapp.been.TgConfigBean;
import com.ixrebex.androidapp.been.ThreeBean;
import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.been.UploadFilesBean;
import com.ixrebex.androidapp.been.UploadPictureDataResult;
import com.ixrebex.androidapp.been.UserLearn;
import com.ixrebex.androidapp.been.UserLearnRequest;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 *  retrofit 请求类
 */
public interface TGApi {
    //获取全局配置数据
    @GET("api/config")
    Observable<TgConfigBean> getConfig();

    //获取用户等级数据
    @GET("api/UserLevel")
    Observable<MyGradeBean> getMyGradeData(@Query("UserId") String UserId);

    //获取用户学习时间
    @GET("api/UserLearn")
    Observable<UserLearn> getUserLearn(@Query("UserId") String UserId);

    //上传用户学习时间
    @POST("api/UserLearn")
    Observable<BaseResultNew> postUserLearn(@Body UserLearnRequest userLearnRequest);

    //开通预约课时上传选的课
    @POST("api/Appointment")
    Observable<OpenAppointmentBean> getOpenAppointment(@Body TGOpenRequest openRequest);

    //获取预约信息
    @GET("api/LiveClassListFirst")
    Observable<LiveNowResult> getLiveNowClass(@Query("UserId") int uid);
    //获取预约详情
    @GET("api/LiveClassList")
    Observable<OpenClassResult> getOpenClassList(@Query("UserId") int uid);
    //获取上课视频头地址
    @GET("api/LiveClassMultiple")
    Observable<MultipleResult> getLiveMultiple();
    //上传用户手机号
    @POST("api/LiveRoom")
    Observable<BaseResultNew> sendUserPhone(@Body MultipleRequest multipleRequest);

    //获取课堂笔记数据
    @GET("api/classDoc")
    Observable<NotesBean> getNotes(@Query("userId") int UserId, @Query("classId") int classId);

    //获取省份排名数据
    @GET("api/ProvinceSort")
    Observable<OverYearsProvincesBean> getOverYearsQuestionData();

    //获取模拟考首页数据
    @GET("api/MockPage")
    Observable<MockPageResult> getMockPage(@Query("UserId") int UserId);
    //报名模拟考试
    @GET("api/mockexam")
    Observable<MockSingUpResult> toSingUp(@Query("PaperId") int PaperId, @Query("UserId") int UserId,
                                          @Query("NickName") String NickName, @Query("UserAuthKey") String UserAuthKey);
    //获取模拟试卷题目数据
    @GET("api/mockexam")
    Observable<TiKuKaoShiBean> getMockQuestionsData(@Query("UserId") int UserId,
                                                    @Query("PaperId") int PaperId,
                                                    @Query("UserAuthKey") String UserAuthKey);
    //获取模拟试卷题目数据
    @GET("api/mockexam")
    Observable<MockBean> getMockData(@Query("UserId") int UserId,
                                     @Query("PaperId") int PaperId);
    //发送用户答题答案
    @POST("api/mockexam")
    Observable<BaseResult> sendMockQuestionResult(@Body TestMessage testMessage);
    //获取班主任信息
    @GET("api/banzhuren")
    Observable<ClassAdviserResult> getClassAdviser(@Query("userid") int UserId);

    /**
     * Shares api/mockreport with getMockReport below. This call sends only PaperId and UserId, in
     * that order, and the reply is parsed as MockTestReportResult. For example, PaperId 5 and
     * UserId 9 give api/mockreport?PaperId=5&UserId=9.
     */
    @GET("api/mockreport")
    Observable<MockTestReportResult> getMockTestReport(@Query("PaperId") int PaperId, @Query("UserId") int UserId);

    /**
     * Because is is a primitive int, Retrofit always appends it, including a value of 0, so
     * callers cannot leave it out. For the same path, the reply is parsed as MockReportResult
     * rather than the MockTestReportResult used by getMockTestReport.
     */
    @GET("api/mockreport")
    Observable<MockReportResult> getMockReport(@Query("PaperId") int PaperId, @Query("UserId") int UserId, @Query("is") int is);
    //模拟考排行榜
    @GET("api/MockRakingList")
    Observable<MockRankingListResult> getMockRankingList(@Query("PaperId") int PaperId, @Query("UserId") int UserId,
                                                         @Query("PageIndex") int PageIndex, @Query("PageSize") int PageSize);

    //获取用户地址信息
    @GET("api/CityDate")
    Observable<ReceiverAddressBean> getReceivingAddressData(@Query("UserId") int UserId, @Query("UserAuthKey") String UserAuthKey);
    //刪除地址信息
    @GET("api/ReceiverAddress")
    Observable<BaseResult> deleteAddress(@Query("TableId") int TableId);
    //修改默认地址
    @GET("api/ReceiverAddress")
    Observable<BaseResult> changeDefaultAddress(@Query("TableId") int TableId, @Query("Status") int Status);
    //获取红包纪录
    @GET("api/MyRedPacketList")
    Observable<RedEnvelopesBean> getRedEnvelopesList(@Query("type") int type, @Query("userid") int UserId,
                                                     @Query("pageindex") int pageindex, @Query("pagesize") int pagesize);
    //获取红包次数
    @GET("api/RedPacketCount")
    Observable<RecommendGiftResult> getRedPackCount(@Query("userId") int UserId);
    //领取红包
    @GET("api/AddRedPacket")
    Observable<BaseResultNew> addRedPacket(@Query("userid") int UserId);
    //添加用户地址
    @POST("api/ReceiverAddress")
    Observable<BaseResult> getAddAddress(@Body AddAddressRequest addressRequest);
    //获取收货地址收获省市区信息
    @GET("api/CityDate")
    Observable<AddressBean> getCityData();
    //获取启动页数据
    @GET("api/appstartnew")
    Observable<AppStartNewsBean> getAppStartNews();
    /**
     * 年份试题下的三级目录获取
     * @param Level 获取数据level
     * @param ParentId 获取数据父id
     */
    @GET("api/CommonExamDirectory")
    Observable<CommonExamDirectory> getCommonExamDirectory(@Query("level")int Level, @Query("parentId")int ParentId);

    //获取考前密卷/冲刺.错题数据
    @GET("api/SpecialGroupLevel")
    Observable<ThreeBean> getSpecialData(@Query("UserId")int UserID);
    //获取每日易错题数据
    @GET("api/DayWrongExercise")
    Observable<TiKuKaoShiBean> getErrorProneDate(@Query("UserAuthKey") String UserAuthKey, @Query("UserId")int UserID);
    //获取冲刺.错题收藏数据
    @GET("api/SpecialExamSubjects")
    Observable<ThreeBean> getCollectionData(@Query("UserAuthKey") String UserAuthKey, @Query("UserId")int UserID);
    /**
     * 题目搜索
     * @param pageSize    分页大小
     * @param PageIndex   分页页码
     * @param userId      登录后的userId
     * @param text        搜索内容
     */
    @GET("api/SearchResult")
    Observable<TiKuKaoShiBean> getSearchDate(@Query("pageSize")int pageSize, @Query("pageindex")int PageIndex,  @Query("userid")int userId, @Query("text") String text);
    /**
     * 答题报告获取单个题目简要解析
     * @param SpecialParentID 根据不同的ID请求数据
     * @param IsGetInfo 是否简要获取字段 1为简要，0为详细
     */
    @GET("api/Question")
    Observable<DataReportDes> getInfoDes(@Query("SpecialParentID")int SpecialParentID, @Query("IsGetInfo") int IsGetInfo,
                                         @Query("UserId")int UserID);
    /**
     * 记录学习记录
     * @param UserId 登录成功后的UserId
     * @param LessonId 正在学习的视频ID
     * @param ClassId 课程ID
     * @param Versions 版本
     */
    @GET("XueXi/Learn")
    Observable<LearnRecordSigle> getLearningRecoord(@Query("userId")int UserId, @Query("lessonId") int LessonId, @Query("classId") int ClassId
            , @Query("Versions") int Versions);
    /**
     * 答题报告获取单个题目详解
     * @param SpecialParentID 根据不同的ID请求数据
     */
    @GET("api/Question")
    Observable<DataReportBean> getInfo(@Query("SpecialParentID")int SpecialParentID,
                                       @Query("UserId")int UserID);
    /**
     * 获取我的课程中直播课列表
     * @param UserId 登录成功后的UserId
     */
    @GET("api/LiveClassList")
    Observable<MyClassResult> getMyClassList(@Query("UserId")int UserId, @Query("PageSize") int PageSize, @Query("PageIndex") int PageIndex, @Query("IsMyClass") int IsMyClass);
    /**
     * 获取签约中相关
     * @param UserId 登录成功后的UserId
     */
    @GET("api/XieYi")
    Observable<MyAgreementResult> getMyAgreement(@Query("userID")int UserId, @Query("type") int type);
    /**
     *客户端通用版本启动广告页数据获取
     */
    @GET("api/AppADControl")
    Observable<Advertisement> getAdvertisement();
    /**
     *客户端通用版本用户问题反馈提交
     */
    @POST("api/sumbmitProblem")
    Observable<SumbmitProblemResult> sumbmitProblem(@Body SumbmitProblemRequest sumbmitProblemRequest);
    /**
     *客户端通用版本用户问题反馈列表
     * @Params userId 登陆后的userId
     * @Params appId 客户端的标记id
     */
    @GET("api/problemList")
    Observable<AnswerQuestionResult> getProblemList(@Query("userid") int userid, @Query("appId")int appId);
    /**
     *客户端通用版本用户问题反馈通知
     * @Params userId 登陆后的userId
     * @Params appId 客户端的标记id
     */
    @GET("api/problemNotice")
    Observable<BaseResult> getProblemNotice(@Query("userId") int userid, @Query("appId")int appId);
    /**
     *客户端通用版本用户问题反馈列表问题详情
     * @Params problemId 问题id
     */
    @GET("api/problemDetail")
    Observable<ProblemDetailBean> getProblemDetail(@Query("problemId") int problemId);
    /**
     *客户端通用版本用户问题反馈问题类型选择
     */
    @GET("api/problemClassify")
    Observable<ProblemTypeBean> getProblemClassify();
    //上传头像
    @Multipart
    @POST("api/Upload")
    Observable<UploadPictureDataResult> PostUploadPicture(@Query("UserId")int UserId,
                                                          @Query("opType")int OpType,
                                                          @Part MultipartBody.Part file);
    //上传昵称
    @POST("api/Users")
    Observable<PostNickNameBean> PostNickName(@Body PostNickNameRequest postNickNameRequest);
    /**
     * Takes a list of MultipartBody.Part objects that are already named. Retrofit adds each
     * element as its own part of one multipart request, in list order, so the caller sets each
     * part's form name and content type when building it.
     */
    @Multipart
    @POST("api/uploadFiles")
    Observable<UploadFilesBean> uploadFiles(@Part List<MultipartBody.Part> files);
    /**
     *获取重读申请状态
     * @Params UserId 登录后的userid
     */
    @GET("api/ApplyReread")
    Observable<RereadStateResult> getRereadState(@Query("userID") int UserId);
    /**
     * One of six methods on api/ReApplyRead. This GET sends only UserTableId, written from the int
     * with String.valueOf, so a UserId of 42 becomes UserTableId=42.
     */
    @GET("api/ReApplyRead")
    Observable<RereadListResult> getRereadList(@Query("UserTableId") int UserId);

    /**
     * Because getMyClass is a String query, Retrofit drops it from the URL when the argument is
     * null, while userID is always sent. The reply uses the same OfferedClassResult type as both
     * getRereadClass overloads.
     */
    @GET("api/ReApplyRead")
    Observable<OfferedClassResult>
    getOfferedClass(@Query("userID") int userId, @Query("getMyClass") String getMyClass);

    /**
     * 获取可重读的授课列表
     */
    @GET("api/ReApplyRead")
    Observable<OfferedClassResult> getRereadClass(@Query("packageID") int packageId
            , @Query("getMyClass") String getMyClass, @Query("getNewClass") String getNewClass);
    /**
     * 获取可重读的授课列表
     */
    @GET("api/ReApplyRead")
    Observable<OfferedClassResult> getRereadClass(@Query("userID") int userId, @Query("appId") int appId);
    /**
     * 提交重读申请表
     */
    @POST("api/ReApplyRead")
    Observable<BaseResultNew> applyCSubmit(@Body ApplyRereadSubmitRequest applyReread);
    /**
     * 提交重读结束
     */
    @GET("api/ReApplyRead")
    Observable<BaseResultNew> applyIKnow(@Query("reApplyReadID") int ReApplyReadID);

    /**
     * 获取推荐列表
     */
    @GET("api/Activity")
    Observable<ActivitiesResult> getActivities(@Query("Edition") String Edition);

    /**
     * 获取火爆课程
     */
    @GET("api/Elective")
    Observable<ElectiveListResult>
    getElectiveList(@Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize,
                    @Query("tagId") int tagId);
    /**
     * Uses the same endpoint, paging parameters and ElectiveListResult type as getElectiveList,
     * with ElectiveId added last. Page 1 of size 10 for tag 3 and elective 7 becomes
     * api/Elective?PageIndex=1&PageSize=10&tagId=3&ElectiveId=7.
     */
    @GET("api/Elective")
    Observable<ElectiveListResult>
    getElectivesecondList(@Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize,
                    @Query("tagId") int tagId, @Query("ElectiveId") int ElectiveId);


    /**
     * 根据活动类型获取活动相信信息
     * @param ActivityId 查看活动ID
     */
    @GET("api/Activity")
    Observable<ActivitiesResult> addActiveCount(@Query("ActivityId") int ActivityId,
                                                @Query("activityType") int activityType);
    /**
     * 考前密卷题目获取详情
     * @param IsWrong 是否错题
     */
    @GET("api/SpecialGroupLevel")
    Observable<ThreeBean> getErrorProblemData(@Query("UserAuthKey") String UserAuthKey, @Query("UserId")int UserID,
                                              @Query("IsWrong") String IsWrong);
    /**
     * 答题报告获取
     * @param UserAuthKey 用户名，密码
     * @param ReportID 根据不同的ID请求数据
     * @param UserId 根据不同的ID请求数据
     */
    @GET("api/Report")
    Observable<TestReportBean> getReportDate(@Query("UserAuthKey") String UserAuthKey, @Query("UserId")int UserID
            , @Query("ReportID") String ReportID);
    /**
     * 冲刺，考前密卷等专项训练答题报告获取
     * @param UserAuthKey 用户名，密码
     * @param ReportID 根据不同的ID请求数据
     * @param UserId 根据不同的ID请求数据
     */
    @GET("api/SpecialReport")
    Observable<TestReportBean> getSpecialReportDate(@Query("UserAuthKey") String UserAuthKey, @Query("UserId")int UserID
            , @Query("ReportID") String ReportID);

    /**
     * 开屏广告页banner
     */
    @GET("api/AppBanner")
    Observable<AppBannerResult> getAppBanner();
    /**
     * 获取appBanner详情
     */
    @GET("api/AppBanner")
    Observable<AppBannerDataResult>
    getAppBannerData(@Query("appId") int appId, @Query("DirectoryId") int DirectoryId
    , @Query("Tag") String Tag);
    /**
     * 获取弹窗详情
     */
    @GET("api/AppPopup")
    Observable<AppBannerDataResult> getPopUpData(@Query("appId") int appId, @Query("DirectoryId") int DirectoryId);

    /**
     * Takes no parameters, so this GET goes to api/pkTg under the base URL, carrying the
     * User-Agent header set by TGRequest's interceptor.
     */
    @GET("api/pkTg")
    Observable<PkTagBean> getpkTg();

}
