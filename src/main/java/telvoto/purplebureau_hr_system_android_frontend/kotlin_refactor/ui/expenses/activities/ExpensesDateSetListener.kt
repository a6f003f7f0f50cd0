/*
 * Stores the picked date in the activity's Calendar and shows it in the date field using
 * UtilDate's format.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities

import android.app.DatePickerDialog
import android.widget.DatePicker
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate

class ExpensesDateSetListener(private val owner: ExpensesDateClickListener):DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The month is zero-based, as the picker reports it, so month 2 sets March.
        owner.activity.cal!!.set(year, month, dayOfMonth)
        val sdf = UtilDate().dateFormat

        owner.activity.txtDateValue!!.text = sdf.format(owner.activity.cal!!.time)
    }
}
