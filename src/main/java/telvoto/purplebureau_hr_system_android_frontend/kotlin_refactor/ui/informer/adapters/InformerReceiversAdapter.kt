/*
 * Lists the receivers of one sent Informer notification from a fixed list handed to the base
 * adapter. Each row shows the company logo, the receiver's name, the platform the notification
 * arrived on, and its received and seen times. A null receivedAt or seenAt is shown as a localized
 * not-yet text. Otherwise it is shown as a label, a space and the date in the device format.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.informer.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleTextView
import telvoto.purplebureau_hr_system_android_frontend.R
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData
import telvoto.purplebureau_hr_system_android_frontend.base.BaseRecyclerViewAdapter
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.sent_history.SendToDetail
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate

class InformerReceiversAdapter(
    private var context: Context,
    items: List<SendToDetail>
) : BaseRecyclerViewAdapter<RecyclerView.ViewHolder, SendToDetail>(items) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_informer_history_notification_receiver, parent, false)
        return InformerReceiversHolder(v)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val receiver = items[position]
        with(holder.itemView) {
            // Every row loads the same company header logo rather than a picture of the receiver;
            // the anon drawable is shown while it loads or if it fails.
            val imageUrl = String.format("%s%s", Settings.getUrlHeader(context), UserData.getInstance().company.headerLogo)
            Settings.getInstance(context).load(imageUrl)
                .placeholder(R.drawable.anon)
                .error(R.drawable.anon)
                .into(findViewById<ImageView>(R.id.item_informer_receiver_user_img))

            findViewById<PurpleTextView>(R.id.item_informer_receiver_user_name).text = receiver.fullName
            findViewById<PurpleTextView>(R.id.item_informer_receiver_received_on).text = getReceiverPlatform(receiver.receiverOs)

            // Date formatting here is not wrapped in a try, unlike in the notification adapters,
            // so an exception from getDateInDeviceFormat propagates out of onBindViewHolder.
            findViewById<PurpleTextView>(R.id.item_informer_receiver_received_at).text =
            if (receiver.receivedAt == null){
                Settings.getLocal("informer", LabelKeys.informer_not_received_yet, "Not received yet!")
            }else {
                Settings.getLocal("informer", LabelKeys.informer_received_at, "Received at:") + " " + UtilDate().getDateInDeviceFormat(receiver.receivedAt)
            }
            findViewById<PurpleTextView>(R.id.item_informer_receiver_seen_at).text =
            if (receiver.seenAt == null){
                Settings.getLocal("informer", LabelKeys.informer_not_seen_yet, "Not seen yet!")
            }else {
                Settings.getLocal("informer", LabelKeys.informer_seen_at, "Seen at:") + " " + UtilDate().getDateInDeviceFormat(receiver.seenAt)
            }
        }
    }

/**
 * Because it is inner, each holder keeps a reference to the adapter; it adds no fields, and
 * binding looks views up through itemView.
 */
inner class InformerReceiversHolder(itemView: View):RecyclerView.ViewHolder(itemView)

    /**
     * Maps receiverOs codes to a display name. Codes 7 and 8 both read Informer Mobile, while 3
     * and any unlisted code, such as 0, fall back to plain Informer. These strings are not
     * localized, unlike the labels above.
     */
    private fun getReceiverPlatform(platformId:Int) : String{
        return when (platformId) {
            1 -> "Informer Desktop"
            2 -> "Informer Web"
            7,8 -> "Informer Mobile"
            4 -> "Informer Windows"
            5 -> "Informer Linux"
            6 -> "Informer Mac"
            else -> "Informer"
        }
    }
}
