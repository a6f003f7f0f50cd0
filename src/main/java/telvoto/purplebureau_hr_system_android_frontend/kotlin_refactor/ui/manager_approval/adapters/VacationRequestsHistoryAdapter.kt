/*
 * Shows a pageable history of vacation requests as RecyclerView rows and reports taps on a row to
 * the caller. Paged data goes to the PagingDataAdapter base, which uses differCallback to match
 * and compare records between refreshes. onCreateViewHolder inflates a row, and onBindViewHolder
 * fills it: localized labels, avatar, employee name, request type, day count, formatted dates,
 * approval stage, optional times and final status. Rows are recycled, so each bind sets or clears
 * every changing view. The OnClickListener passed to the constructor receives the tapped record.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.manager_approval.adapters

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.item_vacation_request_history.view.*

import telvoto.purplebureau_hr_system_android_frontend.R
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.vacation_requests.VacationRequestResponseData
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate

class VacationRequestsHistoryAdapter(private var listener: OnClickListener):
    PagingDataAdapter<VacationRequestResponseData, VacationRequestsHistoryAdapter.VacationRequestsHistoryViewHolder>(differCallback) {
    private val TAG = "VacationRequestsHistoryPagedAdapter"

    /**
     * Holds no view references of its own; each bind finds the row's views through itemView.
     */
    class VacationRequestsHistoryViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnClickListener{
        fun onClickItem(item: VacationRequestResponseData)
    }

    companion object {
        /**
         * Records with the same id count as the same row, so the row keeps its place across pages.
         * When the model's equals reports a change, the row is rebound.
         */
        private val differCallback = object : DiffUtil.ItemCallback<VacationRequestResponseData>() {
            override fun areItemsTheSame(oldItem: VacationRequestResponseData, newItem: VacationRequestResponseData): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: VacationRequestResponseData, newItem: VacationRequestResponseData): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VacationRequestsHistoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_vacation_request_history, parent, false)
        return VacationRequestsHistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: VacationRequestsHistoryViewHolder, position: Int) {
        // getItem can return null for a position whose page has not loaded yet, so the null branch
        // below must be kept.
        val item = getItem(position)
        if (item != null) {
            // Labels are set on every bind with the same group key, and the last argument gives
            // the English text. The date and time rows share the "from" and "to" keys.
            holder.itemView.item_request_history_date_from_label.text = Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_from, "From")
            holder.itemView.item_request_history_date_to_label.text = Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_to, "To")
            holder.itemView.item_request_history_time_from_label.text = Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_from, "From")
            holder.itemView.item_request_history_time_to_label.text = Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_to, "To")
            // The anon drawable appears while the avatar loads and also when it fails, so a row
            // never shows a previous employee's picture.
            Settings.getInstance(holder.itemView.context)
                .load(item.employee.avatarMobile)
                .placeholder(R.drawable.anon)
                .error(R.drawable.anon)
                .into(holder.itemView.item_request_history_img_user)

            holder.itemView.item_request_history_username.text = item.employee.fullName

            // The request type may be null, which leaves the text empty.
            holder.itemView.item_request_history_vacation.text = item.requestsDefinition?.name

            holder.itemView.item_request_history_days_number.text = "${item.numberDays} ${Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_days, "Days")}"

            // The literal text "null" in any case, or an empty string, gives a blank date. For
            // example, "NULL" or "" shows nothing, and any other value goes to the device date
            // format. With the infix and, both checks always run.
            if (!item.from.equals("null", true) and (item.from.length > 0) ) {
                holder.itemView.item_request_history_date_from.text = UtilDate().getDateInDeviceFormat(item.from)
            }
            else {
                // Clearing the date here stops a recycled row from keeping the date of an older
                // record.
                holder.itemView.item_request_history_date_from.text = ""
            }

            if (!item.to.equals("null", true) and (item.to.length > 0) ) {
                holder.itemView.item_request_history_date_to.text = UtilDate().getDateInDeviceFormat(item.to)
            }
            else {
                holder.itemView.item_request_history_date_to.text = ""
            }

            // For example, manager "1" and HR "0" shows waiting for HR, and manager "0" and HR "1"
            // shows waiting for the manager. Any other pair, "1" and "1" included, falls to the
            // last branch. The layout is made visible in all three branches.
            if (item.statusManager == "1" && item.statusHr == "0") {
                holder.itemView.item_request_history_approval_layout.visibility = View.VISIBLE
                holder.itemView.item_request_history_approval.text = Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_waiting_hr_approval_requests, "Waiting For HR Approval.")
            }
            else if (item.statusManager == "0" && item.statusHr == "1") {
                holder.itemView.item_request_history_approval_layout.visibility = View.VISIBLE
                holder.itemView.item_request_history_approval.text = Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_waiting_manager_approval_requests, "Waiting For Manager Approval.")
            }
            else {
                holder.itemView.item_request_history_approval_layout.visibility = View.VISIBLE
                holder.itemView.item_request_history_approval.text = Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_waiting_manager_and_hr_approval_requests, "Waiting For Manager and HR Approval.")
            }

            // A non-empty startTime shows both time rows, and endTime is shown exactly as given.
            // Otherwise both rows are GONE, so a recycled row does not keep old times.
            if (!item.startTime.isNullOrEmpty()) {
                holder.itemView.item_request_history_time_from_approval_layout.visibility = View.VISIBLE
                holder.itemView.item_request_history_time_to_approval_layout.visibility = View.VISIBLE
                holder.itemView.item_request_history_time_from.text = item.startTime
                holder.itemView.item_request_history_time_to.text = item.endTime
            }
            else {
                holder.itemView.item_request_history_time_from_approval_layout.visibility = View.GONE
                holder.itemView.item_request_history_time_to_approval_layout.visibility = View.GONE
            }

            // Only "1" and "2" set the status text and color. Other values clear the status
            // text.
            if (item.status == "1") {
                holder.itemView.item_request_history_status.text = Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_approved, "Approved")
                holder.itemView.item_request_history_status.setTextColor(Color.parseColor("#00C853"))
            }
            else if (item.status == "2") {
                holder.itemView.item_request_history_status.text = Settings.getLocal("managerapproval", LabelKeys.ManagerApproval_rejected, "Rejected")
                holder.itemView.item_request_history_status.setTextColor(Color.parseColor("#D50000"))
            }
            else {
                holder.itemView.item_request_history_status.text = ""
            }

            // The listener is set again on every bind and captures this row's current item, so a
            // tap reports the record now on screen and not one bound earlier.
            holder.itemView.setOnClickListener {
                listener.onClickItem(item)
            }
        }
        else {
            // A null item is only logged, and the row's views stay as they were last bound.
            Log.e(TAG, "onBindViewHolder: Item is null")
        }
    }
}
