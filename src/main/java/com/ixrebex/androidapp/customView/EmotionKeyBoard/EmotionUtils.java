/*
 * Maps emotion names like [smile] to drawables, and turns received IMG emotion tags into that
 * bracketed form.
 */
package com.ixrebex.androidapp.customView.EmotionKeyBoard;

import com.ixrebex.androidapp.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情：名称与图片的对应，以及收到的聊天内容中表情的转换
 */
public class EmotionUtils {
    /**
     * LinkedHashMap keeps insertion order, so iterating the map gives [smile] and then [good].
     */
    public static final Map<String, Integer> EMOTION_MAP = new LinkedHashMap<>();
    //直播间发来的表情标签，如 <IMG src="emotion\emotion.smile.gif" custom="false">
    private static final Pattern RECEIVE = Pattern.compile("<IMG[^>]*emotion\\.([a-zA-Z]+)\\.gif[^>]*>");

    static {
        EMOTION_MAP.put("[smile]", R.drawable.emotion_smile);
        EMOTION_MAP.put("[good]", R.drawable.emotion_good);
    }

    //图片名称对应的资源，没有时为 -1
    public static int getImgByName(String name) {
        Integer id = EMOTION_MAP.get(name);
        // -1 tells callers that the name is unknown.
        return id == null ? -1 : id;
    }

    //把收到的表情标签转成 [名称]
    public static String getReceiveEmotionString(String message) {
        Matcher m = RECEIVE.matcher(message);
        // The letters captured between emotion. and .gif are wrapped in brackets, so a smile tag
        // becomes [smile] and matches a map key.
        return m.replaceAll("[$1]");
    }
}
