/*
 * Converts between option letters and zero-based positions. For example, 2 becomes "C", and " c "
 * is trimmed and upper-cased, giving 'C' − 'A' = 2.
 */
package com.ixrebex.androidapp.utils;

/**
 * 选项字母与位置互换：A-0，B-1 ...
 */
public class ChoiceUtils {
    //位置转字母
    public static String getChoice(int position) {
        return String.valueOf((char) ('A' + position));
    }

    //字母转位置，空或非字母返回 -1
    public static int getChoicePosition(String choice) {
        if (choice == null || choice.trim().length() != 1) {
            return -1;
        }
        return Character.toUpperCase(choice.trim().charAt(0)) - 'A';
    }
}
