/*
 * Declares the calls a media control overlay supports: show, optionally with a timeout, hide, a
 * visibility check, enabling, and binding a player and anchor view.
 */
package com.ixrebex.androidapp.media;

import android.view.View;
import android.widget.MediaController;

public interface IMediaController {
	 void show();
	 void show(int timeout);
	 void hide();
	 boolean isShowing();
	 void setMediaPlayer(MediaController.MediaPlayerControl player);
	/**
	 * 第一个传入的view（父容器）
	 */
	 void setAnchorView(View view);
	void setEnabled(boolean enabled);
	 void showOnce(View view);
}
