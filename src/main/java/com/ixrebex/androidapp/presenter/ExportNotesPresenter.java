/*
 * Requests the notes for one user and class and shows them only when the reply's code is "001".
 * Every other code sends the reply's error message to onError, the same view method that receives
 * transport failures, so the view handles both through one call.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.NotesBean;
import com.ixrebex.androidapp.contract.ExportNotesContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.ExportNotesModel;

/**
 * 导出笔记：取班级的课堂笔记
 */
public class ExportNotesPresenter implements ExportNotesContract.IExportNotesPresenter {
    private ExportNotesContract.IExportNotesView view;
    private ExportNotesContract.IExportNotesModel model;

    public ExportNotesPresenter(ExportNotesContract.IExportNotesView view) {
        this.view = view;
        model = new ExportNotesModel();
    }

    // 用户id，班级id
    @Override
    public void getNotes(int userId, int classId) {
        view.showProgress();
        model.getNotes(userId, classId, new TGOnHttpCallBack<NotesBean>() {
            @Override
            public void onSuccessful(NotesBean notesBean) {
                view.hideProgress();
                // A null message code fails this check and goes to onError with getErrMsg().
                if ("001".equals(notesBean.getMsgCode())) {
                    view.showNotes(notesBean);
                } else {
                    view.onError(notesBean.getErrMsg());
                }
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.onError(error);
            }
        });
    }
}
