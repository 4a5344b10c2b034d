/*
 * Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (not served): a FrameLayout holding the
 * popup's content (its getImplLayoutId() layout, if any), shown in a plain android Dialog by show()
 * and closed by dismiss(). findViewById finds the content's views.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    /** Where show() puts the dialog window: Gravity.BOTTOM also makes it full width. */
    protected int popupGravity = Gravity.CENTER;
    /** Whether show() makes the dialog window fill the screen. */
    protected boolean fullScreen;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
        int layoutId = getImplLayoutId();
        if (layoutId != 0) LayoutInflater.from(context).inflate(layoutId, this, true);
    }

    /** The popup's content layout; 0 for none. Read once, by the constructor. */
    protected int getImplLayoutId() {
        return 0;
    }

    public BasePopupView show() {
        if (dialog == null) {
            dialog = fullScreen
                    ? new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                    : new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(popupGravity);
            int match = ViewGroup.LayoutParams.MATCH_PARENT, wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setLayout(fullScreen || popupGravity == Gravity.BOTTOM ? match : wrap,
                    fullScreen ? match : wrap);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
