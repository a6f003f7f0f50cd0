/*
 * Stand-in for the view accessors the Kotlin Android Extensions plugin (kotlinx.android.synthetic,
 * Gradle-only and retired) generates for layout item_vacation_request_history: each property looks
 * the view of that id up under the receiver view, as the plugin's code does (without its cache).
 * Only the ids VacationRequestsHistoryAdapter reads this way.
 */
package kotlinx.android.synthetic.main.item_vacation_request_history.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import telvoto.purplebureau_hr_system_android_frontend.R

/**
 * The !! throws a NullPointerException right here when the receiver has no view of this id. The
 * plugin's accessor instead hands back null as a platform type, so there a miss fails only where
 * the value is used.
 */
val View.item_request_history_date_from_label: TextView
    get() = findViewById<TextView>(R.id.item_request_history_date_from_label)!!

val View.item_request_history_date_to_label: TextView
    get() = findViewById<TextView>(R.id.item_request_history_date_to_label)!!

val View.item_request_history_time_from_label: TextView
    get() = findViewById<TextView>(R.id.item_request_history_time_from_label)!!

val View.item_request_history_time_to_label: TextView
    get() = findViewById<TextView>(R.id.item_request_history_time_to_label)!!

val View.item_request_history_img_user: ImageView
    get() = findViewById<ImageView>(R.id.item_request_history_img_user)!!

val View.item_request_history_username: TextView
    get() = findViewById<TextView>(R.id.item_request_history_username)!!

val View.item_request_history_vacation: TextView
    get() = findViewById<TextView>(R.id.item_request_history_vacation)!!

val View.item_request_history_days_number: TextView
    get() = findViewById<TextView>(R.id.item_request_history_days_number)!!

val View.item_request_history_date_from: TextView
    get() = findViewById<TextView>(R.id.item_request_history_date_from)!!

val View.item_request_history_date_to: TextView
    get() = findViewById<TextView>(R.id.item_request_history_date_to)!!

val View.item_request_history_approval_layout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.item_request_history_approval_layout)!!

val View.item_request_history_approval: TextView
    get() = findViewById<TextView>(R.id.item_request_history_approval)!!

val View.item_request_history_time_from_approval_layout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.item_request_history_time_from_approval_layout)!!

val View.item_request_history_time_to_approval_layout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.item_request_history_time_to_approval_layout)!!

val View.item_request_history_time_from: TextView
    get() = findViewById<TextView>(R.id.item_request_history_time_from)!!

val View.item_request_history_time_to: TextView
    get() = findViewById<TextView>(R.id.item_request_history_time_to)!!

val View.item_request_history_status: TextView
    get() = findViewById<TextView>(R.id.item_request_history_status)!!
