package com.jcodecraeer.xrecyclerview;

/**
 * Stand-in for the pull-to-refresh RecyclerView library's indicator styles (not served by any
 * registry); the stand-in shows a plain progress bar for every style.
 */
public class ProgressStyle {
    public static final int SysProgress = -1;
    public static final int BallSpinFadeLoader = 22;
}
