package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.todo

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.Toast

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.rtchagas.pingplacepicker.PingPlacePicker

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

import kotlin.text.substringBefore

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleButton
import telvoto.purplebureau_hr_system_android_frontend.R
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.EmployeesRepository
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.api_base.ListingResponseData
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.todo.AddEditToDoRequestBody
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.todo.Task
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.DatePickerFragment
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.LocationUtils
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.EmployeesViewModel
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilDate
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppAlertDialog

/**
 * Implements OnDateSetListener so onDateSet receives the picked dates; startDateFlag tells it
 * which of the two date fields the dialog was opened for.
 */
class AddToDoItemActivity : BSActivity<ToDoViewModel>(), DatePickerDialog.OnDateSetListener {

    private lateinit var addNoteEditText: TextInputEditText
    private lateinit var addNoteTextInputLayout: TextInputLayout
    private lateinit var assignToEditText: TextInputEditText
    private lateinit var assignToTextInputLayout: TextInputLayout
    internal lateinit var branchEditText: TextInputEditText
    private lateinit var branchTextInputLayout: TextInputLayout
    internal lateinit var categoryEditText: TextInputEditText
    private lateinit var categoryTextInputLayout: TextInputLayout
    internal lateinit var clientEditText: TextInputEditText
    private lateinit var clientTextInputLayout: TextInputLayout
    private lateinit var doneBtn: PurpleButton
    /**
     * Copied from the edited task and sent unchanged in the request body; for a new item it stays
     * false.
     */
    var done: Boolean = false
    /**
     * ISO-format due date compared by validateStartEndTime, kept apart from the displayed text. It
     * is lateinit and is set only in onDateSet, fillViewsToEdit or onRestoreInstanceState, so
     * reading it before any of those throws UninitializedPropertyAccessException.
     */
    private lateinit var dueDate: String
    private lateinit var dueDateEditText: TextInputEditText
    private lateinit var dueDateTextInputLayout: TextInputLayout

    private lateinit var employeesViewModel: EmployeesViewModel

    internal lateinit var groupEditText: TextInputEditText
    private lateinit var groupTextInputLayout: TextInputLayout
    private lateinit var locationEditText: TextInputEditText
    private lateinit var locationTextInputLayout: TextInputLayout
    private lateinit var locationUtils: LocationUtils
    private lateinit var progressEditText: TextInputEditText
    private lateinit var progressTextInputLayout: TextInputLayout
    internal lateinit var projectEditText: TextInputEditText
    private lateinit var projectTextInputLayout: TextInputLayout
    /**
     * Set by the employee dialog or from the edited task; editing a task with no assignee stores 0
     * here rather than null.
     */
    private var selectedAssignToId: Int? = null


    /**
     * The selected ids below stay null until a choice dialog or fillViewsToEdit sets them; each is
     * also handed back to its dialog as the current selection.
     */
    internal var selectedBranchId: Int? = null
    internal var selectedCategoryId: Int? = null
    internal var selectedClientId: Int? = null
    internal var selectedGroupId: Int? = null
    /**
     * Passed to the progress dialog as the preselected entry only; the request body reads the
     * progress text field instead.
     */
    private var selectedProgressId: Int? = null
    internal var selectedProjectId: Int? = null
    internal var selectedTaskId: Int? = null
    private lateinit var startDate: String
    private lateinit var startDateEditText: TextInputEditText

    /**
     * Written by openDatePickerDialog and read later by onDateSet; true routes the picked date to
     * the start field, false to the due field.
     */
    private var startDateFlag: Boolean = false

    private lateinit var startDateTextInputLayout: TextInputLayout
    /**
     * Initialised only in edit mode, from the "to_to_obj" extra; the done button reads task.id
     * only when that extra is present.
     */
    lateinit var task: Task
    private lateinit var taskTextInputLayout: TextInputLayout
    internal lateinit var tasksEditText: TextInputEditText
    private lateinit var titleEditText: TextInputEditText
    private lateinit var titleTextInputLayout: TextInputLayout

