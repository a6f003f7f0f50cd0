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
public class TodoGroupedByCategoryFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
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
     * Group titles in the order the server returned them; an index here is the group position that
     * the adapter and the done/delete actions share.
     */
    private ArrayList<String> headers;
    private Map<String, List<TodoModel>> map;
    private LoadMoreExpandableListView loadMoreExpandableListVie;
    private TodosAdapter adapter;
    View rootView;

    /**
     * The framework recreates fragments through a public no-argument constructor, so values must
     * go through newInstance and the arguments bundle.
     */
    public TodoGroupedByCategoryFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments set here are kept by the framework across recreation, unlike plain fields set on
     * the instance.
     */
    public static TodoGroupedByCategoryFragment newInstance(String param1, String param2) {
        TodoGroupedByCategoryFragment fragment = new TodoGroupedByCategoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built with the plain constructor, and both
        // fields then stay null.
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
        // The view is kept because onResume binds to it and the finish callbacks show their
        // messages on it.
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Views are looked up again on each resume, and their listeners set again; this has to run
        // before loadCategoryData, which uses swipeRefreshLayout.
        initViews(rootView);
        loadRequiredData();
        // Reloading on every resume means coming back to the tab always shows fresh data.
        loadCategoryData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves mListener null, so loadCategoryData then does nothing.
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
        // With the reference cleared, a loader result that arrives after detaching skips building
        // the adapter.
        mListener = null;
    }

    private void initViews(View view) {

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        loadMoreExpandableListVie = view.findViewById(R.id.my_expandable_list_view);
        // Completing at once means no further page is ever fetched; the single request, sent with
        // an empty page value, supplies the whole list.
        loadMoreExpandableListVie.setOnLoadMoreListener(new LoadMoreExpandableListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Reset the loading state for the next search
                loadMoreExpandableListVie.onLoadMoreComplete();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);

    }

    private void loadRequiredData() {
        email = Settings.getFromPreference(getActivity(), "email");
        token = Settings.getFromPreference(getActivity(), "authentication");
        id = Settings.getFromPreference(getActivity(), "id");
    }

    /**
     * With network and an attached host it starts the spinner and runs the loader; with no host it
     * does nothing; with no network it stops the spinner and shows a dialog whose retry action
     * calls this method again.
     */
    public void loadCategoryData() {

        if (Utils.isNetworkAvailable(getActivity())) {
            if (mListener != null) {
                swipeRefreshLayout.setRefreshing(true);
                // The activity serves as the loader's context and this fragment as its listener;
                // "category" is the group-by value and the empty string the page.
                TodosGroupByDataLoader dataLoader = new TodosGroupByDataLoader(
                        mListener, // context
                        this, //Listener
                        "category", //Group By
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
                // Fresh collections replace the old ones, so no group from an earlier load
                // survives.
                map = new HashMap<>();
                headers = new ArrayList<>();

                // The Gson array is written out as text and parsed again with org.json so each
                // element's key names can be listed.
                String jsonArrayStr = loadedTodos.toString();
                JSONArray json_array = new JSONArray(jsonArrayStr);

                for (int i = 0; i < json_array.length(); i++) {
                    JSONObject json_obj = json_array.getJSONObject(i);
                    String category = json_obj.names().getString(0);
                    List<TodoModel> todos = gson.fromJson(json_obj.getString(category), collectionType);

                    // Adding to headers and the map in the same step keeps each header index tied
                    // to its list.
                    headers.add(category);
                    map.put(category, todos);
                }

                if (mListener != null) {
                    // The adapter reads the same headers and map objects that the done and delete
                    // actions use, so the positions it reports resolve to the same tasks.
                    adapter = new TodosAdapter(mListener, this, headers, map, false);
                    // Setting adapter over expandablelistview
                    loadMoreExpandableListVie.setAdapter(adapter);
                    // A null indicator removes the ExpandableListView's default expand arrow.
                    loadMoreExpandableListVie.setGroupIndicator(null);

                    // Expand all expandablelistview groups
                    try {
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
            // Malformed JSON or a missing key is only logged; no adapter is set for this result.
            e.printStackTrace();

        }

    }

    /** Ticks a task done or not done, as the date tab does. */
    public void PerformDoneCheckBox(int groupPosition, int childPosition, Boolean isChecked) {
        // Before the first load headers is null, and a child index past the end of the group's
        // list throws; both cases end in the catch and nothing is sent.
        try {
            if (groupPosition < headers.size()) {
                TodoModel todo = map.get(headers.get(groupPosition)).get(childPosition);
                if (todo != null) {
                    TodoModel todoNeedToUpdate = new TodoModel();
                    todoNeedToUpdate.setId(todo.getId());
                    todoNeedToUpdate.setTitle(todo.getTitle());
                    todoNeedToUpdate.setNote(todo.getNote());
                    // Concatenation turns the Boolean into "true" or "false", the text
                    // onFinishUpdateTodo compares against.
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
                    swipeRefreshLayout.setRefreshing(true);
                    new UpdateTodoDataLoader(getActivity(), this, todo.getId(), bodyAsProjectObj).execute();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the spinner, shows a message chosen by the returned done flag, then reloads; a null
     * result shows nothing but still reloads, so headers and map are rebuilt to match the server.
     */
    public void onFinishUpdateTodo(TodoModel todoModel) {
        swipeRefreshLayout.setRefreshing(false);
        try {
            if (todoModel != null) {
                // A null done value throws here; the catch skips the message and the reload below
                // still runs.
                if (todoModel.getDone().equalsIgnoreCase("true")) {
                    ErrorView.show(rootView, Settings.getLocal("task_marked_as_done", "Task marked as Done"), null);
                } else {
                    ErrorView.show(rootView, Settings.getLocal("task_marked_as_not_done", "Task marked as Not Done"), null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadCategoryData();
    }

    /**
     * Finds the task by the same position lookup and guards as PerformDoneCheckBox, then sends
     * only its id to the delete loader.
     */
    public void performDeleteTask(int groupPosition, int childPosition) {
        try {
            if (groupPosition < headers.size()) {
                TodoModel todo = map.get(headers.get(groupPosition)).get(childPosition);
                if (todo != null) {
                    swipeRefreshLayout.setRefreshing(true);
                    new DeleteTodoDataLoader(getActivity(), this, todo.getId()).execute();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onFinishDeleteTodo(TodoModel todoModel) {
        swipeRefreshLayout.setRefreshing(false);
        try {
            ErrorView.show(rootView, Settings.getLocal("task_deleted", "Task deleted"), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadCategoryData();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the full grouped load, whose finish callback or no-network branch
        // stops the spinner again.
        loadCategoryData();
    }

}
