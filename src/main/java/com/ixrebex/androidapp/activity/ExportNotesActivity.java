/*
 * Shows the notes for one class, lets the user download a note file and share it with another app.
 * onCreate binds the views, builds the list and a loading page, creates the presenter and calls
 * refreshData. The presenter answers through showProgress, hideProgress and showNotes. An export
 * tap checks storage permission and network, builds a save path inside the download folder and
 * starts a download on PdfDownManager with mListener attached. When the download completes,
 * mListener records the URL-to-path pair in TGConfig so onFinish can later find and share the same
 * file.
 */
package com.ixrebex.androidapp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.adapter.NotesAdapter;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.NotesBean;
import com.ixrebex.androidapp.contract.ExportNotesContract;
import com.ixrebex.androidapp.customView.ColorDividerItemDecoration;
import com.ixrebex.androidapp.customView.LoadingStatePage;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.http.PdfDownload.HttpPdfOnNextListener;
import com.ixrebex.androidapp.http.PdfDownload.PdfDownManager;
import com.ixrebex.androidapp.http.PdfDownload.PdfInfo;
import com.ixrebex.androidapp.presenter.ExportNotesPresenter;
import com.ixrebex.androidapp.utils.DebugUtil;
import com.ixrebex.androidapp.utils.PermissionUtils;
import com.ixrebex.androidapp.utils.TGCommonUtils;
import com.ixrebex.androidapp.utils.TGConfig;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ExportNotesActivity extends BaseActivity implements ExportNotesContract.IExportNotesView {
    private static final String TAG = ExportNotesActivity.class.getSimpleName();
    @BindView(R.id.x_recyclerview_notes)
    RecyclerView rlv;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Stays null until the first export tap, which is why onError and onDestroy check it before
     * calling stopDown.
     */
    private PdfDownManager mPdfDownManager;
    /**
     * The most recently started download; its id and URL are both the note's URL.
     */
    private PdfInfo mPdfInfo;

    private Context mContext;
    private TGCustomProgress mProgress;
    private ExportNotesPresenter presenter;
    private NotesAdapter mAdapter;
    /**
     * This same list instance is handed to the adapter, so showNotes refills it in place instead
     * of replacing it.
     */
    private List<NotesBean.InfoBean> mMLList;
    private LoadingStatePage defaultPage;
    /**
     * Read from the "classid" extra; it is 0 when the extra is missing.
     */
    private int mClassId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_list);
        // Must be set before initView, which builds the loading page and layout manager with it.
        mContext = this;
        ButterKnife.bind(this);
        // initView has to run before refreshData because refreshData reads defaultPage. The
        // presenter is also created before refreshData for the same reason.
        initView();
        mProgress = new TGCustomProgress(mContext);
        presenter = new ExportNotesPresenter(this);
        refreshData();
    }

    private void initView() {
        Intent intent = getIntent();
        mClassId = intent.getIntExtra("classid", 0);
        String classname = intent.getStringExtra("classname");
        tv_title.setText(classname);

        // The page's refresh action reruns the notes request. toLogin is left empty on this
        // screen.
        defaultPage = new LoadingStatePage(mContext) {

            @Override
            public void refresh() {
                ExportNotesActivity.this.refreshData();
            }

            @Override
            public void toLogin() {
            }
        };
        fl_content.addView(defaultPage);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlv.setLayoutManager(layoutManager);
        ColorDividerItemDecoration line = new ColorDividerItemDecoration(getResources().getColor(R.color.color_dddddd), 1);
        rlv.addItemDecoration(line);

        mMLList = new ArrayList<>();
        mAdapter = new NotesAdapter(mMLList);
        rlv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new NotesAdapter.OnRecyclerViewItemClickListener() {
            @Override
            @SuppressLint("CheckResult")
            public void onExportClick(View view, int position) {

                // Without both storage permissions, it asks for them and returns. The export does
                // not resume after a grant, so the user must tap again. A denial calls
                // openAppDetails.
                if (!PermissionUtils.hasPermissions(ExportNotesActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    RxPermissions rxPermissions = new RxPermissions(ExportNotesActivity.this);
                    //权限获取
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean grant) {
                            if (!grant)
                                openAppDetails();
                        }
                    });
                    return;
                }
                if (!TGCommonUtils.isNetworkConnected(mContext)) {
                    ToastUtil.showShortoastBottom(mContext, "亲，请检查网络!");
                    return;
                }
                NotesBean.InfoBean notesBean = mMLList.get(position);

                String title = notesBean.getJiangyiTitle();

                String downUrl = notesBean.getJiangyiUrl();
                String extension = notesBean.getExtension();
                // The note is saved as title plus extension joined directly, with no separator,
                // under this folder. For example, folder /s/pdf, title "Ch1" and extension ".pdf"
                // give /s/pdf/Ch1.pdf.
                File saveFile = TGCommonUtils.createPdfDir(mContext, getResources().getString(R.string.pdfDownLoadPath));

                String savePath = saveFile.getAbsolutePath() + "/" + title + extension;
                // The title comes from list data, so it may contain path segments. For example, a
                // title of "../Ch1" resolves to /s/Ch1.pdf, which lies outside /s/pdf/, so the
                // download is refused with a toast.
                if (!isInsideDir(saveFile, new File(savePath))) {
                    ToastUtil.showShortoastBottom(mContext, "下载失败!");
                    return;
                }

                mPdfInfo = new PdfInfo();
                // The id is the URL because onComplete stores the save path under the id and
                // onFinish looks it up by URL. These two keys must stay equal.
                mPdfInfo.setId(downUrl);
                mPdfInfo.setDownUrl(downUrl);
                mPdfInfo.setSavePath(savePath);
                mPdfInfo.setListener(mListener);
                mPdfInfo.setYuMing(notesBean.getYuMin());

                mPdfDownManager = PdfDownManager.getInstance();

                mPdfDownManager.startDown(mPdfInfo);
            }

            @Override
            public void onFinish(View view, int position) {
                // Shares the file recorded for this URL when its download completed; sendFileByApp
                // does nothing if that file no longer exists.
                NotesBean.InfoBean notesBean = mMLList.get(position);
                String downUrl = notesBean.getJiangyiUrl();
                String path = TGConfig.getPdf(downUrl);
                sendFileByApp(mContext, path);
            }

            @Override
            public void onPause(View view, int position) {
                // Only logs; no download is paused or stopped here.
                DebugUtil.d(TAG, "下载PDF出现错误");
            }
        });
    }

    /**
     * Compares canonical paths, so ".." and symbolic links are resolved first. The separator is
     * appended so a sibling folder such as /s/pdf2 does not pass the prefix test for /s/pdf. Any
     * IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Sends the file through a chooser only when it exists. The URI comes from a FileProvider
     * whose authority is the package name plus ".fileprovider", so a provider with that authority
     * must be declared. The read-grant flag lets the receiving app open the URI.
     */
    public void sendFileByApp(Context context, String pdfPath) {
        File file = new File(pdfPath);
        if (file.exists()) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType(getMimeType(pdfPath));
            //跳转
            try {
                context.startActivity(Intent.createChooser(intent, "分享至"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The type the retriever reads from the file; "text/plain" for a null path, a file it gives no
     * type for and any exception from the retriever.
     */
    public String getMimeType(String filePath) {
        // The finally block releases the retriever on every path, including the early returns.
        // IllegalStateException and IllegalArgumentException are both RuntimeExceptions, so all
        // three catches return the default.
        String mime = "text/plain";
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        if (filePath != null) {
            try {
                mmr.setDataSource(filePath);
                String type = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                return type != null ? type : mime;
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return mime;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return mime;
            } catch (RuntimeException e) {
                e.printStackTrace();
                return mime;
            } finally {
                try {
                    mmr.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return mime;
    }

    @Override
    protected void refreshData() {
        // The notes are requested only when show() on the loading page returns true. The stored
        // user id goes through Integer.valueOf, which throws NumberFormatException for text that
        // is not a decimal integer.
        if (defaultPage.show()) {
            Integer userId = Integer.valueOf(TGConfig.getUserTableId());
            presenter.getNotes(userId, mClassId);
        }
    }

    @Override
    public void showProgress() {
        mProgress.show(mContext, "加载中...", true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showNotes(NotesBean notesBean) {
        // A null result keeps the previous rows. Either way, an empty list shows the blank page
        // and skips the adapter refresh.
        if (notesBean != null) {
            mMLList.clear();
            mMLList.addAll(notesBean.getInfo());
        }

        if (mMLList.size() == 0) {
            defaultPage.showBlankLayout(mContext.getResources().getString(R.string.no_data));
            return;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errorMsg) {

    }

    /**
     * Receives the download callbacks for every export started from this screen.
     */
    private HttpPdfOnNextListener mListener = new HttpPdfOnNextListener() {
        @Override
        public void onStart() {
            showPdfProgress();
        }

        @Override
        public void onComplete(Object pdfObj) {
            // Records the save path under the URL so the row's finish action can find the file
            // later, then redraws the list.
            PdfInfo pdfInfo = (PdfInfo) pdfObj;
            //记录下载过的讲义
            TGConfig.setDownPdf(pdfInfo.getId(), pdfInfo.getSavePath());
            hidePdfProgress();
            mAdapter.notifyDataSetChanged();
            String path = pdfInfo.getSavePath();
            // The share chooser opens only while this activity is in the foreground. Otherwise the
            // file is still recorded and can be shared later through onFinish.
            if (TGCommonUtils.isForeground(mContext, ExportNotesActivity.class.getSimpleName())) {
                sendFileByApp(mContext, path);
                mPdfDownManager.stopDown();
            }
        }

        @Override
        public void onNext(Object object) {

        }

        @Override
        public void onError(Throwable e) {
            DebugUtil.d(TAG, e.toString());
            // mPdfInfo being set means a download was actually started on this manager.
            if (mPdfDownManager != null && mPdfInfo != null) {
                mPdfDownManager.stopDown();
            }
            hidePdfProgress();
            ToastUtil.showShortoastBottom(mContext, "下载失败!");
        }

        @Override
        public void updateProgress(long fileSize, long downLoaded) {
        }
    };

    private void showPdfProgress() {
        ll_progress.setVisibility(View.VISIBLE);
    }

    private void hidePdfProgress() {
        ll_progress.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_back})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any download still running when the screen goes away, so its callbacks no longer
        // reach this activity.
        if (mPdfDownManager != null) {
            mPdfDownManager.stopDown();
        }
    }
}
