/*
 * Builds single-choice alert dialogs from one shared layout, with the header tinted in the
 * appearance setting's tab colour and one radio button per item. One dialog lists a fixed map of
 * items. The other fills its map from EmployeesViewModel's LiveData: searching reloads from page
 * 1, and scrolling to the bottom asks for the next page. Both dialogs report the checked item's
 * label and id through OnDialogButtonsClick and store it in the shared companion field
 * selectedItemFromDialog. The employee dialog reads that field to pre-check the matching row when
 * later data arrives.
 */
package telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.widget.CompoundButtonCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import kotlinx.android.synthetic.main.dialog_to_do_select_layout.view.*

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleButton
import telvoto.purplebureau_hr_system_android_frontend.R
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.api_base.ListingResponseData
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.todo.AddToDoItemActivity
import telvoto.purplebureau_hr_system_android_frontend.models.employees.listing.EmployeesListingResponse
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.EmployeesViewModel

/**
 * Has no instance state; everything lives in the companion object and the callback interface.
 */
class AppAlertDialog {

    companion object {
        /**
         * Shared by both dialogs and kept across calls, so a later dialog sees the last choice. It
         * is set only when Done is pressed with a button checked; reading it before that throws,
         * which is why the employee observer checks isInitialized first.
         */
        lateinit  var selectedItemFromDialog: ListingResponseData

        /**
         * Tints the radio button with mobileTabColor. Below API 21 it goes through the compat
         * helper, because the buttonTintList property exists only from API 21.
         */
        fun changeRadioButtonColor(radioButton: RadioButton) {

            if (Build.VERSION.SDK_INT < 21) {
                val apperance = Settings.getApperance()
                val colorStateList = ColorStateList.valueOf(Color.parseColor(apperance.mobileTabColor))
                CompoundButtonCompat.setButtonTintList(radioButton, colorStateList)
            } else {
                val apperance = Settings.getApperance()
                val colorStateList = ColorStateList.valueOf(Color.parseColor(apperance.mobileTabColor))
                radioButton.buttonTintList = colorStateList
            }

        }


        /**
         * Each radio button's view id is the item's id, so checkedRadioButtonId leads straight
         * back into dataMap. The map keys must therefore equal the ids of their items.
         */
        fun setupChooseToDoFieldsDialog(
            context: Context,
            imageHeaderId: Int,
            key: String,
            selectedId: Int?,
            dataMap: HashMap<Int, ListingResponseData>,
            onDialogButtonsClick: OnDialogButtonsClick
        ) {
            val builder = AlertDialog.Builder(context)
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.dialog_to_do_select_layout, null)
            builder.setView(view)
            val dialog = builder.create()

            view.toDo_image_header.setImageResource(imageHeaderId)

            val layout = view.dialog_select_branch_header_layout
            val apperance = Settings.getApperance()
            layout.setBackgroundColor(Color.parseColor(apperance.mobileTabColor))

            val radioGroup: RadioGroup = view.dialog_select_branch_radio_group


            // This destructuring shadows the key parameter: inside the loop key is the map key, an
            // item id, not the localisation key. Buttons follow HashMap iteration order, not
            // insertion order.
            for ((key) in dataMap) {
                val radioButton = RadioButton(context)
                // The label prefers name and falls back to title; an item with name null and title
                // "Manager" shows "Manager".
                radioButton.text = if (dataMap[key]?.name != null) dataMap[key]!!.name else dataMap[key]!!.title
                radioButton.id = dataMap[key]?.id!!
                changeRadioButtonColor(radioButton)
                // Pre-checks only the button whose id equals selectedId; if none matches, nothing
                // starts checked.
                if (selectedId != null) {
                    if (radioButton.id == selectedId)
                        radioButton.isChecked = true
                }
                radioGroup.addView(radioButton)
            }

            val doneButton: PurpleButton = view.dialog_done_button
            // The fallback handed to getLocal is the key with underscores replaced, so
            // "select_branch" becomes "select branch".
            doneButton.text = Settings.getLocal(key, key.replace("_", " "))

            doneButton.setOnClickListener {
                // -1 means no button is checked; in that case the dialog closes without calling
                // back.
                if (radioGroup.checkedRadioButtonId != -1) {
                    val selectedId = radioGroup.checkedRadioButtonId
                    val selectedItem = dataMap[selectedId]
                    selectedItemFromDialog = selectedItem!!
                    onDialogButtonsClick.onDoneButtonClick(
                        if (selectedItemFromDialog.name!=null)selectedItemFromDialog.name else selectedItemFromDialog.title,
                        selectedItemFromDialog.id
                    )
                }
                // Dismisses on every Done tap, whether or not something was chosen.
                dialog.dismiss()
            }

            dialog.show()
        }

