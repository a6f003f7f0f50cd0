package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities

import telvoto.purplebureau_hr_system_android_frontend.activities.customs.OnRequesDatatListener

/**
 * Data request listener for the currency name search dialog.
 * Requests nothing.
 */
object CurrencyNameSearchListener : OnRequesDatatListener {
    /**
     * Every page and search key is ignored, so the dialog's list never changes.
     */
    override fun requestData(page: String?, searchKey: String) {
    }
}
