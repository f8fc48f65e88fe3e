// Stand-in for the PictureSelector gallery picker (com.luck.picture.lib): the served release lacks
// members the app calls. Not the library; it opens the system picker and reads back its result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) { this.activity = activity; }

    public static PictureSelector create(Activity activity) { return new PictureSelector(activity); }

    public PictureSelectionModel openGallery(int mimeType) { return new PictureSelectionModel(activity); }

    /** Shows the picked image at position in the system viewer. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        Uri uri = Uri.fromFile(new File(medias.get(position).getPath()));
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*"));
    }

    /** The chosen items: the selection extra, else the picker's file URIs (used as they are). */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> out = new ArrayList<>();
        if (data == null) return out;
        Object list = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (list != null) return (List<LocalMedia>) list;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        if (clip == null && data.getData() != null) uris.add(data.getData());
        for (Uri uri : uris) {
            if ("file".equals(uri.getScheme())) out.add(new LocalMedia(uri.getPath(), uri.getPath(), true));
        }
        return out;
    }
}
