/*
 * Tests the data layer without screens. View models come from `ViewModelFactory`, and each call is
 * awaited through `next` on the LiveData state it posts to; the tests then check `ProcessState`
 * state, action type and data. Some tests compare results with what Room has cached, or call
 * `ApiService` directly. `TestBackend` is started before each test, and the token preference is
 * written directly wherever a request needs a logged-in user.
 */
package com.gardavia.common

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.common.model.api.ApiService
import com.gardavia.common.model.bean.basedata.City
import com.gardavia.common.model.bean.basedata.Config
import com.gardavia.common.model.bean.basedata.Province
import com.gardavia.common.model.bean.local.Condition
import com.gardavia.common.model.net.RetrofitManager
import com.gardavia.common.model.ModelConst.toFormBody
import com.gardavia.common.tools.preference.Preference
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.ViewModelFactory
import com.gardavia.common.viewmodel.common.ConfigViewModel
import com.gardavia.common.viewmodel.common.LocationViewModel
import com.gardavia.common.viewmodel.house.HouseViewModel
import com.gardavia.common.viewmodel.user.UserViewModel
import com.gardavia.house.AppRun
import com.gardavia.house.TestBackend
import com.gardavia.house.TestBackend.next
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The data layer as the screens use it: view model -> repository -> model -> ApiService or Room. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    /**
     * A new factory is built on each access, using the current test's application context.
     */
    private val factory get() = ViewModelFactory(ApplicationProvider.getApplicationContext())
    private var token: String by Preference("token", "")

    @Before
    fun setUp() {
        TestBackend.start()
    }

    /** Each test's App initialises ARouter; left initialised, the next class's activities would navigate from this test's application. */
    @After
    fun tearDown() = ARouter.getInstance().destroy()

    @Test
    fun appServiceReadsProvincesCitiesAndLogsIn() {
        val service: ApiService = RetrofitManager.service
        // The province is found by name and its id is used as the province code for the city
        // query.
        val sichuan = service.getProvinceAll().blockingFirst().data.first { it.name == "四川省" }
        val cities = service.getCityByProvince(mapOf("provinceCode" to sichuan.id).toFormBody()).blockingFirst().data
        assertTrue(cities.any { it.name == "成都市" && it.id == "510100" })

        val phone = "13800000001"
        service.getLoginCode(mapOf("phone" to phone, "countryCode" to "86").toFormBody()).blockingFirst()
        val login = service.login(mapOf("type" to "2", "phone" to phone, "code" to TestBackend.server.smsCode(phone)!!).toFormBody()).blockingFirst()
        assertEquals("200", login.code)
        // The reply's cookie is kept as the token, before any screen stores the body's.
        assertEquals("token=${login.data.token};", token)
        // The body's token replaces the cookie form so that the user-info request is
        // authenticated.
        token = login.data.token
        assertEquals(phone, service.getUserInfo().blockingFirst().data.mobile)
    }

    @Test
    fun provincesAndCitiesComeFromTheServerThenFromRoom() {
        val location = factory.create(LocationViewModel::class.java)
        // Each `next` triggers the call in its block and returns the next state emitted on that
        // LiveData.
        val provinces = location.mProvinceListState.next { location.getProvinceAll() }
        val sichuan = (provinces.data as List<Province>).first { it.name == "四川省" }
        val cities = location.mCityListState.next { location.getCityByProvince(sichuan.id) }
        assertTrue((cities.data as List<City>).any { it.name == "成都市" })
        // The second call is answered from Room at once, before any network round trip.
        location.getCityByProvince(sichuan.id)
        assertEquals(cities.data!!.map { it.name }, location.mCityListState.value!!.data!!.map { it.name })
        // Room holds the same number of cities for the province as the server returned.
        assertEquals(cities.data!!.size, BaseApplication.mBasedataRoom!!.cityDao.findByProvince(sichuan.id).size)
    }

    @Test
    fun loginWithTheSmsCodeThenUserInfoSetsTheCurrentUser() {
        val user = factory.create(UserViewModel::class.java)
        val phone = "13800000002"
        // The login code must be sent successfully before the backend can return it through
        // `smsCode`.
        assertEquals(ProcessState.State.SUCCESS, user.mStringState.next { user.getLoginCode(phone) }.state)
        val login = user.mUserState.next { user.login(phone, code = TestBackend.server.smsCode(phone), type = "2") }
        assertEquals(ProcessState.State.SUCCESS, login.state)
        // The token is stored before `getUserInfo`, which needs it; a successful user-info call
        // sets `BaseApplication.mUser`.
        token = login.data!!.token
        val info = user.mUserState.next { user.getUserInfo() }
        assertEquals(ProcessState.State.SUCCESS, info.state)
        assertEquals(phone, BaseApplication.mUser!!.mobile)
    }

    @Test
    fun homeListAndAFilteredPagedList() {
        val house = factory.create(HouseViewModel::class.java)
        val home = house.mHomeDataList.next { house.getHomeHouseList("510100") }
        assertTrue(home.data!!.homePageList!!.list!!.isNotEmpty())

        val all = house.mPageHouseListState.next { house.getHouseInfoListByCondition(1, Condition(cityCode = "510100")) }.data!!
        val condition = Condition(cityCode = "510100", roomNumStr = "3")
        // Filtering on room count "3" must return a non-empty first page whose total is below the
        // unfiltered total for the same city.
        val page = house.mPageHouseListState.next { house.getHouseInfoListByCondition(1, condition) }.data!!
        assertTrue(page.list!!.isNotEmpty())
        assertTrue(page.total!! < all.total!!)
        assertEquals(1, page.pageNum)
    }

    @Test
    fun aClearedViewModelDropsItsPendingReplies() {
        val store = ViewModelStore()
        val house = ViewModelProvider(store, factory)[HouseViewModel::class.java]
        // The request is sent and the store is cleared at once, before any reply can arrive.
        house.getHomeHouseList("510100")
        store.clear()
        val end = System.currentTimeMillis() + 1500
        // The main looper is pumped in 10 ms steps for 1.5 s so that a reply that was not dropped
        // would have been posted by now.
        while (System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        assertNull(house.mHomeDataList.value)
    }

    @Test
    fun eachSubscriptionIsCancelledUnderItsOwnAction() {
        AppRun.loginDirect("13800000003")
        val house = factory.create(HouseViewModel::class.java)
        // Each info type pairs with the action type its cancel must report; the loop follows and
        // then cancels each type in turn on the same estate.
        for ((infoType, off) in listOf(1 to ProcessState.ActionType.PRICE_CHANGE_SUBSCRIPTION_OFF, 2 to ProcessState.ActionType.OPEN_SUBSCRIPTION_OFF,
                3 to ProcessState.ActionType.HOUSE_DYNAMIC_SUBSCRIPTION_OFF)) {
            // A follow is created first so that the cancel has something to remove.
            house.mAnyDataState.next { house.addUserFollow("E1001", infoType) }
            val state = house.mAnyDataState.next { house.cancelUserFollow("E1001", infoType) }
            assertEquals(ProcessState.State.SUCCESS to off, state.state to state.actionType)
        }
    }

    @Test
    fun configMenusAreCachedInRoom() {
        val config = factory.create(ConfigViewModel::class.java)
        val menus = config.mMenuListState.next { config.getCfgDataByCmid(Config.ROOM_COUNT) }
        // The menu state is tagged with the action type for the requested config, so an observer
        // can tell menu replies apart.
        assertEquals(ProcessState.ActionType.MENU_ROOM_COUNT, menus.actionType)
        assertTrue(menus.data!!.isNotEmpty())
        // The menus are saved in Room under the same config type, one row per menu entry returned.
        assertEquals(menus.data!!.size, BaseApplication.mBasedataRoom!!.configDao.findConfigByType(Config.ROOM_COUNT).size)
    }

    @Test
    fun aRefusedRequestReachesTheObserverWithTheServersMessage() {
        // With no token, the backend refuses user info; the failure reaches the observer carrying
        // the server's own message.
        token = ""
        val user = factory.create(UserViewModel::class.java)
        val state = user.mUserState.next { user.getUserInfo() }
        assertEquals(ProcessState.State.FAILURE, state.state)
        assertEquals("请先登录", state.msg)
        assertNotNull(state)
    }
}
