package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixrebex.androidapp.base.BaseActivity;

public class PushTempActivity extends BaseActivity {

    private Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        Intent intent = getIntent();
        if (intent != null){
            openCustomActions(intent.getData());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 应用外部跳转
     * @param data
     */
    private void openCustomActions(Uri data) {
        // LinkUrl is only used for type "3".
        String pushType = data.getQueryParameter("PushType");
        String LinkUrl =data.getQueryParameter("LinkUrl");//webView静态页面路径
        // Switching on a null pushType throws, so the URI must carry PushType. Values other than
        // "1", "2" or "3" leave this screen open.
        switch (pushType) {//1:公开课列表,2:我的课程列表,3:活动页面
            case "1":
                Intent intent0 = new Intent(context, OpenClassListActivity.class);
                intent0.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent0.putExtra("JPUSH_TAG", true);
                context.startActivity(intent0);
                // Each handled type closes this screen once the target screen has been started.
                finish();
                break;
            case "2":
                Intent intent1 = new Intent(context, MyClassListActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.putExtra("JPUSH_TAG", true);
                context.startActivity(intent1);
                finish();
                break;
            case "3":
                Intent intent2 = new Intent(context, ActivePageActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The page path is passed under the key "3".
                intent2.putExtra("3", LinkUrl);
                intent2.putExtra("JPUSH_TAG", true);
                context.startActivity(intent2);
                finish();
                break;
            default:
                break;
        }
    }
}
