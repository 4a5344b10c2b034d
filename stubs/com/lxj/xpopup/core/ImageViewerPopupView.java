/*
 * Stand-in for XPopup's com.lxj.xpopup.core.ImageViewerPopupView (not served): a full-screen
 * viewer paging through image urls (a ViewPager of ImageViews loaded through the
 * XPopupImageLoader), with a "n/total" indicator and a save button. A subclass's
 * getImplLayoutId() layout is laid over the pager; tapping an image closes the viewer.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    protected ViewPager pager;
    protected TextView tv_pager_indicator;
    private final TextView saveButton;
    private final List<Object> urls = new ArrayList<>();
    private XPopupImageLoader imageLoader;
    private OnSrcViewUpdateListener srcViewUpdateListener;
    private ImageView srcView;
    private int position;

    public ImageViewerPopupView(Context context) {
        super(context);
        fullScreen = true;
        setBackgroundColor(Color.BLACK);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);

        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.setAdapter(new Pages());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                position = page;
                showIndicator();
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, page);
                }
            }
        });
        addView(pager, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tv_pager_indicator = new TextView(context);
        tv_pager_indicator.setTextColor(Color.WHITE);
        tv_pager_indicator.setPadding(pad, pad, pad, pad);
        addView(tv_pager_indicator, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        saveButton = new TextView(context);
        saveButton.setText("保存");
        saveButton.setTextColor(Color.WHITE);
        saveButton.setPadding(pad, pad, pad, pad);
        saveButton.setOnClickListener(v -> save());
        addView(saveButton, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** The view the viewer opens from (its picture stands in while a page loads) and the page to open at. */
    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = Math.max(0, position);
        showPage();
        return this;
    }

    public ImageViewerPopupView setImageUrls(List<?> urls) {
        this.urls.clear();
        if (urls != null) this.urls.addAll(urls);
        pager.getAdapter().notifyDataSetChanged();
        showPage();
        return this;
    }

    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener listener) {
        this.srcViewUpdateListener = listener;
        return this;
    }

    /** The source view of the page now shown. */
    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }

    public ImageViewerPopupView isShowSaveButton(boolean show) {
        saveButton.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    private void showPage() {
        if (urls.isEmpty()) return;
        position = Math.min(position, urls.size() - 1);
        pager.setCurrentItem(position, false);
        showIndicator();
    }

    private void showIndicator() {
        tv_pager_indicator.setText(urls.size() > 1 ? (position + 1) + "/" + urls.size() : "");
    }

    /** Puts the shown image into the device's pictures, fetching its file off the main thread. */
    private void save() {
        if (imageLoader == null || urls.isEmpty()) return;
        Object uri = urls.get(position);
        Context context = getContext();
        new Thread(() -> {
            boolean saved = false;
            try {
                File file = imageLoader.getImageFile(context, uri);
                saved = file != null && MediaStore.Images.Media.insertImage(
                        context.getContentResolver(), file.getAbsolutePath(), file.getName(), null) != null;
            } catch (Exception ignored) {
                // reported below as not saved
            }
            boolean ok = saved;
            post(() -> Toast.makeText(context, ok ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show());
        }).start();
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int page) {
            // Each page is a plain ImageView, so a page cannot be pinch-zoomed or dragged away to
            // close, both of which the library's viewer allows; here only a tap closes it.
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Drawable.ConstantState shown = srcView == null || srcView.getDrawable() == null
                    ? null : srcView.getDrawable().getConstantState();
            if (page == position && shown != null) image.setImageDrawable(shown.newDrawable());
            if (imageLoader != null) imageLoader.loadImage(page, urls.get(page), image);
            image.setOnClickListener(v -> dismiss());
            container.addView(image, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
