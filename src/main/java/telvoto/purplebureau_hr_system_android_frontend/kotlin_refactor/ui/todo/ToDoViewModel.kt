package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.todo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.api_base.ListingResponseData
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.todo.AddEditToDoRequestBody
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.todo.Task
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.todo.ToDoListResponseItem
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.repositories.ToDoRepository
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.Resource
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.SingleLiveEvent

class ToDoViewModel : BaseViewModel() {

    /**
     * One repository instance serves every request made by this ViewModel.
     */
    private val _toDoRepository = ToDoRepository()
    /**
     * Holds the filter text sent with getToDoList. It has no default value, so it must be set
     * before that call.
     */
    val filterMutableLiveData: MutableLiveData<String> = MutableLiveData()
    val deletedTaskMutableLiveData: MutableLiveData<Resource<Boolean>> = SingleLiveEvent()
    val addTaskMutableLiveData: MutableLiveData<Resource<Boolean>> = SingleLiveEvent()
    /**
     * Shared by editTaskStatus and editTasks, so an observer cannot tell which of the two produced
     * a given result.
     */
    val taskStatusMutableLiveData: MutableLiveData<Resource<AddEditToDoRequestBody>> = SingleLiveEvent()
    val toDoListMapMutableLiveData: SingleLiveEvent<Resource<List<ToDoListResponseItem>>> = SingleLiveEvent()
    val categoriesMapMutableLiveData: SingleLiveEvent<Resource<HashMap<Int, ListingResponseData>>> = SingleLiveEvent()
    /**
     * Each private map below backs the matching LiveData. The same map object is posted on every
     * success, so an observer holds a reference that later loads keep changing.
     */
    private val categoriesMap = HashMap<Int, ListingResponseData>()
    val branchesMapMutableLiveData: SingleLiveEvent<Resource<HashMap<Int, ListingResponseData>>> = SingleLiveEvent()
    private val branchesMap = HashMap<Int, ListingResponseData>()
    val clientsMapMutableLiveData: SingleLiveEvent<Resource<HashMap<Int, ListingResponseData>>> = SingleLiveEvent()
    private val clientsMap = HashMap<Int, ListingResponseData>()
    val projectsMapMutableLiveData: SingleLiveEvent<Resource<HashMap<Int, ListingResponseData>>> = SingleLiveEvent()
    private val projectsMap = HashMap<Int, ListingResponseData>()
    val groupsMapMutableLiveData: SingleLiveEvent<Resource<HashMap<Int, ListingResponseData>>> = SingleLiveEvent()
    private val groupsMap = HashMap<Int, ListingResponseData>()
    val tasksMapMutableLiveData: SingleLiveEvent<Resource<HashMap<Int, ListingResponseData>>> = SingleLiveEvent()
    private val tasksMap = HashMap<Int, ListingResponseData>()
    /**
     * Filled only by getProgress and never posted to any LiveData.
     */
    private val progressMap = HashMap<Int, ListingResponseData>()


    fun getToDoList() = viewModelScope.launch {
        try {
            toDoListMapMutableLiveData.postValue(Resource.Loading())
            // The !! throws when no filter was set. The catch below then posts an Error instead of
            // letting the coroutine fail.
            val filterValue = filterMutableLiveData.value!!
            val response = _toDoRepository.getToDoList(filterValue)
            if (response.isSuccessful) {
                // A successful response with no body is reported as the generic Error("Error").
                response.body()?.let { toDoListResponse ->
                    toDoListMapMutableLiveData.postValue(Resource.Success(toDoListResponse.data))
                } ?: toDoListMapMutableLiveData.postValue(Resource.Error("Error"))
            } else {
                toDoListMapMutableLiveData.postValue(Resource.Error(response.message()))
            }
        } catch (e: Exception) {
            // When the exception has no message, calling toString() on null gives the text "null",
            // which becomes the error text; every catch in this class works this way.
            toDoListMapMutableLiveData.postValue(Resource.Error(e.message.toString()))
        }
    }

    fun addToDoTask(addEditToDoRequestBody: AddEditToDoRequestBody) = viewModelScope.launch {
        // Unlike the other methods, Loading is posted before the try. Any later outcome replaces
        // it.
        addTaskMutableLiveData.postValue(Resource.Loading())
        try {
            val response = _toDoRepository.addToDoTask(addEditToDoRequestBody)
            when {
                response.isSuccessful && response.body() != null -> {
                    // Only status 201 counts as success. Another 2xx code with a body, such as
                    // 200, is posted as an Error carrying the HTTP message.
                    when (response.code()) {
                        201 -> {
                            addTaskMutableLiveData.postValue(Resource.Success(true))
                        }
                        else -> {
                            addTaskMutableLiveData.postValue(Resource.Error("Error occurred: ${response.message()}"))
                        }
                    }
                }

                else -> {
                    addTaskMutableLiveData.postValue(Resource.Error("Error occurred: ${response.message()}"))
                }
            }
        } catch (e: Exception) {
            addTaskMutableLiveData.postValue(Resource.Error(e.message.toString()))
        }
    }


