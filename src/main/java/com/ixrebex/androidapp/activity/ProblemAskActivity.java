/*
 * Screen for writing a question, either a new one or a follow-up to an existing one, and sending
 * it through ProblemAskPresenter. The launch extras choose the mode: a follow-up hides the course
 * and type pickers and skips their checks. Course directory IDs and the type ID come back from two
 * picker screens through onActivityResult, and images come from PictureSelector into selectList.
 * Submitting first validates the input, then either sends the request at once or uploads the
 * compressed images first. In the upload case the presenter calls showUploadFiles, which builds
 * the request from the returned file info, and then showSumbmitProblem, which on success returns
 * RESULT_OK and closes the screen.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.adapter.FullyGridLayoutManager;
import com.ixrebex.androidapp.adapter.GridImageAdapter;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.SumbmitProblemRequest;
import com.ixrebex.androidapp.been.SumbmitProblemResult;
import com.ixrebex.androidapp.been.UploadFilesBean;
import com.ixrebex.androidapp.contract.ProblemAskContract;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.presenter.ProblemAskPresenter;
import com.ixrebex.androidapp.utils.DebugUtil;
import com.ixrebex.androidapp.utils.DensityUtil;
import com.ixrebex.androidapp.utils.TGConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 问题咨询页面
 *
 */
public class ProblemAskActivity extends BaseActivity implements ProblemAskContract.IProblemAskView {

    /**
     * Request codes handed to readyGoForResult so that onActivityResult can tell which picker
     * returned; the switch there also has a case for PictureConfig.CHOOSE_REQUEST, so all three
     * must differ.
     */
    private static final int REQUEST_BELONG_CLASS = 0x2711;//所属课程
    private static final int REQUEST_PROBLEM_TYPE = 0x2712;//问题类型

    private Context mContext;

    private TGCustomProgress mProgress;
    private ProblemAskPresenter presenter;

    @BindView(R.id.et_content) EditText etContent;

    @BindView(R.id.recycler) RecyclerView recycler;
    private GridImageAdapter adapter;
    /**
     * Images picked so far; the adapter is given this same list, it is the source for the upload,
     * and its size caps further picks at three.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @BindView(R.id.ll_belong_class) LinearLayout ll_belong_class;
    @BindView(R.id.view_line) View view_line;
    @BindView(R.id.ll_question_type) LinearLayout ll_question_type;
    @BindView(R.id.tv_belong_class) TextView tvDirectory;
    @BindView(R.id.tv_question_type) TextView tvProblemType;
    /**
     * The three levels of the chosen course directory, filled from the course picker result; 0
     * means not chosen, and sumbmit rejects that for a new question.
     */
    private int oneDirectoryId;
    private int twoDirectoryId;
    private int threeDirectoryId;

    /**
     * Chosen question type; stays 0 until the type picker returns, and sumbmit rejects 0 for a new
     * question.
     */
    private int problemTypeId;

