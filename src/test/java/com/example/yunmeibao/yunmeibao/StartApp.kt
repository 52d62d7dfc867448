/*
 * Finds the launcher activity's class from the launch intent, runs the activity to the visible
 * state and dumps each TextView as id, text and hint.
 */
package com.example.yunmeibao.yunmeibao

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Starts the app in its host, Robolectric: launches the manifest's launcher activity and prints its screen. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails the test at once if the manifest declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() runs create, start, postCreate, resume and visible, so the layout is attached
        // before it is read.
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        println("started ${type.simpleName}")
        show(activity.findViewById(android.R.id.content))
    }

    private fun show(view: View) {
        // Walks the tree depth-first: groups only recurse, and a null hint prints as nothing after
        // the text.
        if (view is ViewGroup) (0 until view.childCount).forEach { show(view.getChildAt(it)) }
        else if (view is TextView) println("${view.resources.getResourceEntryName(view.id)}: ${view.text}${view.hint ?: ""}")
    }
}
