/*
 * Student service menu. It sets the title and asks the server whether the logged-in user has a new
 * answer, showing or hiding a marker to match. It sends its two rows to the question list and
 * class adviser screens. The check runs once from initView, and only when a user table id is
 * stored.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.BaseResult;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;
import com.ixrebex.androidapp.utils.TGConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StudentServiceActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_have_new_answer)
    ImageView iv_have_new_answer;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_service);
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }

    private void initView() {
        tvTitle.setText("学员服务");
        // The stored id is a string; an empty or null value skips the request, and otherwise it is
        // parsed as an int, so "42" becomes getProblemNotice(42).
        String user_id = TGConfig.getUserTableId();
        if (!TextUtils.isEmpty(user_id)){
            getProblemNotice(Integer.parseInt(user_id));
        }
    }

    private void getProblemNotice(int user_id) {
        // The value 3 is passed to the API unchanged; the request runs on a new thread and its
        // callbacks on the main thread, where the marker can be changed.
        TGRequest.getInstance().getTgApi().getProblemNotice(user_id, 3)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<BaseResult>(new TGOnHttpCallBack<BaseResult>() {
                    @Override
                    public void onSuccessful(BaseResult result) {
                        // Only an info value of exactly "true" shows the marker; any other value,
                        // including null, hides it.
                        if (TextUtils.equals("true", result.getInfo())){
                            iv_have_new_answer.setVisibility(View.VISIBLE);
                        } else {
                            iv_have_new_answer.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFaild(String message) {
                    }
                }));
    }

    @OnClick({R.id.btn_back, R.id.item_answer_questions, R.id.item_my_class_adviser})
    public void onClick(View view) {
        // The back button has no bound field; it is handled only here, where it finishes the
        // screen.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.item_answer_questions:
                readyGo(ProblemListActivity.class);
                break;
            case R.id.item_my_class_adviser:
                readyGo(MyClassAdviserActivity.class);
                break;
        }
    }
}
