/*
 * Robolectric tests for the house Q&A screens and for the SMS login dialog reached by asking a
 * question while logged out. The tests seed questions and answers through `api` and open screens
 * by route. They drive search, label filtering, paging, answering and liking, then check the
 * adapter rows and what the backend stored. Login and wrong-code cases read the code the backend
 * sent through `server.smsCode`.
 */
package com.gardavia.app.mine.ui.activity

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import androidx.viewpager.widget.ViewPager
import com.example.library.AutoFlowLayout
import com.gardavia.app.mine.R
import com.gardavia.common.model.bean.HouseQA
import com.gardavia.common.tools.Const
import com.gardavia.common.viewmodel.house.HouseViewModel
import com.gardavia.house.TestBackend.next
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** House Q&A, and the login dialogs through a logged-out question. */
class QAScreensTest : ScreenTest() {

    /**
     * Only the ids are compared, so the list checks are independent of row contents.
     */
    private fun ids(rows: List<HouseQA>) = rows.map { it.id }

    /** A question of the logged-in user on [estateId]; returns its id. */
    private fun question(estateId: String, content: String): Int {
        // Type 1 with an estate id posts a question as the logged-in user.
        api.addQuestionById(form("type" to 1, "estateId" to estateId, "content" to content)).blockingFirst()
        // The new question is found by its exact content in the first page of the user's
        // questions. Content must therefore be unique there, and `first` throws if the question is
        // missing.
        return api.getMyQuestion(form("pageNum" to 1, "pageSize" to Const.Page.PAGE_SIZE)).blockingFirst().data.list!!.first { it.content == content }.id!!
    }

    @Test
    fun houseQaShowsTheLabelsAndRequeriesBySearchAndLabelAndConsultRecordsAVisit() {
        login("13900001301")
        val qa = open(HouseQAActivity::class.java, route("/mine/HouseQAActivity").withString("estateId", "E1001")
            .withString("from", "1").withString("houseName", "锦江天悦府"))
        val labels = qa.view<AutoFlowLayout>(R.id.aflLabelList)
        // Six labels are expected, and the unfiltered list must include the backend's seeded
        // questions 1 and 2 for E1001.
        idle { labels.childCount == 6 && ids(qa.rows(R.id.rvList)).containsAll(listOf(1, 2)) }
        assertEquals("价格", labels.getChildAt(2).findViewById<android.widget.TextView>(R.id.accbLabel).text.toString())
        assertTrue(qa.rows<HouseQA>(R.id.rvList).all { it.estateId == "E1001" })
        qa.view<EditText>(R.id.search).setText("精装")
        // Typing in the search field reloads the list by itself; for this text only question 1
        // matches.
        idle { ids(qa.rows(R.id.rvList)) == listOf(1) }
        // Back from another screen, the list reloads under the filter still shown.
        ViewModelProvider(qa)[HouseViewModel::class.java].mPageHouseQAListState.next { getInstrumentation().callActivityOnRestart(qa) }
        assertEquals(listOf(1), ids(qa.rows(R.id.rvList)))
        // Clearing the search brings back more than one row, undoing the search filter before a
        // label is chosen.
        qa.view<EditText>(R.id.search).setText("")
        idle { qa.rows<HouseQA>(R.id.rvList).size > 1 }
        // The fourth label is selected by delivering an `ACTION_UP` touch event to it directly,
        // not by `performClick`.
        labels.getChildAt(3).findViewById<View>(R.id.accbLabel)
            .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        idle { ids(qa.rows(R.id.rvList)) == listOf(2) }
        // The count of visit records is taken before consulting, so the new record is the one at
        // that index.
        val visits = backend("visits").size
        // The consult button opens a view holding the book button only after some asynchronous
        // work, hence the wait.
        qa.click(R.id.actvService)
        idle { qa.view<View>(R.id.actvBook) != null }
        qa.click(R.id.actvBook)
        idle { qa.shows("提交成功") }
        val visit = backend("visits")[visits]
        // The visit records the estate and a click type of "422".
        assertEquals(listOf("E1001", "422"), listOf(visit["estateId"].asString, visit["clickType"].asString))
    }

