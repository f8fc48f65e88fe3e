/*
 * Drives LRPackagePresenter through the recording View in three situations: logged out, logged in,
 * and with an auth key that is not recognised. It waits on the asynchronous callbacks each time.
 * The second test skips the presenter. It hosts LRCourseHomeItemFragment in a FragmentActivity and
 * passes showDataShiChang a hand-written JSON result that has TopInfo but no LessonObj.
 */
package com.ixrebex.androidapp.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.been.LRChooseClass;
import com.ixrebex.androidapp.contract.LRPackageContract;
import com.ixrebex.androidapp.fragment.revision.LRCourseHomeItemFragment;
import com.ixrebex.androidapp.presenter.LRPackagePresenter;
import com.ixrebex.androidapp.utils.TGConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 课程首页科目页所读的两个接口（页面本身随主框架进入构建） */
public class PackagePresenterTest extends AppTest {
    /**
     * This nested View hides android.view.View inside this class, which is why the second test
     * writes android.view.View.GONE in full. It records the last classes, hours and exit message;
     * the other callbacks do nothing.
     */
    static class View implements LRPackageContract.ILRPackageView {
        LRChooseClass classes, hours;
        String exit;

        public void showProgress() {}
        public void hideProgress() {}
        public void showInfo(String msg) {}
        public void showData(LRChooseClass c) { classes = c; }
        public void showDataShiChang(LRChooseClass c) { hours = c; }
        public void exitLogin(String msg) { exit = msg; }
    }

    @Test
    public void subjectClassesAndListeningHours() {
        View view = new View();
        LRPackagePresenter presenter = new LRPackagePresenter(view);
        presenter.getLRPackage(11);   // logged out: the locally chosen subject's classes, no hours, no login page
        presenter.getLRPackageShiChang(11);
        // The two calls report back asynchronously and independently, so the test waits for both
        // fields.
        waitFor(() -> view.classes != null && view.hours != null);
        assertEquals(2, view.classes.getResultData().getClassList().size());
        assertNull(view.hours.getResultData().getTopInfo());
        assertNull(view.exit);

        logIn();
        // Both fields are reset so the next wait sees only the new round's results.
        view.classes = view.hours = null;
        presenter.getLRPackage(11);
        presenter.getLRPackageShiChang(11);
        waitFor(() -> view.classes != null && view.hours != null);
        assertEquals(2, view.classes.getResultData().getClassList().size());
        assertEquals(2, view.hours.getResultData().getTopInfo().getTotalLearnHour());
        assertEquals(5002, view.hours.getResultData().getTopInfo().getLessonObj().getLessonId());

        // With an unrecognised key, getLRPackage reports through exitLogin, so exit becomes
        // non-null.
        TGConfig.setUserAuthKey("key-gone");
        presenter.getLRPackage(11);
        waitFor(() -> view.exit != null);
    }

    @Test
    public void hoursWithoutALastLessonShowNoCard() {
        Bundle args = new Bundle();
        args.putInt("SubjectId", 11);
        LRCourseHomeItemFragment f = LRCourseHomeItemFragment.getNewInstance(args);
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before
        // showDataShiChang is called.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // With TotalLearnHour 3 and no LessonObj, the listen time reads "3" and the last-lesson
        // card is hidden.
        f.showDataShiChang(new Gson().fromJson("{\"ResultData\":{\"TopInfo\":{\"TotalLearnHour\":3}}}", LRChooseClass.class));
        assertEquals("3", ((TextView) a.findViewById(R.id.tv_course_home_item_listen_time)).getText().toString());
        assertEquals(android.view.View.GONE, a.findViewById(R.id.cardv_course_home_last_time).getVisibility());
    }
}
