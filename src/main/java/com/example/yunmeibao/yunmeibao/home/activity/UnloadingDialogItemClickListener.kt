/*
 * Handles taps in the confirmation dialog and reaches the activity through the submit listener
 * that created this handler.
 */
package com.example.yunmeibao.yunmeibao.home.activity

import android.app.Activity
import android.view.View
import com.example.yunmeibao.yunmeibao.R
import com.example.yunmeibao.yunmeibao.weight.CustomDialog

/** Cancel closes the confirmation dialog; confirm closes it and ends the appointment activity. */
class UnloadingDialogItemClickListener(val listener: AppointmentUnloadingSubmitListener) :
    CustomDialog.OnDialogItemClickListener {
    override fun onDialogItemClick(dialog: CustomDialog, view: View) {
        when (view.id) {
            R.id.tv_text_cancle -> dialog.dismiss()
            R.id.tv_text_sure -> {
                dialog.dismiss()
                // RESULT_OK is set before finish() so the starting activity receives it; taps on
                // any other registered view match no branch and do nothing.
                listener.activity.setResult(Activity.RESULT_OK)
                listener.activity.finish()
            }
        }
    }
}
