/*
 * Runs the screen for creating a new expense or editing an existing one. The START_FOR intent
 * extra and a nonzero ID extra decide which mode is used. onCreate wires the views and registers
 * LiveData observers on the ExpensesViewModel, then loadData asks the view model for either the
 * company default currency or the categories, currencies and stored expense. The currency,
 * category and payment pickers are SpinnerSearchFragment dialogs that write the chosen item into
 * objCurrency, objCategory and objPayment, while the client comes back through selectedItem. A
 * receipt photo comes either from the camera as mCurrentBitmap or from the gallery as a
 * downsampled copy in mCurrentImageFile; it is sent to text recognition and Base64-encoded into
 * the NewExpensesModel that the save button builds.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.essam.receiptsreading.ReceiptsViewModel
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.ml.vision.common.FirebaseVisionImage

import dagger.hilt.android.AndroidEntryPoint

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.ceil
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.pow

import telvoto.purplebureau_hr_system_android_frontend.R
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_add_photo
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_amount
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_can_not_delete_expense_after_paid
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_can_not_update_expense_after_paid
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_cancel
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_Expenses_cash as Expenses_cash
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_category
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_choose_from_gallery
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_client
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_currency
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_date
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_delete
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_description
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_failed_to_save
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_files
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_leave_page_without_saving
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_merchant
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_no
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_payment
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_photo_receipt
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_please_enter_an_amount
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_save
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_saved_successfully
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_take_photo
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_view_photo
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_Expenses_visa as Expenses_visa
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_yes
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_you_must_enter_amount_greater_than_0
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_you_must_enter_category
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_you_must_enter_client
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_you_must_enter_currency
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_you_must_enter_merchant
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys.Expenses_you_must_enter_payment
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utility
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utils
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.FragmentSpinnerAdapter
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.OnItemSelectedListener
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.OnRequesDatatListener
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.OnViewRenderListener
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.SpinnerSearchFragment
import telvoto.purplebureau_hr_system_android_frontend.activities.demo.AlbumStorageDirFactory
import telvoto.purplebureau_hr_system_android_frontend.activities.demo.BaseAlbumDirFactory
import telvoto.purplebureau_hr_system_android_frontend.activities.demo.FroyoAlbumDirFactory
import telvoto.purplebureau_hr_system_android_frontend.camerautils.Camera
import telvoto.purplebureau_hr_system_android_frontend.custom.PinchImageView
import telvoto.purplebureau_hr_system_android_frontend.image_cash.ZoomImageActivity
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.expenses.view_model.ExpensesViewModel
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.Resource
import telvoto.purplebureau_hr_system_android_frontend.models.CountryClass
import telvoto.purplebureau_hr_system_android_frontend.models.Currency
import telvoto.purplebureau_hr_system_android_frontend.models.CurrencyResponse
import telvoto.purplebureau_hr_system_android_frontend.models.NewExpensesModel
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsClientsResponse
import telvoto.purplebureau_hr_system_android_frontend.models.expenses.CompanyDefaultCurrency
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView
import telvoto.purplebureau_hr_system_android_frontend.utils.OnSelectedItemInterface
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilLocation
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog

/**
 * Reads of viewModel and currentOwner in this class resolve to the getViewModel and
 * getCurrentOwner overrides near the end of the class.
 */
