/*
 * Negative button of the receipt prompt; it does nothing, which leaves the amount unchanged.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities

import android.content.DialogInterface

object ReceiptCancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