    internal lateinit var viewLayout: LinearLayout
    /**
     * Millisecond time of the picked due date, stored in onDateSet; -1 until a due date is picked.
     */
    private var startDataPickerMaxDate: Long = -1
    /**
     * Millisecond time of the picked start date, passed as the minimum when the due date picker
     * opens; -1 until a start date is picked, so the due picker opens with the same -1 the start
     * picker uses.
     */
    private var dueDataPickerMinDate: Long = -1


    /**
     * Cache of branch options handed to the choice dialog. Its flag turns false after the first
     * non-null load, so later clicks open the dialog straight from the cache; the other five map
     * and flag pairs work the same way.
     */
    internal var branchesDataMap = HashMap<Int, ListingResponseData>()
    internal var isFirstTimeBranches: Boolean = true

    internal var clientsDataMap = HashMap<Int, ListingResponseData>()
    internal var isFirstTimeClients: Boolean = true

    internal var projectsDataMap = HashMap<Int, ListingResponseData>()
    internal var isFirstTimeProjects: Boolean = true


    internal var categoriesDataMap = HashMap<Int, ListingResponseData>()
    internal var isFirstTimeCategories: Boolean = true

    internal var groupsDataMap = HashMap<Int, ListingResponseData>()
    internal var isFirstTimeGroups: Boolean = true

    internal var tasksDataMap = HashMap<Int, ListingResponseData>()
    internal var isFirstTimeTasks: Boolean = true

    /**
     * Coordinates as strings; they stay empty until a place is picked or an edited task fills
     * them, and are sent as they are in the request body.
     */
    private var posLat: String = ""
    private var posLong: String = ""

    /**
     * Rebuilt from viewModel.getProgress() on every click of the progress field; no first-time
     * flag guards it.
     */
    private var progressMap = HashMap<Int, ListingResponseData>()

    override fun getViewModel(): ToDoViewModel {
        viewModel = ViewModelProvider(this)[ToDoViewModel::class.java]
        return viewModel
    }


    override fun getCurrentOwner(): LifecycleOwner {
        return this
    }