    fun editTaskStatus(task: Task) = viewModelScope.launch {
        try {
            taskStatusMutableLiveData.postValue(Resource.Loading())
            val response = _toDoRepository.editToDoTask(task)
            if (response.isSuccessful) {
                response.code().let { res ->
                    val result: Resource<AddEditToDoRequestBody> = when (res) {
                        // A 2xx code other than 200, for example 204, yields Error("Error"). A 200
                        // with an empty body makes the !! throw, and the catch turns that into an
                        // Error with the exception message.
                        200 -> {
                            Resource.Success(response.body()!!)
                        }
                        else -> {
                            Resource.Error("Error")
                        }
                    }
                    taskStatusMutableLiveData.postValue(result)
                }
            } else {
                taskStatusMutableLiveData.postValue(Resource.Error(response.message()))
            }
        } catch (e: Exception) {
            taskStatusMutableLiveData.postValue(Resource.Error(e.message.toString()))
        }
    }

    /**
     * Handles results the same way as editTaskStatus, but sends the edit as a request body
     * addressed by taskId and posts to the same taskStatusMutableLiveData.
     */
    fun editTasks(taskId: Int, editTaskObj: AddEditToDoRequestBody) = viewModelScope.launch {
        try {
            taskStatusMutableLiveData.postValue(Resource.Loading())
            val response = _toDoRepository.editToDoTasks(taskId, editTaskObj)
            if (response.isSuccessful) {
                response.code().let { res ->
                    val result: Resource<AddEditToDoRequestBody> = when (res) {
                        200 -> {
                            Resource.Success(response.body()!!)
                        }
                        else -> {
                            Resource.Error("Error")
                        }
                    }
                    taskStatusMutableLiveData.postValue(result)
                }
            } else {
                taskStatusMutableLiveData.postValue(Resource.Error(response.message()))
            }
        } catch (e: Exception) {
            taskStatusMutableLiveData.postValue(Resource.Error(e.message.toString()))
        }
    }


    fun deleteTask(taskId: Int) = viewModelScope.launch {
        try {
            deletedTaskMutableLiveData.postValue(Resource.Loading())
            val response = _toDoRepository.deleteTask(taskId)
            if (response.isSuccessful) {
                // Both branches post Success(true), so any 2xx code counts as a deletion. Only
                // non-2xx responses and exceptions produce an Error.
                response.code().let { res ->
                    when (res) {
                        200 -> {
                            deletedTaskMutableLiveData.postValue(Resource.Success(true))
                        }
                        else -> {
                            deletedTaskMutableLiveData.postValue(Resource.Success(true))
                        }
                    }
                }
            } else {
                deletedTaskMutableLiveData.postValue(Resource.Error(response.message()))
            }

        } catch (e: Exception) {
            deletedTaskMutableLiveData.postValue(Resource.Error(e.message.toString()))
        }
    }


    /**
     * Adds the listed branches to branchesMap keyed by id. An entry with an existing id replaces
     * the old one, and entries missing from a later response stay in the map.
     */
    fun getBranches() = viewModelScope.launch {
        try {
            branchesMapMutableLiveData.postValue(Resource.Loading())
            val response = _toDoRepository.getAddToDoFormItemList("todos_branch", 1)
            if (response.isSuccessful) {
                // If a successful response has no body, nothing is posted after Loading, so
                // Loading is the last value observers receive.
                response.body()?.let {
                    for (data in it.data) {
                        branchesMap[data.id] = data
                    }
                    branchesMapMutableLiveData.postValue(Resource.Success(branchesMap))
                }
            } else {
                branchesMapMutableLiveData.postValue(Resource.Error(response.message()))
            }
        } catch (e: Exception) {
            branchesMapMutableLiveData.postValue(Resource.Error(e.message.toString()))
        }
    }

    fun getGroups() = viewModelScope.launch {
        try {
            groupsMapMutableLiveData.postValue(Resource.Loading())
            val response = _toDoRepository.getAddToDoFormItemList("todos_group", 1)
            if (response.isSuccessful) {
                response.body()?.let {
                    for (data in it.data) {
                        groupsMap[data.id] = data
                    }
                    groupsMapMutableLiveData.postValue(Resource.Success(groupsMap))
                }
            } else {
                groupsMapMutableLiveData.postValue(Resource.Error(response.message()))
            }
        } catch (e: Exception) {
            groupsMapMutableLiveData.postValue(Resource.Error(e.message.toString()))
        }
    }

