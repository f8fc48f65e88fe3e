/*
 * Requests a user's notes for one class through the shared TGRequest API and passes the NotesBean
 * to the callback.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.NotesBean;
import com.ixrebex.androidapp.contract.ExportNotesContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExportNotesModel implements ExportNotesContract.IExportNotesModel {

    @Override
    public void getNotes(int userId, int classId, TGOnHttpCallBack<NotesBean> callBack) {
        // Work runs on a new thread. The TGSubscriber wrapping callBack receives the outcome on
        // the Android main thread.
        TGRequest.getInstance().getTgApi().getNotes(userId,classId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<NotesBean>(callBack));
    }

}
