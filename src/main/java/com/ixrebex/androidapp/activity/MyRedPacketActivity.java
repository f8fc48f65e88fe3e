/*
 * Shows the user's red packets in three categories, unused, used and expired, ten per page with a
 * "more" button for the next page. type and pageIndex hold the current category and page: a tab
 * tap calls selectType, which resets to page 1 and clears the list before requesting, while the
 * more button requests the next page of the same type. The presenter answers through showdata,
 * which appends the page to the adapter and uses the reported total to show or hide the empty text
 * and the more button.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.RedEnvelopesBean;
import com.ixrebex.androidapp.contract.RedEnvelopesContract;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.presenter.RedEnvelopesPresenter;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.List;

/**
 * 我的红包：未使用 / 已使用 / 已过期，分页
 */
public class MyRedPacketActivity extends BaseActivity implements RedEnvelopesContract.IRedEnvelopesView, View.OnClickListener {
    private static final int PAGE_SIZE = 10;
    /**
     * Order matters: index i is the tab for type i + 1, which selectType relies on when
     * highlighting.
     */
    private static final int[] TABS = {R.id.tv_type_unused, R.id.tv_type_used, R.id.tv_type_expired};

    private Context mContext;
    private TGCustomProgress mProgress;
    private RedEnvelopesPresenter presenter;
    private ArrayAdapter<RedEnvelopesBean.InfoBean> adapter;
    private TextView tvEmpty;
    private TextView tvMore;
    //1-未使用 2-已使用 3-已过期
    private int type = 1;
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_red_packet);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        ((TextView) findViewById(R.id.tv_title)).setText("我的红包");
        tvEmpty = findViewById(R.id.tv_empty);
        tvMore = findViewById(R.id.tv_more);
        findViewById(R.id.btn_back).setOnClickListener(this);
        tvMore.setOnClickListener(this);
        for (int id : TABS) {
            findViewById(id).setOnClickListener(this);
        }
        // Uses the two-line system row with text1 as the field id; getView then overwrites both
        // lines, the first with title and amount and the second with the add time.
        adapter = new ArrayAdapter<RedEnvelopesBean.InfoBean>(this, android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                RedEnvelopesBean.InfoBean bean = getItem(position);
                ((TextView) v.findViewById(android.R.id.text1)).setText(bean.getTitle() + "  ¥" + bean.getMoney());
                ((TextView) v.findViewById(android.R.id.text2)).setText(bean.getAddTime());
                return v;
            }
        };
        ((ListView) findViewById(R.id.lv_red_packet)).setAdapter(adapter);
        mProgress = new TGCustomProgress(mContext);
        presenter = new RedEnvelopesPresenter(this);
        // Starts on the unused category and sends the first request.
        selectType(1);
    }

    //切换类型，从第一页重新加载
    private void selectType(int newType) {
        type = newType;
        // Highlights only the tab whose index plus one equals type, e.g. type 2 colours TABS[1]
        // and greys the other two.
        for (int i = 0; i < TABS.length; i++) {
            ((TextView) findViewById(TABS[i])).setTextColor(getResources().getColor(i + 1 == type ? R.color.color_f05b48 : R.color.color_666666));
        }
        pageIndex = 1;
        // Cleared before the request so the new category's first page is not appended to the old
        // rows.
        adapter.clear();
        presenter.getRedEnvelopesList(type, pageIndex, PAGE_SIZE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_type_unused:
                selectType(1);
                break;
            case R.id.tv_type_used:
                selectType(2);
                break;
            case R.id.tv_type_expired:
                selectType(3);
                break;
            case R.id.tv_more:
                // pageIndex is raised before the request: after page 1 has loaded, the first tap
                // asks for page 2 and the next for page 3.
                presenter.getRedEnvelopesList(type, ++pageIndex, PAGE_SIZE);
                break;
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
    public void showInfo(String msg) {
        ToastUtil.showShortoastBottom(mContext, msg);
    }

    @Override
    public void showdata(List<RedEnvelopesBean.InfoBean> list, int pageCount) {
        if (list != null) {
            // Each page is appended, since the adapter is cleared only on a category change.
            adapter.addAll(list);
        }
        //pageCount 为红包总数
        tvEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        // With a total of 23: after page 1 the count is 10 and the button shows, after page 2 it
        // is 20 and still shows, after page 3 it is 23 and the button hides.
        tvMore.setVisibility(adapter.getCount() < pageCount ? View.VISIBLE : View.GONE);
    }
}
