/*
 * Covers the question-bank tab: TGQuestiosFragmentPresenter fetches the practice tree, banner and
 * pop-up ads into a recording view, ThreeListManager flattens the tree for a
 * TreeRecylerViewAdapter whose chapter row opens the exam screen, and LineTestFragment is hosted
 * in a FragmentActivity to check banner clicks, view recreation and a failed refresh. The recorded
 * ad results are replayed into the fragment directly, in an order the test picks.
 */
package com.ixrebex.androidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixrebex.androidapp.activity.MockExamsActivity;
import com.ixrebex.androidapp.activity.TiKuKaoShiActivity;
import com.ixrebex.androidapp.been.AppBannerDataResult;
import com.ixrebex.androidapp.been.ItemData;
import com.ixrebex.androidapp.been.ThreeBean;
import com.ixrebex.androidapp.contract.TGQuestionsFragmentContract;
import com.ixrebex.androidapp.customView.LoadingStatePage;
import com.ixrebex.androidapp.customView.PopUpDialog;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.fragment.LineTestFragment;
import com.ixrebex.androidapp.presenter.TGQuestiosFragmentPresenter;
import com.ixrebex.androidapp.threerecyclerview.TreeRecylerViewAdapter;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.ThreeListManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import tgserver.StubServer;

import java.util.List;

public class QuestionsTabTest extends AppTest {
    /**
     * Holds the last tree, banner and pop-up results; the other callbacks are ignored.
     */
    static class View implements TGQuestionsFragmentContract.IQuestionsFragmnetView {
        ThreeBean tree;
        AppBannerDataResult banner, popup;

        public void showProgress() { }
        public void hideProgress() { }
        public void showSpecialItemData(ThreeBean result) { tree = result; }
        public void showAdvertisingData(AppBannerDataResult result) { banner = result; }
        public void showInfo(String info) { }
        public void showPopUpData(AppBannerDataResult result) { popup = result; }
    }

    @Test
    public void practiceTreeOpensAChapterAndAdsLoad() {
        logIn();
        View view = new View();
        TGQuestiosFragmentPresenter presenter = new TGQuestiosFragmentPresenter(view);
        presenter.getSpecialItemData();
        presenter.getAdvertisingData();
        presenter.getPopUpData();
        // All three results are awaited together, since their replies may arrive in any order.
        waitFor(() -> view.tree != null && view.banner != null && view.popup != null);
        assertEquals(5, view.banner.getInfo().get(0).getLinkType());
        assertEquals(2, view.popup.getInfo().get(0).getLinkType());
        // changeData turns the server's tree into the flat item list the adapter takes; only the
        // top level is expected on screen at first.
        List<ItemData> items = ThreeListManager.getSingleton().changeData(view.tree.getInfo());
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        rv.setAdapter(new TreeRecylerViewAdapter(a, items));
        a.setContentView(rv);
        // One row before expanding and three after: the group row plus the two entries it reveals.
        waitFor(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).performClick();          // 展开分组
        waitFor(() -> rv.getChildCount() == 3);
        rv.getChildAt(2).performClick();          // 打开“判断推理”
        // Idling runs whatever the click posted to the main looper before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TiKuKaoShiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("chapterId", 0));
        assertEquals(TGConfig.getExamID(), String.valueOf(next.getIntExtra("key_examid", 0)));   // 题库属所选考试
        assertEquals("special", next.getStringExtra("tag"));
    }

    @Test
    public void tabKeepsBannerLinksOnePageAndItsMenuAndHidesTheLoadingOnFailure() {
        logIn();
        View view = new View();
        TGQuestiosFragmentPresenter presenter = new TGQuestiosFragmentPresenter(view);
        presenter.getAdvertisingData();
        presenter.getPopUpData();
        // visible() attaches the window, which isShown and the dialog checks below need.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        FragmentManager fm = a.getSupportFragmentManager();
        LineTestFragment f = LineTestFragment.newInsteance();
        // commitNow runs the transaction synchronously, so the fragment's view exists on return.
        fm.beginTransaction().add(android.R.id.content, f).commitNow();
        // The fragment is expected to show a PopUpDialog on its own; the presenter's results are
        // awaited alongside it.
        waitFor(() -> view.banner != null && view.popup != null && ShadowDialog.getLatestDialog() instanceof PopUpDialog);
        // 弹窗广告晚于轮播图到达：轮播图仍打开自己的广告（模拟考）
        f.showAdvertisingData(view.banner);
        // Fed second, after the banner; the banner click below must still open MockExamsActivity.
        f.showPopUpData(view.popup);
        shadowOf(Looper.getMainLooper()).idle();
        // The banner's first child is taken as its pager and the pager's first child as the first
        // page.
        ViewGroup pager = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tiku_banner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        assertEquals(MockExamsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // 视图重建（离开再回到该页）：一个加载页，菜单页仍在
        fm.beginTransaction().detach(f).commitNow();
        // Detach and attach rebuild only the view; the fragment instance and its fields survive.
        fm.beginTransaction().attach(f).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = a.findViewById(R.id.fl_content);
        // Counting LoadingStatePage children of fl_content catches a second loading page added by
        // the rebuilt view; exactly one is expected.
        int pages = 0;
        for (int i = 0; i < content.getChildCount(); i++) if (content.getChildAt(i) instanceof LoadingStatePage) pages++;
        assertEquals(1, pages);
        // isShown needs the view and every ancestor visible and attached, so the menu must survive
        // the rebuild.
        assertTrue(a.findViewById(R.id.tv_model_test).isShown());

        StubServer.stop();
        try {
            // With the server stopped, refreshData must end in the network toast and a dismissed
            // progress dialog.
            f.refreshData();
            waitFor(() -> "亲，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
            // mCustomProgress is private, so it is read by reflection.
            assertFalse(((TGCustomProgress) ReflectionHelpers.getField(f, "mCustomProgress")).isShowing());
        } finally {
            StubServer.restart();
        }
    }
}