    /** Login through the SMS dialog stores the token, broadcasts and runs the callback. */
    @Test
    fun aLoggedOutQuestionIsRefusedEmptyThenStoredAfterLogin() {
        val ask = open(HouseQAQuestionActivity::class.java, route("/mine/HouseQAQuestionActivity")
            .withString("id", "E1007").withString("from", "1").withString("houseName", "双流航空港花园"))
        // An empty question is refused with a toast before any login is asked for.
        ask.click(R.id.actvRight)
        assertEquals("请描述您的问题，买房管家将电话联系您，提供免费的买房服务", toast)
        ask.view<EditText>(R.id.edt).setText("航空港花园有地铁规划吗？")
        ask.click(R.id.actvRight)
        // With text entered, a logged-out submit opens the login dialog; switching the login
        // method shows the SMS form.
        idle { ask.view<View>(R.id.actvChangeLoginWay) != null }
        ask.click(R.id.actvChangeLoginWay)
        idle { ask.view<View>(R.id.bLogin) != null }
        val mobile = "13900001302"
        ask.view<EditText>(R.id.acetMobile).setText(mobile)
        ask.click(R.id.actvGetCode)
        // The wait lasts until the backend has issued a code for this number, and that code is
        // then typed in.
        idle { server.smsCode(mobile) != null }
        ask.view<EditText>(R.id.acetVerifyCode).setText(server.smsCode(mobile))
        ask.click(R.id.bLogin)
        // After login the pending question is submitted without another tap, so "提交成功" appears
        // once both calls have completed.
        idle { ask.shows("提交成功") }
        assertTrue(token.isNotEmpty())
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "LOGIN_SUCCESS" })
        val mine = api.getMyQuestion(form("pageNum" to 1, "pageSize" to Const.Page.PAGE_SIZE)).blockingFirst().data.list!!
        // The question is stored once, under the estate from the "id" extra.
        assertEquals(listOf("航空港花园有地铁规划吗？" to "E1007"), mine.map { it.content to it.estateId })
    }

    @Test
    fun loginIsRefusedOnAnEmptyPhoneAndOnAWrongCode() {
        val ask = open(HouseQAQuestionActivity::class.java, route("/mine/HouseQAQuestionActivity").withString("from", "2"))
        ask.view<EditText>(R.id.edt).setText("首套房契税多少？")
        ask.click(R.id.actvRight)
        idle { ask.view<View>(R.id.actvChangeLoginWay) != null }
        ask.click(R.id.actvChangeLoginWay)
        idle { ask.view<View>(R.id.bLogin) != null }
        // With an empty phone number, login is refused before any request is sent.
        ask.click(R.id.bLogin)
        assertEquals("请输入手机号码", toast)
        val mobile = "13900001303"
        ask.view<EditText>(R.id.acetMobile).setText(mobile)
        ask.click(R.id.actvGetCode)
        idle { server.smsCode(mobile) != null }
        // The code typed is always different from the one sent, in the same way as in the
        // cancellation test.
        ask.view<EditText>(R.id.acetVerifyCode).setText(if (server.smsCode(mobile) == "123456") "654321" else "123456")
        ask.click(R.id.bLogin)
        idle { toast == "验证码错误" }
        assertEquals("", token)
        // A failed login stores no token and sends no `LOGIN_SUCCESS` broadcast.
        assertTrue(shadowOf(app).broadcastIntents.none { it.action == "LOGIN_SUCCESS" })
    }

    @Test
    fun qaDetailPagesTheAnswersTakesANewAnswerAndLikesOne() {
        login("13900001304")
        val id = question("E1008", "春熙里公寓能落户吗？")
        // Ten answers fill exactly the first page the detail screen shows, so one more answer
        // needs a second page.
        repeat(10) { api.addAnswerById(form("qaId" to id, "aContent" to "回答$it")).blockingFirst() }
        route("/mine/QADetailActivity").withInt("id", id).navigation()
        val screen = next(QADetailActivity::class.java)
        val detail = screen.get()
        idle { detail.text(R.id.actvTitle) == "春熙里公寓能落户吗？" && detail.rows<HouseQA>(R.id.rvList).size == 10 }
        detail.click(R.id.actvAnswerBt)
        val answer = next(HouseQAAnswerActivity::class.java).get()
        // An empty answer is refused with a toast before anything is sent.
        answer.click(R.id.actvRight)
        assertEquals("请添加回答，不少于5个字符哦~", toast)
        answer.view<EditText>(R.id.edt).setText("可以落户，需要满足社保年限。")
        answer.click(R.id.actvRight)
        idle { answer.shows("提交成功") }
        // Cycling the lifecycle through restart makes the detail screen reload; the new answer is
        // then first in the list.
        screen.pause().stop().restart().start().resume()
        idle { detail.rows<HouseQA>(R.id.rvList)[0].aContent == "可以落户，需要满足社保年限。" }
        // A short layout with a large scroll reaches the end of the list and loads the second
        // page, which brings the total to 11.
        detail.view<RecyclerView>(R.id.rvList).run { layout(detail, 600); scrollBy(0, 100000) }
        idle { detail.rows<HouseQA>(R.id.rvList).size == 11 }
        val newest = detail.rows<HouseQA>(R.id.rvList)[0]
        detail.row(R.id.rvList, 0).findViewById<View>(R.id.actvFabulous).performClick()
        idle { toast == "点赞成功" }
        // A page size of 1 returns the newest answer only, whose like count must now be 1.
        val answers = api.getAnswerByEstateId(form("id" to id, "pageNum" to 1, "pageSize" to 1)).blockingFirst().data.list!!
        assertEquals(newest.id to 1, answers[0].id to answers[0].cNum)
    }

    @Test
    fun myQaListsMyQuestionsAndAnswersAndAnAnswerOpensItsQuestion() {
        login("13900001305")
        question("E1002", "金沙湾车位怎么卖？")
        // The answer goes to question 3, a question already held by the backend rather than one
        // this user asked.
        api.addAnswerById(form("qaId" to 3, "aContent" to "学校是棕北小学。")).blockingFirst()
        val my = open(MyQAActivity::class.java, route("/mine/MyQAActivity"))
        val pages = my.view<ViewPager>(R.id.mViewpager)
        // Selecting the second page makes the pager create and lay out its list, so both pages
        // have adapters.
        pages.currentItem = 1
        layout(my)
        idle { my.rows<HouseQA>(R.id.rvList).isNotEmpty() && (pages.getChildAt(1) as View).findViewById<RecyclerView>(R.id.rvList).adapter != null }
        // The lists are taken in pager child order: child 0 holds the user's questions, and child
        // 1 holds the user's answers.
        val lists = (0 until pages.childCount).map { pages.getChildAt(it).findViewById<RecyclerView>(R.id.rvList) }
        @Suppress("UNCHECKED_CAST")
        fun contents(rv: RecyclerView) = (rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<HouseQA, *>).data
        assertEquals(listOf("金沙湾车位怎么卖？"), contents(lists[0]).map { it.content })
        assertEquals(listOf("学校是棕北小学。"), contents(lists[1]).map { it.aContent })
        lists[1].findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping an answer starts a screen with its question's id in the "id" extra.
        assertEquals(3, shadowOf(app).nextStartedActivity.getIntExtra("id", 0))
    }
}