    /**
     * initVars and initViews must run before fillViewsToEdit, because it writes into the looked-up
     * views and uses locationUtils.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingObservers()
        title = Settings.getLocal("todo", LabelKeys.todo_to_do, "Todo")
        initVars()
        initViews()
        // edit todo item task
        if (intent.extras != null)
            // Edit mode needs both a true EDIT_KEY and the serialized task; if either is missing,
            // the form opens empty as an add.
            if (intent.extras!!.getBoolean("EDIT_KEY") && intent.hasExtra("to_to_obj")) {
                task = intent.extras!!.getSerializable("to_to_obj") as Task
                // The !! throws a NullPointerException if the task has no done value;
                // fillViewsToEdit assigns done again from the same field.
                done = task.done!!
                fillViewsToEdit(task)
            }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized checks skip a date that was never picked, since reading an unassigned
        // lateinit property would throw.
        if (::startDate.isInitialized) outState.putString("start_date", startDate)
        if (::dueDate.isInitialized) outState.putString("due_date", dueDate)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // getString returns null for a key that was never saved, so a date never picked stays
        // uninitialised after recreation.
        savedInstanceState.getString("start_date")?.let { startDate = it }
        savedInstanceState.getString("due_date")?.let { dueDate = it }
    }

    private fun initVars() {
        // The factory wraps a ready-made instance built with the employees repository and the
        // main-thread and io schedulers; getEmployees drives this instance.
        employeesViewModel = ViewModelProvider(
                this,
                BSActivity.createViewModelFactory(
                        EmployeesViewModel(
                                EmployeesRepository(),
                                AndroidSchedulers.mainThread(),
                                Schedulers.io()
                        )
                )
        ).get(EmployeesViewModel::class.java)
        // Turns latitude and longitude into the address text shown in the location field, both for
        // an edited task and for a picked place.
        locationUtils = LocationUtils()

    }

    private fun initViews() {

        startDateEditText = findViewById(R.id.activity_add_to_do_item_start_date_edit_text)
        startDateTextInputLayout = findViewById(R.id.toDo_startDate_inputLayout)

        taskTextInputLayout = findViewById(R.id.toDo_startDate_inputLayout)

        dueDateEditText = findViewById(R.id.activity_add_to_do_item_due_date_edit_text)
        dueDateTextInputLayout = findViewById(R.id.toDo_dueDate_inputLayout)

        categoryEditText = findViewById(R.id.activity_add_to_do_item_category_edit_text)
        categoryTextInputLayout = findViewById(R.id.toDo_category_inputLayout)

        branchEditText = findViewById(R.id.activity_add_to_do_item_branch_edit_text)
        branchTextInputLayout = findViewById(R.id.toDo_branch_inputLayout)

        clientEditText = findViewById(R.id.activity_add_to_do_item_client_edit_text)
        clientTextInputLayout = findViewById(R.id.toDo_client_inputLayout)

        projectEditText = findViewById(R.id.activity_add_to_do_item_project_edit_text)
        projectTextInputLayout = findViewById(R.id.toDo_project_inputLayout)

        groupEditText = findViewById(R.id.activity_add_to_do_item_group_edit_text)
        groupTextInputLayout = findViewById(R.id.toDo_group_inputLayout)

        tasksEditText = findViewById(R.id.activity_add_to_do_item_task_edit_text)
        taskTextInputLayout = findViewById(R.id.toDo_task_inputLayout)

        doneBtn = findViewById(R.id.activity_add_to_do_item_done_btn)

        progressEditText = findViewById(R.id.activity_add_to_do_item_task_progress_text)
        progressTextInputLayout = findViewById(R.id.toDo_progress_inputLayout)

        assignToEditText = findViewById(R.id.activity_add_to_do_item_task_assignTo_text)
        assignToTextInputLayout = findViewById(R.id.toDo_assignTo_inputLayout)

        locationEditText = findViewById(R.id.activity_add_to_do_item_task_location_text)
        locationTextInputLayout = findViewById(R.id.toDo_location_inputLayout)

        addNoteEditText = findViewById(R.id.activity_add_to_do_item_add_note_edit_text)
        addNoteTextInputLayout = findViewById(R.id.toDo_addNote_inputLayout)


        titleEditText = findViewById(R.id.activity_add_to_do_item_title_edit_text)
        titleTextInputLayout = findViewById(R.id.toDo_title_inputLayout)

        viewLayout = findViewById(R.id.toDo_viewLayout)


        // A default of "0" lets the progress check in validateTaskFields pass for a new item
        // without opening the progress picker.
        progressEditText.setText("0")

        addLabelsTranslations()

        startDateEditText.setOnClickListener {
            // The start picker opens with no minimum (-1) and the default maxDate of -1; the due
            // picker gets the picked start time as its minimum.
            openDatePickerDialog(true, -1)
        }
        dueDateEditText.setOnClickListener {
            openDatePickerDialog(false, dueDataPickerMinDate)
        }
        categoryEditText.setOnClickListener {
            // On first use each of these pickers starts a load, and the dialog opens once the data
            // arrives; later clicks open the dialog at once from the cache.
            getCategories()
        }

        branchEditText.setOnClickListener {
            getBranches()
        }
        clientEditText.setOnClickListener {
            getClients()
        }

        projectEditText.setOnClickListener {
            getProjects()
        }
        groupEditText.setOnClickListener {
            getGroups()
        }
        tasksEditText.setOnClickListener {
            getTasks()
        }

        assignToEditText.setOnClickListener {
            // Unlike the cached pickers, the employee list is requested again on every click.
            getEmployees()
        }
        progressEditText.setOnClickListener {
            getProgress()
        }
        locationEditText.setOnClickListener {
            loadPlacePicker()
        }

        doneBtn.setOnClickListener {

            // The body is built before any validation, which runs inside editToDoTask or
            // addToDoTask. It carries the displayed date text, not the ISO strings. Empty progress
            // text becomes 0; any other text is parsed with toInt, so it must be digits.
            val body =
                    AddEditToDoRequestBody(
                            null,
                            titleEditText.text.toString(),
                            selectedCategoryId,
                            posLat,
                            false,
                            null,
                            selectedGroupId,
                            if (progressEditText.text.toString() != "") progressEditText.text.toString().toInt() else 0,
                            "",
                            selectedProjectId,
                            dueDateEditText.text.toString(),
                            posLong,
                            null,
                            selectedAssignToId,
                            done,
                            selectedClientId,
                            "",
                            startDateEditText.text.toString(),
                            selectedTaskId,
                            addNoteEditText.text.toString()
                    )

            // The edit path reads task.id, which onCreate sets from this same extra.
            if (intent.hasExtra("to_to_obj")) {
                editToDoTask(task.id, body)
            } else {
                addToDoTask(body)
            }

        }

    }

    private fun addLabelsTranslations() {

        titleTextInputLayout.hint = Settings.getLocal("todo", LabelKeys.todo_title, "Title")
        startDateTextInputLayout.hint =
                Settings.getLocal("todo", LabelKeys.todo_start_date, "Start date")
        taskTextInputLayout.hint = Settings.getLocal("todo", LabelKeys.todo_tasks, "Tasks")
        dueDateTextInputLayout.hint = Settings.getLocal("todo", LabelKeys.todo_due_date, "Due date")
        categoryTextInputLayout.hint =
                Settings.getLocal("todo", LabelKeys.todo_category, "Category")
        branchTextInputLayout.hint = Settings.getLocal("todo", LabelKeys.todo_branch, "Branch")
        clientTextInputLayout.hint = Settings.getLocal("todo", LabelKeys.todo_clients, "Client")
        projectTextInputLayout.hint = Settings.getLocal("todo", LabelKeys.todo_projects, "Projects")
        groupTextInputLayout.hint = Settings.getLocal("todo", LabelKeys.todo_groups, "Group")
        taskTextInputLayout.hint = Settings.getLocal("todo", LabelKeys.todo_tasks, "Task")
        progressTextInputLayout.hint =
                Settings.getLocal("todo", LabelKeys.todo_progress, "Progress")
        assignToTextInputLayout.hint =
                Settings.getLocal("todo", LabelKeys.todo_assign_to, "Assign to")
        locationTextInputLayout.hint =
                Settings.getLocal("todo", LabelKeys.todo_location, "Location")
        addNoteTextInputLayout.hint = Settings.getLocal("todo", LabelKeys.todo_add_note, "Add note")

        doneBtn.hint = Settings.getLocal("todo", LabelKeys.todo_done, "Done")

    }

    /**
     * call viewModel's [editTasks] to edit the TodoTask
     * observe the editTasks result [taskStatusMutableLiveData]
     */

