/*
 * String helpers: detecting punctuation and spaces, percentage and speed text, time text, and an
 * MD5 hex digest.
 */
package com.ixrebex.androidapp.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.NumberFormat;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {
    /**
     * Covers ASCII symbols, full-width Chinese punctuation, every whitespace character and the
     * hyphen. One occurrence anywhere is enough for a match.
     */
    private static final Pattern SPECIAL = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"\\s-]");

    /** 是否含有特殊字符（标点、符号与空白） */
    public static boolean isSpecialChar(String str) {
        return str != null && SPECIAL.matcher(str).find();
    }

    /** 小数转百分比，如 0.5 → "50%" */
    public static String formattedDecimalToPercentage(double decimal, int fractionDigits) {
        NumberFormat format = NumberFormat.getPercentInstance();
        format.setMinimumFractionDigits(fractionDigits);
        format.setMaximumFractionDigits(fractionDigits);
        // A NaN ratio, such as 0/0, is shown as 0. For example, 0.1234 with one fraction digit
        // gives "12.3%" in a locale that formats percentages that way.
        return format.format(Double.isNaN(decimal) ? 0 : decimal);
    }

    /** 下载速度（字节/秒）的显示文字 */
    public static String getFormatSpeed(double bytesPerSecond) {
        // Picks the unit by magnitude. For example, 512 gives "512B/s", 1536 gives "1.5KB/s", and
        // 3,145,728 gives "3.0MB/s".
        if (bytesPerSecond < 1024) {
            return String.format("%.0fB/s", bytesPerSecond);
        } else if (bytesPerSecond < 1024 * 1024) {
            return String.format("%.1fKB/s", bytesPerSecond / 1024);
        }
        return String.format("%.1fMB/s", bytesPerSecond / 1024 / 1024);
    }

    /** 秒数转 时:分:秒 */
    public static String second2HD(int seconds) {
        // Hours appear only when non-zero. For example, 3725 seconds gives "01:02:05" and 125
        // seconds gives "02:05".
        int h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format("%02d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
    }

    public static String md5(String str) {
        try {
            // A null input is hashed as the text "null", because String.valueOf turns null into
            // that string.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(str).getBytes("UTF-8"));
            // The digest is read as a positive number and zero-padded, so the result is always 32
            // lowercase hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // Checked exceptions from the digest and the encoding lookup are rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