    fun getClients() = viewModelScope.launch {
        try {
            clientsMapMutableLiveData.postValue(Resource.Loading())
            val response = _toDoRepository.getAddToDoFormItemList("todos_client", 1)
            if (response.isSuccessful) {
                response.body()?.let {
                    for (data in it.data) {
                        clientsMap[data.id] = data
                    }
                    clientsMapMutableLiveData.postValue(Resource.Success(clientsMap))
                }
            } else {
                clientsMapMutableLiveData.postValue(Resource.Error(response.message()))
            }
        } catch (e: Exception) {
            clientsMapMutableLiveData.postValue(Resource.Error(e.message.toString()))
        }
    }

    fun getProjects() = viewModelScope.launch {
        try {
            projectsMapMutableLiveData.postValue(Resource.Loading())
            val response = _toDoRepository.getAddToDoFormItemList("todos_project", 1)
            if (response.isSuccessful) {
                response.body()?.let {
                    for (data in it.data) {
                        projectsMap[data.id] = data
                    }
                    projectsMapMutableLiveData.postValue(Resource.Success(projectsMap))
                }
            } else {
                projectsMapMutableLiveData.postValue(Resource.Error(response.message()))
            }
        } catch (e: Exception) {
            projectsMapMutableLiveData.postValue(Resource.Error(e.message.toString()))
        }
    }


    fun getCategories() = viewModelScope.launch {
        try {
            categoriesMapMutableLiveData.postValue(Resource.Loading())
            val response = _toDoRepository.getAddToDoFormItemList("todos_category", 1)
            if (response.isSuccessful) {
                response.body()?.let {
                    for (data in it.data) {
                        categoriesMap[data.id] = data
                    }
                    categoriesMapMutableLiveData.postValue(Resource.Success(categoriesMap))
                }
            } else {
                categoriesMapMutableLiveData.postValue(Resource.Error(response.message()))
            }
        } catch (e: Exception) {
            categoriesMapMutableLiveData.postValue(Resource.Error(e.message.toString()))
        }
    }


    fun getTasks() = viewModelScope.launch {
        try {
            tasksMapMutableLiveData.postValue(Resource.Loading())
            val response = _toDoRepository.getAddToDoFormItemList("todos_tasks", 1)
            if (response.isSuccessful) {
                response.body()?.let {
                    for (data in it.data) {
                        tasksMap[data.id] = data
                    }
                    tasksMapMutableLiveData.postValue(Resource.Success(tasksMap))
                }
            } else {
                tasksMapMutableLiveData.postValue(Resource.Error(response.message()))
            }
        } catch (e: Exception) {
            tasksMapMutableLiveData.postValue(Resource.Error(e.message.toString()))
        }
    }


    /**
     * Builds the fixed progress choices. Each entry's id and name carry the same number, for
     * example id 25 with name "25", and the third value is empty.
     */
    fun getProgress(): HashMap<Int, ListingResponseData> {
        val listingResponseDataList: MutableList<ListingResponseData> = ArrayList()
        listingResponseDataList.add(ListingResponseData(0, "0", ""))
        listingResponseDataList.add(ListingResponseData(25, "25", ""))
        listingResponseDataList.add(ListingResponseData(50, "50", ""))
        listingResponseDataList.add(ListingResponseData(75, "75", ""))
        listingResponseDataList.add(ListingResponseData(100, "100", ""))
        for (data in listingResponseDataList) {
            // Each call writes the same five keys, so progressMap never holds more than these
            // entries.
            progressMap[data.id] = data
        }
        // For five entries, toMap returns a LinkedHashMap, which is a HashMap subclass, so the
        // cast holds and iteration follows the sorted key order 0, 25, 50, 75, 100.
        return progressMap.toSortedMap(compareBy { it }).toMap() as HashMap<Int, ListingResponseData>
    }

    /**
     * Returns true when the input has at least one character, so a string of only spaces passes.
     */
    fun checkEmptyInput(input: String): Boolean = input.isNotEmpty()

    fun validateStartEndTime(startTime: String, endTime: String): Boolean {
        // The pattern reads only the leading date. Text after it in the string, such as a time, is
        // ignored, and the format is lenient by default.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // A string that does not begin with a parseable date makes parse throw a ParseException,
        // which this method does not catch.
        val startDate: Date = sdf.parse(startTime)
        val endDate: Date = sdf.parse(endTime)
        // Both dates are parsed to midnight, so the same day compares equal and returns true. An
        // end date later than the start also returns true, and an earlier one returns false.
        return endDate.after(startDate) || startDate == endDate
    }
}
