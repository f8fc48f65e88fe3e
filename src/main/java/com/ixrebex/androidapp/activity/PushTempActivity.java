/*
 * Opens the screen picked by the PushType query parameter of the launching intent's data Uri and
 * then closes itself.
 */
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
        String pushType = data.getQueryParameter("PushType");
        String LinkUrl =data.getQueryParameter("LinkUrl");//webView静态页面路径
        switch (pushType) {//1:公开课列表,2:我的课程列表,3:活动页面
            case "1":
                Intent openClassIntent = new Intent(context, OpenClassListActivity.class);
                // Each branch sets JPUSH_TAG to true on its target and finishes this activity
                // after starting it, so this screen does not stay in the back stack.
                openClassIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                openClassIntent.putExtra("JPUSH_TAG", true);
                context.startActivity(openClassIntent);
                finish();
                break;
            case "2":
                Intent myClassIntent = new Intent(context, MyClassListActivity.class);
                myClassIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                myClassIntent.putExtra("JPUSH_TAG", true);
                context.startActivity(myClassIntent);
                finish();
                break;
            case "3":
                Intent activePageIntent = new Intent(context, ActivePageActivity.class);
                activePageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The page path from LinkUrl is passed under the key "3".
                activePageIntent.putExtra("3", LinkUrl);
                activePageIntent.putExtra("JPUSH_TAG", true);
                context.startActivity(activePageIntent);
                finish();
                break;
            // For any other type nothing is started and this activity is not finished, so it stays
            // open.
            default:
                break;
        }
    }
}
