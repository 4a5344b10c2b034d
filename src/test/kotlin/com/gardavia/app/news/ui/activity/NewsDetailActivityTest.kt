/*
 * Fetches the first news item for a city from the backend, opens the detail screen with it as the
 * "news" parcelable, and checks the shown title, date, view count and article. The date is
 * `addTime` in milliseconds formatted with the app's Chinese date format, and `!!` fails the test
 * if it is missing. The article is checked through the `WebView` shadow, which records the data
 * last passed to `loadDataWithBaseURL`.
 */
package com.gardavia.app.news.ui.activity

import android.webkit.WebView
import com.gardavia.app.mine.ui.activity.ScreenTest
import com.gardavia.app.news.R
import com.gardavia.common.tools.Const
import com.gardavia.common.tools.date.DateFormatConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** A news item opened from the News tab by its route with the "news" extra. */
class NewsDetailActivityTest : ScreenTest() {

    @Test
    fun newsDetailShowsTitleDateViewsAndTheArticle() {
        val news = api.getNewList(form("cityCode" to "510100", "pageNum" to 1, "pageSize" to Const.Page.PAGE_SIZE)).blockingFirst().data.list!![0]
        val detail = open(NewsDetailActivity::class.java, route("/news/NewsDetailActivity").withParcelable("news", news))
        assertEquals(listOf(news.title, DateFormatConfig.SDF_YMD_CHINESE.format(Date(news.addTime!!)), news.views.toString()),
            listOf(detail.text(R.id.actvNewTitle), detail.text(R.id.actvDate), detail.text(R.id.actvReadCount)))
        assertEquals(news.content, shadowOf(detail.view<WebView>(R.id.wvNewsDetail)).lastLoadDataWithBaseURL.data)
    }
}
