/*
 * Delegates a Kotlin property to SharedPreferences. Reading the property calls getValue, which
 * looks up name in the private file FILE_NAME; assigning it calls setValue, which writes the value
 * back. BaseActivity and LoginDialogs both declare mToken with the key token, so they share one
 * stored value.
 */
package com.gardavia.common.tools.preference

import android.content.Context
import com.gardavia.common.BaseApplication
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the app's SharedPreferences under [name]; reads give [default] until a value
 * is written. Supports the types the app stores: String, Boolean, Int, Long and Float.
 */
class Preference<T>(private val name: String, private val default: T) : ReadWriteProperty<Any?, T> {

    /**
     * Fetched again through BaseApplication.context on every access instead of being cached.
     */
    private val prefs
        get() = BaseApplication.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(prefs) {
        // The type is chosen from default, not from what is stored, so the value kept under name
        // must have default's type. A null default falls to the else branch and throws.
        when (default) {
            is String -> getString(name, default)
            is Boolean -> getBoolean(name, default)
            is Int -> getInt(name, default)
            is Long -> getLong(name, default)
            is Float -> getFloat(name, default)
            else -> throw IllegalArgumentException("Preference $name: unsupported type")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        with(prefs.edit()) {
            when (value) {
                is String -> putString(name, value)
                is Boolean -> putBoolean(name, value)
                is Int -> putInt(name, value)
                is Long -> putLong(name, value)
                is Float -> putFloat(name, value)
                else -> throw IllegalArgumentException("Preference $name: unsupported type")
            }
            // apply updates the in-memory values at once and writes to disk in the background.
            apply()
        }
    }

    companion object {
        const val FILE_NAME = "house"
    }
}
