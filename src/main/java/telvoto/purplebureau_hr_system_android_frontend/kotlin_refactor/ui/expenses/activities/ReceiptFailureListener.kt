/*
 * Failure handler for text recognition that only prints the stack trace; the user sees nothing.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities

import com.google.android.gms.tasks.OnFailureListener

object ReceiptFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        e.printStackTrace()
    }
}
