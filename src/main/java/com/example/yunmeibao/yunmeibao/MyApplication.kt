/*
 * Gives Utils the application context at process start, before any activity runs.
 */
package com.example.yunmeibao.yunmeibao

import android.app.Application
import com.example.yunmeibao.yunmeibao.utils.Utils

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.context = applicationContext
    }
}
