/*
 * Checks on a resumed activity that CustomAttachPopup joins a view tree when shown and leaves it
 * when its input field is tapped.
 */
package com.example.yunmeibao.yunmeibao.weight

import android.view.View
import com.example.yunmeibao.yunmeibao.R
import com.example.yunmeibao.yunmeibao.home.activity.AppointmentUnloadingActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomAttachPopupTest {
    @Test
    fun shownPopupHoldsItsLayoutAndClosesOnTap() {
        val activity = Robolectric.buildActivity(AppointmentUnloadingActivity::class.java).setup().get()
        val popup = CustomAttachPopup(activity)
        popup.show()
        // parent is the activity's content frame after show(), and it is null once dismiss()
        // removes the popup.
        assertNotNull(popup.parent)
        popup.findViewById<View>(R.id.et_input).performClick()
        assertNull(popup.parent)
    }
}
