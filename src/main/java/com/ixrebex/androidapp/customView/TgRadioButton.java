/*
 * A RadioButton built in code as a full-width row in a RadioGroup: 15dp padding, dark grey text,
 * the standard check circle removed and a selector drawable on the right showing the checked
 * state.
 */
package com.ixrebex.androidapp.customView;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.utils.DensityUtil;

/**
 * 下载位置选项：整行可点，右侧为选中标记
 */
public class TgRadioButton extends AppCompatRadioButton {

    public TgRadioButton(Context context) {
        super(context);
        // dp is converted to pixels so the padding scales with screen density.
        int padding = DensityUtil.dip2px(context, 15);
        setPadding(padding, padding, padding, padding);
        setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setTextColor(Color.parseColor("#333333"));
        // With the button drawable removed, the right-hand compound drawable is the only check
        // mark.
        setButtonDrawable(null);
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.selector_radio, 0);
    }
}
