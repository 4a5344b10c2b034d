/*
 * Lets the popup image viewer load pictures through Glide, either into a view or as a downloaded
 * file.
 */
package com.gardavia.common.tools

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lxj.xpopup.interfaces.XPopupImageLoader
import java.io.File

class SmartGlideImageLoader : XPopupImageLoader {

    override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
        Glide.with(imageView).load(uri).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView)
    }

    override fun getImageFile(context: Context, uri: Any): File? {
        var file: File? = null
        try {
            // get() blocks until the download ends; any failure is printed and yields null.
            file = Glide.with(context).downloadOnly().load(uri).submit().get()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }
}
