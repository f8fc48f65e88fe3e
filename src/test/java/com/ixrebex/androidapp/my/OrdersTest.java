/*
 * Exercises the orders presenter with no screen: a recording View keeps what each callback
 * delivers, and the test starts a request, waits until the matching field is set, then asserts on
 * it. The test lists two orders, cancels the unpaid one, and reloads to see its state change. It
 * then fails to cancel a paid order and ends with an auth key the server does not accept, which
 * must reach exitLogin.
 */
package com.ixrebex.androidapp.my;

import static org.junit.Assert.assertEquals;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.been.BaseResult;
import com.ixrebex.androidapp.been.DingDanInfo;
import com.ixrebex.androidapp.contract.TGDingDanContract;
import com.ixrebex.androidapp.presenter.TGDingDanPresenter;
import com.ixrebex.androidapp.utils.TGConfig;

import org.junit.Test;

/** The pieces DingdanListActivity runs through (the screen joins with the shell issue). */
public class OrdersTest extends AppTest {
    /**
     * Only the three callbacks the test checks keep their argument. The test nulls a field before
     * reusing it, so the next wait sees only the new callback.
     */
    static class View implements TGDingDanContract.IDingDanView {
        DingDanInfo list;
        BaseResult cancel;
        String exit;

        public void showProgress() { }
        public void hideProgress() { }
        public void exitLogin(String info) { exit = info; }
        public void showInfo(String info) { }
        public void showDingDanList(DingDanInfo info) { list = info; }
        public void showCancelOrder(BaseResult result) { cancel = result; }
    }

    /**
     * Returns the State of the row whose OrderId matches, or null when no row has it, so a missing
     * order fails the assertEquals instead of throwing.
     */
    private static String state(DingDanInfo info, String orderId) {
        for (DingDanInfo.OrderList o : info.OrderList) if (o.OrderId.equals(orderId)) return o.State;
        return null;
    }

    @Test
    public void listAndCancelAnUnpaidOrder() {
        logIn();
        View view = new View();
        TGDingDanPresenter presenter = new TGDingDanPresenter(view);
        presenter.getDingDanListeData();
        waitFor(() -> view.list != null);
        assertEquals(2, view.list.OrderList.size());
        assertEquals("0", state(view.list, "D2026010001"));
        presenter.cancelOrder("D2026010001");
        waitFor(() -> view.cancel != null);
        assertEquals("true", view.cancel.getResult());
        // Cleared so that the wait below is satisfied by the reloaded list and not by the first
        // one.
        view.list = null;
        presenter.getDingDanListeData();
        waitFor(() -> view.list != null);
        assertEquals("1", state(view.list, "D2026010001"));
        // a paid order stays; a stale key goes to login
        view.cancel = null;
        presenter.cancelOrder("D2025120001");
        waitFor(() -> view.cancel != null);
        assertEquals("false", view.cancel.getResult());
        TGConfig.setUserAuthKey("stale");
        presenter.getDingDanListeData();
        waitFor(() -> view.exit != null);
    }
}
