/*
 * Shows received Informer notifications as a paged list. The Paging library feeds Data pages into
 * this adapter, the companion DiffUtil callback decides which rows changed, and onBindViewHolder
 * fills each notification_item row with the title, the message, the formatted send time, a From
 * line and an avatar. A row with a sender shows that sender's full name and the bundled anon
 * drawable. A row without a sender is labelled as an automatic message and shows the company
 * header logo. Taps are passed back to the caller through OnClickListener with the bound item.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.informer.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleTextView
import telvoto.purplebureau_hr_system_android_frontend.R
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.newHistoryReceiver.Data
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate

class InformerNotificationAdapter(
    private var context: Context,
    private var isReceived: Boolean,
    private var listener: OnClickListener,
) : PagingDataAdapter<Data, InformerNotificationAdapter.NotificationHistoryViewHolder>(differCallback) {

    companion object {
        /**
         * This callback is shared by every instance and passed to the superclass constructor. It
         * matches rows by notificationId first and only then compares the whole Data object, so an
         * edit to an existing notification rebinds the same row instead of removing and inserting
         * it.
         */
        private val differCallback =
            object : DiffUtil.ItemCallback<Data>() {
                override fun areItemsTheSame(
                    oldItem: Data,
                    newItem: Data
                ): Boolean {
                    return oldItem.notificationId == newItem.notificationId
                }

                // The comparison relies on Data.equals; the annotation only silences the lint
                // warning about using == here.
                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(
                    oldItem: Data,
                    newItem: Data
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationHistoryViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.notification_item, parent, false)
        return NotificationHistoryViewHolder(v)
    }

    override fun onBindViewHolder(holder: NotificationHistoryViewHolder, position: Int) {
        // With placeholders enabled, getItem returns null for a position whose page is not loaded
        // yet, and the let below skips such rows.
        val model: Data? = getItem(position)
        model?.let { notificationData ->
            with(holder.itemView) {
                findViewById<PurpleTextView>(R.id.TV_notification_title).text = notificationData.title
                findViewById<PurpleTextView>(R.id.TV_notification_description).text = notificationData.message

                // A formatting failure is only printed, so the name, the avatar and the click
                // handler below are still bound.
                try {
                    val date = UtilDate()
                    findViewById<PurpleTextView>(R.id.TV_notification_date).text = date.getDateInDeviceFormat(notificationData.sentAt)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (notificationData.sender != null) {
                    // For example, the localized label From and a sender name produce From:
                    // followed by that name.
                    findViewById<PurpleTextView>(R.id.TV_user_name).text = String.format(
                        "%s: %s", Settings.getLocal("informer", LabelKeys.informer_from, "From"), notificationData.sender.fullName
                    )
                    Settings.getInstance(context).load(R.drawable.anon)
                        .into(findViewById<ImageView>(R.id.IM_user_image))
                } else {
                    // The URL header and headerLogo are joined with no separator, so any slash
                    // between them has to come from one of the two values.
                    val imageUrl = String.format("%s%s", Settings.getUrlHeader(context), UserData.getInstance().company.headerLogo)
                    findViewById<PurpleTextView>(R.id.TV_user_name).text = String.format(
                        "%s: %s", Settings.getLocal("informer", LabelKeys.informer_from, "From"),
                        Settings.getLocal("informer", LabelKeys.informer_automatic_message, "Automatic Message")
                    )
                    Settings.getInstance(context).load(imageUrl)
                        .placeholder(R.drawable.anon)
                        .error(R.drawable.anon)
                        .into(findViewById<ImageView>(R.id.IM_user_image))
                }
                // The listener is set on every bind, so a recycled row reports the item it now
                // shows rather than the one it held before.
                this.setOnClickListener{
                    listener.onClickItem(notificationData)
                }
            }
        }
    }

    class NotificationHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnClickListener{
        fun onClickItem(item: Data)
    }
}
