/*
 * Builds one bottom-bar tab in code: a 24dp icon, an 11sp title and an optional red dot, stacked
 * vertically and centred. Selection shows through the title colour set in setSelected, and through
 * the icon's state drawable, since a view group passes its selected state down to its children.
 * The position is stored here but assigned by the bar that holds the tab.
 */
package com.ixrebex.androidapp.customView;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.utils.DensityUtil;

/**
 * 底部导航的一个标签：图标（选中态由 selector 决定）、文字，可带一个红点
 */
public class BottomBarTab extends LinearLayout {
    private TextView mTitle;
    private TextView mDot;
    /**
     * Stays -1 until a bar assigns the tab's index.
     */
    private int mTabPosition = -1;

    public BottomBarTab(Context context, int icon, String title, boolean showDot) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ImageView iconView = new ImageView(context);
        iconView.setImageResource(icon);
        int size = DensityUtil.dip2px(context, 24);
        addView(iconView, new LayoutParams(size, size));
        mTitle = new TextView(context);
        mTitle.setText(title);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        addView(mTitle);
        // 红点提示
        mDot = new TextView(context);
        mDot.setText("●");
        mDot.setTextColor(Color.RED);
        mDot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6);
        // GONE hides the dot without keeping space for it, so the tab's content stays centred.
        mDot.setVisibility(showDot ? VISIBLE : GONE);
        addView(mDot);
        // Applies the unselected title colour from the start; it must come after mTitle is
        // created, because setSelected uses it.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        // The super call keeps the view's selected state, which the icon selector reads, in step
        // with the colour set below.
        super.setSelected(selected);
        mTitle.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.colorPrimary : R.color.text_gray));
    }

    public void setTabPosition(int position) {
        mTabPosition = position;
    }

    public int getTabPosition() {
        return mTabPosition;
    }
}
