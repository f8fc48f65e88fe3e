package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.NotesBean;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class ExportNotesContract {
    /**
     * userId and classId are passed through unchanged from the presenter method.
     */
    public interface IExportNotesModel {
        //初始化model层数据
        void getNotes(int userId, int classId, TGOnHttpCallBack<NotesBean> listener);


    }

    /**
     * Results arrive as a whole NotesBean, one class per call.
     */
    public interface IExportNotesView {
        //显示loading
        void showProgress();

        //隐藏loading
        void hideProgress();

        //显示异常
        void onError(String msg);

        //获取数据
        void showNotes(NotesBean mNotesBean);


    }

    public interface IExportNotesPresenter {

        void getNotes(int userId, int classId);
    }
}
