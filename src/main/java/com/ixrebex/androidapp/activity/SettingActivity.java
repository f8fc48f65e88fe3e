/*
 * Settings screen that shows the version, the cache size and an upgrade marker, and keeps two 4G
 * switches in step with TGConfig. onCreate binds views and calls initView, which loads the stored
 * flags into the widgets; the switch listeners write each toggle back. Every clickable row goes to
 * one onClick. Clearing the cache and logging out first ask for confirmation in a dialog. The
 * upgrade check sends a network request whose callback updates the stored upgrade flag, then shows
 * either an upgrade dialog or a toast.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suke.widget.SwitchButton;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.VersionBeen;
import com.ixrebex.androidapp.customView.CustomDialog;
import com.ixrebex.androidapp.customView.CustomerServicePopupWindow;
import com.ixrebex.androidapp.customView.UpgradeDialog;
import com.ixrebex.androidapp.http.TGAPIService;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.http.TGHttpParameters;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRetrofitUtils;
import com.ixrebex.androidapp.http.TGSubscriber;
import com.ixrebex.androidapp.utils.DataCleanManager;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingActivity extends BaseActivity {

    private static String LOG = "SettingActivity";
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.item_clear_cache)
    LinearLayout itemClearCache;
    @BindView(R.id.item_about)
    LinearLayout itemAbout;
    @BindView(R.id.switch_button_play)
    SwitchButton switchButtonPlay;
    @BindView(R.id.item_4g_play)
    LinearLayout item4gPlay;
    @BindView(R.id.switch_button_download)
    SwitchButton switchButtonDownload;
    @BindView(R.id.item_4g_download)
    LinearLayout item4gDownload;
    @BindView(R.id.item_download_location)
    LinearLayout itemDownloadLocation;
    @BindView(R.id.btn_logout)
    TextView btnLogout;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.iv_need_upgrade)
    ImageView ivNeedUpgrade;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.item_check_upgrade)
    LinearLayout itemCheckUpgrade;

    private Context context;
    /**
     * Last text read by refreshCacheSize; a failed read leaves the previous value in place.
     */
    private String cacheSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        context = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);//设置状态栏黑字
        initView();
    }

    private void initView() {
        tvTitle.setText("设置");
        tvVersion.setText("V1.0.8");
        // Reads the stored upgrade flag once, when the screen opens; checkUpgrade writes that flag
        // later.
        if (TGConfig.getNeedUpgrade()) {
            ivNeedUpgrade.setVisibility(View.VISIBLE);
        }else {
            ivNeedUpgrade.setVisibility(View.GONE);
        }
        refreshCacheSize();

        // The switch is set from the stored value before its listener is attached, so restoring
        // the state does not write back to TGConfig; after that each toggle is stored at once.
        switchButtonPlay.setChecked(TGConfig.get4gPlay());
        switchButtonPlay.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final SwitchButton view, boolean isChecked) {
                TGConfig.set4gPlay(isChecked);
            }
        });

        // Same order as the play switch: load the stored download setting, then attach the
        // listener that saves each change.
        switchButtonDownload.setChecked(TGConfig.get4gDawnload());
        switchButtonDownload.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final SwitchButton view, boolean isChecked) {
                TGConfig.set4gDawnload(isChecked);
            }
        });

        // The logout button appears only when TGConfig reports a logged-in user.
        if (TGConfig.getIsLogin()) {
            btnLogout.setVisibility(View.VISIBLE);
        } else {
            btnLogout.setVisibility(View.GONE);
        }
    }

    /**
     * Recomputes the cache size through DataCleanManager and shows it; it runs at start and again
     * after the cache is cleared, so the label follows the new size.
     */
    private void refreshCacheSize() {
        try {
            cacheSize = DataCleanManager.getTotalCacheSize(this.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvCacheSize.setText(cacheSize);
    }

    private void checkUpgrade() {
        TGHttpParameters params = new TGHttpParameters();
        params.add("Edition", "1.0.8");
        params.add("Channel", "self");
        params.add("TimeStamp", System.currentTimeMillis());
        // The three parameters are serialized into one JSON string, which is sent as the third
        // argument after the method name "Android.Users.AppEdition" and "1".
        String json = params.getJson(params);
        TGAPIService apiService = TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
        // subscribeOn runs the request on a new thread, while observeOn delivers the callbacks on
        // the main thread, where the dialog and toasts below must run.
        apiService.getVersion("Android.Users.AppEdition", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<VersionBeen>(new TGOnHttpCallBack<VersionBeen>() {
                    @Override
                    public void onSuccessful(VersionBeen versionBeen) {
                        // An upgrade is offered only when result is exactly "true" and a download
                        // URL is present; for example, result "true" with an empty URL takes the
                        // else branch and marks the app as current. TextUtils.equals treats a null
                        // result as no match.
                        if (TextUtils.equals(versionBeen.getResult(), "true") && !TextUtils.isEmpty(versionBeen.getDownloadUrl())) {
                            TGConfig.setNeedUpgrade(true);
                            // UpgradeDialog receives the whole VersionBeen, including the download
                            // URL.
                            UpgradeDialog dialog = new UpgradeDialog(SettingActivity.this, versionBeen);
                            dialog.show();
                        } else {
                            TGConfig.setNeedUpgrade(false);
                            Toast.makeText(SettingActivity.this.context, "已是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFaild(String message) {
                        // A failed request shows its message and keeps the upgrade flag.
                        Toast.makeText(SettingActivity.this.context, message, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @OnClick({R.id.btn_back, R.id.item_clear_cache, R.id.item_about, R.id.item_4g_play,
            R.id.item_4g_download, R.id.item_download_location, R.id.btn_logout, R.id.item_check_upgrade,
            R.id.llLogout})
    public void onClick(View view) {
        // Each case matches an id listed in @OnClick. The two 4G rows reach no case, so tapping
        // them does nothing; only their switch buttons change the setting.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.item_clear_cache:
                // The cache is cleared only after the user confirms; the OK handler clears it,
                // shows a toast, refreshes the size label and then dismisses the dialog.
                new CustomDialog.Builder(context, 2)
                        .setBody("确定清除缓存？")
                        .setOKText("清除")
                        .setOkOnClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                DataCleanManager.clearAllCache(SettingActivity.this.context);
                                Toast.makeText(context, "缓存清除完成", Toast.LENGTH_SHORT).show();
                                refreshCacheSize();
                                dialogInterface.dismiss();
                            }
                        })
                        .setCancleText("取消")
                        .creatDialog().show();
                break;
            case R.id.item_about:
                Intent intent_about = new Intent(context, AboutActivity.class);
                startActivity(intent_about);
                break;
            case R.id.item_check_upgrade:
                checkUpgrade();
                break;
            case R.id.item_download_location:
                Intent intent_download = new Intent(context, DownLoadLocationActivity.class);
                startActivity(intent_download);
                break;
            case R.id.btn_logout:
                new CustomDialog.Builder(context, 2)
                        .setBody("确定退出登录？")
                        .setOKText("退出")
                        .setOkOnClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The login state is checked again when OK is pressed; if no user
                                // is logged in, only a toast is shown.
                                if (TGConfig.getIsLogin()){
                                    // A logged-in user is sent through TGConfig.exitToLogin, then
                                    // the dialog is dismissed and this screen is finished.
                                    TGConfig.exitToLogin(context, "退出登录", 1);
                                    dialogInterface.dismiss();
                                    finish();
                                } else {
                                    Toast.makeText(context, "已退出登录", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .setCancleText("取消")
                        .creatDialog().show();
                break;
            // The llLogout row has no bound field; tapping it only opens a
            // CustomerServicePopupWindow through showLogout.
            case R.id.llLogout:
                new CustomerServicePopupWindow(context).showLogout();
                break;
        }
    }
}
