/*
 * Replaces each bracketed name in a text that has a known drawable with that image, sized to the
 * TextView's text.
 */
package com.ixrebex.androidapp.customView.EmotionKeyBoard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本中的 [名称] 换成表情图片
 */
public class SpanStringUtils {
    private static final Pattern EMOTION = Pattern.compile("\\[[a-zA-Z]+\\]");

    public static SpannableString getEmotionContent(Context context, TextView tv, String source) {
        SpannableString span = new SpannableString(source);
        // The icon is a square whose side is the text size in pixels, so it lines up with the text
        // height.
        int size = (int) tv.getTextSize();
        Matcher m = EMOTION.matcher(source);
        while (m.find()) {
            int id = EmotionUtils.getImgByName(m.group());
            // Unknown names such as [foo] stay as plain text. In "hi[smile]", the match covers
            // offsets 2 to 9 and becomes the image.
            if (id != -1) {
                Drawable d = ContextCompat.getDrawable(context, id);
                d.setBounds(0, 0, size, size);
                span.setSpan(new ImageSpan(d), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }
}
