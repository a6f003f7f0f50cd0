package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.todo.adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout

import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Appearance
import telvoto.purplebureau_hr_system_android_frontend.R
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.fcm.AppController
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.todo.Task
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.todo.ToDoListResponseItem
import telvoto.purplebureau_hr_system_android_frontend.utils.RecyclerDividerItemDecoration
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate

/**
 * The listener is not used by this adapter itself; it is forwarded to each nested task adapter.
 * data is read by position and must be non-null by the time the RecyclerView asks for the count.
 */
class ToDoListAdapter(
    private var listener: ToDoListTaskAdapter.OnClickListener,
    private var data: List<ToDoListResponseItem>?
) : RecyclerView.Adapter<ToDoListAdapter.ToDoListViewHolder>() {
    private val TAG = "ToDoListAdapter"


    class ToDoListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        private val differCallback = object : DiffUtil.ItemCallback<ToDoListResponseItem>() {
            override fun areItemsTheSame(
                oldItem: ToDoListResponseItem,
                newItem: ToDoListResponseItem
            ): Boolean {
                return (oldItem.groupBy == newItem.groupBy)
            }

            override fun areContentsTheSame(
                oldItem: ToDoListResponseItem,
                newItem: ToDoListResponseItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToDoListViewHolder {
        return ToDoListViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_to_do_list,
                parent,
                false
            )
        )
    }

    /**
     * The local data shadows the field and holds only this position's group, and the block is
     * skipped if the list is null. Views are found on each bind because the holder keeps no
     * references.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ToDoListViewHolder, position: Int) {
        val data = data?.get(position)
        data?.let {
            with(holder.itemView) {
                val toDoListHeader = findViewById<FlexboxLayout>(R.id.item_to_do_list_header)
                // The header colour comes from the stored appearance, and Color.parseColor throws
                // if that string is not a valid colour.
                val apperance: Appearance = Settings.getApperance()
                toDoListHeader.setBackgroundColor(
                    Color.parseColor(apperance.getMobileButtonColor())
                )

                // If groupBy cannot be read as a date, the raw string is shown instead and the
                // error is only logged, so a bad group key never stops the row from binding.
                try {
                    findViewById<TextView>(R.id.item_to_do_list_group_by).text =
                        UtilDate(data.groupBy).getDateInDeviceFormat(data.groupBy)
                } catch (e: Exception) {
                    findViewById<TextView>(R.id.item_to_do_list_group_by).text = data.groupBy
                    Log.e(TAG, "onBindViewHolder: ${e.message}")
                }

                // Recycled rows keep the expanded or collapsed state of whichever group used them
                // before, so each bind sets the list visible and the arrow to 0 degrees.
                val tasksRecycler =
                    findViewById<RecyclerView>(R.id.item_to_do_list_tasks)
                updateTasksRecyclerView(tasksRecycler, data.tasks)
                tasksRecycler.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.item_to_do_list_toggle).rotation = 0.0f

                findViewById<FlexboxLayout>(R.id.item_to_do_list_header).setOnClickListener {
                    val tasksRecycler = findViewById<RecyclerView>(R.id.item_to_do_list_tasks)
                    val toggleArrow = findViewById<ImageView>(R.id.item_to_do_list_toggle)
                    toggleTasksRecyclerView(tasksRecycler, toggleArrow)
                }
            }
        }
    }

    /**
     * Rotation 180 marks collapsed and 0 marks expanded. After a bind (0, VISIBLE) one tap gives
     * 180 and GONE, and a second tap gives 0 and VISIBLE again. Both values flip together, so they
     * stay in step only if nothing else changes one of them.
     */
    fun toggleTasksRecyclerView(tasksRecycler: RecyclerView, toggleArrow: ImageView) {
        toggleArrow.rotation = if (toggleArrow.rotation == 180.0f) 0.0f else 180.0f
        tasksRecycler.visibility =
            if (tasksRecycler.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    private fun updateTasksRecyclerView(tasksRecycler: RecyclerView, tasks: List<Task>) {
        tasksRecycler.adapter =
            ToDoListTaskAdapter(tasks, listener)
        if (tasksRecycler.itemDecorationCount == 0) {
            tasksRecycler.addItemDecoration(
                RecyclerDividerItemDecoration(
                    AppController.context,
                    R.drawable.grey_divider
                )
            )
        }
        // Nested scrolling is disabled so the inner list does not scroll on its own inside the
        // outer list.
        tasksRecycler.isNestedScrollingEnabled = false
    }

    override fun getItemCount(): Int {
        // The !! throws a NullPointerException if data is still null when the count is requested.
        return data!!.size
    }
}
