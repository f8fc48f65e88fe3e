/*
 * Live classroom screen with a document view, a video view, a chat list, and entries for
 * consultation, sharing and information collection. onCreate reads the room's intent extras, wires
 * the chat list and the keyboard send action, and asks TGLivePresenter for the room configuration,
 * which comes back in showLiveMultiple. docInMax is written only in changeView and isFull only in
 * setFull, and onBackPressed reads isFull to decide what Back does. Most presenter callbacks are
 * empty here.
 */
package com.ixrebex.androidapp.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.gensee.view.LocalTextureVideoView;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.adapter.gsadpter.ChatAdapter;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.BaseResult;
import com.ixrebex.androidapp.been.BaseResultNew;
import com.ixrebex.androidapp.been.LeyuProbeConfig;
import com.ixrebex.androidapp.been.MultipleResult;
import com.ixrebex.androidapp.been.gsbeen.ChatItemBeen;
import com.ixrebex.androidapp.contract.TGLiveContract;
import com.ixrebex.androidapp.customView.EmotionKeyBoard.EmotionEditText;
import com.ixrebex.androidapp.presenter.TGLivePresenter;
import com.ixrebex.androidapp.utils.DensityUtil;
import com.ixrebex.androidapp.utils.UMShare;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间：文档与视频、聊天、咨询和信息采集
 */
public class LiveNewActivity extends BaseActivity implements TGLiveContract.ILiveView {
    @BindView(R.id.gs_doc_view) GSDocViewGx gsDocView;
    @BindView(R.id.gs_video_view) GSVideoView gsVideoView;
    @BindView(R.id.btn_back) ImageView btnBack;
    @BindView(R.id.btn_share) ImageView btnShare;
    @BindView(R.id.btn_full) ImageView btnFull;
    @BindView(R.id.btn_change) ImageView btnChange;
    @BindView(R.id.app_video_volume_icon) ImageView videoVolumeIcon;
    @BindView(R.id.app_video_volume) TextView videoVolume;
    @BindView(R.id.app_video_volume_box) LinearLayout videoVolumeBox;
    @BindView(R.id.app_video_brightness) TextView videoBrightness;
    @BindView(R.id.app_video_brightness_box) LinearLayout videoBrightnessBox;
    @BindView(R.id.app_video_center_box) FrameLayout appVideoCenterBox;
    @BindView(R.id.view_super_player_center) RelativeLayout viewSuperPlayerCenter;
    @BindView(R.id.list_view_chat) ListView listViewChat;
    @BindView(R.id.emotion_edit_text) EmotionEditText emotionEditText;
    @BindView(R.id.ll_char) LinearLayout ll_char;
    @BindView(R.id.default_guigui) RelativeLayout defautlGuiGUi;
    @BindView(R.id.iv_default_back) ImageView ivDefaultBack;
    @BindView(R.id.iv_default_guigui) ImageView ivDefaultGuiGui;
    @BindView(R.id.tv_default_message) TextView tvDefaultMessage;
    @BindView(R.id.vedio_not_ready) View vedioNotReady;
    @BindView(R.id.layout_max) FrameLayout layoutMax;
    @BindView(R.id.layout_min) FrameLayout layoutMin;
    @BindView(R.id.view_min) View viewMin;
    @BindView(R.id.btn_consult) ImageView btnConsult;
    @BindView(R.id.live_collect_data) ImageView liveCollectData;
    @BindView(R.id.live_collect_close) ImageView liveCollectClose;
    @BindView(R.id.live_collect_data_rl) RelativeLayout liveCollectDataRl;
    @BindView(R.id.tv_students) TextView tv_students;
    @BindView(R.id.locVideoGroup) FrameLayout locVideoGroup;
    @BindView(R.id.localvideoview) LocalTextureVideoView localVideoViewEx;
    @BindView(R.id.btnCloseLocalVideo) ImageView btnCloseLocalVideo;
    @BindView(R.id.iv_guide_mask) ImageView iv_guide_mask;