    private boolean isAskAgain;//问题是否是追问
    /**
     * Read from the "problemId" extra with default 0 and passed into every submit request, with or
     * without images.
     */
    private int problemId;//问题Id

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_ask);
        ButterKnife.bind(this);

        mContext = this;

        // initData must run before initView, because initView branches on isAskAgain.
        initData();
        initView();
        mProgress=new TGCustomProgress(mContext);
        presenter = new ProblemAskPresenter(this);
    }

    private void initData() {
        isAskAgain = getIntent().getBooleanExtra("is_ask_again",false);
        problemId = getIntent().getIntExtra("problemId",0);
    }

    private void initView() {
        if(isAskAgain){//追问时 所属课程与问题类型不选
            ll_belong_class.setVisibility(View.GONE);
            ll_question_type.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);

            // In follow-up mode the content box becomes the top element, so it gets a 15dp margin
            // on the left, top and right and none at the bottom.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) etContent.getLayoutParams();
            params.setMargins(DensityUtil.dip2px(mContext,15),DensityUtil.dip2px(mContext,15),
                    DensityUtil.dip2px(mContext,15),0);
        }else{
            ll_belong_class.setVisibility(View.VISIBLE);
            ll_question_type.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        }

        // Three-column grid for the picked images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(ProblemAskActivity.this, 3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(ProblemAskActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Only entries for which pictureToVideo returns 1 open the external preview, over
                // the whole list at the tapped position; other entries do nothing.
                if (selectList.size() > 0) {
                    int pictureType = PictureMimeType.pictureToVideo(selectList.get(position).getPictureType());
                    if (pictureType == 1){
                        // 预览图片
                        PictureSelector.create(ProblemAskActivity.this).externalPicturePreview(position, selectList);
                    }
                }
            }
        });

        // The watcher enforces the 500-character upper limit while the user types.
        etContent.addTextChangedListener(watcher);
    }

    @Override
    public void showProgress() {
        mProgress.show(mContext, "上传中...", true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void onError(String message) {
        ToastUtil.showShortoastBottom(mContext,message);
    }

    /**
     * 问题提交回调 成功回调关闭
     * @param result
     */
    @Override
    public void showSumbmitProblem(SumbmitProblemResult result) {
        // Success is recognised only by the message code "001". setResult is called before
        // onBackPressed so the caller, such as ProblemDetailActivity, receives RESULT_OK and can
        // reload.
        if("001".equals(result.getMsgCode())){
            Toast toast = Toast.makeText(mContext,"问题提交成功",Toast.LENGTH_LONG);
            toast.show();

            setResult(RESULT_OK);
            onBackPressed();
        }else{
            ToastUtil.showShortoastBottom(mContext,"问题提交失败,"+result.getErrMsg());
        }
    }

    /**
     * 图片上传回调
     * @param bean
     */
    @Override
    public void showUploadFiles(UploadFilesBean bean) {
        // After a successful upload, bean.getInfo() becomes the attachment field of the request.
        // The user id comes from TGConfig and is 0 if empty. The content is read again here, so
        // any edits made during the upload are included.
        if("001".equals(bean.getMsgCode())){

            String uid = TGConfig.getUserTableId();
            int id = 0;
            if(!TextUtils.isEmpty(uid)){
                id = Integer.parseInt(uid);
            }

            String content = etContent.getText().toString().trim();
            SumbmitProblemRequest request = new SumbmitProblemRequest(id,oneDirectoryId,twoDirectoryId,threeDirectoryId,
                    content,bean.getInfo(),problemTypeId,problemId);
            presenter.sumbmitProblem(request);
        }else{
            ToastUtil.showShortoastBottom(mContext,"图片上传失败,"+bean.getErrMsg());
        }
    }

    @OnClick({R.id.btn_back,R.id.btn_right,R.id.ll_belong_class,R.id.ll_question_type})
    public void onClick(View view){
        // All clickable views share this handler, which picks the action by view id.
        switch (view.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_right:
                sumbmit();
                break;
            case R.id.ll_belong_class:
                readyGoForResult(BelongClassFirstActivity.class,REQUEST_BELONG_CLASS);
                break;
            case R.id.ll_question_type:
                readyGoForResult(ProblemTypeActivity.class,REQUEST_PROBLEM_TYPE);
                break;
            default:
                break;
        }
    }

    /**
     * 提交问题
     */
    private void sumbmit() {
        // A new question needs all three directory levels and a type; a follow-up skips both
        // checks.
        if(!isAskAgain){
            if(oneDirectoryId==0||twoDirectoryId==0||threeDirectoryId==0){
                ToastUtil.showShortoastBottom(mContext,"请选择所属课程");
                return;
            }
            if(problemTypeId==0){
                ToastUtil.showShortoastBottom(mContext,"请选择问题分类");
                return;
            }
        }

        // Length is checked after trimming: "  abc  " trims to 3 characters and is rejected. The
        // 500 upper bound is enforced by the watcher, not here.
        if(TextUtils.isEmpty(etContent.getText().toString().trim())||
                etContent.getText().toString().trim().length()<5){
            ToastUtil.showShortoastBottom(mContext,"请输入5-500字以内的问题");
            return;
        }

        // With no images the request goes straight to the presenter with null attachment info;
        // with images, the submit waits for the upload result in showUploadFiles.
        if(selectList.size()<=0){//未选择图片
            String uid = TGConfig.getUserTableId();
            int id = 0;
            if(!TextUtils.isEmpty(uid)){
                id = Integer.parseInt(uid);
            }

            String content = etContent.getText().toString().trim();
            SumbmitProblemRequest request = new SumbmitProblemRequest(id,oneDirectoryId,twoDirectoryId,threeDirectoryId,
                    content,null,problemTypeId,problemId);
            presenter.sumbmitProblem(request);
        }else{//有已选图片 传服务器
            uploadFilesup();
        }

    }

    /**
     * 图片上传 单独
     */
    private void uploadFilesup() {
        // Builds one multipart part named "file" per image whose isCompressed is true; other
        // entries are left out. All parts go in a single uploadFiles call.
        final List<MultipartBody.Part> parts = new ArrayList<>();
        for (LocalMedia media : selectList) {
            if(media.isCompressed()){
                String imagePath = media.getCompressPath();
                File file = new File(imagePath);
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

                parts.add(part);
            }
        }

        presenter.uploadFiles(parts);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled, so a cancelled picker leaves the current state
        // unchanged.
        if(resultCode==RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // New picks are appended, not replaced. Because the gallery limit is 3 minus
                    // the current count, the total stays at most three: with 2 already picked, at
                    // most 1 more.
                    selectList.addAll(list);

                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();

                    break;
                case REQUEST_BELONG_CLASS:
                    // Missing extras default to 0, which sumbmit treats as not chosen.
                    oneDirectoryId = data.getIntExtra("ONE_DIRECTORY_ID",0);
                    twoDirectoryId = data.getIntExtra("TWO_DIRECTORY_ID",0);
                    threeDirectoryId = data.getIntExtra("THREE_DIRECTORY_ID",0);

                    String name = data.getStringExtra("DIRECTORY_NAME");
                    tvDirectory.setText(name);

                    DebugUtil.i("MDirectoryId","DirectoryId = "+oneDirectoryId+" & "+twoDirectoryId+" & "+threeDirectoryId);
                    break;
                case REQUEST_PROBLEM_TYPE:
                    problemTypeId = data.getIntExtra("PROBLEMTYPE_ID",0);
                    String problemTypeName = data.getStringExtra("PROBLEMTYPE_NAME");
                    tvProblemType.setText(problemTypeName);
                    break;
            }
        }
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // With 1 image already picked, 3 - 1 = 2 more may be chosen. Compression is switched
            // on so that uploadFilesup can use isCompressed and getCompressPath.
            int selectableSize = 3-selectList.size();
            PictureSelector.create(ProblemAskActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_white_style)
                    .maxSelectNum(selectableSize)
                    .minSelectNum(1)
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)
                    .compress(true)
                    .cropCompressQuality(80)// 图片裁剪压缩质量
                    .minimumCompressSize(400)// 小于xKB的不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Cuts the text back to 500 characters. The delete fires this watcher again, which
            // then sees a length of 500 and stops.
            if(s.length()>500) {
                ToastUtil.showShortoastBottom(mContext,"最多输入500字");
                s.delete(500, s.length());
            }
        }
    };
}
