package com.ixrebex.androidapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ixrebex.androidapp.activity.TiKuKaoShiActivity;
import com.ixrebex.androidapp.been.AppBannerDataResult;
import com.ixrebex.androidapp.been.ItemData;
import com.ixrebex.androidapp.been.ThreeBean;
import com.ixrebex.androidapp.contract.TGQuestionsFragmentContract;
import com.ixrebex.androidapp.presenter.TGQuestiosFragmentPresenter;
import com.ixrebex.androidapp.threerecyclerview.TreeRecylerViewAdapter;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.ThreeListManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class QuestionsTabTest extends AppTest {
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
        waitFor(() -> view.tree != null && view.banner != null && view.popup != null);
        assertEquals(5, view.banner.getInfo().get(0).getLinkType());
        assertEquals(2, view.popup.getInfo().get(0).getLinkType());
        List<ItemData> items = ThreeListManager.getSingleton().changeData(view.tree.getInfo());
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        rv.setAdapter(new TreeRecylerViewAdapter(a, items));
        a.setContentView(rv);
        waitFor(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).performClick();          // 展开分组
        waitFor(() -> rv.getChildCount() == 3);
        rv.getChildAt(2).performClick();          // 打开“判断推理”
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TiKuKaoShiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("chapterId", 0));
        assertEquals(TGConfig.getExamID(), String.valueOf(next.getIntExtra("key_examid", 0)));   // 题库属所选考试
        assertEquals("special", next.getStringExtra("tag"));
    }
}