    private fun editToDoTask(taskId: Int, editTaskObj: AddEditToDoRequestBody) {

        // Old observers are removed before a new one is added, so repeated presses leave only one
        // observer that can start NewToDoActivity.
        if (validateTaskFields()) {
            // The request is sent before the observer is added. A LiveData observer gets the
            // current value once it is active, so a result that arrives in between is still
            // delivered.
            viewModel.editTasks(taskId, editTaskObj)
            viewModel.taskStatusMutableLiveData.removeObservers(this)
            viewModel.taskStatusMutableLiveData.observe(
                    this,
                    Observer { result ->
                        if (result != null) {
                            // Only a non-null result leaves the form; a null value keeps the user
                            // here.
                            startActivity(Intent(this, NewToDoActivity::class.java))
                            finish()
                        }
                    }
            )
        }

    }

    /**
     * call viewModel's [addToDoTask] to add the TodoTask
     * observe the addToDoTask result [addTaskMutableLiveData]
     */

    private fun addToDoTask(addTaskObj: AddEditToDoRequestBody) {

        if (validateTaskFields()) {
            viewModel.addToDoTask(addTaskObj)

            // The observer is added after the request, so a result set in between is delivered
            // once the observer is active; a non-null value opens NewToDoActivity and closes this
            // form.
            viewModel.addTaskMutableLiveData.observe(
                    this,
                    Observer { result ->
                        if (result != null) {
                            startActivity(Intent(this, NewToDoActivity::class.java))
                            finish()
                        }
                    }
            )

        }

    }


