/*
 * Lets PictureSelector draw its images through Glide. Each of the four load methods passes url to
 * Glide.with(context) and shows the result in imageView, so each request follows the lifecycle
 * Glide ties to that context. The private constructor means the engine is obtained only through
 * createGlideEngine, which hands out one shared instance.
 */
package com.gardavia.common.tools

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * PictureSelector's image loading, done by Glide.
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(
        context: Context, url: String, imageView: ImageView,
        longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?
    ) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    companion object {
        /**
         * lazy is synchronized by default, so even concurrent first calls create only one engine.
         */
        private val instance by lazy { GlideEngine() }

        fun createGlideEngine() = instance
    }
}
