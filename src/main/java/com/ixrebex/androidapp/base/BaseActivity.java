/*
 * Gives activities shared plumbing: optional EventBus registration tied to onCreate and onDestroy,
 * and intent helpers that start screens with optional extras. It also provides mock-exam helpers
 * built on a two-character state string. getMockState joins enrollment and mock state into that
 * string, and showDefaultBtnBg turns it into a button label and enabled state. onClickHandIn and
 * onClickReport route a click by the same string to a toast, the question screen or the report
 * screen.
 */
package com.ixrebex.androidapp.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.ToastUtil;
import com.ixrebex.androidapp.customView.CustomDialog;
import com.ixrebex.androidapp.http.TGConsts;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity 基类：EventBus 注册、界面跳转与公共对话框
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration depends on isRegisterEventBus, so a subclass must return the same value
        // here and in onDestroy for the unregister to match.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering happens before super.onDestroy, so no event is delivered to a destroyed
        // activity.
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** 需要接收 EventBus 事件的界面返回 true */
    protected boolean isRegisterEventBus() {
        // Default is off. The empty onEvent(String) below gives every subclass at least one
        // subscriber method, which EventBus requires at registration, and its events arrive on the
        // main thread.
        return false;
    }

    /** EventBus 字符串事件 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
    }

    /** 重新加载数据 */
    protected void refreshData() {
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle means no extras; the one-argument readyGo passes null here.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        readyGoForResult(clazz, requestCode, null);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result comes back through onActivityResult with this requestCode.
        startActivityForResult(intent, requestCode);
    }

    /** 非 VIP 用户的提示 */
    protected void vipDialog(Context context) {
        // The dialog offers only an OK action, which just dismisses it.
        new CustomDialog.Builder(context, 1)
                .setBody("您还不是VIP,不能下载和使用此功能哦")
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).creatDialog().show();
    }

    /** 打开在线客服 */
    protected void toLeyu(String id) {
        // "c=" and the id are appended directly to TGConsts.LEYU_URL, and the id is not
        // URL-encoded.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TGConsts.LEYU_URL + "c=" + id)));
    }

    /** 打开本应用的系统设置页（权限被拒绝时） */
    protected void openAppDetails() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI naming this app selects its own settings page.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    // ---- 模拟考 ----
    // 状态 = 报名(Enroll 0/1) + 模考状态(MockState 0报名未开始 1报名中 2考试中 3已开始答题 4已交卷 5考试结束)

    /** 模考状态串，如 "12" 已报名且考试中 */
    protected String getMockState(int enroll, int mockState) {
        // The two numbers are concatenated: enroll 1 and mockState 2 give "12".
        return String.valueOf(enroll) + mockState;
    }

    /** 按状态设置报名/考试按钮的文字和背景 */
    protected void showDefaultBtnBg(TextView btn, String state) {
        String text;
        boolean enable = true;
        // Matching is on the whole string. Unenrolled 01 and 02 offer sign-up, 11 waits disabled,
        // 12 starts, 13 resumes, 04 and 14 show results, and 05 and 15 are over and disabled.
        // Anything else, such as 00, 10 or 03, shows not started and disabled.
        switch (state) {
            case "01":
            case "02":
                text = "立即报名";
                break;
            case "11":
                text = "已报名，等待开考";
                enable = false;
                break;
            case "12":
                text = "开始考试";
                break;
            case "13":
                text = "继续考试";
                break;
            case "04":
            case "14":
                text = "查看成绩";
                break;
            case "05":
            case "15":
                text = "考试已结束";
                enable = false;
                break;
            default:
                text = "报名未开始";
                enable = false;
                break;
        }
        btn.setText(text);
        btn.setEnabled(enable);
        // The background follows the same flag as the enabled state.
        btn.setBackgroundResource(enable ? R.drawable.bg_mock_btn_enable : R.drawable.bg_mock_btn_disable);
    }

    /** 报名按钮点击（已报名后）：按最新加载的状态报名成功、去考试或看成绩 */
    protected void onClickHandIn(String state, int pagerId, String reportId) {
        // Guards the switch, which throws on a null String.
        if (state == null) return;
        switch (state) {
            // 01 and 11 only show a sign-up toast; 02, 12 and 13 open the question screen for
            // pagerId; 04 and 14 open the report; any other state does nothing.
            case "01":
            case "11":
                ToastUtil.showShortoastBottom(this, "报名成功");
                break;
            case "02":
            case "12":
            case "13":
                // The target activity is named by a class-name string, so renaming it is not
                // caught at compile time.
                Intent intent = new Intent().setClassName(this, "com.ixrebex.androidapp.activity.MockExamsQuestionsActivity");
                intent.putExtra("MOCK_EXAMS_PAGERID", pagerId);
                startActivity(intent);
                break;
            case "04":
            case "14":
                toMockReport(reportId);
                break;
        }
    }

    /** 查看模考报告：交卷后才有报告 */
    protected void onClickReport(String state, int pagerId, String reportId) {
        // Opens the report only for a handed-in state with a non-empty report id; otherwise shows
        // a toast.
        if (("04".equals(state) || "14".equals(state)) && !TextUtils.isEmpty(reportId)) {
            toMockReport(reportId);
        } else {
            ToastUtil.showShortoastBottom(this, "交卷后才能查看模考报告");
        }
    }

    private void toMockReport(String reportId) {
        Intent intent = new Intent().setClassName(this, "com.ixrebex.androidapp.activity.TestReportActivity");
        intent.putExtra("reportID", reportId);
        // Passes the report id and a fixed MOCK_REPORT tag under keys the report activity must
        // read.
        intent.putExtra("tag", "MOCK_REPORT");
        startActivity(intent);
    }
}
