/*
 * Binds paged vacation request records into the rows of a RecyclerView for manager approval.
 * PagingDataAdapter supplies items through getItem, and the companion differCallback decides by id
 * and equality which rows need rebinding. onBindViewHolder fills each inflated row's labels,
 * avatar, dates, times and button state straight from its item. Taps flow out through the
 * OnClickListener given to the constructor: approve and reject report the item id with an action
 * code and position, while a tap elsewhere on the row hands over the whole item. The adapter keeps
 * no per-item state, so each bind rebuilds a row from its item alone.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleButton
import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleTextView
import telvoto.purplebureau_hr_system_android_frontend.R
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.vacation_requests.VacationRequestResponseData
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate

/**
 * Takes a fixed listener at construction; every click created in onBindViewHolder is routed to it.
 */
class VacationRequestsPendingAdapter(private var listener: OnClickListener) :
    PagingDataAdapter<VacationRequestResponseData, VacationRequestsPendingAdapter.VacationRequestsPendingViewHolder>(differCallback) {

    /**
     * Used only by the log call for a null item.
     */
    private val TAG = "VacationRequestsPendingAdapter";

    /**
     * Holds no cached view references, so onBindViewHolder looks up each child with findViewById
     * on every bind.
     */
    class VacationRequestsPendingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VacationRequestsPendingAdapter.VacationRequestsPendingViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the row itself; parent is passed
         * only so the layout params resolve.
         */
        return VacationRequestsPendingViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_vacation_request_pending,
                parent,
                false
            )
        );
    }

    override fun onBindViewHolder(
        holder: VacationRequestsPendingAdapter.VacationRequestsPendingViewHolder,
        position: Int
    ) {
        // PagingDataAdapter returns null here for a position whose data is not loaded yet, which
        // the else branch below handles.
        val item = getItem(position);
        if (item != null) {
            holder.itemView.apply {
                // Label texts are read through Settings.getLocal on every bind, and the same
                // from/to keys serve both the date row and the time row.
                this.findViewById<PurpleTextView>(R.id.item_request_pending_date_from_label).text = Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_from, "From")
                this.findViewById<PurpleTextView>(R.id.item_request_pending_date_to_label).text = Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_to, "To")
                this.findViewById<PurpleTextView>(R.id.item_request_pending_time_from_label).text = Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_from, "From")
                this.findViewById<PurpleTextView>(R.id.item_request_pending_time_to_label).text = Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_to, "To")

                //re_image
                Settings.getInstance(this.context).load(item.employee.avatarMobile)
                    .placeholder(R.drawable.anon).error(R.drawable.anon)
                    .into(this.findViewById<ImageView>(R.id.item_request_pending_img_user))

                //re_username
                this.findViewById<TextView>(R.id.item_request_pending_username).text =
                    item.employee.fullName
                //re_vacation
                this.findViewById<TextView>(R.id.item_request_pending_vacation).text =
                    item.requestsDefinition?.name

                //re_days_number
                this.findViewById<TextView>(R.id.item_request_pending_days_number).text =
                    "${item.numberDays} ${Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_days, "Days")}"

                //re_status
                this.findViewById<TextView>(R.id.item_request_pending_status).text = item.approvalHint

                //re_date_from
                if (!item.from.equals(other = "null", ignoreCase = true) && item.from.isNotEmpty()) {
                    // A date is formatted only when it is non-empty and not the text "null" in any
                    // case. For example, "NULL" or "" leaves the field blank.
                    this.findViewById<TextView>(R.id.item_request_pending_date_from).text =
                        UtilDate().getDateInDeviceFormat(item.from)
                } else {
                    // Clearing the text matters because rows are recycled, so a blank date would
                    // otherwise show the previous item's value.
                    this.findViewById<TextView>(R.id.item_request_pending_date_from).text = ""
                }

                //re_date_to
                if (!item.to.equals(other = "null", ignoreCase = true) && item.to.isNotEmpty()) {
                    // Same guard as the from date: empty or "null" in any case clears this text.
                    this.findViewById<TextView>(R.id.item_request_pending_date_to).text =
                        UtilDate().getDateInDeviceFormat(item.to)
                } else {
                    this.findViewById<TextView>(R.id.item_request_pending_date_to).text = ""
                }

                //show/hide time from
                if (item.requestsDefinition?.addFromAndTo == true) {
                    this.findViewById<LinearLayout>(R.id.item_request_pending_time_from_layout).visibility =
                        View.VISIBLE
                } else {
                    this.findViewById<LinearLayout>(R.id.item_request_pending_time_from_layout).visibility =
                        View.GONE
                }
                // startTime may be null. It is shown raw, without the date reformatting, and only
                // when it is non-empty and not "null" in any case.
                if (!item.startTime.isNullOrEmpty() && !item.startTime.equals(
                        other = "null",
                        ignoreCase = true
                    )
                ) {
                    this.findViewById<LinearLayout>(R.id.item_request_pending_time_from_layout).visibility =
                        View.VISIBLE
                    item.startTime

                    //re_time_from
                    this.findViewById<TextView>(R.id.item_request_pending_time_from).text =
                        item.startTime
                } else {
                    // A missing start time hides the whole from-time layout, labels included.
                    this.findViewById<LinearLayout>(R.id.item_request_pending_time_from_layout).visibility =
                        View.GONE
                }

                //show/hide time to
                if (!item.endTime.isNullOrEmpty() && !item.endTime.equals(
                        other = "null",
                        ignoreCase = true
                    )
                ) {
                    // endTime uses the same rule as startTime for its own layout, independent of
                    // whether the start time was shown.
                    this.findViewById<LinearLayout>(R.id.item_request_pending_time_to_layout).visibility =
                        View.VISIBLE

                    //re_time_to
                    this.findViewById<TextView>(R.id.item_request_pending_time_to).text =
                        item.endTime
                } else {
                    this.findViewById<LinearLayout>(R.id.item_request_pending_time_to_layout).visibility =
                        View.GONE
                }
                // Both branches set clickable, enabled and alpha on both buttons, so a recycled
                // row never keeps the previous item's state. Items without showButtons get both
                // buttons dimmed to 40% opacity and inert.
                if (item.showButtons) {
                    this.findViewById<PurpleButton>(R.id.item_request_pending_approve).isClickable =
                        true
                    this.findViewById<PurpleButton>(R.id.item_request_pending_approve).isEnabled =
                        true
                    this.findViewById<PurpleButton>(R.id.item_request_pending_approve).alpha = 1f
                    this.findViewById<PurpleButton>(R.id.item_request_pending_reject).isClickable =
                        true
                    this.findViewById<PurpleButton>(R.id.item_request_pending_reject).isEnabled =
                        true
                    this.findViewById<PurpleButton>(R.id.item_request_pending_reject).alpha = 1f
                } else {
                    this.findViewById<PurpleButton>(R.id.item_request_pending_approve).isClickable =
                        false
                    this.findViewById<PurpleButton>(R.id.item_request_pending_approve).isEnabled =
                        false
                    this.findViewById<PurpleButton>(R.id.item_request_pending_approve).alpha = 0.4f
                    this.findViewById<PurpleButton>(R.id.item_request_pending_reject).isClickable =
                        false
                    this.findViewById<PurpleButton>(R.id.item_request_pending_reject).isEnabled =
                        false
                    this.findViewById<PurpleButton>(R.id.item_request_pending_reject).alpha = 0.4f
                }
                // Button captions are reapplied on every bind from the same localized source as
                // the labels.
                this.findViewById<PurpleButton>(R.id.item_request_pending_approve).text = Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_approve, "Approve")
                this.findViewById<PurpleButton>(R.id.item_request_pending_reject).text = Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_reject, "Reject")
                // The reject button always gets the unselected_tab color, which sets it apart from
                // approve.
                this.findViewById<PurpleButton>(R.id.item_request_pending_reject)
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.unselected_tab
                        )
                    )
                // action 1 = approve, 2 = reject
                this.findViewById<PurpleButton>(R.id.item_request_pending_approve)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Sends the request id, action 1 and the adapter position as it was
                            // when this row was bound.
                            listener.onClick(item.id, 1, position)
                        }
                    })
                this.findViewById<PurpleButton>(R.id.item_request_pending_reject)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Same call as approve but with action 2.
                            listener.onClick(item.id, 2, position)
                        }
                    })
            }
            // Set on the row root. The buttons carry their own click listeners, so taps on them go
            // to onClick rather than onClickItem.
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener.onClickItem(item)
                }
            })
        }
        else
        {
            // For a null item the row's views and listeners are left untouched, and only this log
            // line is written.
            Log.e(TAG, "onBindViewHolder: Item is null" )
        }
    }

    companion object {
        /**
         * Shared by all adapter instances. PagingDataAdapter runs it on list updates to match old
         * and new items.
         */
        private val differCallback = object : DiffUtil.ItemCallback<VacationRequestResponseData>() {
            override fun areItemsTheSame(
                oldItem: VacationRequestResponseData,
                newItem: VacationRequestResponseData
            ): Boolean {
                // Identity is the request id alone. An item whose other fields changed but whose
                // id is the same counts as the same row, and is then checked by
                // areContentsTheSame.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: VacationRequestResponseData,
                newItem: VacationRequestResponseData
            ): Boolean {
                // Relies on the model's equals. When it reports a difference for a matching id,
                // the row is rebound in place rather than removed and reinserted.
                return oldItem == newItem
            }
        }
    }

    /**
     * Implemented by the screen hosting the list, which carries out the approve, reject and detail
     * actions.
     */
    interface OnClickListener {
        /**
         * action is 1 for approve and 2 for reject. itemIndex is the adapter position captured at
         * bind time.
         */
        fun onClick(itemId: Int, action: Int, itemIndex: Int)
        /**
         * Receives the full record for a tap on the row outside the two buttons.
         */
        fun onClickItem(item: VacationRequestResponseData)
    }

}
