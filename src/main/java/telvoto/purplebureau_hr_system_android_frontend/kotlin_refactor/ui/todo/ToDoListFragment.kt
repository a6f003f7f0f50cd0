package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.todo

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.Job

import telvoto.purplebureau_hr_system_android_frontend.R
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.base.BaseFragment
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.models.todo.Task
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.todo.adapters.ToDoListAdapter
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.todo.adapters.ToDoListTaskAdapter
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.Resource
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView
import telvoto.purplebureau_hr_system_android_frontend.utils.RecyclerDividerItemDecoration

/**
 * Implementing the adapter's click listener makes this fragment the receiver of every row action,
 * each arriving with its Task.
 */
class ToDoListFragment : BaseFragment<ToDoViewModel>(), ToDoListTaskAdapter.OnClickListener {
    private var getToDoListJob: Job? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var toDoListAdapter: ToDoListAdapter


    override fun getBaseViewModel(): ToDoViewModel {
        viewModel = ViewModelProvider(this)[ToDoViewModel::class.java]
        return viewModel
    }

    override fun getCurrentOwner(): LifecycleOwner {
        // Observers use the view lifecycle, so they stop when the view is destroyed rather than
        // when the fragment is.
        return viewLifecycleOwner
    }

    override fun getErrorCallBack(): ErrorCallBack {
        return object : ErrorCallBack {
            override fun onClickTryAgain() {
                // Try again re-requests the whole list.
                viewModel.getToDoList()
            }
        }
    }

    //    This line of code is getting the arguments (if any) passed to the fragment.
    // The savedInstanceState parameter is a Bundle object that contains any saved instance state
    // information of the fragment. The getArguments() method returns a Bundle object
    // containing the arguments passed to the fragment.
    // If no arguments were passed, getArguments() will return null.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A bundle without a "filter" key still writes null into the filter value.
            viewModel.filterMutableLiveData.value = it.getString("filter")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        var view = inflater.inflate(R.layout.fragment_to_do_list, container, false)
        // The recycler view is cached here because getToDoList needs it later, and onCreateView
        // always runs before onResume.
        recyclerView = view.findViewById(R.id.fragment_to_do_list_recycler_view)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume refreshes the list each time the screen returns to the
        // foreground.
        getToDoList()
    }

    private fun getToDoList() {
        viewModel.getToDoList()
        viewModel.toDoListMapMutableLiveData.observe(viewLifecycleOwner) {
            if (it is Resource.Success) {
                viewModel.loading.value = false
                toDoListAdapter = ToDoListAdapter(this, it.data)
                recyclerView.run {
                    adapter = toDoListAdapter
                    // Each resume can bring another Success, so the count check stops dividers
                    // from being added more than once.
                    if (itemDecorationCount == 0) addItemDecoration(
                        RecyclerDividerItemDecoration(
                            context,
                            R.drawable.recycler_view_white_divider
                        )
                    )
                }
            }
            else if (it is Resource.Error) {
                viewModel.loading.value = false
            } else if (it is Resource.Loading) {
                viewModel.loading.value = true
            }
        }
    }

    private fun deleteTaskFromList(item: Task) {
        viewModel.deleteTask(item.id)
        viewModel.deletedTaskMutableLiveData.observe(viewLifecycleOwner) {
            if (it is Resource.Success) {
                viewModel.loading.value = false
                val deleted = it.data
                val requireActivity = requireActivity()
                // Success carries a Boolean, and false means the delete did not happen, so the
                // dialog's retry resends the same task id.
                if (!deleted!!) {
                    val error = ErrorCallBack { viewModel.deleteTask(item.id) }
                    ErrorView.showInternetErrorDialog(requireActivity, error)
                } else {
                    toDoListAdapter.notifyDataSetChanged()
                    // The host activity is closed and started again with its own intent, which
                    // rebuilds the list once the delete succeeds.
                    requireActivity.finish()
                    startActivity(requireActivity.intent)
                }
            } else if (it is Resource.Error) {
                viewModel.loading.value = false
                val requireActivity = requireActivity()
                val error = ErrorCallBack { viewModel.deleteTask(item.id) }
                ErrorView.showInternetErrorDialog(requireActivity , error)
            } else if (it is Resource.Loading) {
                viewModel.loading.value = true
            }
        }
    }

    override fun editTaskStatus(task: Task, status: Boolean) {
        // The done flag is changed on the passed Task itself, and any retry resends that same
        // modified object.
        task.done = status
        // Dropping earlier observers before observing again keeps one status observer at a time,
        // so a single result is not handled once per past toggle.
        viewModel.taskStatusMutableLiveData.removeObservers(viewLifecycleOwner)
        viewModel.editTaskStatus(task)
        viewModel.taskStatusMutableLiveData.observe(viewLifecycleOwner) {
            if (it is Resource.Success) {
                viewModel.loading.value = false
                // A Success without data is handled like a server error.
                if (it.data == null) {
                    val requireActivity = requireActivity()
                    val error = ErrorCallBack { viewModel.editTaskStatus(task) }
                    ErrorView.showInternalServerDialog(requireActivity, error)
                } else
                    toDoListAdapter.notifyDataSetChanged()
            } else if (it is Resource.Error) {
                viewModel.loading.value = false
                val requireActivity = requireActivity()
                val error = ErrorCallBack { viewModel.editTaskStatus(task) }
                ErrorView.showInternalServerDialog(requireActivity, error)
            } else if (it is Resource.Loading) {
                viewModel.loading.value = true
            }
        }
    }

    override fun editTask(task: Task) {
        val intent = Intent(requireActivity(), AddToDoItemActivity::class.java)
        intent.putExtra("EDIT_KEY", true)
        val bundle = Bundle()
        // putSerializable requires Task to be Serializable, and the task travels with a true
        // "EDIT_KEY" flag.
        bundle.putSerializable("to_to_obj", task)
        intent.putExtras(bundle)
        activity?.startActivity(intent)
        // Finishing the host after launching the editor means going back from the editor does not
        // return to this list.
        activity?.finish()
    }

    override fun deleteTask(task: Task) {
        AlertDialog.Builder(requireContext())
            .setMessage(
                Settings.getLocal(
                    "todo",
                    LabelKeys.todo_delete_task,
                    "Are you sure you want delete task?"
                )
            )
            .setPositiveButton(
                Settings.getLocal("todo", LabelKeys.todo_yes, "Yes")
            ) { dialog, id ->
                deleteTaskFromList(task)
                // The dialog is dismissed right after the delete request starts, and the result is
                // then handled by the observer in deleteTaskFromList.
                dialog.dismiss()
            }
            .setNegativeButton(
                Settings.getLocal("todo", LabelKeys.todo_no, "No")
            ) { dialog, _ ->
                dialog.cancel()
            }
            .create()
            .show()
    }

    override fun shareTask(task: Task) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            // Only the task title is shared, as plain text, and the chooser lets the user pick the
            // receiving app.
            putExtra(Intent.EXTRA_TEXT, task.title)
        }
        val shareIntent = Intent.createChooser(
            sendIntent, Settings.getLocal(
                "todo",
                LabelKeys.todo_complete_action_using,
                "Complete action using..."
            )
        )
        startActivity(shareIntent)
    }
}
