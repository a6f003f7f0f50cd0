package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities

/**
 * Whoever asks for an expense's receipt photo: the image loader targets put the loaded bitmap
 * into this activity's form.
 */
interface ReceiptLoader {
    fun getActivity(): NewExpensesCreationActivity
}
