/*
 * Loads the question-bank home data. The banner and popup requests both key on a directory id
 * derived from the stored exam id. Every request is handed to TGSubscriber.request together with
 * its callback.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.AppBannerDataResult;
import com.ixrebex.androidapp.been.ThreeBean;
import com.ixrebex.androidapp.contract.TGQuestionsFragmentContract;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;
import com.ixrebex.androidapp.utils.TGConfig;

//题库首页：api/AppBanner、api/SpecialGroupLevel、api/AppPopup
public class TGQuestionsFragmentModel implements TGQuestionsFragmentContract.IQuestionsFragmentModel {

    /**
     * Reads the exam id from TGConfig on every call and parses it: text such as "12" yields 12,
     * while null, non-numeric or out-of-int-range text raises NumberFormatException and falls back
     * to 0.
     */
    private int directoryId() {
        try {
            return Integer.parseInt(TGConfig.getExamID());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void getAdvertisingData(TGOnHttpCallBack<AppBannerDataResult> callBack) {
        // The banner request adds the tag "tiku"; the popup request below sends no tag.
        TGSubscriber.request(TGRequest.getInstance().getTgApi().getAppBannerData(TGConsts.APP_ID, directoryId(), "tiku"), callBack);
    }

    @Override
    public void getSpecialItemData(TGOnHttpCallBack<ThreeBean> callBack) {
        // This request keys on the user id from TGConfig instead of the directory id.
        TGSubscriber.request(TGRequest.getInstance().getTgApi().getSpecialData(TGConfig.getUserID()), callBack);
    }

    @Override
    public void getPopUpData(TGOnHttpCallBack<AppBannerDataResult> callBack) {
        TGSubscriber.request(TGRequest.getInstance().getTgApi().getPopUpData(TGConsts.APP_ID, directoryId()), callBack);
    }
}
