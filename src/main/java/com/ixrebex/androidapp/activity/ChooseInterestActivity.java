/*
 * Shows the directory names from TGInterestPresenter's left-drawer data as a list. Tapping a row
 * returns that entry's ID and name as the activity result. mList and mNames are kept
 * index-aligned, and the adapter is backed directly by mNames.
 */
package com.ixrebex.androidapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.LanMuData;
import com.ixrebex.androidapp.contract.TGInterestContract;
import com.ixrebex.androidapp.presenter.TGInterestPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择感兴趣的科目：返回 dir_id 和 dir_name
 */
public class ChooseInterestActivity extends BaseActivity implements TGInterestContract.IInterestView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_view_intersted)
    ListView listViewIntersted;

    /**
     * Parallel to mNames: row i shows mNames.get(i), and taps read mList.get(i).
     */
    private List<LanMuData.LanMuList> mList = new ArrayList<>();
    private List<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_interest);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.title_choose_interest);
        // Built on mNames itself, so refilling that list and calling notifyDataSetChanged is
        // enough to refresh the rows.
        mAdapter = new ArrayAdapter<>(this, R.layout.item_interest, R.id.tv_interest_name, mNames);
        listViewIntersted.setAdapter(mAdapter);
        listViewIntersted.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LanMuData.LanMuList lanMu = mList.get(position);
                Intent intent = new Intent();
                // The ID is sent as a String, so the caller must read it with getStringExtra.
                intent.putExtra("dir_id", String.valueOf(lanMu.getDirectoryID()));
                intent.putExtra("dir_name", lanMu.getDirectoryName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        new TGInterestPresenter(this).getDrawerLeftData();
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }

    @Override
    public void showInfo(String info) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDrawerLeftData(LanMuData data) {
        // Both lists are cleared and then refilled from the same source, which keeps their indexes
        // matched.
        mList.clear();
        mNames.clear();
        // A null list from the data leaves the screen with no rows rather than failing.
        if (data.getLanMuList() != null) {
            mList.addAll(data.getLanMuList());
        }
        for (LanMuData.LanMuList lanMu : mList) {
            mNames.add(lanMu.getDirectoryName());
        }
        mAdapter.notifyDataSetChanged();
    }
}
