// Stand-in for XPopup's AttachPopupView: XPopup and the androidx it builds on are served by no
// registry here. It holds only what CustomAttachPopup uses, plus the host's show(): the popup
// goes over the activity it was made with, no taller than getMaxHeight(), until dismiss().
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

abstract class AttachPopupView(context: Context) : FrameLayout(context) {
    protected open fun initPopupContent() {}

    open fun getMaxHeight(): Int = 0

    protected abstract fun getImplLayoutId(): Int

    /**
     * Adds the popup at once, full width, to the activity's content, whereas XPopup animates it in
     * beside the view it is attached to.
     */
    fun show() {
        LayoutInflater.from(context).inflate(getImplLayoutId(), this)
        initPopupContent()
        setBackgroundColor(Color.WHITE)
        (context as Activity).addContentView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (getMaxHeight() > 0 && measuredHeight > getMaxHeight()) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getMaxHeight(), MeasureSpec.EXACTLY))
        }
    }
}
