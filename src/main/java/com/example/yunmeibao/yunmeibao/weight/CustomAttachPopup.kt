/*
 * Shows the item_selected layout as a popup attached to an anchor view, and closes it when the
 * et_input view is tapped.
 */
package com.example.yunmeibao.yunmeibao.weight

import android.content.Context
import android.widget.TextView
import com.example.yunmeibao.yunmeibao.R
import com.lxj.xpopup.core.AttachPopupView

class CustomAttachPopup(context: Context) : AttachPopupView(context) {

    override fun initPopupContent() {
        // Runs once the layout is inflated, so et_input can be found; tapping it dismisses the
        // popup.
        findViewById<TextView>(R.id.et_input).setOnClickListener { dismiss() }
    }

    override fun getMaxHeight(): Int {
        return 400
    }

    override fun getImplLayoutId(): Int {
        return R.layout.item_selected
    }
}
