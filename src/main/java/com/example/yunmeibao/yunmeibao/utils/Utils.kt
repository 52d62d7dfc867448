/*
 * Lets code anywhere show long toasts through one shared context.
 */
package com.example.yunmeibao.yunmeibao.utils

import android.content.Context
import android.widget.Toast

object Utils {
    /** The application context, handed in by MyApplication when the app starts. */
    lateinit var context: Context

    /**
     * Throws UninitializedPropertyAccessException if it is called before context is set.
     */
    fun ToastNewLong(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }
}
