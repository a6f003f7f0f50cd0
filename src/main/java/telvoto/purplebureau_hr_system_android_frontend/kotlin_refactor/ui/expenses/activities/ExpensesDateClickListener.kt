/*
 * Opens a date picker preset to the day held in the activity's shared Calendar.
 * ExpensesDateSetListener writes the chosen date back into that Calendar, so later opens start
 * from it.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities

import android.app.DatePickerDialog
import android.view.View
import java.util.Calendar

class ExpensesDateClickListener(val activity: NewExpensesCreationActivity):View.OnClickListener {
    override fun onClick(view: View?) {
        val dialog = DatePickerDialog(
            activity, ExpensesDateSetListener(this), activity.cal!!
                .get(Calendar.YEAR), activity.cal!!.get(Calendar.MONTH),
            activity.cal!!.get(Calendar.DAY_OF_MONTH)
        )

        dialog.show()
    }
}
