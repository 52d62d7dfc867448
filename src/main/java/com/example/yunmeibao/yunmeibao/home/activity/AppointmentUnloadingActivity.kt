/*
 * Shows the unloading-appointment form and wires its submit button to an
 * AppointmentUnloadingSubmitListener built on this activity. The string fields start empty, and
 * the tests show that submit's checks read them, so they must be set before the tap.
 */
package com.example.yunmeibao.yunmeibao.home.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.example.yunmeibao.yunmeibao.R

class AppointmentUnloadingActivity : Activity() {
    // Set by a caller: the date picker, the company's settings, the pound-slip upload and the chosen truck.
    var appointmentTime = ""
    var invoiceSwitch = ""
    var poundPic = ""
    var ischezhou = ""
    var chezhou = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appointment_unloading)
        findViewById<View>(R.id.tv_submit).setOnClickListener(AppointmentUnloadingSubmitListener(this))
    }
}
