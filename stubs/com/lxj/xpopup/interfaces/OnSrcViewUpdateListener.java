/*
 * Stand-in for XPopup's com.lxj.xpopup.interfaces.OnSrcViewUpdateListener (not served): told the
 * page the image viewer turned to, so the caller can hand it the matching source view.
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
