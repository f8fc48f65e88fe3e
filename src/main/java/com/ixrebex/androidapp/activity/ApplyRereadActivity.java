/*
 * Lets a user apply to retake a course. On start it asks the presenter for the user's retake
 * state, which sets a notice and enables or disables submit, and for the offered classes, which
 * fill a single-choice list. Picking an image uploads the compressed file and stores the returned
 * address in imgUrl. submit checks the selection, a reason of at least five characters, and imgUrl
 * before sending the request. A successful submission returns RESULT_OK to the caller and closes
 * the screen.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.ApplyRereadSubmitRequest;
import com.ixrebex.androidapp.been.BaseResultNew;
import com.ixrebex.androidapp.been.OfferedClassResult;
import com.ixrebex.androidapp.been.RereadStateResult;
import com.ixrebex.androidapp.been.UploadPictureDataResult;
import com.ixrebex.androidapp.contract.TGApplyRereadContract;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.presenter.TGApplyRereadPresenter;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 申请重读：选择课程、填写原因、上传考试成绩图片后提交
 */
public class ApplyRereadActivity extends BaseActivity implements TGApplyRereadContract.IApplyRereadView, View.OnClickListener {
    private Context mContext;
    private TGCustomProgress mProgress;
    private TGApplyRereadPresenter presenter;
    private ArrayAdapter<String> adapter;
    /**
     * Last successful class response; its getInfo order matches the adapter rows, and submit
     * relies on that to turn a checked row into a class ID.
     */
    private OfferedClassResult classes;
    private ListView lvClass;
    private EditText etReason;
    private TextView tvNotice;
    private TextView tvPicture;
    //上传后的成绩图片地址
    private String imgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_reread);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        ((TextView) findViewById(R.id.tv_title)).setText("申请重读");
        tvNotice = findViewById(R.id.tv_notice);
        tvPicture = findViewById(R.id.tv_picture);
        etReason = findViewById(R.id.et_reason);
        lvClass = findViewById(R.id.lv_class);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice);
        lvClass.setAdapter(adapter);
        // Single-choice mode lets getCheckedItemPosition report the one selected row, or
        // INVALID_POSITION if none is selected.
        lvClass.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        findViewById(R.id.btn_back).setOnClickListener(this);
        tvPicture.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        mProgress = new TGCustomProgress(mContext);
        presenter = new TGApplyRereadPresenter(this);
        //各接口均按用户ID查询
        presenter.getRereadState(TGConfig.getUserID());
        presenter.getRereadClass(TGConfig.getUserID());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_picture:
                // The picker allows exactly one image, compresses it, and delivers the result to
                // onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        int position = lvClass.getCheckedItemPosition();
        String reason = etReason.getText().toString().trim();
        if (position == ListView.INVALID_POSITION) {
            showInfo("请选择重读课程");
        } else if (reason.length() < 5) {
            showInfo("请填写5字以上的申请原因");
        } else if (TextUtils.isEmpty(imgUrl)) {
            showInfo("请上传考试成绩图片");
        } else {
            // Row position maps straight into classes.getInfo because showRereadClass added the
            // names in the same order.
            int classId = classes.getInfo().get(position).getClassId();
            presenter.applyCSubmit(new ApplyRereadSubmitRequest(TGConfig.getUserID(), classId, reason, imgUrl));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other requests are ignored.
        if (resultCode != RESULT_OK || requestCode != PictureConfig.CHOOSE_REQUEST) {
            return;
        }
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        if (!list.isEmpty()) {
            // The compressed copy is uploaded, since the picker was opened with compress(true).
            File file = new File(list.get(0).getCompressPath());
            // The image goes as a multipart part named "file" with the file's own name.
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            presenter.uploadExamResult(TGConfig.getUserID(), MultipartBody.Part.createFormData("file", file.getName(), body));
        }
    }

    @Override
    public void showRereadState(RereadStateResult result) {
        // The notice and the submit button change only when the response is "001" with a non-null
        // info; any other response leaves them as they are and shows no message.
        if ("001".equals(result.getMsgCode()) && result.getInfo() != null) {
            tvNotice.setText(result.getInfo().getNotice());
            // Submit stays disabled whenever the server reports that the user cannot apply, so
            // validation in submit is never reached.
            findViewById(R.id.btn_submit).setEnabled(result.getInfo().getCanApply());
        }
    }

    @Override
    public void showRereadClass(OfferedClassResult result) {
        if ("001".equals(result.getMsgCode())) {
            classes = result;
            for (OfferedClassResult.InfoBean bean : result.getInfo()) {
                // Row i shows getInfo().get(i)'s name, which keeps the list and classes aligned by
                // index.
                adapter.add(bean.getClassName());
            }
        } else {
            showInfo(result.getErrMsg());
        }
    }

    @Override
    public void showUploadResult(UploadPictureDataResult result) {
        if ("001".equals(result.getMsgCode())) {
            // A stored address is what lets the last check in submit pass; "已上传" confirms the
            // upload to the user.
            imgUrl = result.getInfo();
            tvPicture.setText("已上传");
        } else {
            showInfo(result.getErrMsg());
        }
    }

    @Override
    public void showApplyCSubmit(BaseResultNew result) {
        if ("001".equals(result.MsgCode)) {
            showInfo("申请已提交");
            // RESULT_OK is what makes ApplyRereadListActivity reload its list.
            setResult(RESULT_OK);
            finish();
        } else {
            showInfo(result.ErrMsg);
        }
    }

    @Override
    public void showIKnow(BaseResultNew result) {
    }

    @Override
    public void showProgress() {
        mProgress.show(mContext, getString(R.string.progress_sending), true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showInfo(String msg) {
        ToastUtil.showShortoastBottom(mContext, msg);
    }
}
