/*
 * Runs LauncherPresenter.getConfig against StubServer through a recording view: once with the
 * server up, expecting the config bean and the progress hidden, and once with it stopped,
 * expecting the connection message.
 */
package com.ixrebex.androidapp;

import static org.junit.Assert.assertEquals;

import com.ixrebex.androidapp.been.TgConfigBean;
import com.ixrebex.androidapp.contract.LauncherContract;
import com.ixrebex.androidapp.presenter.LauncherPresenter;

import org.junit.Test;

import tgserver.StubServer;

public class LauncherConfigTest extends AppTest {
    /**
     * Keeps the last value of each callback; the tests poll these fields with waitFor because the
     * reply arrives on another thread.
     */
    static class View implements LauncherContract.ILauncherView {
        boolean progress;
        TgConfigBean config;
        String error;

        public void showProgress() { progress = true; }
        public void hideProgress() { progress = false; }
        public void onError(String msg) { error = msg; }
        public void showConfig(TgConfigBean bean) { config = bean; }
    }

    @Test
    public void configFetchReachesTheView() {
        View view = new View();
        new LauncherPresenter(view).getConfig();
        waitFor(() -> view.config != null);
        assertEquals("001", view.config.getMsgCode());
        assertEquals(false, view.progress);
    }

    @Test
    public void serverDownGivesTheConnectionMessage() {
        StubServer.stop();
        try {
            View view = new View();
            new LauncherPresenter(view).getConfig();
            waitFor(() -> view.error != null);
            assertEquals("网络断开,请打开网络!", view.error);
        } finally {
            // Restarted in finally so later tests in the same run still reach the server when an
            // assertion fails.
            StubServer.restart();
        }
    }
}
