/*
 * Sets up the app process at startup. onCreate stores the application context in the companion
 * object, then calls init. init starts the Baidu map SDK, Logger and LogConfig logging, ARouter
 * with its route indexes, DialogX, and a single Room database kept in the companion. The companion
 * fields context, mUser and mBasedataRoom are process-wide state. context must be assigned before
 * init runs, because the database builder reads it. Subclasses can override init to add steps.
 */
package com.gardavia.common

import android.content.Context
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import androidx.room.Room
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.mapapi.SDKInitializer
import com.kongzue.dialogx.DialogX
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.LogcatLogStrategy
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.gardavia.common.model.bean.User
import com.gardavia.common.model.db.BasedataRoom
import com.gardavia.common.tools.log.LogConfig
import kotlin.properties.Delegates

open class BaseApplication : MultiDexApplication() {

    /**
     * NONE skips locking, which is enough only while the tag is read from one thread.
     */
    private val tag: String by lazy(mode = LazyThreadSafetyMode.NONE) {
        javaClass.simpleName
    }

    companion object {
        /**
         * Reading this before onCreate assigns it throws IllegalStateException.
         */
        var context: Context by Delegates.notNull()  //启动应用时初始化

        var mUser: User? = null  //当前用户

        /**
         * Volatile so the double-checked null test in initBasedataRoom sees a database fully built
         * by another thread.
         */
        @Volatile
        var mBasedataRoom: BasedataRoom? = null
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        init()
    }

    /**
     * 方法数超过65535解决办法
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can load
        // by the time init touches the libraries.
        MultiDex.install(this)
    }

    /**
     * Order matters: logging is ready before ARouter starts, and the database is built last from
     * the context set in onCreate.
     */
    open fun init() {
        initMap()
        loggerInit()
        aRouterInit()
        // 初始化全局的上下文对象
        DialogX.init(this)
        initBasedataRoom()
    }

    /**
     * 初始化百度地图
     */
    private fun initMap() {
        SDKInitializer.initialize(this)
    }

    private fun aRouterInit() {
        // 这两行必须写在init之前，否则这些配置在init过程中将无效
        ARouter.openLog();     // 打印日志
        ARouter.openDebug();   // 开启调试模式
        // ARouter finds its route indexes by scanning the app's dex files, or, when built with its
        // register plugin, through LogisticsCenter.register. The scan finds nothing where the app
        // runs from plain class files (Robolectric), so the indexes are registered the plugin's way.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        // Each name is a generated route index class; invoke gets null as its receiver because
        // register is static.
        for (index in listOf("ARouter\$\$Root\$\$arouterapi", "ARouter\$\$Providers\$\$arouterapi", "ARouter\$\$Root\$\$house")) {
            register.invoke(null, "com.alibaba.android.arouter.routes.$index")
        }
        // Must come after the register calls so the indexes are already loaded when ARouter builds
        // its route tables.
        ARouter.init(this)
    }

    private fun loggerInit() {
        val formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)
                .methodCount(0)
                .methodOffset(5)
                .logStrategy(LogcatLogStrategy())
                .tag("House")
                .build()
        // With methodCount 0, log lines carry no stack trace lines; all output goes to logcat
        // under the tag "House".
        Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))

        LogConfig.Builder.build()
                .setIsDebugShow(true)
                .setIsErrorShow(true)
                .apply()
    }

    /**
     * Double-checked locking: the outer test avoids the lock once built, and the inner test stops
     * a second thread from building a second instance.
     */
    private fun initBasedataRoom(){
        if(mBasedataRoom == null){
            synchronized(BaseApplication::class){
                if(mBasedataRoom == null){
                    // allowMainThreadQueries lets DAO calls run on the UI thread without Room
                    // throwing.
                    mBasedataRoom = Room
                            .databaseBuilder(context, BasedataRoom::class.java,"db_basedata")
                            .allowMainThreadQueries()
                            .build()
                }
            }
        }
    }

}
