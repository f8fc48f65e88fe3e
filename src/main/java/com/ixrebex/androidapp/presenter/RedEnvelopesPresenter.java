/*
 * Loads one page of a user's red envelopes of a given type and shows either the page or an error.
 * The user id comes from TGConfig rather than from the caller, is turned into an int, and is sent
 * to the model with the type, page index and page size. A reply counts as success only when its
 * msgCode is "001", and every other reply and every request failure ends in showInfo. Each outcome
 * is also written to the debug log together with the type.
 */
package com.ixrebex.androidapp.presenter;

import android.text.TextUtils;

import com.ixrebex.androidapp.been.RedEnvelopesBean;
import com.ixrebex.androidapp.contract.RedEnvelopesContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.RedEnvelopesModel;
import com.ixrebex.androidapp.utils.DebugUtil;
import com.ixrebex.androidapp.utils.TGConfig;

import java.util.List;

public class RedEnvelopesPresenter implements RedEnvelopesContract.IRedEnvelopesPresenter {
    private RedEnvelopesContract.IRedEnvelopesView view;
    private final RedEnvelopesContract.IRedEnvelopesModel mModel;
    private static final String TAG = "RedEnvelopesPresenter";

    public RedEnvelopesPresenter(RedEnvelopesContract.IRedEnvelopesView view) {
        this.view = view;
        mModel = new RedEnvelopesModel();
    }

    @Override
    public void getRedEnvelopesList(final int type, int pageIndex, int pageSize) {
        view.showProgress();

        // A null or empty stored id leaves id at 0, and the request is still sent. "42" becomes
        // 42, while a non-numeric string makes Integer.parseInt throw before any request is made.
        String userId = TGConfig.getUserTableId();
        int id = 0;
        if (null != userId && !TextUtils.isEmpty(userId)) {
            id = Integer.parseInt(userId);
        }
        mModel.getRedEnvelopesList(type, id, pageIndex, pageSize, new TGOnHttpCallBack<RedEnvelopesBean>() {
            @Override
            public void onSuccessful(RedEnvelopesBean redEnvelopesBean) {
                view.hideProgress();

                if (redEnvelopesBean.getMsgCode().equals("001")) {
                    DebugUtil.e(TAG, "获取红包列表" + type + "成功");
                    List<RedEnvelopesBean.InfoBean> info = redEnvelopesBean.getInfo();
                    // The page's info list and the server's total count go to the view together so
                    // it can tell how many items exist beyond this page.
                    view.showdata(info, redEnvelopesBean.getTotalCount());
                } else {
                    DebugUtil.e(TAG, "获取红包列表" + type + "失败：" + redEnvelopesBean.getErrMsg());
                    view.showInfo(redEnvelopesBean.getErrMsg());
                }
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                // A request failure is logged and its message shown.
                DebugUtil.e(TAG, "获取红包列表" + type + "失败：" + error.toString());
                view.showInfo(error);
            }
        });
    }

}
