// Stand-in for the Gensee live SDK's document view (com.gensee.view), a service that is not rebuilt here:
// a plain View that inflates from a layout and renders nothing.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GSDocViewGx extends View {
    public GSDocViewGx(Context context) {
        super(context);
    }

    public GSDocViewGx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
