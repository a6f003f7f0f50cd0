/*
 * Shows the notifications the user has sent as a paged list, using the newSentHistory Data model.
 * Paging supplies the pages, the companion DiffUtil callback keeps rows stable, and
 * onBindViewHolder fills the same notification_item layout used for received notifications. Each
 * row gets a title, a message, a send time and a From line. A row with a sender shows that name
 * and the anon drawable, and a row without one shows an automatic-message label and the company
 * logo. A tap hands the row's Data to OnClickListener.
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
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.informer.newSentHistory.Data
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate

class InformerSentNotificationAdapter (
    private var context: Context,
    private var listener: OnClickListener
) : PagingDataAdapter<Data, InformerSentNotificationAdapter.NotificationHistoryViewHolder>(differCallback) {

    companion object {
        /**
         * One callback serves all instances. The notificationId decides identity, and only when
         * the ids match is the full object compared, so changed content redraws the existing row
         * in place.
         */
        private val differCallback =
            object : DiffUtil.ItemCallback<Data>() {
                override fun areItemsTheSame(
                    oldItem: Data,
                    newItem: Data
                ): Boolean {
                    return oldItem.notificationId == newItem.notificationId
                }

                // Equality comes from Data.equals; the lint suppression applies only to this ==
                // call and changes no behaviour.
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
        val model: Data? = getItem(position)
        // A null item, such as a placeholder for a page that is not loaded yet, leaves the row
        // unbound.
        model?.let { notificationData ->
            with(holder.itemView) {
                findViewById<PurpleTextView>(R.id.TV_notification_title).text = notificationData.title
                findViewById<PurpleTextView>(R.id.TV_notification_description).text = notificationData.message

                // Catching here keeps a sentAt value that fails to format from stopping the
                // sender, avatar and click binding below.
                try {
                    val date = UtilDate()
                    findViewById<PurpleTextView>(R.id.TV_notification_date).text = date.getDateInDeviceFormat(notificationData.sentAt)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The sender check decides both the From text and the image source for the row.
                if (notificationData.sender != null) {
                    findViewById<PurpleTextView>(R.id.TV_user_name).text = String.format(
                        "%s: %s", Settings.getLocal("informer", LabelKeys.informer_from, "From"), notificationData.sender.fullName
                    )
                    // Loading the anon drawable also replaces any logo request left from a recycled row.
                    Settings.getInstance(context).load(R.drawable.anon)
                        .into(findViewById<ImageView>(R.id.IM_user_image))
                } else {
                    // The URL is built from the URL header plus headerLogo with nothing inserted
                    // between them; if that image cannot be loaded, the anon drawable is shown
                    // instead.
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
                // The listener is replaced on each bind, so the lambda carries the Data of the
                // current position and not of an earlier one.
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
