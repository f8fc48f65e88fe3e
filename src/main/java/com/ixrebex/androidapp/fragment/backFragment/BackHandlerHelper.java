/*
 * Decides whether fragments consume a back press: it walks the visible fragments of the activity
 * depth first and pops the innermost child back stack that is not empty. It returns true as soon
 * as one pop is queued, so the caller runs its default back behaviour only on false.
 */
package com.ixrebex.androidapp.fragment.backFragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * 返回键先交给正在显示的 Fragment：其子 Fragment 回退栈不空时先退栈
 */
public class BackHandlerHelper {

    /**
     * @return true 表示返回键已被 Fragment 处理
     */
    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    private static boolean handleBackPress(FragmentManager fragmentManager) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            // Null slots and fragments that are not visible are skipped.
            if (fragment != null && fragment.isVisible()) {
                FragmentManager child = fragment.getChildFragmentManager();
                // Recursing first gives deeper nesting priority: a grandchild's back stack pops
                // before its parent's.
                if (handleBackPress(child)) {
                    return true;
                }
                if (child.getBackStackEntryCount() > 0) {
                    // popBackStack is asynchronous; the pop is queued and true is returned at
                    // once.
                    child.popBackStack();
                    return true;
                }
            }
        }
        return false;
    }
}