@AndroidEntryPoint
class NewExpensesCreationActivity : Hilt_NewExpensesCreationActivity(),
    OnSelectedItemInterface, View.OnClickListener {

    /**
     * Set to the current time in initViews. onCreate declares its own local cal, so that code does
     * not touch this field.
     */
    var cal: Calendar? = null
    var receiptsTxt: String = ""
    /**
     * Last client passed to selectedItem; its id is copied into clientID at the same time.
     */
    var clientData: PurplevisitsClientsResponse.Data? = null
    private var txtAmount: TextView? = null
    var txtAmountValue: EditText? = null
    var txtCurrencyValue: TextView? = null
    private var txtCurrency: TextView? = null
    private var txtCategory: TextView? = null
    var txtCategoryValue: TextView? = null
    private var txtPayment: TextView? = null
    var txtPaymentValue: TextView? = null
    private var txtClient: TextView? = null
    var txtClientValue: TextView? = null
    /**
     * Input layouts that carry the localized hints for description, merchant and amount.
     */
    private var txtILTxtDescriptionValue: TextInputLayout? = null
    private var txtILTxtMerchantValue: TextInputLayout? = null
    private var txtILTxtAmountValue: TextInputLayout? = null
    var txtDescriptionValue: EditText? = null
    var txtMerchantValue: EditText? = null
    var txtPhoto: TextView? = null
    var txtPhotoValue: TextView? = null
    var txtFiles: TextView? = null
    var txtFilesValue: TextView? = null
    var btnSave: Button? = null
    var btnDelete: Button? = null
    private var txtNotesValue: EditText? = null
    var scrollView: ScrollView? = null
    /**
     * Expense id from the ID extra. 0 means a new expense; any other value makes Save call
     * editExpense and the delete button become visible.
     */
    var id: Int = 0
    private var txtDate: TextView? = null
    var txtDateValue: TextView? = null
    var imgReceiptLoaded: ImageView? = null
    /**
     * Paid flag read from the last loaded expense before an edit or a delete. A missing response
     * also counts as 0, which is treated as unpaid.
     */
    private var isPaid: Int = 0
    private var locale: Locale? = null
    /**
     * Progress dialog shown while loadData or getIntentValue waits for the view model; the
     * LiveData observers dismiss it.
     */
    var cancellableDialog: AppProgressDialog? = null
    /**
     * Closed by hideLoadingAnimation and by onDestroy.
     */
    var notCancelableDialog: AppProgressDialog? = null
    /**
     * Photo taken with the camera. A gallery pick resets it to null, and the remove button in the
     * photo dialog clears it.
     */
    var mCurrentBitmap: Bitmap? = null
    private var selectPhoto: Boolean = false
    /**
     * Full currency list kept so the picker can filter without another request. It is stored only
     * when a currency picker fragment already exists at the moment the response arrives.
     */
    private var currencies: List<Currency>? = null
    private var spinnerSearchCurrencyFragment: SpinnerSearchFragment<Currency>? = null
    /**
     * Category list from the last successful category response, used by the category picker's
     * local filter.
     */
    private var categories: List<CountryClass.Datum>? = null
    /**
     * Currency sent as defCurrencyId; filled either by onGetNewExpensesFinished from the company
     * default or by the currency picker.
     */
    var objCurrency: Currency? = null
    /**
     * Starts as an empty Datum rather than null, so the non-null assertions in the save methods
     * have an object to read before any category is picked.
     */
    var objCategory: CountryClass.Datum? = CountryClass.Datum()
    private var spinnerSearchCategoryFragment: SpinnerSearchFragment<CountryClass.Datum>? = null
    private var spinnerSearchPaymentFragment: SpinnerSearchFragment<CountryClass.Datum>? = null
    private var lnCurrencyValue: LinearLayout? = null
    private var lnCategoryValue: LinearLayout? = null
    private var lnPaymentValue: LinearLayout? = null
    /**
     * Also starts as an empty Datum; after a pick it holds cashPayment or visaPayment.
     */
    var objPayment: CountryClass.Datum? = CountryClass.Datum()
    /**
     * Client id sent as contractorClientId. 0 means no client: addNewExpense rejects it and
     * editExpense leaves the field out.
     */
    var clientID: Int = 0
    private var lnClientValue: LinearLayout? = null
    /**
     * Request code for the gallery chooser, matched in onActivityResult.
     */
    private val galleryRequestCode = 1
    /**
     * Path of the latest file made by setUpPhotoFile; setPic decodes and then rewrites the file at
     * this path.
     */
    private var mCurrentPhotoPath: String? = null
    /**
     * Camera helper built by dispatchTakePictureIntent. Its bitmap and image name are read after
     * the capture result arrives.
     */
    private var camera: Camera? = null
    /**
     * Chosen in onCreate by API level; getAlbumDir is what reads it.
     */
    private var mAlbumStorageDirFactory: AlbumStorageDirFactory? = null
    /**
     * Gallery image after setPic has rewritten it. Both save methods check it before
     * mCurrentBitmap.
     */
    private var mCurrentImageFile: File? = null
    private var url: String? = null
    /**
     * Replaced with a new instance on each readReceipt call.
     */
    var receiptsViewModel: ReceiptsViewModel? = null
    private var firebaseImage: FirebaseVisionImage? = null
    /**
     * Label of the last photo menu choice. onRequestPermissionsResult uses it to resume the same
     * action after a storage grant.
     */
    private var userChooseTask: String? = null
    /**
     * Rebuilt with the two fixed payment options each time the payment picker opens.
     */
    private var paymentList: ArrayList<CountryClass.Datum> = ArrayList<CountryClass.Datum>()

    /**
     * Fixed payment options. onCreate gives cash id 1 and visa id 2, each with a localized name;
     * the chosen id is sent as the payment field.
     */
    private val cashPayment: CountryClass.Datum = CountryClass.Datum()
    private val visaPayment: CountryClass.Datum = CountryClass.Datum()


    /**
     * Order matters here. initViews runs first because the listeners below dereference the views
     * it looks up. The date field receives today's date before loadData, so a new expense defaults
     * to today.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Client picker dialog. The same instance is handed to ClientsSpinnerClickListener for
        // every tap on the client row.
        val fragment = SpinnerSearchFragment<PurplevisitsClientsResponse.Data>()
        // Maps the stored lang_id preference to a Locale: 4 gives Arabic, 1 English, 3 German and
        // 2 French, and any other value falls back to English.
        locale = if (Settings.getIntFromPreference(this, "lang_id") == 4) {
            Locale("ar")
        } else if (Settings.getIntFromPreference(this, "lang_id") == 1) {
            Locale("en")
        } else if (Settings.getIntFromPreference(this, "lang_id") == 3) {
            Locale.GERMAN
        } else if (Settings.getIntFromPreference(this, "lang_id") == 2) {
            Locale.FRENCH
        } else {
            Locale("en")
        }
        initViews()
        cashPayment.id = 1
        cashPayment.name = Settings.getLocal("expenses", Expenses_cash, "Cash")
        visaPayment.id = 2
        visaPayment.name = Settings.getLocal("expenses", Expenses_visa, "Visa")
        // Disables the payment label while its picker is open; the picker's onItemSelected enables
        // it again.
        lnPaymentValue!!.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    txtPaymentValue!!.setEnabled(false)
                    handleSearchDailogForPayment()
                }
            })
        lnClientValue!!.setOnClickListener(
            ClientsSpinnerClickListener(
                this,
                fragment
            )
        )
        lnCategoryValue!!.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    handleSearchDailogForCategory()
                }
            })
        lnCurrencyValue!!.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    handleSearchDailogForCurrencyName()
                }
            })
        // Category response. The progress dialog is closed for whatever state arrives, loading
        // included. On success the list is fed to an open category picker and cached for
        // filtering; errors show a message over the scroll view.
        viewModel.allCategoriesLiveData.observe(currentOwner) { res: Resource<CountryClass?>? ->
            if (cancellableDialog!!.isShowing()) cancellableDialog!!.dismiss()
            if (res is Resource.Success) {
                if (res.data != null) {
                    spinnerSearchCategoryFragment?.onDataCapture(res.data!!.data, 0)
                    categories = res.data!!.data
                }
            } else if (res is Resource.Error) {
                ErrorView.show(scrollView, res.message, null)
            }
        }
        // Currency response, handled like categories, except that the list is cached only once a
        // currency picker exists. Any exception from pushing it into the picker is swallowed,
        // which covers the case where no picker has been opened yet.
        viewModel.currencyResponseLiveData.observe(currentOwner)
        { res: Resource<CurrencyResponse?>? ->
            if (cancellableDialog!!.isShowing()) cancellableDialog!!.dismiss()
            if (res is Resource.Success) {
                if (res.data?.data != null) {
                    if (spinnerSearchCurrencyFragment != null) {
                        currencies = res.data!!.data
                    }
                    try {
                        spinnerSearchCurrencyFragment!!.onDataCapture(res.data!!.data, 0)
                    } catch (ignored: Exception) {
                    }
                }
            } else if (res is Resource.Error) {
                ErrorView.show(scrollView, res.message, null)
            }
        }
        // The stored expense for edit mode is handled by ExpensesDetailObserver, which receives
        // this activity.
        viewModel.expensesResponseLiveData.observe(currentOwner, ExpensesDetailObserver(this))
        // Date picking is handed to ExpensesDateClickListener.
        txtDateValue!!.setOnClickListener(ExpensesDateClickListener(this))
        // Today's date in UtilDate's format. The save methods parse the field with this same
        // format before sending it.
        val sdf: DateFormat = UtilDate().dateFormat
        val cal = Calendar.getInstance()
        val dt: String = sdf.format(cal.time)
        txtDateValue!!.setText(dt)
        txtDateValue!!.setText(dt)
        loadData()
        // API 17 and later use FroyoAlbumDirFactory; older versions use BaseAlbumDirFactory.
        mAlbumStorageDirFactory = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 -> FroyoAlbumDirFactory()
            else -> BaseAlbumDirFactory()
        }
    }

    /**
     * Picks one of three start paths. Without network it shows a retry dialog whose button calls
     * loadData again. In edit mode it loads the stored expense. Otherwise it opens the progress
     * dialog, requests the company default currency and subscribes to the result.
     */
    private fun loadData() {
        when {
            !Utils.isNetworkAvailable(this) -> {
                ErrorView.showInternetErrorDialog(this,
                    object : ErrorCallBack {
                        override fun onClickTryAgain() {
                            loadData()
                        }
                    })
            }
            // Edit mode is chosen by the START_FOR extra; the ID extra then decides whether
            // anything is loaded.
            intent.getStringExtra("START_FOR") == "EDIT_EXPENSES" -> {
                getIntentValue()
            }
            else -> {
                // Shown before the request so that onGetNewExpensesFinished finds it showing. That
                // observer applies the default currency only while this dialog is up.
                cancellableDialog = AppProgressDialog.show(this, null, null, false, true)
                viewModel.getCompanyDefaultCurrency(UserData.getInstance().company.defaultCurrencyId.toString())
                onGetNewExpensesFinished()
            }
        }
    }

    /**
     * Looks up the views and sets localized labels on them through Settings.getLocal, passing the
     * English text as the last argument. A view missing from the layout stays null and is skipped
     * by the null checks that follow.
     */
    fun initViews() {
        cal = Calendar.getInstance()
        imgReceiptLoaded = findViewById(R.id.img_receipt_loaded)
        txtDate = findViewById(R.id.txt_date)
        txtDateValue = findViewById(R.id.txt_date_value)
        lnCurrencyValue = findViewById(R.id.ln_currency_value)
        lnCategoryValue = findViewById(R.id.ln_category_value)
        lnPaymentValue = findViewById(R.id.ln_payment_value)
        lnClientValue = findViewById(R.id.ln_client_value)
        txtAmount = findViewById(R.id.txt_amount)
        txtAmountValue = findViewById(R.id.txt_amount_value)
        txtCurrency = findViewById(R.id.txt_currency)
        txtCurrencyValue = findViewById(R.id.txt_currency_value)
        title=
            Settings.getLocal("expenses", LabelKeys.Expenses_expenses, "Expenses")
        // The value fields start out showing their own label as placeholder text until a picker
        // fills them.
        if (txtCurrencyValue != null) {
            txtCurrencyValue!!.text =
                Settings.getLocal("expenses", Expenses_currency, "Currency")
        }
        txtCategory = findViewById(R.id.txt_category)
        txtCategoryValue = findViewById(R.id.txt_category_value)
        if (txtCategoryValue != null) {
            txtCategoryValue!!.text =
                Settings.getLocal("expenses", Expenses_category, "Category")
        }
        txtPayment = findViewById(R.id.txt_payment)
        txtPaymentValue = findViewById(R.id.txt_payment_value)
        if (txtPaymentValue != null) {
            txtPaymentValue!!.text =
                Settings.getLocal("expenses", Expenses_payment, "Payment")
        }
        txtClient = findViewById(R.id.txt_client)
        txtClientValue = findViewById(R.id.txt_client_value)
        if (txtClientValue != null) {
            txtClientValue!!.text =
                Settings.getLocal("expenses", Expenses_client, "client")
        }
        txtILTxtDescriptionValue = findViewById(R.id.txt_i_l_txt_description_value)
        txtILTxtMerchantValue = findViewById(R.id.txt_i_l_txt_merchant_value)
        txtILTxtAmountValue = findViewById(R.id.txt_i_l_txt_amount_value)
        txtDescriptionValue = findViewById(R.id.txt_description_value)
        if (txtILTxtDescriptionValue != null) {
            txtILTxtDescriptionValue!!.hint =
                Settings.getLocal("expenses", Expenses_description, "Description")
        }
        if (txtILTxtMerchantValue != null) {
            txtILTxtMerchantValue!!.hint =
                Settings.getLocal("expenses", Expenses_merchant, "Merchant")
        }
        txtMerchantValue = findViewById(R.id.txt_merchant_value)
        txtPhoto = findViewById(R.id.txt_photo)
        txtPhotoValue = findViewById(R.id.txt_photo_value)
        txtFiles = findViewById(R.id.txt_files)
        txtFilesValue = findViewById(R.id.txt_files_value)
        txtNotesValue = findViewById(R.id.txt_notes_value)
        btnSave = findViewById(R.id.btn_save)
        if (btnSave != null) {
            btnSave!!.text =
                Settings.getLocal("expenses", Expenses_save, "Save")
        }
        btnDelete = findViewById(R.id.btn_delete)
        if (btnDelete != null) {
            btnDelete!!.text =
                Settings.getLocal("expenses", Expenses_delete, "Delete")
        }
        scrollView = findViewById(R.id.expenses_scroll_view)
        // The activity's own onClick serves save, delete and the photo views, and it switches on
        // the view id.
        if (btnSave != null) {
            btnSave!!.setOnClickListener(this)
        }
        if (btnDelete != null) {
            btnDelete!!.setOnClickListener(this)
        }
        if (txtPhotoValue != null) {
            txtPhotoValue!!.setOnClickListener(this)
        }
        if (imgReceiptLoaded != null) {
            imgReceiptLoaded!!.setOnClickListener(this)
        }
        if (txtFilesValue != null) {
            txtFilesValue!!.setOnClickListener(this)
        }
        if (txtPhoto != null) {
            txtPhoto!!.setOnClickListener(this)
        }
        if (txtAmountValue != null) {
            txtAmountValue!!.hint =
                Settings.getLocal("expenses", Expenses_amount, "Amount")
        }
        if (txtDate != null) {
            txtDate!!.text =
                Settings.getLocal("expenses", Expenses_date, "Date")
        }
        if (txtAmount != null) {
            txtAmount!!.text =
                Settings.getLocal("expenses", Expenses_amount, "Amount")
        }
        if (txtCurrency != null) {
            txtCurrency!!.text =
                Settings.getLocal("expenses", Expenses_currency, "Currency")
        }
        if (txtCategory != null) {
            txtCategory!!.text =
                Settings.getLocal("expenses", Expenses_category, "Category")
        }
        if (txtPayment != null) {
            txtPayment!!.text =
                Settings.getLocal("expenses", Expenses_payment, "Payment")
        }
        if (txtClient != null) {
            txtClient!!.text =
                Settings.getLocal("expenses", Expenses_client, "Client")
        }
        if (txtPhoto != null) {
            txtPhoto!!.text =
                Settings.getLocal("expenses", Expenses_photo_receipt, "Photo Receipt")
        }
        if (txtFiles != null) {
            txtFiles!!.text =
                Settings.getLocal("expenses", Expenses_files, "Files")
        }
        if (btnSave != null) {
            btnSave!!.text =
                Settings.getLocal("expenses", Expenses_save, "Save")
        }
        url = Settings.getUrlHeader(this)
        // Runs after the buttons are looked up, because changeColor dereferences both of them.
        changeColor()
    }

    /**
     * Paints both buttons. The UtilColor attempt sits inside a try; the appearance settings'
     * button and text colors are applied after it, outside the try, so those later calls set the
     * colors the buttons end with.
     */
    fun changeColor() {
        try {
            btnDelete!!.setBackgroundColor(UtilColor.getMobileButtonColor())
            btnSave!!.setBackgroundColor(UtilColor.getMobileButtonColor())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        btnSave!!.setBackgroundColor(Color.parseColor(Settings.getApperance().mobileButtonColor))
        btnSave!!.setTextColor(Color.parseColor(Settings.getApperance().mobileButtonTextColor))
        btnDelete!!.setBackgroundColor(Color.parseColor(Settings.getApperance().mobileButtonColor))
        btnDelete!!.setTextColor(Color.parseColor(Settings.getApperance().mobileButtonTextColor))
    }

    /**
     * Receives the picked object through OnSelectedItemInterface and acts only on client data.
     * Name and id are taken only when the name is non-null, so a nameless client leaves the label
     * and clientID as they were.
     */
    override fun selectedItem(o: Any) {
        if (o is PurplevisitsClientsResponse.Data) {
            clientData = o
            if (clientData != null) {
                if (clientData!!.name != null) {
                    txtClientValue!!.text = clientData!!.name
                    clientID = clientData!!.id.toInt()
                }
            }
        }
    }

    /**
     * Holder with a single name view.
     */
    class ClientHolder {
        var name: TextView? = null
    }

    /**
     * Subscribes to the default currency result. On success, and only while the progress dialog is
     * still showing, it copies the ten fields of the response into a Currency, shows its name and
     * closes the dialog. If the dialog was already closed, the default is not applied and
     * objCurrency stays null until the picker is used.
     */
    private fun onGetNewExpensesFinished() {
        viewModel.companyDefaultCurrencyLiveData.observe(this) { status: Resource<CompanyDefaultCurrency?>? ->
            if (status is Resource.Success) {
                if (cancellableDialog!!.isShowing()) {
                    val response = status.data
                    val data = response!!.data
                    objCurrency = Currency(
                        data.id,
                        data.name,
                        data.secondLangName,
                        data.description,
                        data.secondLangDescription,
                        data.fraction,
                        data.secondLangFraction,
                        data.createdAt,
                        data.updatedAt,
                        data.url
                    )
                    txtCurrencyValue!!.text = objCurrency!!.name
                    cancellableDialog!!.dismiss()
                }
            } else if (status is Resource.Error) {
                if (cancellableDialog!!.isShowing()) cancellableDialog!!.dismiss()
                ErrorView.show(scrollView, status.message, null)
            } else if (status is Resource.Loading) {
                viewModel.loading.value = true
            }
            // Ended after the currency is applied: the loading dialog is the progress dialog checked above.
            if (status !is Resource.Loading) viewModel.loading.value = false
        }
    }

    /**
     * Edit-mode start. With a nonzero ID it retitles the screen, shows the progress dialog,
     * requests categories, currencies and the expense itself, and makes the delete button visible.
     * With ID 0 nothing is requested and the delete button keeps its layout visibility.
     */
    private fun getIntentValue() {
        id = intent.getIntExtra("ID", 0)
        if (id!= 0) {
            title=
                Settings.getLocal("expenses", LabelKeys.Expenses_edit_expenses, "Edit Expenses")
            cancellableDialog = AppProgressDialog.show(this, null, null, false, true)
            viewModel.getAllCategories()
            viewModel.getCurrencyResponse()
            viewModel.getExpensesTransactions(id.toString())
            btnDelete!!.visibility = View.VISIBLE


        }
    }

    /**
     * Routes the shared click listener by view id. The three photo views open the photo menu, save
     * chooses between edit and add by id, and delete first checks the paid flag.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.img_receipt_loaded, R.id.txt_photo, R.id.txt_photo_value -> {
                selectPhoto = true
                selectImage()
            }
            R.id.btn_save -> if (id!= 0) {
                editExpense()
            } else {
                addNewExpense()
            }
            R.id.btn_delete -> {
                // Paid state comes from the last expense response. If no response has arrived yet
                // it reads as 0, so the delete request goes ahead.
                isPaid = viewModel.expensesResponseLiveData.value?.data?.paid ?: 0
                if (isPaid == 0) {
                    viewModel.getDeletedExpensesResponse(id.toString())
                    // The delete result is handled by DeleteObserver, which is attached after the
                    // request has been made.
                    viewModel.deletedExpensesResponseLiveData.observe(
                        currentOwner, DeleteObserver(this)
                    )
                } else {
                    ErrorView.show(
                        scrollView, Settings.getLocal(
                            "expenses",
                            Expenses_can_not_delete_expense_after_paid,
                            "Can Not Delete Expense After Paid!"
                        ), null
                    )
                }
            }
        }
    }

    /**
     * Validates amount and merchant, then builds the update only when the loaded expense is
     * unpaid. Unlike addNewExpense it does not trim input and does not check currency, category,
     * client or payment; currency and client are written only when present.
     */
    private fun editExpense() {
        if (txtAmountValue!!.text.toString() == "") {
            ErrorView.show(
                scrollView, Settings.getLocal(
                    "expenses",
                    Expenses_please_enter_an_amount,
                    "Please, Enter an Amount"
                ), null
            )
            return
        }
        // Zero and negative amounts stop here; for example, "0.00" parses to 0.0 and is rejected.
        if (txtAmountValue!!.text.toString().toDouble() <= 0) {
            ErrorView.show(
                scrollView, Settings.getLocal(
                    "expenses",
                    Expenses_you_must_enter_amount_greater_than_0,
                    "The Amount Data Must Be Greater Than 0"
                ), null
            )
            return
        }
        if (txtMerchantValue!!.text.toString() == "") {
            ErrorView.show(
                scrollView, Settings.getLocal(
                    "expenses",
                    Expenses_you_must_enter_merchant,
                    "Please, Enter a Merchant"
                ), null
            )
            return
        }
        val obj = NewExpensesModel()
        val exp = obj.ExpensesTransaction()
        isPaid = viewModel.expensesResponseLiveData.value?.data?.paid ?: 0
        if (isPaid == 0) {
            // Both save paths send the exchange rate as 1.0.
            exp.exchangeRate = "1.0"
            // The last known location fills posLat and posLng. When no location is available, both
            // are sent as the string 1.
            if (UtilLocation.getLastKnownLoaction(true, this) != null) {
                val location = UtilLocation.getLastKnownLoaction(true, this)
                exp.posLat = location.latitude.toString()
                exp.posLng = (UtilLocation.getLastKnownLoaction(true, this)!!.longitude.toString())
            } else {
                exp.posLat = "1"
                exp.posLng = "1"
            }
            exp.amount = txtAmountValue!!.text.toString()
            exp.description = txtDescriptionValue!!.text.toString()
            exp.payee = txtMerchantValue!!.text.toString()
            // The displayed date is parsed with UtilDate's format and re-emitted in the pattern
            // below. If parsing fails, the date field is left unset and the request is still sent.
            try {
                val date = UtilDate().dateFormat.parse(
                    txtDateValue!!.text.toString()
                )
                exp.date = SimpleDateFormat("yyy-MM-dd", Locale.ROOT).format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            exp.payment = objPayment!!.id
            if (objCurrency != null) {
                exp.defCurrencyId = objCurrency!!.id
            }
            exp.expensesCategoryId = objCategory!!.id
            if (clientID != 0) exp.contractorClientId = clientID
            // Photo choice. A gallery file is sent only if the photo label has text. Otherwise a
            // camera bitmap is encoded, named with the camera's image name plus .jpeg. With
            // neither, photo is set to null.
            if (mCurrentImageFile != null) {
                if (txtPhotoValue!!.text.toString() != "") {
                    exp.photo = getStringImage()
                    exp.photo_file_name = mCurrentImageFile!!.name
                }
            } else if (mCurrentBitmap != null) {
                try {

                    exp.photo = getStringImage(mCurrentBitmap)
                    exp.photo_file_name = camera!!.cameraImageName + ".jpeg"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                exp.photo = null
            }
            obj.expensesTransaction = exp
            // Without network, the retry dialog calls editExpense again, which re-runs the checks
            // and rebuilds the request.
            if (!Utils.isNetworkAvailable(this)) {
                ErrorView.showInternetErrorDialog(this,
                    object : ErrorCallBack {
                        override fun onClickTryAgain() {
                            editExpense()
                        }
                    })
            } else {
                // The request goes out first; ExpensesEditedObserver is then attached to the
                // result with the model that was sent.
                viewModel.editExpensesData(obj, id.toString())
                onExpensesEdited(obj)
            }
        } else {
            ErrorView.show(
                scrollView, Settings.getLocal(
                    "expenses", Expenses_can_not_update_expense_after_paid,
                    "Can Not Update Expense After Paid!"
                ), null
            )
        }
    }

    /**
     * Checks, in order, that an amount is present, that it is above 0, then merchant, currency,
     * category, client and payment, and stops at the first failure with its message. Trimming
     * drops every character up to and including the space character at both ends, so "  12 "
     * becomes "12".
     */
    private fun addNewExpense() {
        if (txtAmountValue!!.text.toString().trim { it <= ' ' } == "") {
            ErrorView.show(
                scrollView, Settings.getLocal(
                    "expenses", Expenses_please_enter_an_amount,
                    "You must enter amount"
                ), null
            )
            return
        }
        if (txtAmountValue!!.text.toString().trim { it <= ' ' }.toDouble() <= 0) {
            ErrorView.show(
                scrollView, Settings.getLocal(
                    "expenses",
                    Expenses_you_must_enter_amount_greater_than_0,
                    "The amount data must be greater than 0"
                ), null
            )
            return
        }
        if (txtMerchantValue!!.text.toString().trim { it <= ' ' } == "") {
            ErrorView.show(
                scrollView, Settings.getLocal(
                    "expenses", Expenses_you_must_enter_merchant, "Please, Enter a Merchant"
                ), null
            )
            return
        }
        // objCurrency must already be set, either by the default currency response or by the
        // currency picker. A null objCurrency shows the same message as a missing id.
        if (objCurrency?.id == null) {
            ErrorView.show(
                scrollView, Settings.getLocal(
                    "expenses", Expenses_you_must_enter_currency, "Please, Select a Currency"
                ), null
            )
            return
        }
        if (objCategory!!.id == null) {
            ErrorView.show(
                scrollView, Settings.getLocal(
                    "expenses", Expenses_you_must_enter_category, "Please, Select a Category"
                ), null
            )
            return
        }
        if (clientID == 0) {
            ErrorView.show(
                scrollView, Settings.getLocal(
                    "expenses", Expenses_you_must_enter_client, "Please, Select a Client"
                ), null
            )
            return
        }
        // Until a payment is picked, objPayment is still the empty Datum created with the field,
        // so this reads the id that object starts with.
        if (objPayment!!.id == null) {
            ErrorView.show(
                scrollView, Settings.getLocal(
                    "expenses", Expenses_you_must_enter_payment, "Please, Select a Payment Method"
                ), null
            )
            return
        }
        val obj = NewExpensesModel()
        val exp: NewExpensesModel.ExpensesTransaction = obj.ExpensesTransaction()
        // Building mirrors editExpense but skips the paid check, since a new expense has no stored
        // state.
        exp.exchangeRate = "1.0"
        if (UtilLocation.getLastKnownLoaction(true, this) != null) {
            exp.posLat = UtilLocation.getLastKnownLoaction(true, this)!!.latitude.toString()
            exp.posLng = UtilLocation.getLastKnownLoaction(true, this)!!.longitude.toString()
        } else {
            exp.posLat = "1"
            exp.posLng = "1"
        }
        exp.amount = txtAmountValue!!.text.toString()
        exp.description = txtDescriptionValue!!.text.toString()
        exp.payee = txtMerchantValue!!.text.toString()
        exp.payment = objPayment!!.id
        try {
            val date = UtilDate().dateFormat.parse(txtDateValue!!.text.toString())
            exp.date = SimpleDateFormat("yyy-MM-dd", Locale.ROOT).format(date)
        } catch (e1: ParseException) {
            e1.printStackTrace()
        }

        exp.defCurrencyId = objCurrency!!.id
        exp.expensesCategoryId = objCategory!!.id
        if (clientID != 0)
            exp.contractorClientId = clientID

        // This branch needs an image file; a gallery path alone is not enough to enter it.
        if (mCurrentImageFile != null) {
            if (txtPhotoValue!!.text.toString() != "") {

                exp.photo = getStringImage()
                exp.photo_file_name = mCurrentImageFile!!.name
            }
        } else if ((mCurrentBitmap != null)) {
            exp.photo = getStringImage(mCurrentBitmap)
            exp.photo_file_name = camera!!.cameraImageName + ".jpeg"
        }
        obj.expensesTransaction = exp
        if (!Utils.isNetworkAvailable(this)) {
            ErrorView.showInternetErrorDialog(this,
                object : ErrorCallBack {
                    override fun onClickTryAgain() {
                        addNewExpense()
                    }
                })
        } else {
            // The add request goes out first; ExpensesAddedObserver is then attached to the add
            // result with the same model.
            viewModel.addNewExpensesData(obj)
            onExpensesAdded(obj)
        }
    }

    /**
     * Only the storage-read request code is handled. After a grant it resumes the pending action:
     * the gallery if userChooseTask matches the btn_photo_gallery string ignoring case, otherwise
     * the camera, which is also the choice when no task was recorded.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            Utility.MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE -> if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                //You do not have permission to do that
                Log.e("id1", "do nothing")
            } else {
                if (userChooseTask != null) {
                    if (userChooseTask.equals(
                            getString(R.string.btn_photo_gallery), ignoreCase = true
                        )
                    ) galleryIntent() else dispatchTakePictureIntent()
                } else {
                    dispatchTakePictureIntent()
                }
            }
        }
    }

    /**
     * Shows the photo menu. With no file, no bitmap and an empty photo label, the menu has three
     * entries: take, gallery and cancel. Otherwise a View Photo entry comes first, making four.
     * The click handler matches the tapped label text, not its position.
     */
    private fun selectImage() {
        val items: Array<CharSequence>
        items =
            if (mCurrentImageFile == null && txtPhotoValue!!.text === "" && mCurrentBitmap == null) {
                arrayOf<CharSequence>(
                    Settings.getLocal(
                        "expenses", Expenses_take_photo, "Take photo"
                    ), Settings.getLocal(
                        "expenses", Expenses_choose_from_gallery, "Choose from gallery"
                    ), Settings.getLocal("expenses", Expenses_cancel, "Cancel")
                )
            } else {
                arrayOf<CharSequence>(
                    Settings.getLocal(
                        "expenses",
                        Expenses_view_photo, "View Photo"
                    ), Settings.getLocal(
                        "expenses",
                        Expenses_take_photo, "Take photo"
                    ),
                    Settings.getLocal(
                        "expenses", Expenses_choose_from_gallery, "Choose from gallery"
                    ), Settings.getLocal("expenses", Expenses_cancel, "Cancel")
                )
            }
        val builder = AlertDialog.Builder(this)
        builder.setTitle(Settings.getLocal("expenses", Expenses_add_photo, "Add Photo!"))
        builder.setItems(items)
        { dialog: DialogInterface, item: Int ->
            if (items[item].equals(
                    getString(R.string.btn_photo_view)
                )
            ) {
                userChooseTask = getString(R.string.btn_photo_view)
                Log.e("viewPhoto", userChooseTask!!)
                // selectImage opens the viewer only when a gallery file or a camera bitmap exists;
                // viewPhotoDialog relies on one of them being set.
                if (mCurrentImageFile != null || mCurrentBitmap != null) {
                    Log.e("viewPhoto", "x")
                    viewPhotoDialog()
                    Log.e("viewPhoto", "true")
                } else {
                    Log.e("viewPhoto", "y")
                }
            } else if (items[item].equals("loading!")) {
                Log.e("viewPhoto", "loading")
            } else if (items[item].equals(
                    Settings.getLocal("expenses", Expenses_take_photo, "Take photo")
                )
            ) {
                userChooseTask = Settings.getLocal(
                    "expenses",
                    Expenses_take_photo,
                    "Take photo"
                )
                // The camera opens right away only when Utility.checkCameraPermissions returns
                // true.
                if (Utility.checkCameraPermissions(this)) dispatchTakePictureIntent()
            } else if (items[item].equals(
                    Settings.getLocal("expenses", Expenses_choose_from_gallery, "Choose from gallery")
                )
            ) {
                userChooseTask = Settings.getLocal(
                    "expenses",
                    Expenses_choose_from_gallery,
                    "Choose from gallery"
                )
                if (Utility.checkPermission(this)) galleryIntent()
            } else if (items[item].equals(
                    Settings.getLocal(
                        "expenses",
                        Expenses_cancel,
                        "Cancel"
                    )
                )
            ) {
                dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * View holder for one currency row, kept in the row view's tag.
     */
    private inner class CurrenyName {
        var name: TextView? = null
    }

    /**
     * Builds a fresh currency picker on every tap and stores it in spinnerSearchCurrencyFragment,
     * which is where the currency observer pushes data. A non-empty filter is applied locally to
     * the cached currencies; an empty one asks the view model to fetch the whole list again.
     */
    private fun handleSearchDailogForCurrencyName() {
        spinnerSearchCurrencyFragment =
            SpinnerSearchFragment()
        spinnerSearchCurrencyFragment!!.setRequesDatatListener(CurrencyNameSearchListener)
        spinnerSearchCurrencyFragment!!.setStyle(
            DialogFragment.STYLE_NO_TITLE,
            0
        )
        spinnerSearchCurrencyFragment!!.setRequesDatatListener(
            object : OnRequesDatatListener {
                override fun requestData(page: String, filterData: String?) {
                    // Case-insensitive substring match: typing "eu" keeps "Euro", because both
                    // sides are lowercased with the default locale.
                    if (filterData != null && filterData.isNotEmpty()) {
                        val tmp: MutableList<Currency> = ArrayList<Currency>()
                        for (item in currencies!!) {
                            if (item.name.lowercase(Locale.getDefault())
                                    .contains(filterData.lowercase(Locale.getDefault()))
                            ) {
                                tmp.add(item)
                            }
                        }
                        // Filtered results are passed with the page number the fragment asked for,
                        // converted from its string form.
                        spinnerSearchCurrencyFragment!!.onDataCapture(
                            tmp,
                            page.toInt()
                        )
                    } else {
                        // The reloaded list reaches the picker through the currency observer in
                        // onCreate, which passes page 0.
                        viewModel.getCurrencyResponse()
                    }
                }
            })
        val adapter: FragmentSpinnerAdapter<Currency> = FragmentSpinnerAdapter(this,
            object : OnViewRenderListener<Currency> {
                // Row renderer using the holder pattern. A null item leaves whatever text a
                // recycled row already had.
                override fun renderView(position: Int, item: Currency?, convertView: View?): View {
                    var convView = convertView
                    var holder: CurrenyName? = null

                    if (convView == null) {
                        convView = LayoutInflater.from(this@NewExpensesCreationActivity)
                            .inflate(R.layout.visit_clients_item, null, false)
                        holder = CurrenyName()
                        holder.name = convView.findViewById(R.id.name) as TextView

                        // store the holder with the view.
                        convView.tag = holder
                    } else {
                        // we've just avoided calling findViewById() on resource every time
                        // just use the viewHolder
                        holder = convView.tag as CurrenyName
                    }

                    item?.let {
                        holder!!.name!!.text = item.name
                    }

                    return convView!!
                }
            })
        spinnerSearchCurrencyFragment!!.setAdapter(adapter)
        spinnerSearchCurrencyFragment!!.setOnItemSelectedListener(
            object : OnItemSelectedListener<Currency> {
                // A null pick sets objCurrency to null, but the label keeps the last name shown,
                // since text is written only for a non-null name.
                override fun onItemSelected(item: Currency?) {
                    objCurrency = item
                    if (objCurrency != null && objCurrency?.name != null)
                        txtCurrencyValue!!.text = objCurrency?.name
                }
            })
        spinnerSearchCurrencyFragment!!.show(supportFragmentManager, "dialog")
    }

    /**
     * Holder shared by the category rows and the payment rows.
     */
    private inner class Category {
        var name: TextView? = null
    }

    /**
     * Same pattern as the currency picker: a non-empty filter works on the cached categories, and
     * an empty one calls getAllCategories. The local filter reads categories with a non-null
     * assertion, so it needs a category response to have arrived first.
     */
    private fun handleSearchDailogForCategory() {
        spinnerSearchCategoryFragment =
            SpinnerSearchFragment()
        spinnerSearchCategoryFragment!!.setStyle(
            DialogFragment.STYLE_NO_TITLE,
            0
        )
        spinnerSearchCategoryFragment!!.setRequesDatatListener(
            object : OnRequesDatatListener {
                override fun requestData(page: String, filterData: String?) {
                    if (filterData != null && filterData.isNotEmpty()) {
                        val tmp: MutableList<CountryClass.Datum> = ArrayList()
                        for (item in categories!!) {
                            if (item.name.lowercase(Locale.getDefault())
                                    .contains(filterData.lowercase(Locale.getDefault()))
                            ) {
                                tmp.add(item)
                            }
                        }
                        spinnerSearchCategoryFragment!!.onDataCapture(
                            tmp,
                            page.toInt()
                        )
                    } else {
                        viewModel.getAllCategories()
                    }
                }
            })
        val adapter: FragmentSpinnerAdapter<CountryClass.Datum> = FragmentSpinnerAdapter(this,
            object : OnViewRenderListener<CountryClass.Datum> {
                override fun renderView(
                    position: Int,
                    item: CountryClass.Datum?,
                    convertView: View?
                ): View {
                    var convView = convertView
                    var holder: Category? = null

                    if (convView == null) {
                        convView = LayoutInflater.from(this@NewExpensesCreationActivity)
                            .inflate(R.layout.visit_clients_item, null, false)
                        holder = Category()
                        holder.name = convView.findViewById(R.id.name) as TextView

                        // store the holder with the view.
                        convView.tag = holder
                    } else {
                        // we've just avoided calling findViewById() on resource every time
                        // just use the viewHolder
                        holder = convView.tag as Category
                    }

                    item?.let {
                        holder!!.name!!.text = item.name
                    }

                    return convView!!
                }
            })
        spinnerSearchCategoryFragment!!.setAdapter(adapter)
        spinnerSearchCategoryFragment!!.setOnItemSelectedListener(
            object : OnItemSelectedListener<CountryClass.Datum> {
                override fun onItemSelected(item: CountryClass.Datum?) {
                    objCategory = item
                    if (objCategory != null && objCategory?.name != null)
                        txtCategoryValue!!.text = objCategory?.name
                }
            })
        spinnerSearchCategoryFragment!!.show(supportFragmentManager, "dialog")
    }

    /**
     * Payment picker backed by the two fixed options, rebuilt into paymentList. Every data
     * request, whatever its page or filter, receives the same two-item list at page 0, so typing
     * in the search box does not narrow it.
     */
    private fun handleSearchDailogForPayment() {
        // A new list on each opening, so entries from an earlier opening never carry over.
        paymentList = ArrayList()
        paymentList.add(cashPayment)
        paymentList.add(visaPayment)
        spinnerSearchPaymentFragment =
            SpinnerSearchFragment()
        spinnerSearchPaymentFragment!!.setStyle(
            DialogFragment.STYLE_NO_TITLE,
            0
        )
        spinnerSearchPaymentFragment!!.setRequesDatatListener(
            object : OnRequesDatatListener {
                override fun requestData(page: String, filterData: String?) {
                    spinnerSearchPaymentFragment!!.onDataCapture(
                        paymentList,
                        0
                    )
                }
            })
        val adapter = FragmentSpinnerAdapter(this,
            object : OnViewRenderListener<CountryClass.Datum> {

                override fun renderView(
                    position: Int,
                    item: CountryClass.Datum?,
                    convertView: View?
                ): View {
                    var convView = convertView
                    var holder: Category? = null

                    if (convView == null) {
                        convView = LayoutInflater.from(this@NewExpensesCreationActivity)
                            .inflate(R.layout.visit_clients_item, null, false)
                        holder = Category()
                        holder.name = convView.findViewById(R.id.name) as TextView

                        // store the holder with the view.
                        convView.tag = holder
                    } else {
                        // we've just avoided calling findViewById() on resource every time
                        // just use the viewHolder
                        holder = convView.tag as Category
                    }

                    item?.let {
                        holder!!.name!!.text = item.name
                    }

                    return convView!!
                }
            })
        spinnerSearchPaymentFragment!!.setAdapter(adapter)
        spinnerSearchPaymentFragment!!.setOnItemSelectedListener(
            object : OnItemSelectedListener<CountryClass.Datum> {
                // Re-enables the payment label that the row's click handler disabled, whether or
                // not an item came back.
                override fun onItemSelected(item: CountryClass.Datum?) {
                    objPayment = item
                    if (objPayment != null && objPayment?.name != null)
                        txtPaymentValue!!.text = objPayment?.name
                    txtPaymentValue!!.isEnabled = true
                }
            })
        spinnerSearchPaymentFragment!!.show(supportFragmentManager, "dialog")
    }

    /**
     * Remove button of the photo dialog. A gallery file is deleted from disk and is forgotten only
     * when the deletion returns true; the photo label is not touched in that case. Without a file,
     * a camera bitmap is dropped and the photo label emptied. The dialog closes in every case,
     * including after an exception.
     */
    private inner class ViewPhotoDismissListener(
        var activity: NewExpensesCreationActivity,
        var d: Dialog
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            try {
                if (mCurrentImageFile != null) {
                    if (mCurrentImageFile!!.exists()) {
                        val done = mCurrentImageFile!!.delete()
                        if (done) mCurrentImageFile = null
                    }
                } else if (mCurrentBitmap != null) {
                    mCurrentBitmap = null
                    txtPhotoValue!!.text = ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            d.dismiss()
        }
    }

    /**
     * Opens a dialog with a pinch-zoom image, a download button and a remove button. After the
     * dialog code it also starts ZoomImageActivity with the same image: a camera bitmap as PNG
     * bytes in the bitmap extra, or a gallery file as a FileProvider content URI string in the uri
     * extra.
     */
    private fun viewPhotoDialog() {
        try {
            Log.e("viewPhoto", "log 2 ")

            val dialog = Dialog(this)

            Log.e("viewPhoto", "log 3 ")
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            Log.e("viewPhoto", "log 4 ")
            dialog.setContentView(layoutInflater.inflate(R.layout.expenses_view_photo, null))
            Log.e("viewPhoto", "log 1 ")
            val i = dialog.findViewById<View>(R.id.image) as PinchImageView
            val btnDownload = dialog.findViewById<Button>(R.id.btn_download)
            val btnRemove = dialog.findViewById<Button>(R.id.btn_remove)

            if (mCurrentBitmap != null) {
                i.setImageBitmap(mCurrentBitmap)
            } else {
                // The file is shared through the <package>.fileprovider authority; getUriForFile
                // accepts it only if that provider is declared and its paths cover the file's
                // folder.
                i.setImageURI(
                    FileProvider.getUriForFile(
                        this, applicationContext.packageName +
                                ".fileprovider", mCurrentImageFile!!
                    )
                )
            }
            Log.e("width", i.width.toString() + " ")

            // After each layout pass the image gets a right margin of three times its width and a
            // bottom margin equal to its height. A view 200 px wide and 150 px high gets margins
            // (0, 0, 600, 150).
            i.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
                val h = i.height
                val w = i.width
                val sumWidth = 300 * w / 100
                val lp = i.layoutParams as FrameLayout.LayoutParams
                if (lp != null) lp.setMargins(0, 0, sumWidth, h) else i.layoutParams
            })
            Log.e("width", i.width.toString() + " ")
            btnDownload.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    try {
                        // setUpPhotoFile creates a new temporary file and, as a side effect, also
                        // points mCurrentPhotoPath at it.
                        val f = setUpPhotoFile(true)
                        if (mCurrentImageFile != null) {
                            // A gallery file is copied byte for byte. A camera bitmap is written
                            // as PNG, where the quality value 100 has no effect because PNG is
                            // lossless.
                            copyFile(mCurrentImageFile!!, f)
                        } else if (mCurrentBitmap != null) {
                            FileOutputStream(f).use { out ->
                                mCurrentBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, out)
                            }
                        }
                        Toast.makeText(
                            this@NewExpensesCreationActivity, Settings.getLocal(
                                "expenses",
                                Expenses_saved_successfully, "Expenses saved successfully"
                            ), Toast.LENGTH_SHORT
                        ).show()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        Toast.makeText(
                            this@NewExpensesCreationActivity, Settings.getLocal(
                                "expenses",
                                Expenses_failed_to_save, "Failed To Save"
                            ), Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
            btnRemove.setOnClickListener(
                ViewPhotoDismissListener(
                    this,
                    dialog
                )
            )
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (mCurrentBitmap != null) {
            val stream = ByteArrayOutputStream()
            mCurrentBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val data = stream.toByteArray()
            // Compressed image data
            val intent = Intent(this, ZoomImageActivity::class.java)
            intent.putExtra("bitmap", data)
            startActivity(intent)
        } else {
            val photoUri = FileProvider.getUriForFile(
                this, applicationContext.packageName +
                        ".fileprovider", mCurrentImageFile!!
            ).toString()
            val intent = Intent(this, ZoomImageActivity::class.java)
            intent.putExtra("uri", photoUri)
            startActivity(intent)
        }
    }

    /**
     * Opens a chooser titled Select File for any image type; the result returns to
     * onActivityResult with galleryRequestCode.
     */
    private fun galleryIntent() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
            Intent.createChooser(intent, "Select File"),
            galleryRequestCode
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Gallery results use galleryRequestCode, which is 1. Camera results use
        // Camera.REQUEST_TAKE_PHOTO. Any result other than OK is ignored.
        if (resultCode == RESULT_OK) {
            // Gallery results need a non-null Intent, since the picked URI is read from it.
            if (requestCode == galleryRequestCode && data != null) {
                onSelectFromGalleryResult(data)
            } else if (requestCode == Camera.REQUEST_TAKE_PHOTO) {
                // Camera result: the camera helper's bitmap becomes mCurrentBitmap, is shown and
                // is sent to text recognition. mCurrentImageFile is left as it is here, and both
                // save methods check the file before the bitmap.
                if (resultCode == RESULT_OK) {
                    mCurrentBitmap =
                        camera!!.cameraBitmap
                    imgReceiptLoaded!!.setImageBitmap(mCurrentBitmap)
                    readReceipt(mCurrentBitmap!!)
                }
            }
        }
    }

    /**
     * Runs text recognition on the bitmap through a new ReceiptsViewModel's detector. processImage
     * returns a task: its success result goes to ReceiptSuccessListener with this activity, and a
     * failure goes to ReceiptFailureListener.
     */
    private fun readReceipt(bitmap: Bitmap) {
        receiptsViewModel = ReceiptsViewModel()
        firebaseImage = FirebaseVisionImage.fromBitmap(bitmap)
        receiptsViewModel!!.textDeviceDetector.processImage(firebaseImage!!)
            .addOnSuccessListener(ReceiptSuccessListener(this))
            .addOnFailureListener(ReceiptFailureListener)
    }

    /**
     * Copies the picked content into a new app file through getPathFromGooglePhotosUri with
     * forSave false before decoding it, so the rewrite in setPic works on the copy and not on the
     * picked source.
     */
    private fun onSelectFromGalleryResult(data: Intent?) {
        if (data != null) {
            mCurrentPhotoPath = getPathFromGooglePhotosUri(data.data, false)
            // mCurrentBitmap is cleared before setPic runs. From here on, save and view use
            // the gallery file, not a camera bitmap.
            mCurrentBitmap = null
            setPic()
        }
    }

    /**
     * Encodes the gallery file as a data URI string. The whole file is read into a buffer sized by
     * File.length, Base64-encoded without line breaks and given the data:image/png;base64, prefix.
     * A missing or unreadable file returns null.
     */
    private fun getStringImage(): String? {
        var encodeImage: String? = null
        try {
            val fis: FileInputStream = FileInputStream(mCurrentImageFile)
            val length: Int = mCurrentImageFile!!.length().toInt()
            val buffer = ByteArray(length)
            try {
                fis.read(buffer)
            } finally {
                closeSilently(fis)
            }
            encodeImage = "data:image/png;base64,"
            encodeImage += Base64.encodeToString(buffer, Base64.NO_WRAP)
            // Logs the size in whole kilobytes; a 250,000-byte file logs 244.
            Log.e("size", "Size: " + length / 1024)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return encodeImage
    }

    /**
     * Encodes mCurrentBitmap as JPEG at quality 100 and then as Base64 with DEFAULT flags, which
     * insert line breaks, unlike the NO_WRAP file version. On OutOfMemoryError it compresses again
     * at quality 50 and encodes that.
     */
    @SuppressLint("LongLogTag")
    private fun getStringImage(bmp: Bitmap?): String {
        val baos = ByteArrayOutputStream()
        mCurrentBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        var imageBytes = baos.toByteArray()
        var encodedImage: String? = null
        try {
            // Requests a garbage collection before the Base64 copy, whose text is about four
            // thirds the size of the JPEG bytes.
            System.gc()

            encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()

            try {
                val baos2 = ByteArrayOutputStream()
                mCurrentBitmap!!.compress(Bitmap.CompressFormat.JPEG, 50, baos2)
                imageBytes = baos2.toByteArray()
                encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT)
                Log.e("EWN", "Out of memory error catched")
            } catch (e2: OutOfMemoryError) {
                e2.printStackTrace()

            }
        }
        // Size is logged in whole megabytes by integer division, so a 900 KB JPEG logs 0.
        Log.e("size", "Size: " + imageBytes.size / 1024 / 1024)
        return "data:image/png;base64,$encodedImage"
    }

    /**
     * In edit mode, back first closes the progress dialog and then asks for confirmation: YES
     * finishes the activity, and No is handled by DismissDialogListener. A new expense leaves
     * without a prompt.
     */
    override fun onBackPressed() {
        if (intent.getStringExtra("START_FOR") == "EDIT_EXPENSES") {
            if ((cancellableDialog != null) && cancellableDialog!!.isShowing) cancellableDialog!!.dismiss()
            val alertDialog = AlertDialog.Builder(this).create()
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            alertDialog.setMessage(
                Settings.getLocal("expenses", Expenses_leave_page_without_saving,
                    "Are you sure you want to leave this page without saving?")
            )
            alertDialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                Settings.getLocal("expenses", Expenses_yes, "YES")
            ) { dialog, which -> finish() }
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                Settings.getLocal("expenses", Expenses_no, "No"), DismissDialogListener  )
            alertDialog.show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Closes any dialog still showing before the activity goes away, which avoids Android's
     * leaked-window error for dialogs tied to a destroyed activity.
     */
    override fun onDestroy() {
        if (cancellableDialog != null) if (cancellableDialog!!.isShowing()) cancellableDialog!!.dismiss()
        if (notCancelableDialog != null) if (notCancelableDialog!!.isShowing()) notCancelableDialog!!.dismiss()
        super.onDestroy()
    }

    /**
     * Copies a content URI into a new app file and returns its absolute path. A null URI returns
     * null without creating a file, an IOException returns null, and both streams are closed in
     * every case. The copy moves 4096 bytes per read: a 10,000-byte image takes reads of 4096,
     * 4096 and 1808 bytes before read returns -1.
     */
    private fun getPathFromGooglePhotosUri(uriPhoto: Uri?, forSave: Boolean): String? {
        if (uriPhoto == null) return null
        var input: FileInputStream? = null
        var output: FileOutputStream? = null
        return try {
            // Opened read-only through the content resolver, which works for content URIs that
            // have no file path.
            input = FileInputStream(contentResolver.openFileDescriptor(uriPhoto, "r")?.fileDescriptor)
            val f = setUpPhotoFile(forSave)
            output = FileOutputStream(f)
            val buffer = ByteArray(4096)
            var n: Int
            while (input.read(buffer).also { n = it } != -1) {
                output.write(buffer, 0, n)
            }
            f.absolutePath
        } catch (ignored: IOException) {
            null
        } finally {
            closeSilently(input)
            closeSilently(output)
        }
    }

    /**
     * Copies a file with one FileChannel.transferFrom over the whole source size. A missing source
     * returns without creating the destination. IOExceptions reach the caller, where the download
     * button turns them into a failure toast.
     */
    @Throws(IOException::class)
    private fun copyFile(sourceFile: File, destFile: File) {
        if (!sourceFile.exists()) {
            return
        }
        var source: FileChannel? = null
        var destination: FileChannel? = null
        source = FileInputStream(sourceFile).channel
        destination = FileOutputStream(destFile).channel
        // transferFrom writes up to source.size() bytes starting at position 0 of the destination.
        destination?.transferFrom(source, 0, source.size())
        source?.close()
        destination?.close()
    }

    /**
     * Creates a new image file and records its path in mCurrentPhotoPath, so a later setPic works
     * on this file.
     */
    private fun setUpPhotoFile(forsave: Boolean): File {
        val f = createImageFile(forsave)
        mCurrentPhotoPath = f.absolutePath
        return f
    }

    /**
     * Both callers of setUpPhotoFile end up here; the returned file already exists and is empty,
     * because createTempFile creates it.
     */
    private fun createImageFile(forsave: Boolean): File {
        // The name starts with IMG_<yyyyMMdd>_ and ends with .jpg. createTempFile adds a unique
        // part, so every call gets a new file.
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        val imageFileName: String =
            JPEG_FILE_PREFIX + timeStamp + "_"
        // getExternalFilesDir is app-specific storage. It can return null when external storage is
        // unavailable, and createTempFile then uses the default temporary directory.
        val externalFilesDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(imageFileName, JPEG_FILE_SUFFIX, externalFilesDir)
    }

    /**
     * Album folder name: the app name plus " images" when forsave is true, and pb otherwise.
     */
    private fun getAlbumName(forsave: Boolean): String {
        return if (forsave) {
            getString(R.string.app_name) + " images"
        } else {
            "pb"
        }
    }

    /**
     * Returns the album folder from mAlbumStorageDirFactory when external storage is mounted,
     * creating it if needed. It returns null when the folder can be neither created nor found, and
     * also when storage is not mounted. mkdirs returns false for a folder that already exists,
     * which is why exists is checked too.
     */
    private fun getAlbumDir(forsave: Boolean): File? {
        var storageDir: File? = null
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            storageDir = mAlbumStorageDirFactory!!.getAlbumStorageDir(getAlbumName(forsave))
            if (storageDir != null) {
                if (!(storageDir!!.mkdirs() || storageDir!!.exists())) {
                    Log.d("CameraSample", "failed to create directory")
                    return null
                }
            }
        } else {
            Log.v(getString(R.string.app_name), "External storage is not mounted READ/WRITE.")
        }
        return storageDir
    }

    /**
     * Loads the gallery copy at a reduced size, rewrites that file with the downsampled image,
     * shows it and sends it to text recognition. The first decode reads only the dimensions, and
     * those drive the sample size used for the second, real decode.
     */
    private fun setPic() {
        var bitmapImage: Bitmap? = null

        /* Get the size of the image */
        val bmOptions: BitmapFactory.Options = BitmapFactory.Options()
        bmOptions.inJustDecodeBounds = true
        bmOptions.inPreferredConfig = null
        try {
            // With inJustDecodeBounds set, no pixels are allocated; only outWidth and outHeight
            // are filled, and both are -1 when the file cannot be decoded.
            BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val originalHeight: Int = bmOptions.outHeight
        val originalWidth: Int = bmOptions.outWidth

        Log.e("outsize", "${bmOptions.outWidth} , ${bmOptions.outHeight}")

        // power of two that brings the larger side down to at most 1200 px
        var inSampleSize = 1
        // For a 4000 x 3000 photo: 1200 / 4000 = 0.3, ln 0.3 / ln 0.5 ≈ 1.74, ceil gives 2, and
        // 2^2 = 4, so the decode comes out at 1000 x 750. A 2400 px larger side gives exactly 2,
        // which yields 1200 px.
        inSampleSize =
            if (originalHeight > 1200 || originalWidth > 1200) {
                (2.0.pow(
                    ceil(
                        ln(
                            1200 / max(
                                originalHeight,
                                originalWidth
                            ).toDouble()
                        ) / ln(0.5)
                    )
                )).toInt()
            } else {
                1
            }



        /* Set bitmap options to scale the image decode target */
        bmOptions.inJustDecodeBounds = false
        // An outWidth of -1 means the bounds decode failed. The computed value is then 1, because
        // -1 is below 1200, and the sample size falls back to 4 instead.
        if (bmOptions.outWidth != -1) {
            bmOptions.inSampleSize = inSampleSize
            Log.e("sampling", inSampleSize.toString() + " sample successfully")
        } else {
            bmOptions.inSampleSize = 4
            Log.e("sampling", inSampleSize.toString() + " faild")
        }
        bmOptions.inPurgeable = true

        Log.e("outsize", "$inSampleSize ")
        /* Decode the file into a Bitmap */

        bitmapImage = BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions)
        // A camera bitmap, if one is set, replaces the decoded image. onSelectFromGalleryResult
        // clears it first, so on that path the decoded gallery image is kept.
        if (mCurrentBitmap != null) {
            bitmapImage = mCurrentBitmap
        }

        try {
            // mCurrentImageFile is assigned before the write, so it points at this path even if
            // the write fails. The downsampled image overwrites the copy as PNG.
            mCurrentImageFile = File(mCurrentPhotoPath)
            FileOutputStream(mCurrentImageFile!!).use { out ->
                bitmapImage!!.compress(Bitmap.CompressFormat.PNG, 100, out)
            }


            Log.e(
                "outsize",
                "$inSampleSize mCurrentImageFile --->  ${mCurrentImageFile!!.path}"
            )
        } catch (e2: Exception) {
            e2.printStackTrace()
        }


        // Only a successful decode fills the photo label, and the save methods need that label to
        // be non-empty before they send the file.
        if (bitmapImage != null) {
            txtPhotoValue!!.text = mCurrentImageFile!!.name
            Log.e("bitmapImage", "bitmap not null")
            imgReceiptLoaded!!.setImageBitmap(bitmapImage)
            readReceipt(bitmapImage!!)
        }
    }

    /**
     * Builds a new Camera helper for each capture, with the image name expenses_ plus the current
     * time in milliseconds, and starts the capture; the result returns through onActivityResult
     * under Camera.REQUEST_TAKE_PHOTO. That name plus .jpeg is the file name the save methods
     * send. Exceptions from takePicture are only logged.
     */
    private fun dispatchTakePictureIntent() {
        camera =
            Camera.Builder()
                .resetToCorrectOrientation(true)
                .setTakePhotoRequestCode(Camera.REQUEST_TAKE_PHOTO)
                .setDirectory("Pictures")
                .setName("expenses_" + System.currentTimeMillis())
                .setImageFormat("jpeg")
                .setCompression(75)

                .setImageHeight(750)
                .build(this)
        if (camera != null) {
            try {
                camera!!.takePicture()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Observes with this activity as the owner, so the observer is removed when the activity is
     * destroyed.
     */
    private fun onExpensesAdded(expenses: NewExpensesModel) {
        viewModel.getaddNewexpensesResponseMutableLiveData().observe(this, ExpensesAddedObserver(this, expenses))
    }

    /**
     * Same lifecycle binding as onExpensesAdded, for the edit result.
     */
    private fun onExpensesEdited(expenses: NewExpensesModel) {
        viewModel.editedExpensesResponseLiveData
            .observe(this,ExpensesEditedObserver(this,expenses))
    }

    /**
     * Closes the non-cancelable progress dialog if it is showing; the field must already hold a
     * dialog.
     */
    fun hideLoadingAnimation() {
        if (notCancelableDialog!!.isShowing()) notCancelableDialog!!.dismiss()
    }


    /**
     * ViewModelProvider keyed to this activity returns the same ExpensesViewModel on every call
     * and across configuration changes, so each read of viewModel reaches one instance whose
     * LiveData all the observers share.
     */
    override fun getViewModel(): ExpensesViewModel {
       viewModel =ViewModelProvider(this).get(ExpensesViewModel::class.java)
        return viewModel
    }

    /**
     * The activity itself is the lifecycle owner for the observers registered in onCreate.
     */
    override fun getCurrentOwner(): LifecycleOwner {
        return this
    }

    override fun getErrorCallBack(): ErrorCallBack {
        TODO("Not yet implemented")
    }

    override fun checkSelectedItemInServerList(o: Any, is_checked: Boolean) {

    }

    /**
     * Layout resource for this screen; the ids that initViews looks up come from it.
     */
    override fun getContentLayout(): Int {
       return R.layout.activity_new_expenses_creation

    }

    /**
     * JPEG_FILE_PREFIX and JPEG_FILE_SUFFIX give the start and end of the names of the temporary
     * files made by createImageFile.
     */
    companion object {
        private const val JPEG_FILE_PREFIX = "IMG_"
        private const val JPEG_FILE_SUFFIX = ".jpg"
        /**
         * Closes a stream, ignoring null and swallowing any Throwable from close. It is used in
         * finally blocks, so a failed close cannot replace the method's result or the exception
         * already in flight.
         */
        fun closeSilently(c: Closeable?) {
            if (c == null) return
            try {
                c.close()
            } catch (t: Throwable) {
                // do nothing
            }
        }

    }
}
