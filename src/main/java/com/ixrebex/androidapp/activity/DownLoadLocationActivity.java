/*
 * Lets the user choose phone storage or the external card as the download location.
 * initRadioButton builds the RadioGroup at runtime: the phone button is child 0, and when an SD
 * card path exists, a divider becomes child 1 and the card button child 2. The preselection comes
 * from TGConfig.getExternalStorage. Submit compares the checked id with children 0 and 2, saves
 * the choice, then closes.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.customView.TgRadioButton;
import com.ixrebex.androidapp.utils.DensityUtil;
import com.ixrebex.androidapp.utils.TGCommonUtils;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

/**
 * 功能描述：下载位置管理
 */

public class DownLoadLocationActivity extends BaseActivity {
      @BindView(R.id.btn_back)
      ImageView btnBack;
      @BindView(R.id.tv_title)
      TextView tvTitle;
      @BindView(R.id.radio_group)
      RadioGroup radioGroup;
      @BindView(R.id.btn_submit)
      Button btnSubmit;

      private Context context;

      @Override
      protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_down_load_location);
            ButterKnife.bind(this);
            context = this;
            StatusBarCompat.setStatusBarColor(this, Color.WHITE);// 设置状态栏背景色为白色
            StatusBarCompat.StatusBarLightMode(this);// 设置状态栏文字为深色，即让图标和字变黑色
            initView();
      }

      /**
       * 初始化View
       */
      private void initView() {
            tvTitle.setText("下载位置管理");
            initRadioButton();
      }

      /**
       * 初始化RadioButton，如果外部SD卡路径不为空，则为其添加RadioButton；
       */
      private void initRadioButton() {
            // Buttons created in code get an id generated by RadioGroup when they are added;
            // onClick compares those ids.
            RadioButton phoneBtn = new TgRadioButton(context);/*创建RadioButton对象*/
            phoneBtn.setText("手机存储：" + getStorageSize());/*设置显示的文字*/
            radioGroup.addView(phoneBtn);/*将RadioButton添加到RadioGroup容器中*/
            if (TextUtils.isEmpty(TGCommonUtils.getSDCardPath())) {/*外部SD卡路径为空，则将手机存储RadioButton设置为选中*/
                  phoneBtn.setChecked(true);/*默认选中第一个*/
            } else {
                  // A 0.5dp divider line takes child index 1, which is why the card button sits at
                  // index 2.
                  View lienView = new View(context);
                  lienView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                          DensityUtil.dip2px(context, 0.5f)));
                  lienView.setBackgroundColor(getResources().getColor(R.color.color_dcdee2));
                  radioGroup.addView(lienView);

                  RadioButton sdCardBtn = new TgRadioButton(context);/*创建RadioButton对象*/
                  sdCardBtn.setText("存储卡：" + getSDcardStorageSize());/*设置显示的文字*/
                  radioGroup.addView(sdCardBtn);/*将RadioButton添加到RadioGroup容器中*/
                  // The saved preference decides the preselection only when a card exists;
                  // otherwise the phone button is checked above.
                  if (TGConfig.getExternalStorage()) {
                        sdCardBtn.setChecked(true);
                  } else {
                        phoneBtn.setChecked(true);
                  }
            }
      }

      @OnClick({R.id.btn_back, R.id.btn_submit})
      public void onClick(View view) {
            switch (view.getId()) {
                  case R.id.btn_back:// 返回
                        finish();
                        break;
                  case R.id.btn_submit:// 设置
                        // These child indexes must stay in step with the addView order in
                        // initRadioButton. If neither child matches, the preference is left
                        // unchanged.
                        if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(0).getId()) {
                              TGConfig.setExternalStorage(false);
                        } else if (radioGroup.getCheckedRadioButtonId() == radioGroup.getChildAt(2).getId()) {
                              TGConfig.setExternalStorage(true);
                        }
                        finish();
                        break;
            }
      }

      /**
       * 获取存储大小信息
       */
      private String getStorageSize() {
            // The values are handled as megabytes, as the M suffix shows.
            long stoageSize = TGCommonUtils.getSDcardSize();
            long availableSize = TGCommonUtils.getSDcardAvailaleSize();
            String sizeFormatStr;
            // Integer division makes anything under 1024 stay in M. For example, 30720 gives 30 >
            // 0, so it shows "30.0G", while 512 gives 0, so it shows "512M".
            String stoageSizeStr = (stoageSize / 1024 > 0) ?
                    String.format("%.1fG", (float) stoageSize / 1024) : (stoageSize + "M");
            String availableSizeStr = (availableSize / 1024 > 0) ?
                    String.format("%.1fG", (float) availableSize / 1024) : (availableSize + "M");
            // Gives text such as 总共30.0G，可用12.5G for the label.
            sizeFormatStr = String.format("总共%s，可用%s", stoageSizeStr, availableSizeStr);
            return sizeFormatStr;
      }


      /**
       * 获取SD卡缓存信息
       */
      private String getSDcardStorageSize() {
            long stoageSize = TGCommonUtils.getExternalSize();
            long availableSize = TGCommonUtils.getExternalAvailaleSize();

            String sizeFormatStr;
            // A zero total returns "0", so the card button reads 存储卡：0.
            if (stoageSize == 0) {
                  return stoageSize + "";
            }
            // An empty card path also yields "0", even when a size was reported.
            if (TextUtils.isEmpty(TGCommonUtils.getSDCardPath())) {
                  return "0";
            } else {
                  String stoageSizeStr = (stoageSize / 1024 > 0) ?
                          String.format("%.1fG", (float) stoageSize / 1024) : (stoageSize + "M");
                  String availableSizeStr = (availableSize / 1024 > 0) ?
                          String.format("%.1fG", (float) availableSize / 1024) : (availableSize + "M");
                  sizeFormatStr = String.format("总共%s，可用%s", stoageSizeStr, availableSizeStr);
            }
            return sizeFormatStr;
      }

}
