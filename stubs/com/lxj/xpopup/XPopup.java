/*
 * Stand-in for XPopup's com.lxj.xpopup.XPopup (not served): XPopup.Builder makes the popups the
 * app uses - a confirm dialog (the built-in look, or the caller's layout whose views with ids
 * tv_title, tv_content, tv_cancel, tv_confirm get the texts and buttons), an image viewer, a
 * bottom list, or the caller's own popup view. Each popup is shown by its show().
 */
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class XPopup {
    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content,
                                       OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false, 0);
        }

        /** Null texts keep the defaults (or the layout's own); layoutId 0 uses the built-in look. */
        public BasePopupView asConfirm(CharSequence title, CharSequence content,
                                       CharSequence cancelText, CharSequence confirmText,
                                       OnConfirmListener confirmListener, OnCancelListener cancelListener,
                                       boolean isHideCancel, int layoutId) {
            return new ConfirmPopup(context, title, content, cancelText, confirmText,
                    confirmListener, cancelListener, isHideCancel, layoutId);
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<?> urls,
                                                  OnSrcViewUpdateListener srcViewUpdateListener,
                                                  XPopupImageLoader imageLoader) {
            return new ImageViewerPopupView(context).setXPopupImageLoader(imageLoader)
                    .setSrcViewUpdateListener(srcViewUpdateListener)
                    .setSrcView(srcView, currentPosition).setImageUrls(urls);
        }

        /**
         * Hands the view back as it is; the library's builder also passes the builder's settings
         * on to the popup, but this builder has no settings to pass.
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }

        /** A list at the bottom of the screen; a tap closes it and reports the item's position and text. */
        public BasePopupView asBottomList(CharSequence title, String[] items, OnSelectListener selectListener) {
            return new BottomListPopup(context, title, items, selectListener);
        }
    }

    private static int dp(Context context, int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    private static TextView text(Context context, float sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(sp);
        view.setTextColor(color);
        return view;
    }

    private static class ConfirmPopup extends BasePopupView {
        ConfirmPopup(Context context, CharSequence title, CharSequence content,
                     CharSequence cancelText, CharSequence confirmText,
                     OnConfirmListener confirmListener, OnCancelListener cancelListener,
                     boolean isHideCancel, int layoutId) {
            super(context);
            TextView tvTitle, tvContent, tvCancel, tvConfirm;
            if (layoutId != 0) {
                LayoutInflater.from(context).inflate(layoutId, this, true);
                tvTitle = byName("tv_title");
                tvContent = byName("tv_content");
                tvCancel = byName("tv_cancel");
                tvConfirm = byName("tv_confirm");
            } else {
                int pad = dp(context, 20);
                LinearLayout box = new LinearLayout(context);
                box.setOrientation(LinearLayout.VERTICAL);
                box.setBackgroundColor(Color.WHITE);
                box.setPadding(pad, pad, pad, pad / 2);
                tvTitle = text(context, 18, Color.BLACK);
                tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                tvTitle.setGravity(Gravity.CENTER);
                tvContent = text(context, 15, Color.DKGRAY);
                tvContent.setPadding(0, pad / 2, 0, pad / 2);
                LinearLayout buttons = new LinearLayout(context);
                buttons.setGravity(Gravity.END);
                tvCancel = text(context, 15, Color.GRAY);
                tvConfirm = text(context, 15, Color.parseColor("#1976D2"));
                tvCancel.setText("取消");
                tvConfirm.setText("确定");
                for (TextView button : new TextView[]{tvCancel, tvConfirm}) {
                    button.setPadding(pad, pad / 2, 0, pad / 2);
                    buttons.addView(button);
                }
                box.addView(tvTitle);
                box.addView(tvContent);
                box.addView(buttons);
                addView(box, new LayoutParams(dp(context, 280), LayoutParams.WRAP_CONTENT));
            }
            setText(tvTitle, title);
            setText(tvContent, content);
            setText(tvCancel, cancelText);
            setText(tvConfirm, confirmText);
            if (tvCancel != null) {
                if (isHideCancel) tvCancel.setVisibility(GONE);
                tvCancel.setOnClickListener(v -> {
                    dismiss();
                    if (cancelListener != null) cancelListener.onCancel();
                });
            }
            if (tvConfirm != null) {
                tvConfirm.setOnClickListener(v -> {
                    dismiss();
                    if (confirmListener != null) confirmListener.onConfirm();
                });
            }
        }

        /** The content's view with the id of that name, or null. */
        private TextView byName(String idName) {
            int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
            View view = id == 0 ? null : findViewById(id);
            return view instanceof TextView ? (TextView) view : null;
        }

        /** Shows text; an empty one hides the view, and none leaves it as it is. */
        private static void setText(TextView view, CharSequence text) {
            if (view == null || text == null) return;
            view.setText(text);
            view.setVisibility(text.length() == 0 ? GONE : VISIBLE);
        }
    }

    private static class BottomListPopup extends BasePopupView {
        BottomListPopup(Context context, CharSequence title, String[] items, OnSelectListener selectListener) {
            super(context);
            popupGravity = Gravity.BOTTOM;
            int height = dp(context, 50);
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(Color.WHITE);
            if (title != null && title.length() > 0) {
                TextView tvTitle = text(context, 16, Color.GRAY);
                tvTitle.setText(title);
                tvTitle.setGravity(Gravity.CENTER);
                list.addView(tvTitle, LayoutParams.MATCH_PARENT, height);
            }
            for (int i = 0; i < items.length; i++) {
                TextView item = text(context, 16, Color.BLACK);
                item.setText(items[i]);
                item.setGravity(Gravity.CENTER);
                int position = i;
                item.setOnClickListener(v -> {
                    dismiss();
                    if (selectListener != null) selectListener.onSelect(position, items[position]);
                });
                list.addView(item, LayoutParams.MATCH_PARENT, height);
            }
            addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
