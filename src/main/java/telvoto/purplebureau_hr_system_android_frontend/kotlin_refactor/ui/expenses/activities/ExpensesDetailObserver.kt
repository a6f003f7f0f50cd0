/*
 * Fills the expense form from a fetched expense. Each response first closes the activity's
 * cancellable dialog. On success, IDs are copied into the client, category, currency and payment
 * selections only when present, the stored date is reformatted for display, the text fields are
 * filled, and the receipt image is requested as a bitmap. ReceiptGlideTarget reaches the activity
 * through getActivity from ReceiptLoader. On error only the message is shown, with no retry
 * action.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities

import androidx.lifecycle.Observer
import com.squareup.picasso.Target
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import telvoto.purplebureau_hr_system_android_frontend.R
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.fcm.AppController
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.Resource
import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesResponse
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate

class ExpensesDetailObserver(private val activity: NewExpensesCreationActivity) :
    Observer<Resource<ExpensesResponse?>>, ReceiptLoader {
    override fun getActivity(): NewExpensesCreationActivity = activity

    override fun onChanged(response: Resource<ExpensesResponse?>) {
        // This runs for every state, so a Loading emission also closes the dialog.
        if (activity.cancellableDialog!!.isShowing) activity.cancellableDialog!!.dismiss()
        if (response is Resource.Success) {
            if (response.data!=null) {
                // Missing IDs leave the current selection unchanged; objCategory is assumed
                // non-null, while the currency and payment objects are checked first.
                if (response.data.client!=null&&response.data.client.id!=null)
                    activity.clientID = response.data.client.id
                if (response.data.category!=null&&response.data.category.id!=null)
                    activity.objCategory!!.id = response.data.category.id
                if (response.data.currencyId!=null&&activity.objCurrency!=null)
                    activity.objCurrency!!.id = response.data.currencyId
                if (response.data.paymentValue!=null&&activity.objPayment!=null)
                    activity.objPayment!!.id = response.data.paymentValue
                try {
                    val inputPattern = "yyyy-MM-dd"
                    val inputFormat =
                        SimpleDateFormat(inputPattern, Locale("en"))
                    val date: Date
                    var str: String? = null
                    // Input is expected as yyyy-MM-dd; any exception here, such as an unparseable
                    // value, is caught and leaves the date field as it was.
                    date = inputFormat.parse(response.data.date)
                    val sdf = UtilDate().dateFormat
                    str = sdf.format(date)
                    activity.txtDateValue!!.text = str
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (response.data.payment != null) {
                    activity.txtPaymentValue!!.text= response.data.payment
                }
                if (response.data.currencyName != null) {
                    activity.txtCurrencyValue!!.text= response.data.currencyName
                }
                if (response.data.category != null) {
                    activity.txtCategoryValue!!.text= response.data.category.name
                }
                if (response.data.client != null) {
                    activity.txtClientValue!!.text = response.data.client.name
                    if (response.data.client.id != null)
                        activity.clientID = response.data.client.id
                }
                // Amount is set only when present, while description and payee are always set.
                if (response.data.amount != null) activity.txtAmountValue!!.setText(
                    response.data
                        .amount
                )
                activity.txtDescriptionValue!!.setText(response.data.description)
                activity.txtMerchantValue!!.setText(response.data.payee)
                // A non-empty photo reference shows the loading string; otherwise the label is
                // emptied.
                if (response.data.photo != null && response.data.photo != "") {
                    activity.txtPhotoValue!!.text =
                        activity.resources.getString(R.string.photo_loading)
                } else {
                    activity.txtPhotoValue!!.text = ""
                }
                val mImage: Target = ReceiptPicassoTarget(this)
                // The request is issued whatever photo holds, and its result goes to
                // ReceiptGlideTarget rather than back to this method.
                Settings.getInstance(AppController.context).asBitmap()
                    .load(response.data.photo).into(ReceiptGlideTarget(this))
            }
        } else if (response is Resource.Error) {
            // Only the message is shown, and passing null gives no retry action.
            ErrorView.show(
                activity.scrollView, response.message,
                null
            )
        }
    }

}
