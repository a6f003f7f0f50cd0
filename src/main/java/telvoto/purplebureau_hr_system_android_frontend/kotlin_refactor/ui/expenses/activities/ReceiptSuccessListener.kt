/*
 * Receives the text recognized from a receipt image and appends its blocks to the activity's
 * accumulated text. It then asks the receipts view model to parse that text and, when a total is
 * found, asks the user whether to put it into the amount field.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities

import android.app.AlertDialog
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.ml.vision.text.FirebaseVisionText
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings

class ReceiptSuccessListener(val activity: NewExpensesCreationActivity) :
    OnSuccessListener<FirebaseVisionText> {
    override fun onSuccess(firebaseVisionText: FirebaseVisionText) {
        for (block in firebaseVisionText.textBlocks) {
            // receiptsTxt is appended to rather than replaced, so text from earlier scans stays
            // part of what is parsed.
            activity.receiptsTxt += block.text + "\n"
        }
        val receipts = activity.receiptsViewModel!!.getReceipts(activity.receiptsTxt)
        // With an empty total, no prompt appears.
        if (receipts.total != "") {
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(
                Settings.getLocal(
                    "expenses",
                    LabelKeys.Expenses_do_you_want_update_amount_value, "Do you want update amount value?"
                )
            )
                .setPositiveButton(Settings.getLocal("expenses", LabelKeys.Expenses_yes, "YES"), ReceiptAmountClickListener(this,receipts))
                .setNegativeButton(Settings.getLocal("expenses", LabelKeys.Expenses_no, "NO"), ReceiptCancelClickListener)
            val alert = builder.create()
            alert.show()
        }
    }
}
