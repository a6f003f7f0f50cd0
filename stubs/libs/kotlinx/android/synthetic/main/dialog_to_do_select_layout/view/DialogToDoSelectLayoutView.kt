/*
 * Stand-in for the view accessors the Kotlin Android Extensions plugin (kotlinx.android.synthetic,
 * Gradle-only and retired) generates for layout dialog_to_do_select_layout: each property looks
 * the view of that id up under the receiver view, as the plugin's code does (without its cache).
 * Only the ids AppAlertDialog reads this way.
 */
package kotlinx.android.synthetic.main.dialog_to_do_select_layout.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleButton
import telvoto.purplebureau_hr_system_android_frontend.R

val View.toDo_image_header: ImageView
    get() = findViewById<ImageView>(R.id.toDo_image_header)!!

val View.dialog_select_branch_header_layout: FrameLayout
    get() = findViewById<FrameLayout>(R.id.dialog_select_branch_header_layout)!!

val View.dialog_select_branch_radio_group: RadioGroup
    get() = findViewById<RadioGroup>(R.id.dialog_select_branch_radio_group)!!

val View.dialog_done_button: PurpleButton
    get() = findViewById<PurpleButton>(R.id.dialog_done_button)!!
