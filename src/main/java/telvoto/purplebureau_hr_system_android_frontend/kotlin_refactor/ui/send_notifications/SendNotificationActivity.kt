/*
 * Lets the user write a notification title and message for the ids passed in under the "empId"
 * extra, and pick which of three checkbox channels receive it. onCreate first copies the ids, then
 * finds the views, tints the checkboxes and fills every label from Settings.getLocal with English
 * fallbacks. Both the send button and the base activity's retry callback go through
 * sendNotification. That method validates the form, builds a SendNotificationRequestBody and
 * observes the view model's LiveData. The observer toggles loading, shows errors with a retry, or
 * shows a toast and closes on success.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.send_notifications

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.Toast

import androidx.core.widget.CompoundButtonCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleButton
import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleEditView
import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleTextView
import telvoto.purplebureau_hr_system_android_frontend.R
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.send_notification.SendNotificationRequestBody
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.Resource
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.Validation
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView

class SendNotificationActivity : BSActivity<SendNotificationViewModel>() {

    /**
     * Filled once from the intent in initVars; while it is empty, every send is blocked by
     * validateInput.
     */
    private val employeesList: ArrayList<String> = ArrayList()
    /**
     * Both fields are copied from the edit texts whenever the title check passes, even if a later
     * check fails, and are read when the request body is built.
     */
    private var notificationTitle: String = ""
    private var notificationMessage: String = ""

    private lateinit var titleEditText: PurpleEditView
    private lateinit var messageEditText: PurpleEditView

    private lateinit var sendToPurpleCheckBox: CheckBox
    private lateinit var sendToInformerMobileCheckBox: CheckBox
    private lateinit var sendToInformerDesktopCheckBox: CheckBox

    private lateinit var sendButton: PurpleButton

    override fun getContentLayout(): Int {
        return R.layout.activity_send_notification
    }

    /**
     * Stores the instance in the inherited viewModel field as well as returning it, so the rest of
     * this class can use viewModel directly. ViewModelProvider(this) returns the same instance
     * across configuration changes.
     */
    override fun getViewModel(): SendNotificationViewModel {
        viewModel =
            ViewModelProvider(this)
                .get(SendNotificationViewModel::class.java)

        return viewModel
    }

    override fun getCurrentOwner(): LifecycleOwner {
        return this
    }


    /**
     * A retry from here reruns the full validation instead of resending an earlier body.
     */
    override fun getErrorCallBack(): ErrorCallBack {
        return object : ErrorCallBack {
            override fun onClickTryAgain() {
                sendNotification()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_notification)
        title = Settings.getLocal("notificationsaction", LabelKeys.notificationsaction_notifications, "Notifications Action")

        // initVars must run first so employeesList is filled before any send the views can
        // trigger.
        initVars()
        initViews()
    }


    private fun initVars() {
        val extras = intent.extras

        if (extras != null) {
            // Ids are copied in order and duplicates are kept; if the extras or the key are
            // missing, the list stays empty.
            if (extras.getStringArray("empId") != null) {
                for (i in extras.getStringArray("empId")!!) {
                    employeesList.add(i)
                }
            }

        }
    }

    private fun initViews() {

        titleEditText = findViewById(R.id.activity_send_notification_title)
        messageEditText = findViewById(R.id.activity_send_notification_message)


        sendToPurpleCheckBox = findViewById(R.id.activity_send_notification_pb_check_box)
        sendToInformerMobileCheckBox =
            findViewById(R.id.activity_send_notification_informer_mobile_check_box)
        sendToInformerDesktopCheckBox =
            findViewById(R.id.activity_send_notification_informer_desktop_check_box)

        sendButton = findViewById(R.id.activity_send_notification_send_button)

        // All three boxes get the same tint.
        changeCheckBoxColors(sendToPurpleCheckBox)
        changeCheckBoxColors(sendToInformerDesktopCheckBox)
        changeCheckBoxColors(sendToInformerMobileCheckBox)
        //all text
        titleEditText.setHint(Settings.getLocal("notificationsaction", LabelKeys.notificationsaction_title, "Title"))
        messageEditText.setHint(Settings.getLocal("notificationsaction", LabelKeys.notificationsaction_message, "Message"))
        findViewById<PurpleTextView>(R.id.tv_sendto).setText(Settings.getLocal("notificationsaction", LabelKeys.notificationsaction_send_to, "Send To"))

        sendToPurpleCheckBox.setText(
            Settings.getLocal(
                "notificationsaction",
                LabelKeys.notificationsaction_purple_beaure, "Purple Bureau"
            )
        )
        sendToInformerDesktopCheckBox.setText(
            Settings.getLocal(
                "notificationsaction",
                LabelKeys.notificationsaction_informer_desktop, "Informer Desktop"
            )
        )
        sendToInformerMobileCheckBox.setText(
            Settings.getLocal(
                "notificationsaction",
                LabelKeys.notificationsaction_informer_mobile, "Informer Mobile"
            )
        )
        sendButton.setText(
            Settings.getLocal(
                "notificationsaction",
                LabelKeys.notificationsaction_send, "Send"
            )
        )
        // Every tap goes through validation, so an invalid form only shows toasts and sends
        // nothing.
        sendButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                sendNotification()
            }
        })

    }

    /**
     * When validateInput fails, no request is made and the existing observer stays in place.
     */
    private fun sendNotification() {
        if (validateInput()) {
            // The arguments are positional: ids, two fixed "false" strings, message, title, then
            // the Purple, Informer Mobile and Informer Desktop checkbox states.
            val body = SendNotificationRequestBody(
                employeesList,
                "false",
                "false",
                notificationMessage,
                notificationTitle,
                sendToPurpleCheckBox.isChecked,
                sendToInformerMobileCheckBox.isChecked,
                sendToInformerDesktopCheckBox.isChecked
            )

            // The request starts before the observer is added. A value already posted still
            // reaches it, because LiveData hands its latest value to a newly active observer; the
            // value held before this send is ignored. Each successful validation replaces the
            // earlier observer.
            val sendLiveData = viewModel.sendNotificationMutableLiveData
            // Captured before the send so the observer can tell the stale value apart from fresh
            // results.
            val previous = sendLiveData.value
            sendLiveData.removeObservers(this)
            viewModel.sendNotifications(body)

            viewModel.sendNotificationMutableLiveData
                .observe(this, object : Observer<Resource<Boolean>> {
                    override fun onChanged(t: Resource<Boolean>?) {
                        // This is an identity check, so only the exact object held before this
                        // send is skipped. A null value still falls through to the when, where it
                        // matches no branch.
                        if (t != null && t === previous) return
                        when (t) {
                            is Resource.Success -> {
                                viewModel.loading.value = false
                                Toast.makeText(
                                    this@SendNotificationActivity,
                                    Settings.getLocal("notificationsaction", LabelKeys.notificationsaction_notification_sent, "Notification Sent Successfully"), Toast.LENGTH_LONG
                                ).show()
                                // Success closes the activity, returning the user to the screen
                                // that started it.
                                finish()
                            }
                            is Resource.Error -> {
                                viewModel.loading.value = false
                                ErrorView.show(
                                    sendButton,
                                    t.message, object : ErrorCallBack {
                                        override fun onClickTryAgain() {
                                            // Resends the same body built at validation time
                                            // without reading the form again; the results come
                                            // back through this same observer.
                                            viewModel.sendNotifications(body)
                                        }
                                    })
                            }
                            is Resource.Loading -> {
                                viewModel.loading.value = true
                            }
                        }
                    }
                })
        }
    }

    /**
     * All three checks run even after an earlier one fails. For example, an empty title with no
     * channel ticked shows two toasts one after the other. The result is true only when every
     * check passes.
     */
    private fun validateInput(): Boolean {
        // Only the title is checked for emptiness; the message is copied as typed and may be
        // empty.
        val titleValid = if (!Validation.isEmptyEditText(titleEditText)) {
            notificationTitle = titleEditText.text.toString()
            notificationMessage = messageEditText.text.toString()
            true
        } else {
            Toast.makeText(
                this@SendNotificationActivity,
                Settings.getLocal("notificationsaction", LabelKeys.notificationsaction_title_first, "Please, write title first."), Toast.LENGTH_SHORT
            ).show()
            false
        }
        val isAnyEmployeeSelected = if (employeesList.isNotEmpty()) {
            true
        } else {
            Toast.makeText(
                this@SendNotificationActivity,
                Settings.getLocal("notificationsaction", LabelKeys.notificationsaction_no_employee_selected, "No Employees Selected"), Toast.LENGTH_SHORT
            ).show()
            false
        }
        val isAnyReceiverSelected = if (sendToInformerMobileCheckBox.isChecked ||
            sendToInformerDesktopCheckBox.isChecked ||
            sendToPurpleCheckBox.isChecked
        ) {
            true
        } else {
            Toast.makeText(
                this@SendNotificationActivity,
                Settings.getLocal("notificationsaction", LabelKeys.notificationsaction_no_receiver_selected, "No Receiver Selected"), Toast.LENGTH_SHORT
            ).show()
            false
        }


        return titleValid && isAnyEmployeeSelected && isAnyReceiverSelected

    }


    /**
     * Gives the checkbox one tint, taken from the user's appearance settings, for every state.
     * Below Lollipop the compat helper is used, because the buttonTintList property needs API 21.
     * Color.parseColor throws IllegalArgumentException if the stored colour string is not in a
     * recognised format.
     */
    private fun changeCheckBoxColors(checkBox: CheckBox) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CompoundButtonCompat.setButtonTintList(
                checkBox,
                ColorStateList.valueOf(Color.parseColor(UserData.getInstance().appearance.mobileButtonColor))
            )
        } else checkBox.buttonTintList = ColorStateList.valueOf(
            Color.parseColor(
                UserData.getInstance().appearance.mobileButtonColor
            )
        )
    }


}
