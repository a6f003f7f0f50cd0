package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities

import android.content.DialogInterface

/**
 * Simple click listener that dismisses the enclosing dialog.
 * Used by the dialog shown on back press.
 */
object DismissDialogListener : DialogInterface.OnClickListener {
    /**
     * Closes the dialog whichever button was pressed; `which` is not checked.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
