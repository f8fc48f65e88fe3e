/*
 * Drives TGMianActivityPresenter against the server whose base URL is the tg.server system
 * property, through a view that keeps the last column data and activities result it is shown. The
 * test fires three requests, then waits until all have answered: both view fields are set and two
 * live tags are stored under the pktg config key. clicks reads the activity click count straight
 * from the server's api/Activity JSON, so the test can compare it before and after addActiveCount
 * and wait for a rise of exactly one.
 */
package com.ixrebex.androidapp.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.been.ActivitiesResult;
import com.ixrebex.androidapp.been.LanMuData;
import com.ixrebex.androidapp.been.VersionBeen;
import com.ixrebex.androidapp.contract.TGMianActivityContract;
import com.ixrebex.androidapp.presenter.TGMianActivityPresenter;
import com.ixrebex.androidapp.utils.TGConfig;

import org.junit.Test;

import java.net.URL;
import java.util.Scanner;

/** MainActivity's presenter against the stand-in: columns, activity pop-up and its count, live tags. */
public class MainPresenterTest extends AppTest {
    static class View implements TGMianActivityContract.IMianActivityView {
        LanMuData lanMu;
        ActivitiesResult activities;

        public void showInfo(String info) { }
        public void showDrawerLeftData(LanMuData data) { lanMu = data; }
        public void showVersions(VersionBeen data) { }
        public void showActivities(ActivitiesResult data) { activities = data; }
    }

    /** The stand-in's click count of activity 2 (activityType 1). */
    public static int clicks() throws Exception {
        // api/Activity is appended directly, so tg.server must end with a slash.
        try (Scanner s = new Scanner(new URL(System.getProperty("tg.server") + "api/Activity").openStream(), "UTF-8")) {
            // The \A delimiter makes next() return the whole response as one token; a missing
            // Count1 counts as 0.
            com.google.gson.JsonObject info = JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject().getAsJsonObject("Info");
            return info.has("Count1") ? info.get("Count1").getAsInt() : 0;
        }
    }

    @Test
    public void columnsActivityCountAndLiveTags() throws Exception {
        View view = new View();
        TGMianActivityPresenter p = new TGMianActivityPresenter(view, "1.0.8");
        p.getDrawerLeftData();
        p.getActivities();
        // Clearing pktg first means the size-2 check below can only pass once getpkTg has stored
        // the tags itself.
        TGConfig.set("pktg", null);
        p.getpkTg();
        waitFor(() -> view.lanMu != null && view.activities != null && TGConfig.getPkTgString("pktg").size() == 2);
        assertTrue(view.lanMu.getLanMuList().size() > 0);
        // 只取已启用的最新活动
        assertEquals(2, view.activities.getInfo().getActivityId());
        assertEquals(1, view.activities.getInfo().getIsEnabled());
        int before = clicks();
        p.addActiveCount(2, 1);
        // An exception from clicks, such as a failed connection, counts as not yet and does not
        // end the test.
        waitFor(() -> { try { return clicks() == before + 1; } catch (Exception e) { return false; } });
    }
}
