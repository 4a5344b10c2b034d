/*
 * Robolectric tests for the Me-tab screens: profile, avatar picking, settings, account
 * cancellation and car booking. The tests preset or inspect login state through the
 * `Preference`-backed properties of `ScreenTest`, drive screens through clicks and activity
 * results, and read dialogs through `ShadowDialog`. Results are confirmed on two sides: in the
 * local preferences and on the backend, through `api` or the raw `backend(...)` lists. Screens are
 * chained in the order the app starts them, and each `next` call takes the most recently started
 * intent.
 */
package com.gardavia.app.mine.ui.activity

import android.view.View
import android.widget.CalendarView
import android.widget.EditText
import android.widget.TextView
import com.gardavia.app.mine.R
import com.gardavia.common.ui.base.AgreementActivity
import com.gardavia.house.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.util.Calendar

/** Profile, avatar, settings, account cancellation and car booking, from the Me tab. */
class MineScreensTest : ScreenTest() {

    @Test
    fun profileSavesNameSexAndThePickedAvatar() {
        login("13900001201")
        // The profile screen reads these stored values when it opens, so they must be set before
        // `open`.
        name = "用户1201"; sex = "1"
        val mine = open(MineActivity::class.java, route("/mine/MineActivity"))
        assertEquals(listOf("用户1201", "13900001201"), listOf(mine.text(R.id.name), mine.text(R.id.phone)))
        mine.click(R.id.avatarView)
        // The avatar picker is started for a result; its intent is used both to build the picker
        // and to route the picker's result back to `mine`.
        val pick = shadowOf(mine).nextStartedActivityForResult
        val select = next(SelectAvatarActivity::class.java, pick.intent).get()
        idle { select.rows<Any>(R.id.avatarList).isNotEmpty() }
        // The third avatar (position 2) is expected to be saved as "img/avatar/3.png", so the
        // stored file number is the position plus one.
        select.row(R.id.avatarList, 2).performClick()
        shadowOf(mine).receiveResult(pick.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        mine.view<EditText>(R.id.name).setText("王小明")
        // The woman button stores sex as "0" in preferences; the backend returns it as the number
        // 0, hence the `listOf<Any?>` comparison below.
        mine.click(R.id.womanBt)
        mine.click(R.id.actvRight)
        // Saving finishes the screen only after the backend has answered, so the test waits for
        // `isFinishing` before reading the preferences.
        idle { mine.isFinishing }
        assertEquals(listOf("王小明", "0", "img/avatar/3.png"), listOf(name, sex, avatar))
        val user = api.getUserInfo().blockingFirst().data
        assertEquals(listOf<Any?>("王小明", 0, "img/avatar/3.png"), listOf(user.name, user.sex, user.imageId))

        val again = open(MineActivity::class.java, route("/mine/MineActivity"))
        // Without a new pick, saving must keep the stored avatar, both locally and on the backend;
        // only the sex changes, to "1".
        again.click(R.id.manBt) // no new avatar picked: the stored one is kept
        again.click(R.id.actvRight)
        idle { again.isFinishing }
        assertEquals(listOf<Any?>("1", "img/avatar/3.png", "img/avatar/3.png"), listOf(sex, avatar, api.getUserInfo().blockingFirst().data.imageId))
    }

    @Test
    fun settingsOpenTheAgreementsShowTheVersionAndLogOut() {
        login("13900001202")
        name = "用户1202"; avatar = "img/avatar/1.png"
        val set = open(SetActivity::class.java, route("/mine/SetActivity"))
        // Each agreement button starts `AgreementActivity` with the matching "type" extra; each
        // `nextStartedActivity` call takes one recorded intent per loop pass.
        for ((button, type) in listOf(R.id.userAgreementBt to "用户服务协议", R.id.privateAgreementBt to "用户隐私政策")) {
            set.click(button)
            val agreement = shadowOf(app).nextStartedActivity
            assertEquals(AgreementActivity::class.java.name, agreement.component!!.className)
            assertEquals(type, agreement.getStringExtra("type"))
        }
        assertEquals("1.0", set.text(R.id.num))
        // On the settings screen this id is the log-out button, whose confirmation dialog is shown
        // asynchronously.
        set.click(R.id.cancelBt)
        idle { set.view<View>(R.id.btn_selectPositive) != null }
        set.click(R.id.btn_selectPositive)
        // Confirming clears the token, name and avatar at once, with no wait, and closes the
        // settings screen.
        assertEquals(listOf("", "", ""), listOf(token, name, avatar))
        assertTrue(set.isFinishing)
    }

    @Test
    fun cancellationTakesAReasonAndTheSmsCodeThenRemovesTheUser() {
        val mobile = "13900001203"
        val oldToken = login(mobile).token
        name = "用户1203"
        open(MineActivity::class.java, route("/mine/MineActivity")).click(R.id.cancelBt)
        next(CancelActivity::class.java).get().click(R.id.cancelBt)
        // The confirmation dialog is found by its button text, through the dialog's own window
        // rather than the activity's.
        ShadowDialog.getLatestDialog().window!!.decorView.withText("确定")!!.performClick()
        val reason = next(CancelReasonActivity::class.java).get()
        reason.click(R.id.commitBt)
        // Submitting with neither a chosen nor a typed reason is refused with a toast.
        assertEquals("请选择或者填写注销原因", toast)
        reason.click(R.id.text3)
        // Picking a preset reason appends its text and a comma to the reason field.
        assertEquals("电话不断,", reason.text(R.id.edt))
        // Each call submits the reason, which opens the SMS popup, fills in the code returned by
        // `code`, and confirms.
        fun confirm(code: () -> String) {
            reason.click(R.id.commitBt)
            val popup = ShadowDialog.getLatestDialog()
            popup.findViewById<EditText>(R.id.code).setText(code())
            popup.findViewById<View>(R.id.confirm).performClick()
        }
        // The login code is remembered so that the wait below can tell when a new cancellation
        // code has been sent.
        val loginCode = server.smsCode(mobile)
        confirm {
            val popup = ShadowDialog.getLatestDialog()
            popup.findViewById<EditText>(R.id.phone).setText(mobile)
            popup.findViewById<View>(R.id.codeBt).performClick()
            idle { server.smsCode(mobile) != loginCode }
            // The code entered is always different from the code just sent: "654321" if the real
            // code is "123456", otherwise "123456".
            if (server.smsCode(mobile) == "123456") "654321" else "123456"
        }
        idle { toast == "验证码错误" }
        // A wrong code must leave the session untouched.
        assertEquals(oldToken, token)
        confirm { server.smsCode(mobile)!! }
        // The finish screen is started only after the backend has removed the user and the token
        // has been cleared, so the intent is taken after that wait.
        val finish = next(CancelFinishActivity::class.java, run { idle { token.isEmpty() }; shadowOf(app).nextStartedActivity }).get()
        // Cancellation resets name and phone to empty and sex to "1".
        assertEquals(listOf("", "", "1"), listOf(name, phone, sex))
        // The old token is put back only to show that the backend now rejects it with code "401".
        token = oldToken
        assertEquals("401", api.getUserInfo().blockingFirst().code)
        finish.click(R.id.rlLeft)
        // Leaving the finish screen returns to the app's main activity.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun carBookingRefusesAPastDayAndStoresTheOrder() {
        login("13900001204")
        val car = open(OderCarActivity::class.java, route("/mine/OderCarActivity"))
        assertEquals("13900001204", car.text(R.id.phone))
        car.view<EditText>(R.id.edt).setText("锦江天悦府")
        val calendar = car.view<CalendarView>(R.id.calendarView)
        // The date listener is read through the calendar's internal delegate field so that a day
        // pick can be delivered exactly as the widget would deliver it.
        val pickDay = ReflectionHelpers.getField<CalendarView.OnDateChangeListener>(
            ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener")
        // Months are 0-based here, as in `Calendar.MONTH`, so this call picks the first day of a
        // past year.
        pickDay.onSelectedDayChange(calendar, 2020, 0, 1)
        assertEquals("看房时间只能选择今天及以后", toast)
        car.click(R.id.sureBt)
        // After a refused day, no valid date is held, so confirming is refused with a different
        // toast.
        assertEquals("请选择今天及以后的看房时间", toast)
        // Tomorrow is always on or after today, so this pick is accepted whatever day the test
        // runs.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        pickDay.onSelectedDayChange(calendar, day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        // The order count is taken before confirming, so the assertion below can check that a new
        // order was stored.
        val orders = backend("orders").size
        car.click(R.id.sureBt)
        idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("预约成功", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_title).text.toString())
        val order = backend("orders").last()
        assertNotEquals(orders, backend("orders").size)
        assertEquals(listOf("13900001204", "锦江天悦府"), listOf(order["phone"].asString, order["amentHouseName"].asString))
    }
}
