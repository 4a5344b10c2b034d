/*
 * Lists the albums from the imgList extra vertically, each with a three-column grid of its
 * pictures loaded through Glide. Each album's grid gets an offset equal to the number of pictures
 * in the albums above it. A tap can then report the picture's position among all pictures, after
 * which the screen finishes.
 */
package com.gardavia.common.ui.base

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.common.R
import com.gardavia.common.databinding.ActivityImgListBinding
import com.gardavia.common.databinding.LayoutItemGalleryBinding
import com.gardavia.common.databinding.LayoutItemPictureBinding
import com.gardavia.common.model.bean.Media
import com.gardavia.common.model.bean.local.Album

/**
 * Route /common/ImgListActivity: every album of extra imgList; a tapped picture returns its
 * index among all the albums' pictures as extra "index" with RESULT_OK.
 */
class ImgListActivity : BaseActivity() {
    private lateinit var mBinding: ActivityImgListBinding

    override fun initContentView() {
        super.initContentView()
        mBinding = ActivityImgListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        statusBarSteepStyle()
        mBinding.lttTitle.setLeftBtnImg(R.mipmap.ic_title_back_gray)
            .setCenter("全部图片")
            .setLeftClickListener { finish() }
    }

    override fun initBaseData() {
        // A missing extra gives an empty list instead of a crash.
        val albums = intent.getParcelableArrayListExtra<Album>("imgList") ?: arrayListOf()
        mBinding.rvGalleryList.layoutManager = LinearLayoutManager(this)
        mBinding.rvGalleryList.adapter =
            object : BaseQuickAdapter<Album, BaseViewHolder>(R.layout.layout_item_gallery, albums) {
                override fun convert(holder: BaseViewHolder, item: Album) {
                    val binding = LayoutItemGalleryBinding.bind(holder.itemView)
                    // The header reads name(count); an album with no picture list shows 0.
                    binding.galleryName.text = "${item.typeName}(${item.houseInfoImgs?.size ?: 0})"
                    // Pictures before this album's, so each picture knows its overall index.
                    val before = albums.take(holder.layoutPosition).sumOf { it.houseInfoImgs?.size ?: 0 }
                    // A recycled row gets a new layout manager and a new adapter on each bind,
                    // with its own offset.
                    binding.rvImageList.layoutManager = GridLayoutManager(context, 3)
                    binding.rvImageList.adapter = pictureAdapter(item.houseInfoImgs ?: arrayListOf(), before)
                }
            }
    }

    /**
     * The picture list is shown as given; before is captured by the click listener below.
     */
    private fun pictureAdapter(pictures: MutableList<Media>, before: Int) =
        object : BaseQuickAdapter<Media, BaseViewHolder>(R.layout.layout_item_picture, pictures) {
            override fun convert(holder: BaseViewHolder, item: Media) {
                val picture = LayoutItemPictureBinding.bind(holder.itemView).acivPicture
                Glide.with(context).load(item.url).into(picture)
            }
        }.apply {
            // Worked case: for albums of 4 and 6 pictures, the second album's offset is 4, so
            // tapping its third picture (position 2) returns index 6.
            setOnItemClickListener { _, _, position ->
                setResult(Activity.RESULT_OK, Intent().putExtra("index", before + position))
                finish()
            }
        }
}