    /**
     * Copies the task into the form and selected ids so an unchanged save resends the same values.
     * Branch ids are not restored here, so they stay null unless picked again.
     */
    private fun fillViewsToEdit(task: Task) {


        // Missing related objects become empty text rather than "null".
        clientEditText.setText(task.client?.name ?: "")

        categoryEditText.setText(task.category?.name ?: "")

        // substringBefore('T') keeps the date part of a value like "<date>T<time>", and returns
        // the whole string when there is no 'T'. The !! on the next line throws if the task has no
        // start date, and the same holds for dueTo.
        startDateEditText.setText(task.startDate?.substringBefore('T'))
        startDate = task.startDate!!.substringBefore('T')

        dueDateEditText.setText(task.dueTo?.substringBefore('T'))
        dueDate = task.dueTo!!.substringBefore('T')

        titleEditText.setText(task.title)
        // This text is overwritten below by the task's name, so only the later setText is shown.
        tasksEditText.setText(task.task.toString())
        if (task.posLat != null && task.posLong != null) {
            locationEditText.setText(
                    locationUtils.getCompleteAddressString(
                            this,
                            task.posLat!!.toDouble(),
                            task.posLong!!.toDouble()
                    )
            )
        }
        addNoteEditText.setText(task.note ?: "")
        if (task.project != null)
            projectEditText.setText(task.project?.name ?: "")

        groupEditText.setText(task.group?.name ?: "")

        tasksEditText.setText(task.task?.name ?: "")

        // The progress text and selectedProgressId both take task.progress, so the body's parsed
        // progress matches the dialog's preselection.
        progressEditText.setText(task.progress.toString())

        selectedProgressId = task.progress

        assignToEditText.setText(task.assignedTo?.name ?: "")
        // A missing assignee gives 0 here, not null.
        selectedAssignToId = task.assignedTo?.id ?: 0

        selectedCategoryId = task.category?.id

        selectedClientId = task.client?.id

        selectedGroupId = task.group?.id

        selectedProjectId = task.project?.id

        done = task.done!!
        posLat = task.posLat.toString()
        posLong = task.posLong.toString()
        // The null check only guards the assignment; task?.id would already give null for a
        // missing task.
        if (task.task != null)
            selectedTaskId = task.task?.id

    }

    /**
     * validate todo task fields
     * @return [Boolean] to pass field validation
     *
     */
    private fun validateTaskFields(): Boolean {


        // The checks run in order: title, start date, due date, date order, progress. The first
        // failure sets its own error and returns false; fields checked earlier have their errors
        // cleared, and later ones keep whatever error they had. For example, an empty title sets
        // only the title error. checkEmptyInput returning true means the text is filled, since
        // that branch clears the error.
        if (viewModel.checkEmptyInput(titleEditText.text.toString())) {
            titleTextInputLayout.error = null
            if (viewModel.checkEmptyInput(startDateEditText.text.toString())) {
                startDateTextInputLayout.error = null
                if (viewModel.checkEmptyInput(dueDateEditText.text.toString())) {
                    dueDateTextInputLayout.error = null
                    // startDate and dueDate are lateinit. In this class the date fields' text is
                    // set only where these two are also set, in onDateSet and fillViewsToEdit, and
                    // both are restored with the text after recreation. So
                    // passing the two empty-text checks above means both are initialised. The
                    // comparison uses these stored strings, not the displayed text.
                    if (viewModel.validateStartEndTime(startDate, dueDate)) {
                        // The due layout shows both the empty-date and the wrong-order messages,
                        // so it is cleared again once the order check passes.
                        dueDateTextInputLayout.error = null
                        if (viewModel.checkEmptyInput(progressEditText.text.toString())) {
                            progressTextInputLayout.error = null
                            return true
                        } else {
                            progressTextInputLayout.error = Settings.getLocal(
                                    "todo",
                                    LabelKeys.todo_select_progress,
                                    "progress is empty"
                            )
                        }

                    } else {
                        dueDateTextInputLayout.error = Settings.getLocal(
                                "todo",
                                LabelKeys.todo_due_date_must_be_after_start_date,
                                "due date must be after start date"
                        )
                    }

                } else {
                    dueDateTextInputLayout.error = Settings.getLocal(
                            "todo",
                            LabelKeys.todo_select_due_date,
                            "Please, Select  due date"
                    )
                }

            } else {
                startDateTextInputLayout.error = Settings.getLocal(
                        "todo",
                        LabelKeys.todo_select_start,
                        "Please, Select Start Date"
                )

            }
        } else {

            titleTextInputLayout.error = Settings.getLocal(
                    "todo",
                    LabelKeys.todo_enter_title,
                    "Please, Enter a Title"
            )
        }

        return false

    }

