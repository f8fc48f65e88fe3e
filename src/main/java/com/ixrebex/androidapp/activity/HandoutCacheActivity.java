/*
 * Lists the handouts saved on the device and opens a tapped one in an outside PDF viewer. onCreate
 * walks TgDataApi's handout cursor and loads a TgCourseData for each row by its server_id. It
 * builds two parallel lists: handouts holds the paths and names holds the labels, so a tap uses
 * the same position in both. openPdf shares the file through a FileProvider content URI.
 */
package com.ixrebex.androidapp.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.provider.TgCourseData;
import com.ixrebex.androidapp.provider.TgDataApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 讲义缓存列表：已下载的讲义（download_pdf = 4），点击打开PDF
 */
public class HandoutCacheActivity extends BaseActivity {
    private Context context;
    private final List<TgCourseData> handouts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handout_cache);
        context = this;
        ((TextView) findViewById(R.id.tv_title)).setText("讲义下载");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<String> names = new ArrayList<>();
        Cursor c = TgDataApi.getHandouts(context);
        // A null cursor gives an empty list, and the empty view is shown instead.
        while (c != null && c.moveToNext()) {
            TgCourseData data = TgDataApi.getCursorData(context, c.getInt(c.getColumnIndex("server_id")));
            handouts.add(data);
            // When the stored name is empty, the PDF's file name is used as the label.
            names.add(data.name.length() > 0 ? data.name : new File(data.localPdfPath).getName());
        }
        // Closed only after every row has been read into the lists.
        if (c != null) c.close();
        ListView listview = findViewById(R.id.listview);
        listview.setEmptyView(findViewById(R.id.tv_empty));
        listview.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openPdf(handouts.get(position).localPdfPath);
            }
        });
    }

    // 用系统的PDF阅读器打开
    private void openPdf(String path) {
        File file = new File(path);
        if (!file.exists()) {
            ToastUtil.showShortoastBottom(context, "讲义不存在");
            return;
        }
        // The authority is the package name plus ".fileprovider" and has to match the provider
        // declared for the app; otherwise getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // The read grant lets the receiving viewer open the content URI without storage access of
        // its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShortoastBottom(context, "没有可以打开PDF的应用");
        }
    }
}
