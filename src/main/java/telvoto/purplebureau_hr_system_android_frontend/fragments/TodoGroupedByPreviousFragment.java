package telvoto.purplebureau_hr_system_android_frontend.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utils;
import telvoto.purplebureau_hr_system_android_frontend.activities.ToDoActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.TodosAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.DeleteTodoDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.TodosGroupByDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.UpdateTodoDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.custom.LoadMoreExpandableListView;
import telvoto.purplebureau_hr_system_android_frontend.models.TodoModel;
import telvoto.purplebureau_hr_system_android_frontend.models.TodolistTodo;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lifecycle callbacks drive the loading, and the swipe gesture reaches onRefresh through the
 * OnRefreshListener interface.
 */
public class TodoGroupedByPreviousFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle keys used by newInstance to store the two strings and by onCreate to read them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private String email;
    private String token;
    private String id;
    private ToDoActivity mListener;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Group titles in the order received; their indexes are the group positions the adapter and
     * the actions share.
     */
    private ArrayList<String> headers;
    private Map<String, List<TodoModel>> map;
    private LoadMoreExpandableListView loadMoreExpandableListVie;
    private TodosAdapter adapter;
    View rootView;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment, so values go
     * through newInstance instead.
     */
    public TodoGroupedByPreviousFragment() {
        // Required empty public constructor
    }

    /**
     * Values placed in the arguments bundle survive recreation by the framework, unlike fields set
     * on the instance.
     */
    public static TodoGroupedByPreviousFragment newInstance(String param1, String param2) {
        TodoGroupedByPreviousFragment fragment = new TodoGroupedByPreviousFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as with the plain constructor, both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_todo_grouped_by_date, container, false);
        // Kept for onResume, which binds to this view, and for the messages the finish callbacks
        // show on it.
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Views and listeners are bound again on each resume, before loadCategoryData uses
        // swipeRefreshLayout.
        initViews(rootView);
        loadRequiredData();
        // Each resume triggers a new fetch, so the tab never shows stale data after returning to
        // it.
        loadCategoryData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves mListener null, so no load starts.
        if (context instanceof ToDoActivity) {
            mListener = (ToDoActivity) context;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // A result arriving after detaching then skips building the adapter.
        mListener = null;
    }

    private void initViews(View view) {

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        loadMoreExpandableListVie = view.findViewById(R.id.my_expandable_list_view);
        // Ending each load-more at once leaves the single request, sent with an empty page value,
        // as the only source of rows.
        loadMoreExpandableListVie.setOnLoadMoreListener(() -> {
            // Hide the loading spinner right away
            loadMoreExpandableListVie.onLoadMoreComplete();
        });
        swipeRefreshLayout.setOnRefreshListener(this);

    }

    private void loadRequiredData() {
        email = Settings.getFromPreference(getActivity(), "email");
        token = Settings.getFromPreference(getActivity(), "authentication");
        id = Settings.getFromPreference(getActivity(), "id");
    }

    /**
     * With network and an attached host it shows the spinner and starts the loader; without a host
     * it does nothing; without network it stops the spinner and shows a dialog whose retry action
     * runs this method again.
     */
    public void loadCategoryData() {

        if (Utils.isNetworkAvailable(getActivity())) {
            if (mListener != null) {
                swipeRefreshLayout.setRefreshing(true);
                // The activity is the loader's context and this fragment its listener;
                // "date_previous" is the group-by value and the empty string the page.
                TodosGroupByDataLoader dataLoader = new TodosGroupByDataLoader(
                        mListener, // context
                        this, //Listener
                        "date_previous", //Group By
                        ""  //Page
                );
                dataLoader.execute();
            }
        } else {
            swipeRefreshLayout.setRefreshing(false);
            ErrorView.showInternetErrorDialog(getActivity(), () -> {
                loadCategoryData();
            });
        }
    }

    public void PerformDoneCheckBox(int groupPosition, int childPosition, Boolean isChecked) {

        try {
            if (groupPosition < headers.size()) {
                String category = headers.get(groupPosition);
                TodoModel todo = map.get(category).get(childPosition);
                if (todo != null) {
                    TodoModel todoNeedToUpdate = new TodoModel();
                    todoNeedToUpdate.setId(todo.getId());
                    todoNeedToUpdate.setTitle(todo.getTitle());
                    todoNeedToUpdate.setNote(todo.getNote());
                    // Concatenation yields "true" or "false", which onFinishUpdateTodo compares
                    // against.
                    todoNeedToUpdate.setDone("" + isChecked);
                    todoNeedToUpdate.setCategory_id(todo.getCategory_id());
                    todoNeedToUpdate.setWork_date(todo.getWork_date());
                    todoNeedToUpdate.setDue_date(todo.getDue_date());
                    todoNeedToUpdate.setPos_lat(todo.getPos_lat());
                    todoNeedToUpdate.setPos_long(todo.getPos_long());
                    todoNeedToUpdate.setAssigned_to_id(todo.getAssigned_to_id());
                    todoNeedToUpdate.setClient_id(todo.getClient_id());

                    TodolistTodo bodyAsProjectObj = new TodolistTodo();
                    bodyAsProjectObj.setTodolist_todo(todoNeedToUpdate);

                    // Stays on until onFinishUpdateTodo stops it.
                    swipeRefreshLayout.setRefreshing(true);

                    UpdateTodoDataLoader dataLoader = new UpdateTodoDataLoader(
                            getActivity(), //Context
                            this, //Listener
                            todo.getId(),
                            bodyAsProjectObj);
                    dataLoader.execute();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lookup and guards as PerformDoneCheckBox; only the task id goes to the delete loader.
     */
    public void performDeleteTask(int groupPosition, int childPosition) {

        try {
            if (groupPosition < headers.size()) {
                String category = headers.get(groupPosition);
                TodoModel todo = map.get(category).get(childPosition);
                if (todo != null) {

                    swipeRefreshLayout.setRefreshing(true);

                    DeleteTodoDataLoader dataLoader = new DeleteTodoDataLoader(
                            getActivity(), //Context
                            this, //Listener
                            todo.getId());
                    dataLoader.execute();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onFinishDataLoading(JsonArray loadedTodos) {

        swipeRefreshLayout.setRefreshing(false);

        try {
            Gson gson = new Gson();

            // Set up the type of the collection
            Type collectionType = new TypeToken<List<TodoModel>>() {
            }.getType();

            // A null result (a failed load) skips the adapter step, so the list keeps the
            // previous data together with the map and headers it was built from.
            if (loadedTodos != null) {
                // New collections replace the old ones, so no group from an earlier load remains.
                map = new HashMap<>();
                headers = new ArrayList<>();

                String jsonArrayStr = loadedTodos.toString();
                // Reparsed with org.json so the key names of each element can be listed.
                JSONArray json_array = new JSONArray(jsonArrayStr);

                for (int i = 0; i < json_array.length(); i++) {
                    JSONObject json_obj = json_array.getJSONObject(i);
                    // Only the first key of each object is read; any other keys are ignored.
                    String category = json_obj.names().getString(0);
                    List<TodoModel> todos = gson.fromJson(json_obj.getString(category), collectionType);

                    // Header and list are added together, keeping each header index matched to its
                    // list.
                    headers.add(category);
                    map.put(category, todos);
                }

                if (mListener != null) {
                    // This tab passes true as the adapter's last argument, where the category and
                    // date tabs pass false; the adapter reads the same headers and map the actions
                    // use.
                    adapter = new TodosAdapter(mListener, this, headers, map, true);
                    // Setting adapter over expandablelistview
                    loadMoreExpandableListVie.setAdapter(adapter);
                    // A null indicator removes the default expand arrow.
                    loadMoreExpandableListVie.setGroupIndicator(null);

                    // Expand all ExpandableListView groups
                    try {
                        // Opens every group so all rows show; an error here is caught locally
                        // instead of ending the method.
                        int size = adapter.getGroupCount();
                        for (int i = 0; i < size; i++) {
                            loadMoreExpandableListVie.expandGroup(i);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        } catch (Exception e) {
            // Malformed JSON or a missing key is only logged, and no adapter is set for this
            // result.
            e.printStackTrace();

        }

    }

    /**
     * Stops the spinner, shows the returned done state or a failure message when the result is
     * null, then always reloads so headers and map follow the server.
     */
    public void onFinishUpdateTodo(TodoModel todoModel) {
        swipeRefreshLayout.setRefreshing(false);

        try {
            if (todoModel != null) {
                // A null done value throws here; the catch skips the message and the reload below
                // still runs.
                if (todoModel.getDone().equalsIgnoreCase("true")) {
                    // These messages are fixed English text rather than lookups through
                    // Settings.getLocal.
                    ErrorView.show(rootView, "Task marked as Done", null);
                } else {
                    ErrorView.show(rootView, "Task marked as Not Done", null);
                }
            } else {
                // The fallback text comes from the string resource failed_to_update.
                ErrorView.show(rootView, Settings.getLocal("employees",
                        getActivity().getString(R.string.failed_to_update)), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //So Refresh
        loadCategoryData();

    }

    public void onFinishDeleteTodo(TodoModel todoModel) {
        swipeRefreshLayout.setRefreshing(false);

        try {
            ErrorView.show(rootView, "Task deleted", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //So Refresh
        loadCategoryData();

    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the full load, whose callback or no-network branch stops the
        // spinner.
        loadCategoryData();
    }

}
