/*
 * Shows the signed-in user's profile: phone and avatar come from TGConfig, and the grade is
 * fetched once through TGMyGradePresenter when the screen is created. Tapping the avatar row opens
 * a single-image picker, and the compressed result is sent as a multipart upload through
 * TGUploadPicturePresenter; a successful upload writes the returned URL to TGConfig and then
 * displays it. The nickname is posted directly through TGRequest's API, and TGConfig is updated
 * only on success. onResume refills the nickname field from TGConfig, so an unsaved edit is
 * replaced whenever the screen comes back, for example after the image picker closes.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.MyGradeBean;
import com.ixrebex.androidapp.been.PostNickNameBean;
import com.ixrebex.androidapp.been.PostNickNameRequest;
import com.ixrebex.androidapp.been.UploadPictureDataResult;
import com.ixrebex.androidapp.contract.TGMyGradeContract;
import com.ixrebex.androidapp.contract.TGUploadPictureContract;
import com.ixrebex.androidapp.customView.CircleImageView;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;
import com.ixrebex.androidapp.presenter.TGMyGradePresenter;
import com.ixrebex.androidapp.presenter.TGUploadPicturePresenter;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人中心：头像、昵称、等级
 */
public class PersonalCenterActivity extends BaseActivity implements TGUploadPictureContract.IUploadPictureView,
        TGMyGradeContract.IMyGradeView, View.OnClickListener {
    //上传类型 0-头像
    private static final int OP_TYPE_AVATAR = 0;

    private Context mContext;
    /**
     * Shown and hidden through showProgress and hideProgress while a presenter request runs.
     */
    private TGCustomProgress mProgress;
    private CircleImageView ivAvatar;
    private EditText etNickname;
    private TextView tvGrade;
    /**
     * Kept as a field because the upload starts later, in onActivityResult; the grade presenter is
     * used once in onCreate and is not stored.
     */
    private TGUploadPicturePresenter uploadPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        ((TextView) findViewById(R.id.tv_title)).setText("个人中心");
        ivAvatar = findViewById(R.id.iv_avatar);
        etNickname = findViewById(R.id.tv_nickname);
        tvGrade = findViewById(R.id.tv_grade);
        ((TextView) findViewById(R.id.tv_phone)).setText(TGConfig.getUserPhone());
        // showAvatar skips an empty URL, so the layout's default image stays until an avatar
        // exists.
        showAvatar(TGConfig.getImgUrl());
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.rl_avatar).setOnClickListener(this);
        findViewById(R.id.btn_save_nickname).setOnClickListener(this);
        // Created before either presenter is built, so showProgress has an object to use once a
        // request starts.
        mProgress = new TGCustomProgress(mContext);
        uploadPresenter = new TGUploadPicturePresenter(this);
        // The grade is requested once per creation, and the answer arrives in showMyGradeData.
        new TGMyGradePresenter(this).getMyMyGradeData(TGConfig.getUserTableId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        etNickname.setText(TGConfig.getNickName());
    }

    private void showAvatar(String url) {
        // An empty or null URL leaves the current image unchanged instead of loading nothing into
        // the view.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).into(ivAvatar);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_save_nickname:
                // The text is trimmed, so a name made only of spaces counts as empty and is
                // rejected in saveNickName.
                saveNickName(etNickname.getText().toString().trim());
                break;
            case R.id.rl_avatar:
                // One image in single mode, with compression on, because onActivityResult uploads
                // the compressed path of the first item.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results for any other request code are ignored.
        if (resultCode != RESULT_OK || requestCode != PictureConfig.CHOOSE_REQUEST) {
            return;
        }
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        // An empty selection uploads nothing.
        if (list.isEmpty()) {
            return;
        }
        // Only the first item is used, which matches the single-selection limit set in onClick.
        File file = new File(list.get(0).getCompressPath());
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named "file", the part keeps the file's own name, and OP_TYPE_AVATAR
        // (0) is passed as the upload type.
        uploadPresenter.getUploadPicture(OP_TYPE_AVATAR, MultipartBody.Part.createFormData("file", file.getName(), requestBody));
    }

    //修改昵称（api/Users）
    private void saveNickName(final String nickName) {
        // An empty name only shows a prompt and sends no request.
        if (TextUtils.isEmpty(nickName)) {
            showInfo("请输入昵称");
            return;
        }
        // The request carries the user table id, the auth key and the new name.
        PostNickNameRequest request = new PostNickNameRequest(TGConfig.getUserTableId(), TGConfig.getUserAuthKey(), nickName);
        // The network call runs on a new thread and the callback runs on the main thread, so the
        // toasts and TGConfig writes below happen on the UI thread.
        TGRequest.getInstance().getTgApi().PostNickName(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<PostNickNameBean>(new TGOnHttpCallBack<PostNickNameBean>() {
                    @Override
                    public void onSuccessful(PostNickNameBean bean) {
                        // Code "100" leads to exitLogin with the server's message, "001" is
                        // handled as success, and any other code only shows the server's error
                        // text.
                        if ("100".equals(bean.getMsgCode())) {
                            exitLogin(bean.getErrMsg());
                        } else if ("001".equals(bean.getMsgCode())) {
                            // The name is stored locally only here, so a failed save leaves
                            // TGConfig unchanged and onResume restores the old name.
                            TGConfig.setNickName(nickName);
                            showInfo("昵称修改成功");
                        } else {
                            showInfo(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onFaild(String message) {
                        showInfo(message);
                    }
                }));
    }

    @Override
    public void showUploadPictureData(UploadPictureDataResult data) {
        // On "001" the new URL is saved first and then displayed; any other code shows the error
        // and keeps the old avatar.
        if ("001".equals(data.getMsgCode())) {
            TGConfig.setImgUrl(data.getInfo());
            showAvatar(data.getInfo());
            ToastUtil.showShortoastBottom(mContext, "头像修改成功");
        } else {
            ToastUtil.showShortoastBottom(mContext, data.getErrMsg());
        }
    }

    @Override
    public void showMyGradeData(MyGradeBean data) {
        // Skipped when the code is not "001" or info is null, which leaves the grade text as laid
        // out; otherwise a level name "A" with score 80 becomes "A（80分）".
        if ("001".equals(data.getMsgCode()) && data.getInfo() != null) {
            tvGrade.setText(data.getInfo().getLevelName() + "（" + data.getInfo().getScore() + "分）");
        }
    }

    @Override
    public void exitLogin(String info) {
        // Hands the message and 0 to TGConfig.exitToLogin, then closes this screen.
        TGConfig.exitToLogin(mContext, info, 0);
        finish();
    }

    @Override
    public void showInfo(String info) {
        ToastUtil.showShortoastBottom(mContext, info);
    }

    @Override
    public void showProgress() {
        mProgress.show(mContext, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }
}
