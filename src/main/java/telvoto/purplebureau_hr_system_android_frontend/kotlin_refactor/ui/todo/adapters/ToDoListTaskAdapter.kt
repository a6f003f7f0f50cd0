/*
 * Binds each Task of one group to a row with a checkbox, a title and a hidden action bar for edit,
 * delete and share, and reports every user action through OnClickListener. The checkbox listener
 * is cleared before the row's state is set from task.done and attached again afterwards, so only
 * user taps reach editTaskStatus. Checking a box also writes the new value into the Task itself
 * and strikes through its title. Tapping the row shows or hides the action bar, which starts
 * hidden after each bind.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.todo.adapters

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Build.VERSION_CODES.LOLLIPOP
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleTextView
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Appearance
import telvoto.purplebureau_hr_system_android_frontend.R
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData
import telvoto.purplebureau_hr_system_android_frontend.base.BaseRecyclerViewAdapter
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.todo.Task

/**
 * The items list is held by BaseRecyclerViewAdapter and indexed directly by position in
 * onBindViewHolder.
 */
class ToDoListTaskAdapter(
    items: List<Task>?, private var listener: OnClickListener
) : BaseRecyclerViewAdapter<ViewHolder, Task>(
    items
){

    class ToDoListTaskViewHolder(itemView: View) : ViewHolder(itemView)

    /**
     * These are callbacks for the four user actions on a task. Each receives the same Task object
     * the row was bound with, so changes made to it here, such as done, are visible to the
     * receiver.
     */
    interface OnClickListener {
        fun editTaskStatus(task: Task, status: Boolean)
        fun editTask(task: Task)
        fun deleteTask(task: Task)
        fun shareTask(task: Task)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ToDoListTaskViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_to_do_list_task,
                parent,
                false
            )
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val task: Task = items[position]
        with(holder.itemView) {
            findViewById<PurpleTextView>(R.id.tv_edit).text = Settings.getLocal(
                "todo",
                LabelKeys.todo_edit,
                "Edit"
            )
            findViewById<PurpleTextView>(R.id.tv_delete).text = Settings.getLocal(
                "todo",
                LabelKeys.todo_delete,
                "Delete"
            )
            findViewById<PurpleTextView>(R.id.tv_share).text = Settings.getLocal(
                "todo",
                LabelKeys.todo_share,
                "Share"
            )
            findViewById<TextView>(R.id.item_to_do_list_task_text).text = task.title

            // A recycled checkbox still carries the listener of the task it showed before. Setting
            // isChecked below would then report editTaskStatus for that other task, so the
            // listener is removed first.
            findViewById<CheckBox>(R.id.item_to_do_list_task_checkbox).setOnCheckedChangeListener(null)
            toggleCheckBox(
                task.done, task.title,
                findViewById<CheckBox>(R.id.item_to_do_list_task_checkbox),
                findViewById<TextView>(R.id.item_to_do_list_task_text)
            )

            changeCheckBoxColors( findViewById(R.id.item_to_do_list_task_checkbox))

            // When the user toggles, toggleCheckBox sets isChecked to the value it already has.
            // CompoundButton does not notify again when the state is unchanged, so this does not
            // loop. Writing task.done keeps later rebinds of this row in line with the tap.
            findViewById<CheckBox>(R.id.item_to_do_list_task_checkbox).setOnCheckedChangeListener { compoundButton, isChecked ->
                toggleCheckBox(
                    isChecked,
                    task.title,
                    findViewById<CheckBox>(R.id.item_to_do_list_task_checkbox),
                    findViewById<TextView>(R.id.item_to_do_list_task_text)
                )
                task.done = isChecked
                listener.editTaskStatus(task, isChecked)
            }

            // The actions start hidden on every bind, so an action bar opened on a recycled row
            // does not reappear on another task.
            findViewById<LinearLayout>(R.id.item_to_do_list_task_action_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.item_to_do_list_task_parent_layout).setOnClickListener {
                toggleActionLayout(findViewById(R.id.item_to_do_list_task_action_layout))
            }


            findViewById<LinearLayout>(R.id.item_to_do_list_task_edit_action).setOnClickListener {
                listener.editTask(task)
            }


            findViewById<LinearLayout>(R.id.item_to_do_list_task_delete_action).setOnClickListener {
                listener.deleteTask(task)
            }


            findViewById<LinearLayout>(R.id.item_to_do_list_task_share_action).setOnClickListener {
                listener.shareTask(task)
            }


        }
    }

    /**
     * The strike-through bit is set with or and cleared with and-inv, leaving every other paint
     * flag untouched. For example, flags 0x1 become 0x11 when done and return to 0x1 when undone.
     * text may be null, which leaves the title empty.
     */
    fun toggleCheckBox(
        doneFlag: Boolean,
        text: String?,
        checkBox: CheckBox,
        textView: TextView
    ) {
        if (doneFlag) {
            textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        checkBox.isChecked = doneFlag
        textView.text = text
    }

    /**
     * Both branches apply the same single-colour tint from UserData's appearance. Versions below
     * Lollipop go through CompoundButtonCompat because buttonTintList is not available there. An
     * unparsable colour string makes Color.parseColor throw.
     */
    private fun changeCheckBoxColors(checkbox: CheckBox) {
        if (Build.VERSION.SDK_INT < LOLLIPOP) {
            val appearance: Appearance = UserData.getInstance().appearance
            CompoundButtonCompat.setButtonTintList(
                checkbox,
                ColorStateList.valueOf(Color.parseColor(appearance.getMobileButtonColor()))
            )
        } else {
            val appearance: Appearance = UserData.getInstance().appearance
            checkbox.buttonTintList =
                ColorStateList.valueOf(Color.parseColor(appearance.getMobileButtonColor()))
        }
    }

    /**
     * Tapping flips the bar between VISIBLE and GONE. Because each bind resets it to GONE, the
     * first tap always shows it.
     */
    fun toggleActionLayout(actionLayout: LinearLayout) {
        actionLayout.visibility =
            if (actionLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }


}
