/*
 * Validates an unloading-appointment form when the submit view is clicked, then opens a
 * confirmation dialog showing the weights. On each click it reads the host activity's fields and
 * looks up its views by id. It runs a fixed chain of checks: required selections, numeric weights,
 * the bank card, the plate number, axle-based minimums, per-company rules for the pound slip, send
 * time, weight ranges and net weight. The first failing check shows a toast and returns. Only
 * input that passes every check reaches the dialog, whose button clicks are handed to
 * UnloadingDialogItemClickListener.
 */
package com.example.yunmeibao.yunmeibao.home.activity

import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.example.yunmeibao.yunmeibao.R
import com.example.yunmeibao.yunmeibao.utils.Utils
import com.example.yunmeibao.yunmeibao.weight.CustomDialog
import java.text.DecimalFormat

/**
 * Keeps no state of its own; every click re-reads the current view text and the activity's fields,
 * so the check results always reflect the form as it is at that moment.
 */
class AppointmentUnloadingSubmitListener(val activity: AppointmentUnloadingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The checks run in this order, and each returns on failure, so the user only ever sees
        // the message for the first problem found.
        if (StringUtils.isEmpty(activity.appointmentTime)) {
            Utils.ToastNewLong("请选择卸货日期")
            return
        }
        if (StringUtils.isEmpty((activity.findViewById<TextView>(R.id.tv_unload_company)).text.toString())) {
            Utils.ToastNewLong("请选择卸货厂家")
            return
        }
        if (StringUtils.isEmpty((activity.findViewById<TextView>(R.id.tv_supply_company)).text.toString())) {
            Utils.ToastNewLong("请选择供应单位")
            return
        }
        if (StringUtils.isEmpty((activity.findViewById<TextView>(R.id.tv_mine)).text.toString())) {
            Utils.ToastNewLong("请选择矿点")
            return
        }
        if (StringUtils.isEmpty((activity.findViewById<TextView>(R.id.tv_goods)).text.toString())) {
            Utils.ToastNewLong("请选择货品")
            return
        }
        if ((activity.findViewById<EditText>(R.id.edt_gross_weight)).text.toString().toDoubleOrNull() == null) {
            Utils.ToastNewLong("请输入矿发毛重")
            return
        }
        if ((activity.findViewById<EditText>(R.id.edt_tare_weight)).text.toString().toDoubleOrNull() == null
        ) {
            Utils.ToastNewLong("请输入矿发皮重")
            return
        }
        // The bank card is required only when invoiceSwitch equals "1"; any other value skips this
        // check.
        if (activity.invoiceSwitch == "1") {
            if (StringUtils.isEmpty((activity.findViewById<TextView>(R.id.tv_bank)).text.toString())) {
                Utils.ToastNewLong("请选择银行卡")
                return
            }
        }

        // Equal weights are rejected as well: a gross of 30 with a tare of 30 fails, because the
        // comparison is <=.
        if (((activity.findViewById<EditText>(R.id.edt_gross_weight)).text.toString().toDouble()) <= ((activity.findViewById<EditText>(R.id.edt_tare_weight)).text.toString().toDouble())) {
            Utils.ToastNewLong("皮重不能大于或等于毛重")
            return
        }
        if (StringUtils.isEmpty((activity.findViewById<TextView>(R.id.tv_choose_carnum)).text)) {
            Utils.ToastNewLong("请选择车牌号")
            return
        }
        // Minimum gross and tare weights depend on the vehicle's axle count
        if (activity.ischezhou == "1") {
            when (activity.chezhou) {
                "六轴" -> {
                    if ((activity.findViewById<EditText>(R.id.edt_gross_weight)).text.toString()
                            .toDouble() < 46
                    ) {
                        Utils.ToastNewLong("毛重不得低于46吨")
                        return
                    }
                    if ((activity.findViewById<EditText>(R.id.edt_tare_weight)).text.toString()
                            .toDouble() < 13
                    ) {
                        Utils.ToastNewLong("皮重不得低于13吨")
                        return
                    }
                }
                "四轴" -> {
                    if ((activity.findViewById<EditText>(R.id.edt_gross_weight)).text.toString()
                            .toDouble() < 29
                    ) {
                        Utils.ToastNewLong("毛重不得低于29吨")
                        return
                    }
                    if ((activity.findViewById<EditText>(R.id.edt_tare_weight)).text.toString()
                            .toDouble() < 10
                    ) {
                        Utils.ToastNewLong("皮重不得低于10吨")
                        return
                    }

                }
            }
        }

        // With invoiceSwitch "1", poundPic must not be the empty string, meaning a pound slip has
        // been uploaded.
        if (activity.invoiceSwitch == "1") {
            if (activity.poundPic == "") {
                Utils.ToastNewLong("请上传装车磅单")
                return
            }

        }
        // Regardless of invoiceSwitch, the four unload company names listed here also require the
        // pound slip. Any other name falls through the when without a check.
        when ((activity.findViewById<TextView>(R.id.tv_unload_company)).text.toString()) {
            "安电云到" -> {
                if (activity.poundPic == "") {
                    Utils.ToastNewLong("请上传装车磅单")
                    return
                }
            }
            "安阳瑞美达清洁能源有限公司" -> {
                if (activity.poundPic == "") {
                    Utils.ToastNewLong("请上传装车磅单")
                    return
                }
            }
            "智能" -> {
                if (activity.poundPic == "") {
                    Utils.ToastNewLong("请上传装车磅单")
                    return
                }
            }
            "燃煤汽运智能调运系统" -> {
                if (activity.poundPic == "") {
                    Utils.ToastNewLong("请上传装车磅单")
                    return
                }
            }

        }


        // The send-time field must be non-empty only for the six company names listed here; for
        // all other names it is optional.
        when ((activity.findViewById<TextView>(R.id.tv_unload_company)).text.toString()) {

            "林州云到" -> {
                if ((activity.findViewById<TextView>(R.id.tv_send_time)).text.toString() == "") {
                    Utils.ToastNewLong("请选择矿发时间")
                    return
                }
            }
            "禹州云到" -> {
                if ((activity.findViewById<TextView>(R.id.tv_send_time)).text.toString() == "") {
                    Utils.ToastNewLong("请选择矿发时间")
                    return
                }
            }
            "安阳云到" -> {
                if ((activity.findViewById<TextView>(R.id.tv_send_time)).text.toString() == "") {
                    Utils.ToastNewLong("请选择矿发时间")
                    return
                }
            }
            "巩义云到" -> {
                if ((activity.findViewById<TextView>(R.id.tv_send_time)).text.toString() == "") {
                    Utils.ToastNewLong("请选择矿发时间")
                    return
                }
            }
            "安电云到" -> {
                if ((activity.findViewById<TextView>(R.id.tv_send_time)).text.toString() == "") {
                    Utils.ToastNewLong("请选择矿发时间")
                    return
                }
            }
            "三门峡云到" -> {
                if ((activity.findViewById<TextView>(R.id.tv_send_time)).text.toString() == "") {
                    Utils.ToastNewLong("请选择矿发时间")
                    return
                }
            }

        }
        // For these two companies the tare is capped at 28. The test is a strict >, so a tare of
        // exactly 28 passes.
        when ((activity.findViewById<TextView>(R.id.tv_unload_company)).text.toString()) {
            "五乐一厂" -> {//28
                if ((activity.findViewById<EditText>(R.id.edt_tare_weight)).text.toString()
                        .toDouble() > 28
                ) {
                    Utils.ToastNewLong("皮重不得高于28吨")
                    return
                }
            }
            "干海子二厂" -> {//28
                if ((activity.findViewById<EditText>(R.id.edt_tare_weight)).text.toString()
                        .toDouble() > 28
                ) {
                    Utils.ToastNewLong("皮重不得高于28吨")
                    return
                }
            }
        }
        // For this company the gross must lie between 36 and 70 inclusive and the tare must not
        // exceed 25. For example, a gross of 70 passes, while 70.01 or 35.9 is rejected.
        when ((activity.findViewById<TextView>(R.id.tv_unload_company)).text.toString()) {
            "嘉祥云到" -> {
                if ((activity.findViewById<EditText>(R.id.edt_gross_weight)).text.toString()
                        .toDouble() < 36
                ) {
                    Utils.ToastNewLong("毛重不得低于36吨")
                    return
                }
                if ((activity.findViewById<EditText>(R.id.edt_gross_weight)).text.toString()
                        .toDouble() > 70
                ) {
                    Utils.ToastNewLong("毛重不得高于70吨")
                    return
                }
                if ((activity.findViewById<EditText>(R.id.edt_tare_weight)).text.toString()
                        .toDouble() > 25
                ) {
                    Utils.ToastNewLong("皮重不得高于25吨")
                    return
                }
            }
        }
        // Only for this company, a net-weight field must hold a number equal to gross minus tare
        // within 1e-10. For example, gross 40 and tare 15 accept a net of 25 but reject 25.01.
        when ((activity.findViewById<TextView>(R.id.tv_unload_company)).text.toString()) {
            "燃煤汽运智能调运系统" -> {
                if ((activity.findViewById<EditText>(R.id.edt_jingzhong)).text.toString().toDoubleOrNull() == null) {
                    Utils.ToastNewLong("请输入矿发净重")
                    return
                }
                if (Math.abs(
                        (activity.findViewById<EditText>(R.id.edt_gross_weight)).text.toString()
                            .toDouble() - (activity.findViewById<EditText>(R.id.edt_tare_weight)).text.toString()
                            .toDouble() - (activity.findViewById<EditText>(R.id.edt_jingzhong)).text.toString()
                            .toDouble()
                    ) > 0.0000000001
                ) {
                    Utils.ToastNewLong("请填写正确的净重")
                    return
                }
            }
        }


        // The id array fixes the order of the dialog's views. The code below reads them by
        // position: index 1 is gross, 2 is tare, 3 is net and 4 is the warning text.
        val customDialog = CustomDialog(
            activity, R.layout.dialog_custom_upload,
            intArrayOf(
                R.id.title, R.id.tv_gross, R.id.tv_tare,
                R.id.tv_net, R.id.tv_text_tv,
                R.id.tv_text_cancle, R.id.tv_text_sure
            ), 0,
            false, false, Gravity.CENTER
        )
        customDialog.show()
        // Index 0, the title, is left as the layout defines it.
        val customDialogViews = customDialog.views
        // ".00" always prints two decimals, rounding half-even, and needs no integer digit: 40
        // shows "40.00" and 0.5 shows ".50". The net shown is gross minus tare, not the net-weight
        // field, so 40.5 and 15.25 display "25.25". The warning text is parsed as HTML so that the
        // words for gross and tare appear in red.
        val df = DecimalFormat(".00")
        (customDialogViews[1] as TextView).text =
            df.format((activity.findViewById<EditText>(R.id.edt_gross_weight)).text.toString().toDouble())
        (customDialogViews[2] as TextView).text =
            df.format((activity.findViewById<EditText>(R.id.edt_tare_weight)).text.toString().toDouble())
        (customDialogViews[3] as TextView).text = df.format(
            (activity.findViewById<EditText>(R.id.edt_gross_weight)).text.toString()
                .toDouble() - (activity.findViewById<EditText>(R.id.edt_tare_weight)).text.toString()
                .toDouble()
        )
        (customDialogViews[4] as TextView).text = Html.fromHtml(
            "请认真核对" + "<font color=\"#ff0000\">毛重、皮重</font>" + "数据，如数据有误，可能会导致无法卸货，后果自负。"
        )
        // The confirm and cancel buttons are handled by UnloadingDialogItemClickListener, which
        // receives this listener rather than the activity itself.
        customDialog.setOnDialogItemClickListener(UnloadingDialogItemClickListener(this))

    }
}
