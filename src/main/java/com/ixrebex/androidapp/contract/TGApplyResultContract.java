/*
 * Declares the roles for acknowledging a reread result by record id, the same applyIKnow call
 * found in TGApplyRereadContract. Its BaseResultNew reaches the view through showIKnow, and
 * messages reach it through showInfo.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.BaseResultNew;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class TGApplyResultContract {
    public interface IApplyResultModel {


        void applyIKnow(int recordId,TGOnHttpCallBack<BaseResultNew> listener);//我知道了

    }

    public interface IApplyResultView {
        //显示loading
        void showProgress();

        //隐藏loading
        void hideProgress();

        //弹出消息
        void showInfo(String msg);

        // 我知道了
        void showIKnow(BaseResultNew result);

    }

    public interface IApplyResultPresenter {


        void applyIKnow(int recordId);


    }
}
