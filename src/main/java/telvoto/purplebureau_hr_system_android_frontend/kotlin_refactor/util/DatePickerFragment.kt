package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * Date picker dialog opened on today's date. The picked date goes to the host activity, which
 * must implement DatePickerDialog.OnDateSetListener. minDate and maxDate are epoch milliseconds;
 * -1 leaves that side unbounded.
 */
class DatePickerFragment(
    minDate: Long = -1,
    maxDate: Long = -1
) : DialogFragment() {

    init {
        // Kept as arguments, which the fragment manager hands back when it rebuilds the dialog
        // with the no-argument constructor (after a rotation or a process restart).
        arguments = Bundle().apply {
            putLong("minDate", minDate)
            putLong("maxDate", maxDate)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val minDate = requireArguments().getLong("minDate", -1)
        val maxDate = requireArguments().getLong("maxDate", -1)
        val calendar = Calendar.getInstance()
        val dialog = DatePickerDialog(
            requireActivity(),
            requireActivity() as DatePickerDialog.OnDateSetListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        if (minDate != -1L) {
            dialog.datePicker.minDate = minDate
        }
        if (maxDate != -1L) {
            dialog.datePicker.maxDate = maxDate
        }
        return dialog
    }
}
