/*
 * Shows the details of one informer notification, either one the user sent or one they received.
 * onCreate reads the notification id and the sent/received flag from the launching intent, binds
 * the views, then starts the matching fetch on InformerHistoryViewModel. The fetch methods observe
 * the view model's LiveData and pass each Resource state to the loading flag, an error view with
 * retry, or an update method. Only the sent path fills and shows the receivers list, and it
 * replaces the header image.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.informer.informer_feature

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleTextView
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Employee
import telvoto.purplebureau_hr_system_android_frontend.R
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.received_history.InformerReceivedDetailsResponse
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.sent_history.InformerSentDetailsResponse
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.informer.adapters.InformerReceiversAdapter
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.Resource
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate

class InformerNotificationDetailsActivity : BSActivity<InformerHistoryViewModel>() {

    /**
     * Stays -1 until initVars reads the intent; it is also -1 when the intent has no
     * "notification_details_key" extra, and that value is then passed to the fetch unchanged.
     */
    private var notificationId:Int = -1
    private lateinit var receiversLabel: PurpleTextView
    private lateinit var notificationDate: PurpleTextView
    private lateinit var notificationTitle: PurpleTextView
    private lateinit var notificationDesc: PurpleTextView
    private lateinit var receiversRecycler: RecyclerView
    private lateinit var userImage: ImageView
    private lateinit var employee: Employee
    private lateinit var informerReceiversAdapter: InformerReceiversAdapter
    /**
     * True selects the sent-notification path with its receivers list; false, the default when the
     * extra is missing, selects the received path.
     */
    private var getReceivers = false
    private lateinit var username: PurpleTextView

    override fun getContentLayout(): Int {
        return  R.layout.activity_informer_notification_details
    }


    override fun getViewModel(): InformerHistoryViewModel {
        // Also stores the instance in the inherited viewModel field, which the fetch methods and
        // the loading flag updates later read.
        viewModel =  ViewModelProvider(this).get(InformerHistoryViewModel::class.java)
        return viewModel
    }

    override fun getCurrentOwner(): LifecycleOwner {
        return this
    }

    override fun getErrorCallBack(): ErrorCallBack {
        TODO("Not yet implemented")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initVars must run before the branch below, because the branch tests getReceivers and
        // passes notificationId. initViews must run before any observer callback, because the
        // update methods write to the bound views.
        setContentView(R.layout.activity_informer_notification_details)
        this.setTitle(Settings.getLocal("informer", LabelKeys.informer_notifications_details, "Notifications Details"))
        initVars()
        initViews()
        if (getReceivers)
            getSentNotificationDetails(notificationId)
        else
            getReceivedNotificationDetails(notificationId)
    }


    private fun initViews()
    {
        userImage = findViewById(R.id.activity_informer_notification_details_user_image)
        username = findViewById(R.id.activity_informer_notification_details_user_name)
        notificationTitle = findViewById(R.id.activity_informer_notification_details_title)
        notificationDate = findViewById(R.id.activity_informer_notification_details_date)
        notificationDesc = findViewById(R.id.activity_informer_notification_details_description)
        receiversLabel = findViewById(R.id.activity_informer_notification_details_receivers_label)
        receiversLabel.text = Settings.getLocal("informer",LabelKeys.informer_receiver,"receivers")
        receiversRecycler = findViewById(R.id.activity_informer_notification_details_receivers_recycler)
        // Builds the logo URL by joining the URL header and the company's headerLogo path with no
        // separator, so a header "h/" and a logo "x.png" give "h/x.png". The anon drawable is
        // shown while loading and if loading fails.
        Settings.getInstance(this)
            .load(String.format("%s%s", Settings.getUrlHeader(this), UserData.getInstance().company.headerLogo))
            .placeholder(R.drawable.anon)
            .error(R.drawable.anon)
            .into(userImage)
    }


    private fun initVars()
    {
        employee = UserData.getInstance().employee
        // Both keys must match the extras the launching screen puts on the intent, or the defaults
        // -1 and false are used.
        notificationId=intent.getIntExtra("notification_details_key",-1)
        getReceivers = intent.getBooleanExtra("notification_type_key", false)
    }

    private fun getReceivedNotificationDetails(id: Int)
    {
        // The fetch is started before the observer is attached. A LiveData value set meanwhile is
        // still delivered to the new observer once this activity is started.
        viewModel.getReceivedNotificationDetails(id)
        viewModel.receivedNotificationDetailsMutableLiveData.observe(this,object : Observer<Resource<InformerReceivedDetailsResponse>>{
            // Each Resource state drives the view model's loading flag: Loading sets it, and
            // Success and Error both clear it before touching the UI.
            override fun onChanged(t: Resource<InformerReceivedDetailsResponse>) {
                when(t){
                    is Resource.Success -> {
                        viewModel.loading.value = false
                        // Assumes a Success always carries data; a null payload throws here.
                        updateReceivedUI(t.data!!)
                    }

                    is Resource.Error -> {
                        viewModel.loading.value = false
                        // The error is shown against the username view. Retry only calls the fetch
                        // again; the observer stays attached, so the new result comes back through
                        // this same callback.
                        ErrorView.show(
                            username, t.message,
                            object : ErrorCallBack {
                                override fun onClickTryAgain() {
                                    viewModel.getReceivedNotificationDetails(id)
                                }
                            })
                    }

                    is Resource.Loading ->{
                        viewModel.loading.value = true
                    }
                }
            }

        })
    }

    private fun getSentNotificationDetails(id:Int)
    {
        viewModel.getSentNotificationDetails(id)
        // Mirrors getReceivedNotificationDetails for the sent case, using its own LiveData and its
        // own update method.
        viewModel.sentNotificationDetailsMutableLiveData.observe(this, object : Observer<Resource<InformerSentDetailsResponse>>{
            override fun onChanged(t: Resource<InformerSentDetailsResponse>) {
                when(t){
                    is Resource.Success -> {
                        viewModel.loading.value = false
                       updateSentUI(t.data!!)
                    }

                    is Resource.Error -> {
                        viewModel.loading.value = false
                        ErrorView.show(
                            username, t.message,
                            object : ErrorCallBack {
                                override fun onClickTryAgain() {
                                    viewModel.getSentNotificationDetails(id)
                                }
                            })
                    }

                    is Resource.Loading ->{
                        viewModel.loading.value = true
                    }
                }
            }

        })
    }


    fun updateReceivedUI(notificationData: InformerReceivedDetailsResponse)
    {
        // With an empty sentAt the date view keeps whatever text the layout gives it, instead of
        // formatting an empty value.
        if (notificationData.sentAt.isNotEmpty())
            notificationDate.setText(UtilDate().getDateInDeviceFormat(notificationData.sentAt))

        notificationTitle.setText(notificationData.title)
        notificationDesc.setText(notificationData.message)
    }
    /**
     * Unlike the received path, this checks for no empty sentAt and reads its fields from the
     * nested notificationDetails object.
     */
    fun updateSentUI(notificationData: InformerSentDetailsResponse)
    {
        // Loads the anon drawable into the header image, replacing the company logo that initViews
        // loaded.
        Settings.getInstance(this)
            .load(R.drawable.anon)
            .placeholder(R.drawable.anon)
            .error(R.drawable.anon)
            .into(userImage)
        notificationDate.setText(UtilDate().getDateInDeviceFormat(notificationData.notificationDetails.sentAt))
        notificationTitle.setText(notificationData.notificationDetails.title)
        notificationDesc.setText(notificationData.notificationDetails.message)
        // A new adapter is built on each Success, so a retry or repeated delivery replaces the
        // list and does not add to it.
        informerReceiversAdapter = InformerReceiversAdapter(this, notificationData.sendToDetails)
        informerReceiversAdapter.notifyDataSetChanged()
        receiversRecycler.adapter = informerReceiversAdapter
        // Only this path sets the receivers list and its label to VISIBLE; the received path
        // leaves them as the layout defines them.
        receiversRecycler.visibility = View.VISIBLE
        receiversLabel.visibility = View.VISIBLE

    }
}
