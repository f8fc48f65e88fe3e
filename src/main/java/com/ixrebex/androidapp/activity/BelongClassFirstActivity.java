/*
 * Walks the user through three levels of course directories on one list. The first request asks
 * for level 1 with parent 0. Each tap stores the chosen ID for the current level, extends a
 * dash-joined name, and either fetches the next level's children or, at level 3, returns the three
 * IDs and the name as the result. The list is replaced on each level, and the back button leaves
 * the whole chooser rather than going up a level.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.CommonExamDirectory;
import com.ixrebex.androidapp.contract.BelongClassContract;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.presenter.BelongClassPresenter;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

/**
 * 所属课程：逐级选择三级目录，结果：ONE/TWO/THREE_DIRECTORY_ID、DIRECTORY_NAME
 */
public class BelongClassFirstActivity extends BaseActivity implements BelongClassContract.IBelongClassView {
    private Context mContext;
    private TGCustomProgress mProgress;
    private BelongClassPresenter presenter;
    private ArrayAdapter<String> adapter;
    /**
     * Response for the level now on screen; tap positions index its getInfo because the adapter
     * rows were added in the same order.
     */
    private CommonExamDirectory bean;
    //当前级别 1-3，已选各级ID与名称
    private int level = 1;
    /**
     * ids[level - 1] holds the choice for levels 1 to 3.
     */
    private int[] ids = new int[3];
    private String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_list);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        ((TextView) findViewById(R.id.tv_title)).setText("所属课程");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView listView = findViewById(R.id.lv_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommonExamDirectory.InfoBean item = bean.getInfo().get(position);
                ids[level - 1] = item.getId();
                // For example, choosing "A", then "B", then "C" yields "A-B-C".
                name = level == 1 ? item.getName() : name + "-" + item.getName();
                if (level < 3) {
                    level++;
                    // level is raised before the request, so the response is read as the next
                    // level and later taps store into the next slot.
                    presenter.getCommonExamDirectory(level, item.getId());
                    return;
                }
                Intent data = new Intent();
                data.putExtra("ONE_DIRECTORY_ID", ids[0]);
                data.putExtra("TWO_DIRECTORY_ID", ids[1]);
                data.putExtra("THREE_DIRECTORY_ID", ids[2]);
                data.putExtra("DIRECTORY_NAME", name);
                setResult(RESULT_OK, data);
                // At this point ids holds all three choices, because the result can only be sent
                // from level 3.
                finish();
            }
        });
        mProgress = new TGCustomProgress(mContext);
        presenter = new BelongClassPresenter(this);
        presenter.getCommonExamDirectory(level, 0);
    }

    @Override
    public void showCommonExamDirectory(CommonExamDirectory result) {
        if (TextUtils.equals("001", result.getMsgCode())) {
            bean = result;
            // Clearing replaces the previous level's rows with the new level's items.
            adapter.clear();
            for (CommonExamDirectory.InfoBean item : result.getInfo()) {
                adapter.add(item.getName());
            }
        } else {
            ToastUtil.showShortoastBottom(mContext, result.getErrMsg());
        }
    }

    @Override
    public void showProgress() {
        mProgress.show(mContext, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void onError(String msg) {
        ToastUtil.showShortoastBottom(mContext, msg);
    }
}
