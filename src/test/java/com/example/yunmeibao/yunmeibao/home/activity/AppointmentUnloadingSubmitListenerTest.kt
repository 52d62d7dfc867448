/*
 * Drives the unloading form under Robolectric by tapping submit, takes the latest toast's text as
 * the outcome, and treats null as a pass that opens the confirmation dialog. submit() fills every
 * required field so each test changes only what it checks, while the activity fields and the
 * company text choose which weight rules apply.
 */
package com.example.yunmeibao.yunmeibao.home.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.example.yunmeibao.yunmeibao.R
import com.example.yunmeibao.yunmeibao.weight.CustomDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppointmentUnloadingSubmitListenerTest {
    /**
     * JUnit builds a new instance per test, so each test gets a fresh, resumed activity whose
     * fields are empty.
     */
    private val activity = Robolectric.buildActivity(AppointmentUnloadingActivity::class.java).setup().get()

    private fun text(id: Int, value: String) = activity.findViewById<TextView>(id).setText(value)

    /** Fills a form that passes every check other than the company's, taps submit, returns the toast or null. */
    private fun submit(company: String, gross: String, tare: String, net: String = ""): String? {
        activity.appointmentTime = "2026-12-16"
        text(R.id.tv_unload_company, company)
        listOf(R.id.tv_supply_company, R.id.tv_mine, R.id.tv_goods, R.id.tv_choose_carnum).forEach { text(it, "x") }
        text(R.id.edt_gross_weight, gross)
        text(R.id.edt_tare_weight, tare)
        // An empty net passes unless the company's rules read it, as the last test shows.
        text(R.id.edt_jingzhong, net)
        return tap()
    }

    private fun tap(): String? {
        // Clears earlier toasts so one left from a previous submit is not read as this one's.
        ShadowToast.reset()
        activity.findViewById<View>(R.id.tv_submit).performClick()
        return ShadowToast.getTextOfLatestToast()
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as CustomDialog

    @Test
    fun emptyFormStopsAndValidFormIsConfirmed() {
        assertEquals("请选择卸货日期", tap())
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
        assertNull(ShadowDialog.getLatestDialog())
        // A "." counts as a missing weight, not as a format error.
        assertEquals("请输入矿发毛重", submit("五乐一厂", ".", "15.1"))
        assertEquals("请输入矿发皮重", submit("五乐一厂", "49.3", "."))

        assertNull(submit("五乐一厂", "49.3", "15.1"))
        val shown = listOf(R.id.tv_gross, R.id.tv_tare, R.id.tv_net, R.id.tv_text_tv).map { dialog().findViewById<TextView>(it).text }
        // Each weight shows two decimals, and net is gross minus tare: 49.3 − 15.1 shows as 34.20.
        assertEquals(listOf("49.30", "15.10", "34.20"), shown.take(3).map { it.toString() })
        assertTrue(shown[3].startsWith("请认真核对毛重、皮重"))
        dialog().findViewById<View>(R.id.tv_text_cancle).performClick()
        assertFalse(dialog().isShowing)
        assertFalse(activity.isFinishing)

        tap()
        dialog().findViewById<View>(R.id.tv_text_sure).performClick()
        assertFalse(dialog().isShowing)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun axleMinimumsApplyOnlyWhenIschezhouIsOne() {
        activity.chezhou = "六轴"
        // The axle limits stay off while ischezhou is empty, so a six-axle gross of 45.9 passes.
        assertNull(submit("x", "45.9", "5"))
        // Only "1" turns the limits on: six axles need a gross of at least 46 and a tare of at
        // least 13, four axles 29 and 10.
        activity.ischezhou = "1"
        assertEquals("毛重不得低于46吨", submit("x", "45.9", "13"))
        assertEquals("皮重不得低于13吨", submit("x", "46", "12.9"))
        activity.chezhou = "四轴"
        assertEquals("毛重不得低于29吨", submit("x", "28.9", "10"))
        assertEquals("皮重不得低于10吨", submit("x", "29", "9.9"))
    }

    @Test
    fun invoiceSwitchNeedsBankAndPoundSlipAsDoTheListedCompanies() {
        // The bank card is checked before the pound slip; for a listed company the slip is needed
        // even with the switch off.
        activity.invoiceSwitch = "1"
        assertEquals("请选择银行卡", submit("x", "40", "15"))
        text(R.id.tv_bank, "x")
        assertEquals("请上传装车磅单", submit("x", "40", "15"))
        activity.invoiceSwitch = ""
        assertEquals("请上传装车磅单", submit("智能", "40", "15"))
        activity.poundPic = "slip.jpg"
        assertNull(submit("智能", "40", "15"))
    }

    @Test
    fun listedCompaniesNeedTheSendTime() {
        assertEquals("请选择矿发时间", submit("林州云到", "40", "15"))
        text(R.id.tv_send_time, "2026-12-15 08:00")
        assertNull(submit("林州云到", "40", "15"))
    }

    @Test
    fun tareMustStayBelowGrossAndWithinThePlantCap() {
        assertEquals("皮重不能大于或等于毛重", submit("x", "20", "20"))
        // This plant's tare cap is inclusive: 28 passes and 28.1 fails.
        assertNull(submit("干海子二厂", "50", "28"))
        assertEquals("皮重不得高于28吨", submit("干海子二厂", "50", "28.1"))
    }

    @Test
    fun jiaxiangKeepsGrossWithin36To70AndTareAtMost25() {
        // Both gross bounds are inclusive, as the pass with 70 and 25 shows.
        assertEquals("毛重不得低于36吨", submit("嘉祥云到", "35.9", "15"))
        assertEquals("毛重不得高于70吨", submit("嘉祥云到", "70.1", "15"))
        assertEquals("皮重不得高于25吨", submit("嘉祥云到", "50", "25.1"))
        assertNull(submit("嘉祥云到", "70", "25"))
    }

    @Test
    fun netWeightMustEqualGrossLessTare() {
        // The slip is set first so that only the net checks remain; 34.3 fails because 49.3 − 15.1
        // is 34.2.
        activity.poundPic = "slip.jpg"
        assertEquals("请输入矿发净重", submit("燃煤汽运智能调运系统", "49.3", "15.1"))
        assertEquals("请输入矿发净重", submit("燃煤汽运智能调运系统", "49.3", "15.1", "."))
        assertEquals("请填写正确的净重", submit("燃煤汽运智能调运系统", "49.3", "15.1", "34.3"))
        assertNull(submit("燃煤汽运智能调运系统", "49.3", "15.1", "34.2"))
    }
}
