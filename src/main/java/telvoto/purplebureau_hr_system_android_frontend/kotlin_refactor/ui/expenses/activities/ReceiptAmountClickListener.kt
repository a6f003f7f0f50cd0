/*
 * Positive button of the receipt prompt: it copies the total parsed from the scanned receipt into
 * the amount field as editable text, so the user can still change it.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities

import android.content.DialogInterface
import android.widget.TextView
import com.essam.receiptsreading.Receipts

class ReceiptAmountClickListener(private val owner: ReceiptSuccessListener, private val receipts: Receipts) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        owner.activity.txtAmountValue!!.setText(receipts.total, TextView.BufferType.EDITABLE)
    }
}