    /**
     * load the branches through the viewModel the first time,
     * otherwise open [AppAlertDialog.setupChooseToDoFieldsDialog] with the loaded branches,
     * set the selected branch name in the Branch Edit Text and its id in [selectedBranchId]
     */


    private fun getBranches() {
        // The first click starts the load and adds an observer. When data arrives, the observer
        // stores the map, turns the flag false and calls getBranches again; this now takes the
        // else branch and opens the dialog by itself. For example, a load with three entries fills
        // the map, and the dialog opens with those three; the next click skips the request and
        // opens the dialog at once. Null data is ignored and the flag stays true.
        if (isFirstTimeBranches && branchesDataMap.isEmpty()) {
            viewModel.getBranches()

            viewModel.branchesMapMutableLiveData.observe(
                    this,
                    Observer { branches ->
                        branchesDataMap = branches.data ?: return@Observer
                        // Later emissions on the same LiveData only refresh the cached map; they
                        // do not reopen the dialog.
                        if (isFirstTimeBranches) {
                            isFirstTimeBranches = false
                            getBranches()
                        }
                    }
            )

        } else {
            AppAlertDialog.setupChooseToDoFieldsDialog(
                    this@AddToDoItemActivity,
                    R.drawable.ic_branch,
                    Settings.getLocal(
                            "todo",
                            LabelKeys.todo_select_branch,
                            "Please, Enter a Branch"
                    ),
                    selectedBranchId,
                    branchesDataMap
            ) { name, id ->
                branchEditText.setText(name)
                selectedBranchId = id
            }

        }

    }

    /**
     * load the categories through the viewModel the first time,
     * otherwise open [AppAlertDialog.setupChooseToDoFieldsDialog] with the loaded categories,
     * set the selected category name in the Category Edit Text and its id in [selectedCategoryId]
     */

    private fun getCategories() {
        // Same load-then-open flow as getBranches, on the categories LiveData and flag.
        if (isFirstTimeCategories && categoriesDataMap.isEmpty()) {
            viewModel.getCategories()
            viewModel.categoriesMapMutableLiveData.observe(
                    this,
                    Observer { categories ->
                        categoriesDataMap = categories.data ?: return@Observer
                        if (isFirstTimeCategories) {
                            isFirstTimeCategories = false
                            getCategories()
                        }
                    }
            )


        } else {
            AppAlertDialog.setupChooseToDoFieldsDialog(
                    this@AddToDoItemActivity,
                    R.drawable.ic_category,
                    Settings.getLocal("todo", LabelKeys.todo_select_category, "Select Category"),
                    selectedCategoryId,
                    categoriesDataMap
            ) { name, id ->
                categoryEditText.setText(name)
                selectedCategoryId = id

            }
        }


    }


    private fun getEmployees() {

        // Each call resets paging to the first page with isSub false, turns on the shared loading
        // flag and requests the list with an empty string.
        employeesViewModel.isSub.value = false
        employeesViewModel.page.value = 1
        viewModel.loading.value = true

        employeesViewModel.getEmployeesListNew("")

        // The dialog opens right after the request, not from a callback; its selection fills the
        // assignee name and selectedAssignToId.
        AppAlertDialog.setupChooseEmployeesDialog(
                this@AddToDoItemActivity,
                R.drawable.ic_employee,
                Settings.getLocal("todo", LabelKeys.todo_select_employee, "Select Employee")

        ) { name, id ->

            assignToEditText.setText(name)
            selectedAssignToId = id

        }


    }

    /**
     * load the groups through the viewModel the first time,
     * otherwise open [AppAlertDialog.setupChooseToDoFieldsDialog] with the loaded groups,
     * set the selected group name in the Group Edit Text and its id in [selectedGroupId]
     */

