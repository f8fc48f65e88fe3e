/*
 * Agreement screen with one tab per page. Each page is an AgreementFragment whose AGREEMENT_TAG
 * argument is its position. go() writes the STAY flag that onEvent reads: when the flag is false,
 * a CheckAgreementEvent with status 0 finishes the screen; otherwise events are ignored.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.event.CheckAgreementEvent;
import com.ixrebex.androidapp.fragment.AgreementFragment;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的协议：待签署(0)和已签署(1)两页
 */
public class MyAgreementActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private static final String STAY = "stay";
    //为 false 时(登录时签协议)，协议签完后关闭本页
    private boolean mStay;

    /**
     * The default entry passes stay = true, so onEvent never closes the screen.
     */
    public static void go(Context context) {
        go(context, true);
    }

    public static void go(Context context, boolean stay) {
        Intent intent = new Intent(context, MyAgreementActivity.class);
        intent.putExtra(STAY, stay);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_agreement);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        // A missing extra also means stay, matching the one-argument go().
        mStay = getIntent().getBooleanExtra(STAY, true);
        tvTitle.setText(R.string.title_my_agreement);
        final String[] titles = {getString(R.string.agreement_to_sign), getString(R.string.agreement_signed)};
        // FragmentPagerAdapter calls getItem only when a page's fragment does not exist yet, so a
        // bundle is built for each new fragment. The page count and tab titles both come from
        // titles; two entries give two tabs.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                AgreementFragment fragment = AgreementFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putInt("AGREEMENT_TAG", position);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // setupWithViewPager builds the tabs from getPageTitle, so the adapter has to be set
        // before this call.
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.btn_back)
    public void onBack() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CheckAgreementEvent event) {
        // Both conditions must hold: with stay true nothing happens, and with stay false only
        // status 0 closes the screen.
        if (!mStay && event.getStatus() == 0) {
            finish();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
