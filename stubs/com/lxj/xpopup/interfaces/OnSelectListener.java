/* Stand-in for XPopup's com.lxj.xpopup.interfaces.OnSelectListener (not served): a list item chosen. */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