    private fun getGroups() {
        // Same load-then-open flow as getBranches, on the groups LiveData and flag.
        if (isFirstTimeGroups && groupsDataMap.isEmpty()) {
            viewModel.getGroups()
            viewModel.groupsMapMutableLiveData.observe(
                    this,
                    Observer { groups ->
                        groupsDataMap = groups.data ?: return@Observer
                        if (isFirstTimeGroups) {
                            isFirstTimeGroups = false
                            getGroups()
                        }
                    }
            )


        } else {
            AppAlertDialog.setupChooseToDoFieldsDialog(
                    this@AddToDoItemActivity,
                    R.drawable.ic_group,
                    Settings.getLocal("todo", LabelKeys.todo_select_group, "Select Group"),
                    selectedGroupId,
                    groupsDataMap
            ) { name, id ->
                groupEditText.setText(name)
                selectedGroupId = id
            }


        }
    }

    /**
     * load the clients through the viewModel the first time,
     * otherwise open [AppAlertDialog.setupChooseToDoFieldsDialog] with the loaded clients,
     * set the selected client name in the Client Edit Text and its id in [selectedClientId]
     */

    private fun getClients() {
        // Same load-then-open flow as getBranches, on the clients LiveData and flag.
        if (isFirstTimeClients && clientsDataMap.isEmpty()) {
            viewModel.getClients()
            viewModel.clientsMapMutableLiveData.observe(
                    this,
                    Observer { clients ->
                        clientsDataMap = clients.data ?: return@Observer
                        if (isFirstTimeClients) {
                            isFirstTimeClients = false
                            getClients()
                        }
                    }
            )
        } else {
            AppAlertDialog.setupChooseToDoFieldsDialog(
                    this@AddToDoItemActivity,
                    R.drawable.ic_client,
                    Settings.getLocal("todo", LabelKeys.todo_select_client, "Select Client"),
                    selectedClientId,
                    clientsDataMap
            ) { name, id ->
                clientEditText.setText(name)
                selectedClientId = id
            }
        }
    }


    /**
     * load the projects through the viewModel the first time,
     * otherwise open [AppAlertDialog.setupChooseToDoFieldsDialog] with the loaded projects,
     * set the selected project name in the Project Edit Text and its id in [selectedProjectId]
     */

    private fun getProjects() {
        // Same load-then-open flow as getBranches, on the projects LiveData and flag.
        if (isFirstTimeProjects && projectsDataMap.isEmpty()) {
            viewModel.getProjects()

            viewModel.projectsMapMutableLiveData.observe(
                    this,
                    Observer { projects ->
                        projectsDataMap = projects.data ?: return@Observer
                        if (isFirstTimeProjects) {
                            isFirstTimeProjects = false
                            getProjects()
                        }
                    }
            )

        } else {
            AppAlertDialog.setupChooseToDoFieldsDialog(
                    this@AddToDoItemActivity,
                    R.drawable.ic_client,
                    Settings.getLocal("todo", LabelKeys.todo_select_project, "Select Project"),
                    selectedProjectId,
                    projectsDataMap
            ) { name, id ->
                projectEditText.setText(name)
                selectedProjectId = id
            }
        }
    }

    /**
     * load the tasks through the viewModel the first time,
     * otherwise open [AppAlertDialog.setupChooseToDoFieldsDialog] with the loaded tasks,
     * set the selected task name in the Task Edit Text and its id in [selectedTaskId]
     */

    private fun getTasks() {
        // Same load-then-open flow as getBranches, on the tasks LiveData and flag.
        if (isFirstTimeTasks && tasksDataMap.isEmpty()) {
            viewModel.getTasks()

            viewModel.tasksMapMutableLiveData.observe(
                    this,
                    Observer { tasks ->
                        tasksDataMap = tasks.data ?: return@Observer
                        if (isFirstTimeTasks) {
                            isFirstTimeTasks = false
                            getTasks()
                        }
                    }
            )

        } else {
            AppAlertDialog.setupChooseToDoFieldsDialog(
                    this@AddToDoItemActivity,
                    R.drawable.ic_group,
                    Settings.getLocal("todo", LabelKeys.todo_select_task, "Select Task"),
                    selectedTaskId,
                    tasksDataMap
            ) { name, id ->
                tasksEditText.setText(name)
                selectedTaskId = id
            }
        }
    }

    /**
     * open the progress dialog with the values from the viewModel
     * [AppAlertDialog.setupChooseToDoFieldsDialog] to choose from
     *  set the selected progress name in the Progress Edit Text and initialize the selected Progress id in [selectedProgressId]
     *
     */