    private Unbinder unbinder;
    private TGLivePresenter presenter;
    /**
     * The same list instance is handed to ChatAdapter, so sendChat adds to it and then only needs
     * notifyDataSetChanged.
     */
    private final List<ChatItemBeen> chatList = new ArrayList<>();
    private ChatAdapter chatAdapter;
    private String nickName;
    private String liveName;
    private String liveId;
    private String webUrl;
    //文档在大窗口
    private boolean docInMax = true;
    //是否全屏
    private boolean isFull = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_new);
        unbinder = ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, Color.BLACK);
        Intent intent = getIntent();
        nickName = intent.getStringExtra("NickName");
        liveName = intent.getStringExtra("LiveName");
        liveId = intent.getStringExtra("LiveId");
        webUrl = intent.getStringExtra("WebUrl");
        // String concatenation turns a missing LiveName or TeacherName extra into the text "null"
        // instead of failing.
        tv_students.setText(liveName + "  主讲：" + intent.getStringExtra("TeacherName"));
        //聊天列表
        chatAdapter = new ChatAdapter(chatList, this);
        listViewChat.setAdapter(chatAdapter);
        // Any editor action sends the message, whatever its action id. Returning true marks the
        // event as handled, so the keyboard does not also run its default action.
        emotionEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                sendChat();
                return true;
            }
        });
        //采集入口由直播间配置决定
        liveCollectDataRl.setVisibility(View.GONE);
        presenter = new TGLivePresenter(this);
        presenter.getLiveMultiple();
    }

    /**
     * Click handler for the room's buttons, dispatched by view id. The back arrow goes through
     * onBackPressed, so fullscreen is left before the screen closes, while iv_default_back
     * finishes at once. The two close buttons only hide their boxes.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.iv_default_back:
                finish();
                break;
            case R.id.btn_share:
                new UMShare(this).share(webUrl, liveName, liveName);
                break;
            case R.id.btn_full:
                setFull(!isFull);
                break;
            case R.id.btn_change:
                changeView();
                break;
            case R.id.btn_consult:
                toLeyu("YOUR_LEYU_ID");
                break;
            case R.id.live_collect_data:
                // The collection form receives only the room id, under the key LiveId.
                Intent intent = new Intent(this, InformationCollectionActivity.class);
                intent.putExtra("LiveId", liveId);
                startActivity(intent);
                break;
            case R.id.live_collect_close:
                liveCollectDataRl.setVisibility(View.GONE);
                break;
            case R.id.btnCloseLocalVideo:
                locVideoGroup.setVisibility(View.GONE);
                break;
        }
    }

    //发送聊天
    private void sendChat() {
        // Whitespace-only input trims to empty and is ignored, leaving the text field untouched.
        String text = emotionEditText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The message is appended locally under the nickname from the launching intent, and the
        // list scrolls to the new last row. With one item, size minus one selects row 0.
        chatList.add(new ChatItemBeen(nickName, text));
        chatAdapter.notifyDataSetChanged();
        listViewChat.setSelection(chatList.size() - 1);
        emotionEditText.setText("");
    }

    //文档与视频互换窗口
    private void changeView() {
        // Both views are removed before being re-added because a view may have only one parent;
        // adding one that is still attached throws IllegalStateException. Example: with docInMax
        // true, the document moves to layoutMin and the video to layoutMax, then the flag becomes
        // false so the next tap reverses it.
        View big = docInMax ? gsDocView : gsVideoView;
        View small = docInMax ? gsVideoView : gsDocView;
        layoutMax.removeView(big);
        layoutMin.removeView(small);
        layoutMax.addView(small, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layoutMin.addView(big, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        docInMax = !docInMax;
    }

    //全屏时横屏并隐藏聊天
    private void setFull(boolean full) {
        // Orientation, chat visibility and player height change together. Fullscreen requests
        // landscape, hides the chat column and lets the player fill its parent. Leaving it returns
        // to portrait with a 220dp player, converted to pixels for the current density.
        isFull = full;
        setRequestedOrientation(full ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ll_char.setVisibility(full ? View.GONE : View.VISIBLE);
        viewSuperPlayerCenter.getLayoutParams().height = full ? ViewGroup.LayoutParams.MATCH_PARENT : DensityUtil.dip2px(this, 220);
        // The height is changed on the existing LayoutParams object, so requestLayout is needed
        // for the new size to take effect.
        viewSuperPlayerCenter.requestLayout();
    }

    @Override
    public void onBackPressed() {
        // While fullscreen, Back only leaves fullscreen; a second Back closes the room.
        if (isFull) {
            setFull(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showInfo(String info) {
        ToastUtil.showShortoastBottom(this, info);
    }

    @Override
    public void showUserPhoneResult(BaseResultNew result) {
    }

    @Override
    public void showFeedBackResult(BaseResult result) {
    }

    //直播间配置：信息采集入口
    @Override
    public void showLiveMultiple(MultipleResult result) {
        // A response without info keeps the collection entry hidden, as set in onCreate.
        if (result.getInfo() == null) {
            return;
        }
        // Only an isCollect value of exactly 1 shows the entry; any other value hides it.
        liveCollectDataRl.setVisibility(result.getInfo().getIsCollect() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLeyuProbeConfig(LeyuProbeConfig config) {
    }
}
