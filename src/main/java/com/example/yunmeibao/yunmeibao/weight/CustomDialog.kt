/*
 * Builds a Dialog from a layout and its window options, looks up each id once, and sends taps on
 * those views to one listener together with the dialog.
 */
package com.example.yunmeibao.yunmeibao.weight

import android.app.Dialog
import android.content.Context
import android.view.View

/** Shows layoutResId at gravity; views[i] is the view of ids[i], and a tap on one goes to the item listener. */
class CustomDialog(
    context: Context, layoutResId: Int, ids: IntArray, animation: Int,
    cancelable: Boolean, canceledOnTouchOutside: Boolean, gravity: Int
) : Dialog(context) {
    val views: List<View>

    init {
        setContentView(layoutResId)
        views = ids.map { findViewById<View>(it) }
        // Zero keeps the window's default animations.
        if (animation != 0) window?.setWindowAnimations(animation)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        window?.setGravity(gravity)
    }

    fun setOnDialogItemClickListener(listener: OnDialogItemClickListener) {
        // Only views looked up at construction get clicks, so one handler can switch on view.id.
        views.forEach { view -> view.setOnClickListener { listener.onDialogItemClick(this, view) } }
    }

    interface OnDialogItemClickListener {
        fun onDialogItemClick(dialog: CustomDialog, view: View)
    }
}