    private fun getProgress() {
        // The options come from the view model with no network load or first-time flag, so the
        // dialog opens on the same click.
        progressMap.clear()
        progressMap = viewModel.getProgress()
        AppAlertDialog.setupChooseToDoFieldsDialog(
                this@AddToDoItemActivity,
                R.drawable.ic_progress,
                Settings.getLocal("todo", LabelKeys.todo_select_progress, "Select Progress"),
                selectedProgressId,
                progressMap
        ) { name, id ->
            progressEditText.setText(name)
            selectedProgressId = id
        }
    }


    private fun openDatePickerDialog(isStartDate: Boolean, minDate: Long, maxDate: Long = -1) {

        // startDateFlag is set after show(), but the picked date arrives later through onDateSet,
        // so the flag is already in place when it is read.
        DatePickerFragment(minDate, maxDate).show(supportFragmentManager, "date picker")
        startDateFlag = isStartDate
    }

    /**
     * Calendar.getInstance starts from the current time, and only year, month and day are
     * replaced, so timeInMillis keeps the current time of day. The month is zero-based, matching
     * DatePicker. Each field gets display text from getDateString and its stored string from
     * getDateStringIsoFormat.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val c = Calendar.getInstance()
        c.set(Calendar.YEAR, year)
        c.set(Calendar.MONTH, month)
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        val currentDateString = UtilDate().getDateString(c.time)
        val currentDateStringIso = UtilDate().getDateStringIsoFormat(c.time)


        if (startDateFlag) {
            startDateEditText.setText(currentDateString)
            startDate = currentDateStringIso
            // A picked start time becomes the minimum for the next due date picker.
            dueDataPickerMinDate = c.timeInMillis

        } else {
            dueDateEditText.setText(currentDateString)
            dueDate = currentDateStringIso
            // A picked due time is stored in startDataPickerMaxDate.
            startDataPickerMaxDate = c.timeInMillis

        }


    }


    private fun loadPlacePicker() {
        // The builder is set up with the Android and Maps API keys read from string resources.
        val builder = PingPlacePicker.IntentBuilder()

        builder.setAndroidApiKey(getString(R.string.key_google_apis_android))
                .setMapsApiKey(getString(R.string.key_google_apis_maps))

        // Launch the place picker.
        try {
            // build() or the launch can throw, for example when Google Play Services is missing;
            // any exception only shows a long toast and leaves the location unchanged.
            startActivityForResult(builder.build(this), PLACE_PICKER_REQUEST)
        } catch (e: Exception) {
            Toast.makeText(
                    this,
                    Settings.getLocal(
                            "todo",
                            LabelKeys.todo_google_playservice_isnot_availble,
                            "Google Play Services is not Available"
                    ),
                    Toast.LENGTH_LONG
            ).show()
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the place picker's request code with RESULT_OK is handled; a cancelled pick keeps
        // the earlier location and coordinates.
        if (requestCode == PLACE_PICKER_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {

                val selectedPlace = PingPlacePicker.getPlace(data!!)

                // The safe calls store "null" text if the place or its latLng is missing, but the
                // !! in the address lookup below throws in that same case.
                posLat = selectedPlace?.latLng?.latitude.toString()
                posLong = selectedPlace?.latLng?.longitude.toString()

                locationEditText.setText(
                        locationUtils.getCompleteAddressString(
                                this,
                                selectedPlace!!.latLng!!.latitude,
                                selectedPlace.latLng!!.longitude
                        )
                )


            }
        }
    }

    /**
     * After the default back handling, NewToDoActivity is started and this activity finished, so
     * leaving the form always opens the to-do list.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, NewToDoActivity::class.java))
        finish()
    }


    override fun getErrorCallBack(): ErrorCallBack {
        TODO("Not yet implemented")
    }

    /**
     * Supplies the layout whose views initViews looks up by id.
     */
    override fun getContentLayout(): Int {
        return R.layout.activity_add_to_do_item

    }


    companion object {
        /**
         * The request code onActivityResult matches to recognise the place picker result.
         */
        private const val PLACE_PICKER_REQUEST = 3
    }


}