        /**
         * Takes AddToDoItemActivity specifically because it serves as ViewModel owner and
         * lifecycle owner, and because this code clears its viewModel.loading flag.
         */
        fun setupChooseEmployeesDialog(
            context: AddToDoItemActivity,
            imageHeaderId: Int,
            key: String,
            onDialogButtonsClick: OnDialogButtonsClick
        ) {
            // Collects items across loaded pages; only a search clears it.
            val dataMap: HashMap<Int, ListingResponseData> = HashMap()
            // Scoped to the activity, so page and search state carry over between openings of this
            // dialog.
            val employeesViewModel: EmployeesViewModel =
                ViewModelProvider(context).get(EmployeesViewModel::class.java)

            val builder = AlertDialog.Builder(context)
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.dialog_to_do_select_layout, null)
            builder.setView(view)
            val dialog = builder.create()

            view.toDo_image_header.setImageResource(imageHeaderId)

            val headerLayout = view.findViewById<FrameLayout>(R.id.dialog_select_branch_header_layout)
            val apperance = Settings.getApperance()
            headerLayout.setBackgroundColor(Color.parseColor(apperance.mobileTabColor))

            val searchLayout = view.findViewById<RelativeLayout>(R.id.rltv_search)
            val colorSearchBg = Settings.getApperance()
            searchLayout.setBackgroundColor(Color.parseColor(colorSearchBg.mobileTabColor))

            val radioGroup: RadioGroup = view.findViewById(R.id.dialog_select_branch_radio_group)
            val scrollView = view.findViewById<ScrollView>(R.id.toDo_alertDialog_SV)
            val searchET = view.findViewById<EditText>(R.id.edit_Search)
            val searchButton = view.findViewById<ImageView>(R.id.btn_search)

            // Only this dialog shows the search bar.
            searchLayout.visibility = View.VISIBLE

            // Paging on scroll needs API 23; on older devices only the first page and search
            // results load.
            if (Build.VERSION.SDK_INT >= 23) {
                scrollView.setOnScrollChangeListener(object : View.OnScrollChangeListener {
                    override fun onScrollChange(
                        view: View?,
                        scrollX: Int,
                        scrollY: Int,
                        oldScrollX: Int,
                        oldScrollY: Int
                    ) {
                        // Load the next page once the list is scrolled to the bottom
                        val view = scrollView.getChildAt(scrollView.childCount - 1)
                        // diff is 0 when the last child's bottom meets the visible bottom edge.
                        // For example, bottom 1200, height 800 and scrollY 400 give 1200 - 1200 =
                        // 0.
                        val diff: Int = view.bottom - (scrollView.height + scrollView.scrollY)
                        if (diff == 0) {
                            employeesViewModel.isSub.value = false
                            // If page is null it stays null, since plus runs only on a non-null
                            // value.
                            employeesViewModel.page.value = employeesViewModel.page.value?.plus(1)
                            // The next page is requested with an empty search string, whatever the
                            // search field holds.
                            employeesViewModel.getEmployeesListNew("")
                        }
                    }
                })
            }

            searchButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Clears the map and the buttons so the new results replace the current list
                    // instead of being added below it.
                    dataMap.clear()
                    radioGroup.removeAllViews()
                    val textFromET = searchET.text
                    if (textFromET.length > 0 || searchET.text.toString() == "") {
                        // A new search always starts from page 1.
                        employeesViewModel.page.value = 1
                        employeesViewModel.getEmployeesListNew(searchET.text.toString())
                    }
                }
            })

            searchET.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Only the keyboard's search action is handled and consumed; other actions
                    // return false and keep their default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        dataMap.clear()
                        radioGroup.removeAllViews()
                        val textFromET = searchET.text
                        if (textFromET.length > 0 || searchET.text.toString() == "") {
                            employeesViewModel.page.value = 1
                            employeesViewModel.getEmployeesListNew(searchET.text.toString())
                        }
                        return true
                    }
                    return false
                }
            })

            // The observer is bound to the activity's lifecycle and is removed when the dialog
            // is dismissed.
            val employeesObserver = object : Observer<EmployeesListingResponse?> {
                    override fun onChanged(response: EmployeesListingResponse?) {
                        // Clears the activity's loading flag on every emission, including null or
                        // empty ones.
                        context.viewModel.loading.value = false

                        // A null or empty response returns early and leaves the buttons already
                        // shown in place.
                        if (response != null && response.data!!.size != 0) {
                            for (datum in response.data!!) {
                                val dato = ListingResponseData(
                                    datum.id.toInt(),
                                    datum.attributes.fullName, datum.attributes.jobJob
                                )
                                // Items are stored by id, so a repeated id replaces the earlier
                                // entry.
                                dataMap[dato.id] = dato
                            }

                        } else {
                            return
                        }

                        // Walks the whole accumulated map on each emission.
                        for ((key) in dataMap) {
                            // Skips ids that already have a button, so rows from earlier pages are
                            // not added twice.
                            if (radioGroup.findViewById<View>(key) != null) continue
                            val radioButton = RadioButton(context)
                            radioButton.text = if (dataMap[key]?.name != null) dataMap[key]!!.name else dataMap[key]!!.title
                            radioButton.id = dataMap[key]?.id!!
                            changeRadioButtonColor(radioButton)
                            radioGroup.addView(radioButton)
                            // Re-checks the item chosen at the last Done by comparing ids; other
                            // rows are left unchecked.
                            if (::selectedItemFromDialog.isInitialized)
                                radioButton.isChecked = radioButton.id == selectedItemFromDialog.id

                        }
                    }
                }
            // The observer follows the activity's lifecycle. LiveData passes its latest value to a
            // newly active observer, so a reopened dialog receives the last loaded response
            // straight away.
            employeesViewModel.newEmployeesMutableLiveData.observe(context, employeesObserver)
            // Removing the observer on dismiss stops later responses from reaching a closed
            // dialog's views and keeps observers from piling up across openings.
            dialog.setOnDismissListener {
                employeesViewModel.newEmployeesMutableLiveData.removeObserver(employeesObserver)
            }

            val doneButton: PurpleButton = view.dialog_done_button
            doneButton.text = Settings.getLocal(key, key.replace("_", " "))

            doneButton.setOnClickListener {
                // Works the same as the item dialog: with no button checked, it closes without
                // calling back.
                if (radioGroup.checkedRadioButtonId != -1) {
                    val selectedId = radioGroup.checkedRadioButtonId
                    val selectedItem = dataMap[selectedId]
                    selectedItemFromDialog = selectedItem!!
                    onDialogButtonsClick.onDoneButtonClick(
                        if (selectedItemFromDialog.name != null) selectedItemFromDialog.name else selectedItemFromDialog.title,
                        selectedItemFromDialog.id
                    )

                }
                dialog.dismiss()
            }

            dialog.show()
        }
    }


    /**
     * Declared as a fun interface so callers can pass a lambda. name may be null when the chosen
     * item has neither a name nor a title.
     */
    fun interface OnDialogButtonsClick {
        fun onDoneButtonClick(name: String?, id: Int)
    }


}
