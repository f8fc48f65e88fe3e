/*
 * Connects a CorrectActivity to the views of its layout and sends taps on the back button, the
 * four option check boxes and the submit text to the activity's onClick. The constructor looks up
 * each of the ten views by id under a root view and assigns it to the activity's field. The six
 * clickable views are also kept here so that unbind can remove their listeners. unbind must be
 * called once, after the constructor, and it clears every field and listener this class set.
 */
package com.ixrebex.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrebex.androidapp.R;

public class CorrectActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as released.
     */
    private CorrectActivity target;

    /**
     * The six views given click listeners, stored only so unbind can detach them.
     */
    private View btnDatikaBackClickView;
    private View ckbOption1ClickView;
    private View ckbOption2ClickView;
    private View ckbOption3ClickView;
    private View ckbOption4ClickView;
    private View tvCorrectTijiaoClickView;

    @UiThread
    public CorrectActivity_ViewBinding(CorrectActivity target) {
        // The decor view is the search root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CorrectActivity_ViewBinding(final CorrectActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes this throw, with the quoted field name in
        // the message.
        target.tv_datika_title = Utils.findRequiredViewAsType(source, R.id.tv_datika_title, "field 'tv_datika_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_datika_back, "field 'btn_datika_back' and method 'onClick'");
        target.btn_datika_back = Utils.castView(view, R.id.btn_datika_back, "field 'btn_datika_back'", ImageView.class);
        btnDatikaBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each check box still toggles its own checked state on a tap; a CheckBox toggles before
        // its click listener runs, so onClick sees the new state.
        view = Utils.findRequiredView(source, R.id.ckb_option1, "field 'ckb_option1' and method 'onClick'");
        target.ckb_option1 = Utils.castView(view, R.id.ckb_option1, "field 'ckb_option1'", CheckBox.class);
        ckbOption1ClickView = view;
        // Debouncing collapses rapid repeat taps into one onClick call, which branches on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ckb_option2, "field 'ckb_option2' and method 'onClick'");
        target.ckb_option2 = Utils.castView(view, R.id.ckb_option2, "field 'ckb_option2'", CheckBox.class);
        ckbOption2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ckb_option3, "field 'ckb_option3' and method 'onClick'");
        target.ckb_option3 = Utils.castView(view, R.id.ckb_option3, "field 'ckb_option3'", CheckBox.class);
        ckbOption3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ckb_option4, "field 'ckb_option4' and method 'onClick'");
        target.ckb_option4 = Utils.castView(view, R.id.ckb_option4, "field 'ckb_option4'", CheckBox.class);
        ckbOption4ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_correct_content = Utils.findRequiredViewAsType(source, R.id.et_correct_content, "field 'et_correct_content'", EditText.class);
        // The field tv_num is bound to the id tv_input_num; the two names differ, so renaming
        // either side must keep this pairing.
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tv_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_correct_tijiao, "field 'tv_correct_tijiao' and method 'onClick'");
        target.tv_correct_tijiao = Utils.castView(view, R.id.tv_correct_tijiao, "field 'tv_correct_tijiao'", TextView.class);
        tvCorrectTijiaoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CorrectActivity target = this.target;
        // Throws on a second unbind; target is nulled before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer holds the view tree.
        target.tv_datika_title = null;
        target.btn_datika_back = null;
        target.ckb_option1 = null;
        target.ckb_option2 = null;
        target.ckb_option3 = null;
        target.ckb_option4 = null;
        target.et_correct_content = null;
        target.tv_num = null;
        target.tv_correct_tijiao = null;
        target.rl_content = null;

        // Removing the listeners drops each view's reference back to the activity through the
        // anonymous listener.
        btnDatikaBackClickView.setOnClickListener(null);
        btnDatikaBackClickView = null;
        ckbOption1ClickView.setOnClickListener(null);
        ckbOption1ClickView = null;
        ckbOption2ClickView.setOnClickListener(null);
        ckbOption2ClickView = null;
        ckbOption3ClickView.setOnClickListener(null);
        ckbOption3ClickView = null;
        ckbOption4ClickView.setOnClickListener(null);
        ckbOption4ClickView = null;
        tvCorrectTijiaoClickView.setOnClickListener(null);
        tvCorrectTijiaoClickView = null;
    }
}
