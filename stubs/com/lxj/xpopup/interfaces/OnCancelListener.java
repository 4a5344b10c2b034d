/* Stand-in for XPopup's com.lxj.xpopup.interfaces.OnCancelListener (not served): the cancel button. */
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
