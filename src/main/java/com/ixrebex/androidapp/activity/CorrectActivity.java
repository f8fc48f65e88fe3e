/*
 * Lets the user report a problem with one question. Up to four check boxes choose which parts are
 * wrong, a text box takes an optional note capped at 200 characters, and the submit button sends
 * both through TGCorrectPresenter. The question id and type come from the launching intent. The
 * presenter calls back through the view contract methods to show or hide a progress dialog and, on
 * success or error, to close the screen. getRange turns the checked boxes into a comma-separated
 * string, and an empty result there blocks submission.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.contract.TGCorrectContract;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.presenter.TGCorrectPresenter;
import com.ixrebex.androidapp.utils.TGCommonUtils;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 题目纠错
 */
public class CorrectActivity extends BaseActivity implements TGCorrectContract.IContrectView {
    @BindView(R.id.tv_datika_title)
    TextView tv_datika_title;
    @BindView(R.id.btn_datika_back)
    ImageView btn_datika_back;
    @BindView(R.id.ckb_option1)
    CheckBox ckb_option1;
    @BindView(R.id.ckb_option2)
    CheckBox ckb_option2;
    @BindView(R.id.ckb_option3)
    CheckBox ckb_option3;
    @BindView(R.id.ckb_option4)
    CheckBox ckb_option4;
    @BindView(R.id.et_correct_content)
    EditText et_correct_content;
    @BindView(R.id.tv_input_num)
    TextView tv_num;
    @BindView(R.id.tv_correct_tijiao)
    TextView tv_correct_tijiao;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;

    private Context mContext;
    private TGCustomProgress mCustomProgress;
    private Unbinder mBind;
    private TGCorrectPresenter mTgCorrectPresenter;
    /**
     * Rebuilt on every getRange call, so it only ever holds the result of the most recent call.
     */
    private StringBuffer mStringBuffer;
    //几个纠错选项
    private List<CheckBox> checkBoxList;
    /**
     * Question id and type from the intent, passed unchanged to the presenter; each is null if its
     * extra is missing.
     */
    private String mSubjectID;
    private String mSubjectType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correct);
        mBind = ButterKnife.bind(this);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        initView();
    }

    private void initView() {
        mCustomProgress = new TGCustomProgress(mContext);
        tv_datika_title.setText("题目纠错");
        Intent intent = getIntent();
        mSubjectID = intent.getStringExtra("SubjectID");
        mSubjectType = intent.getStringExtra("SubjectType");
        // The presenter gets this activity as its view, so its callbacks land in showProgress,
        // hideProgress, showInfo and showError below.
        mTgCorrectPresenter = new TGCorrectPresenter(CorrectActivity.this);
        // The order of these adds fixes the order of the labels in getRange's output.
        checkBoxList = new ArrayList<>();
        checkBoxList.add(ckb_option1);
        checkBoxList.add(ckb_option2);
        checkBoxList.add(ckb_option3);
        checkBoxList.add(ckb_option4);
        et_correct_content.addTextChangedListener(new TextWatcher() {
                                                      @Override
                                                      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                      }

                                                      @Override
                                                      public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                      }

                                                      @Override
                                                      public void afterTextChanged(Editable s) {
                                                          // Length is measured after trim, so leading and
                                                          // trailing spaces do not count toward the 200 limit.
                                                          String content = s.toString().trim();
                                                          // Over the limit, the trimmed text is cut to its
                                                          // first 200 characters and written back. That
                                                          // setText fires this watcher again with exactly 200
                                                          // characters, which takes the branch below and
                                                          // returns; the outer call then moves the cursor.
                                                          // Example: pasting 230 characters keeps the first
                                                          // 200 and shows 200/200 in red.
                                                          if (content.length() > 200) {
                                                              String string = content.substring(0, 200);
                                                              et_correct_content.setText(string);
                                                              tv_num.setText(string.length() + "/200");
                                                              tv_num.setTextColor(getResources().getColor(R.color.color_f05b48));
                                                              ToastUtil.showShortToastCenter(mContext, "仅限200字以内哦");
                                                          } else if (content.length() == 200) {
                                                              tv_num.setTextColor(getResources().getColor(R.color.color_f05b48));
                                                              tv_num.setText(content.length() + "/200");
                                                              return;
                                                          } else {
                                                              // Below the limit the counter shows the current
                                                              // length in grey, for example 37/200.
                                                              tv_num.setTextColor(getResources().getColor(R.color.color_999999));
                                                              tv_num.setText(content.length() + "/200");
                                                          }
                                                          CharSequence text = et_correct_content.getText();//获取文本
                                                          int textLength = text.length();
                                                          // Placing the cursor at the end matters after the
                                                          // over-limit setText, which replaces the whole text;
                                                          // in the under-limit case it also moves the cursor
                                                          // to the end after each edit.
                                                          et_correct_content.setSelection(textLength);//设置光标指向文本末尾
                                                      }
                                                  }
        );
    }


    @OnClick({R.id.btn_datika_back, R.id.ckb_option4, R.id.ckb_option3, R.id.ckb_option2, R.id.ckb_option1, R.id.tv_correct_tijiao})
    public void onClick(View view) {
        // The four check boxes are routed here too but match no case; their toggled state is only
        // read at submit time through getRange.
        switch (view.getId()) {
            case R.id.btn_datika_back:
                finish();
                break;

            case R.id.tv_correct_tijiao:
                //获取checkbox中的选项
                String range = getRange();
                // An empty range means no box is checked; a typed note alone is not enough to
                // submit.
                if (!TextUtils.isEmpty(range)) {
                    String content = et_correct_content.getText().toString().trim();
                    //网络链接
                    if (TGCommonUtils.isNetworkConnected(mContext)) {
                        // Sent only when a network connection is detected; the note may be an
                        // empty string.
                        mTgCorrectPresenter.senCorrectData(mSubjectID, mSubjectType, range, content);
                    } else {
                        ToastUtil.showShortToastCenter(mContext, getResources().getString(R.string.default_no_network_title));
                    }
                } else {
                    ToastUtil.showShortToastCenter(mContext, "请选择纠错范围");
                }
                break;
        }
    }

    /**
     * 销毁资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBind.unbind();
    }

    @Override
    public void showProgress() {
        // Called by the presenter when its request starts; hideProgress closes the same dialog
        // instance.
        mCustomProgress.show(mContext, "正在加载...", true, null);
    }

    @Override
    public void hideProgress() {
        mCustomProgress.hide();
    }

    @Override
    public void showInfo() {
        // Success callback: confirms with a toast, then closes the screen.
        Toast.makeText(mContext, "您的问题已提交", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showError() {
        // On error the screen closes without showing any message.
        finish();
    }

    /**
     * 封装方法得到选择的纠错范围
     */
    public String getRange() {
        // A fresh buffer on each call keeps labels from an earlier call out of the result.
        mStringBuffer = new StringBuffer();
        for (CheckBox checkBox : checkBoxList) {
            if (checkBox.isChecked()) {
                mStringBuffer.append(checkBox.getText().toString() + ",");
            }
        }
        String string = mStringBuffer.toString();
        String range = "";
        // Drops the trailing comma the loop leaves behind. Example: boxes labelled X and Z are
        // checked, the loop builds "X,Z," and the result is "X,Z". With no box checked the string
        // stays empty and an empty range is returned.
        if (string.length() > 0) {
            range = string.substring(0, string.length() - 1);
        } else {
            range = "";
        }
        return range;
    }
}
