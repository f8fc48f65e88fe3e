/*
 * Hosts the app's four main sections as fragments in one container and switches between them from
 * a bottom tab bar. onCreate binds the views, builds the tab bar and starts the presenter
 * requests, then creates or restores the four fragments and shows the question fragment first.
 * onSaveInstanceState stores the fragment references under class-name keys, and initFragments
 * reads them back after recreation. The presenter reports back through the show methods, whose
 * data is stored in TGConfig or shown as a toast or dialog. Tabs can also be switched from outside
 * through changeFragment, an intent extra or an event-bus message.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.umeng.analytics.MobclickAgent;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.ActivitiesResult;
import com.ixrebex.androidapp.been.LanMuData;
import com.ixrebex.androidapp.been.VersionBeen;
import com.ixrebex.androidapp.contract.TGMianActivityContract;
import com.ixrebex.androidapp.customView.ActivitiesDialog;
import com.ixrebex.androidapp.customView.BottomBar;
import com.ixrebex.androidapp.customView.BottomBarTab;
import com.ixrebex.androidapp.customView.UpgradeDialog;
import com.ixrebex.androidapp.fragment.LineTestFragment;
import com.ixrebex.androidapp.fragment.MyPagerFragment;
import com.ixrebex.androidapp.fragment.backFragment.BackHandlerHelper;
import com.ixrebex.androidapp.fragment.revision.LRCourseHomeFragment;
import com.ixrebex.androidapp.fragment.liveFragments.LiveFragment;
import com.ixrebex.androidapp.presenter.TGMianActivityPresenter;
import com.ixrebex.androidapp.utils.DebugUtil;
import com.ixrebex.androidapp.utils.StatisticsUtils;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.ThreeListManager;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements TGMianActivityContract.IMianActivityView {
    @BindView(R.id.bottomBar)
    BottomBar bottomBar;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    private LineTestFragment questionsFragment;
    private LiveFragment liveFragment;
    public LRCourseHomeFragment mElectiveCourseFragment;
    public MyPagerFragment myPagerFragment;
    /**
     * Time of the last back press that did not exit; it starts at zero, so the first press never
     * exits.
     */
    private long firstExitTime = 0;
    private Context mContext;
    /**
     * Static flag set in onResume and cleared in onPause, readable from other code to tell whether
     * this screen is in front.
     */
    public static boolean isForeground = false;
    /**
     * Window in milliseconds for the second back press; for example, presses at 10000 and 11500 ms
     * differ by 1500, which is under 2000, so the app closes.
     */
    private static final int EXIT_TIME = 2000;
    private static final int PERMISSION_REQUEST_CODE = 10000;
    private TGMianActivityPresenter presenter;
    private ActivitiesDialog mDialog;
    private ActivitiesResult.InfoBean mInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because a window rejects feature requests once content
        // has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        mContext = this;
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        TGConfig.setinnerStorage(getFilesDir().getAbsolutePath());
        initView();
        // showFragment touches all four fragment fields, so initFragments has to run first.
        initFragments(savedInstanceState);
        showFragment(questionsFragment);
        //删除数据库
        ThreeListManager.getSingleton().deleteAll();
    }


    private void initView() {
        // Tabs are added in the order that positions 0 to 3 in onTabSelected and changeFragment
        // assume.
        bottomBar.addItem(new BottomBarTab(this, R.drawable.selector_tab_questions, "题库", false));
        bottomBar.addItem(new BottomBarTab(this, R.drawable.selector_tab_live, "直播", false));
        bottomBar.addItem(new BottomBarTab(this, R.drawable.selector_tab_xuanke, "选课", false));
        bottomBar.addItem(new BottomBarTab(this, R.drawable.selector_tab_my, "我的", false));
        bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, int prePosition) {
                switch (position) {
                    case 0:
                        showFragment(questionsFragment);
                        break;
                    case 1:
                        showFragment(liveFragment);
                        break;
                    case 2:
                        MobclickAgent.onEvent(MainActivity.this, "CHOOSE_CLASS_ONCLICK");
                        showFragment(mElectiveCourseFragment);
                        break;
                    case 3:
                        showFragment(myPagerFragment);
                        break;
                }
                return true;
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });

        // This activity is handed in as the view the presenter reports to, so these requests lead
        // back to the show methods below.
        presenter = new TGMianActivityPresenter(this, "1.0.8");
        presenter.getDrawerLeftData();

        //弹出活动广告
        presenter.getActivities();
        // 检测版本
        presenter.getVersions();
        // 直播标签存入 "pktg"，供直播页建立标签页
        presenter.getpkTg();
    }

    /**
     * 初始化Frgment
     */
    private void initFragments(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();
        // A null bundle means a fresh start, so new instances are made; otherwise the manager has
        // restored them, and they are fetched under the class-name keys that onSaveInstanceState
        // wrote.
        if (savedInstanceState == null) {
            liveFragment = LiveFragment.newInsteance();
            questionsFragment = LineTestFragment.newInsteance();
            mElectiveCourseFragment = LRCourseHomeFragment.newInsteance();
            myPagerFragment = MyPagerFragment.newInstance();
        } else {
            liveFragment = (LiveFragment) fm.getFragment(savedInstanceState, LiveFragment.class.getSimpleName());
            questionsFragment = (LineTestFragment) fm.getFragment(savedInstanceState, LineTestFragment.class.getSimpleName());
            mElectiveCourseFragment = (LRCourseHomeFragment) fm.getFragment(savedInstanceState, LRCourseHomeFragment.class.getSimpleName());
            myPagerFragment = (MyPagerFragment) fm.getFragment(savedInstanceState, MyPagerFragment.class.getSimpleName());
        }
        // Each fragment is added only if it is not attached yet, so restored fragments are not
        // added twice; each uses its class's simple name as its tag.
        if (!liveFragment.isAdded()) {
            fm.beginTransaction()
                    .add(R.id.fragment_container, liveFragment, LiveFragment.class.getSimpleName())
                    .commit();
        }
        if (!questionsFragment.isAdded()) {
            fm.beginTransaction()
                    .add(R.id.fragment_container, questionsFragment, LineTestFragment.class.getSimpleName())
                    .commit();
        }
        if (!mElectiveCourseFragment.isAdded()) {
            fm.beginTransaction()
                    .add(R.id.fragment_container, mElectiveCourseFragment, LRCourseHomeFragment.class.getSimpleName())
                    .commit();
        }
        if (!myPagerFragment.isAdded()) {
            fm.beginTransaction()
                    .add(R.id.fragment_container, myPagerFragment, MyPagerFragment.class.getSimpleName())
                    .commit();
        }

    }

    /**
     * 显示某个Fragment
     *
     * @param fragment
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        // The branch is chosen by the argument's type, then the matching field is shown and the
        // other three hidden; an argument of any other type changes nothing.
        if (fragment instanceof LiveFragment) {
            fm.beginTransaction()
                    .show(liveFragment)
                    .hide(questionsFragment)
                    .hide(mElectiveCourseFragment)
                    .hide(myPagerFragment)
                    .commit();
        } else if (fragment instanceof LineTestFragment) {
            fm.beginTransaction()
                    .show(questionsFragment)
                    .hide(mElectiveCourseFragment)
                    .hide(liveFragment)
                    .hide(myPagerFragment)
                    .commit();
        } else if (fragment instanceof LRCourseHomeFragment) {
            fm.beginTransaction()
                    .show(mElectiveCourseFragment)
                    .hide(liveFragment)
                    .hide(questionsFragment)
                    .hide(myPagerFragment)
                    .commit();
        } else if (fragment instanceof MyPagerFragment) {
            fm.beginTransaction()
                    .show(myPagerFragment)
                    .hide(liveFragment)
                    .hide(questionsFragment)
                    .hide(mElectiveCourseFragment)
                    .commit();
        }
    }

    /**
     * 改变显示的fragment
     *
     * @param postion
     */
    public void changeFragment(int postion) {
        // Shows the fragment and then sets the tab bar's current item to the same position;
        // positions outside 0 to 3 are ignored.
        switch (postion) {
            case 0://题库
                showFragment(questionsFragment);
                bottomBar.setCurrentItem(postion);
                break;
            case 1://直播
                showFragment(liveFragment);
                bottomBar.setCurrentItem(postion);
                break;
            case 2://选课
                showFragment(mElectiveCourseFragment);
                bottomBar.setCurrentItem(postion);
                break;
            case 3:// 我的
                showFragment(myPagerFragment);
                bottomBar.setCurrentItem(postion);
                break;
            default:
                break;
        }
    }

    /**
     *删除下载的apk
     */
    private void deleDeleteApkFile() {
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), "zhongye1.0.8.apk");
        if (file.exists()) {
            file.delete();
        }
    }


    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
        StatisticsUtils.startStatis4FragmentActivity(this);
        // Each resume asks the question fragment to reload, but only when it is attached and
        // visible.
        refresh();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that first
        // started the activity.
        setIntent(intent);
        if (intent != null) {
            // The PARAS_Position extra picks the tab; a missing extra yields -1, which falls back
            // to tab 0, while any non-negative value goes to the tab bar unchanged.
            int type = intent.getIntExtra("PARAS_Position", -1);
            if (type >= 0) {
                bottomBar.setCurrentItem(type);
            } else {
                bottomBar.setCurrentItem(0);
            }
        }

    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
        StatisticsUtils.endStatis4FragmentActivity(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        FragmentManager fm = getSupportFragmentManager();

        // Only attached fragments are saved, under the same keys that initFragments reads back on
        // recreation.
        if (liveFragment.isAdded()) {
            fm.putFragment(outState, LiveFragment.class.getSimpleName(), liveFragment);
        }
        if (questionsFragment.isAdded()) {
            fm.putFragment(outState, LineTestFragment.class.getSimpleName(), questionsFragment);
        }
        if (mElectiveCourseFragment.isAdded()) {
            fm.putFragment(outState, LRCourseHomeFragment.class.getSimpleName(), mElectiveCourseFragment);
        }
        if (myPagerFragment.isAdded()) {
            fm.putFragment(outState, MyPagerFragment.class.getSimpleName(), myPagerFragment);
        }
    }

    @Override
    public void showDrawerLeftData(LanMuData lanmuData) {
        // Only entry 0 is used: its directory ID, its name and its exam list (as JSON) go into
        // TGConfig, so the list must hold at least one entry.
        List<LanMuData.LanMuList> lanMuList = lanmuData.getLanMuList();
        TGConfig.setDirectoryID(lanMuList.get(0).getDirectoryID());
        TGConfig.setDirectoryName(lanMuList.get(0).getDirectoryName());
        Gson gson = new GsonBuilder().create();
        DebugUtil.i("所有科目", gson.toJson(lanMuList));
        TGConfig.setKeMuXinXi(gson.toJson(lanMuList.get(0).getExamList()));
    }

    @Override
    public void showInfo(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showVersions(VersionBeen versionBeen) {
        // The upgrade dialog appears only when the update flag is 1 and a download URL is present;
        // a null or empty URL suppresses it.
        if (versionBeen.getIsUpdate() == 1 && !TextUtils.isEmpty(versionBeen.getDownloadUrl())) {
            UpgradeDialog upgradeDialog = new UpgradeDialog(this, versionBeen);
            upgradeDialog.show();
        }
    }

    @Override
    public void showActivities(ActivitiesResult activitiesResult) {
        mInfoBean = activitiesResult.getInfo();

        Calendar mCalendar = Calendar.getInstance();
        // The day of the year is compared with the stored day; for example, once shown on day 45,
        // the dialog stays hidden for the rest of day 45.
        int current = mCalendar.get(Calendar.DAY_OF_YEAR);

        // 每天只弹出一次
        boolean isShowToday = current == TGConfig.getActivityShowDay();
        if (mInfoBean != null) {
            // Allowed when the enabled flag is 1 and the target user is 0, or is 1 with a
            // logged-in user; any other target value never qualifies.
            boolean canShowDialog = (mInfoBean.getIsEnabled() == 1)
                    && ((mInfoBean.getTargetUser() == 0)
                    | (mInfoBean.getTargetUser() == 1 && TGConfig.getIsLogin()));
            if (canShowDialog && !isShowToday) {
                mDialog = new ActivitiesDialog(mContext, mInfoBean);
                // Back presses and outside touches cannot dismiss it; the callback forwards each
                // reported id and state to the presenter.
                mDialog.setCancelable(false);
                mDialog.setUserStaticticsInterface(new ActivitiesDialog.UserStaticticsInterface() {
                    @Override
                    public void addUserCount(int id, int state) {
                        presenter.addActiveCount(id, state);
                    }
                });
                mDialog.show();
                // The day is recorded only after a dialog is shown, so a call that shows nothing
                // does not block a later one on the same day.
                TGConfig.setActivityShowDay(mCalendar.get(Calendar.DAY_OF_YEAR));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // BackHandlerHelper gets the press first; the double-press exit logic runs only when it
        // returns false.
        if (!BackHandlerHelper.handleBackPress(this)) {
            if (System.currentTimeMillis() - firstExitTime < EXIT_TIME) {
                finish();
                // System.exit after finish ends the whole process, not just this screen.
                System.exit(0);
            } else {
                firstExitTime = System.currentTimeMillis();
                Toast.makeText(MainActivity.this, "再按一次回到桌面", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same clearing runs in onCreate, so the store is emptied both when this screen starts
        // and when it is destroyed.
        ThreeListManager.getSingleton().deleteAll();
    }

    public void refresh(){
        // refresh is public, so the null check covers callers that run before initFragments
        // assigns the field.
        if (questionsFragment != null){
            if (questionsFragment.isAdded() && questionsFragment.isVisible()) {
                questionsFragment.refreshData();
            }
        }
    }

    /**
     * Delivered on the main thread because it changes the tab bar; only the ElectiveCourse message
     * reacts, selecting tab 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(String msg) {
        if (msg.equals("ElectiveCourse")) {
            bottomBar.setCurrentItem(2);
        }
    }
}
