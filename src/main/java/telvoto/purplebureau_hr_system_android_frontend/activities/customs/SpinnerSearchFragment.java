/*
 * Shows a searchable, paged list in a dialog and leaves fetching the data to its caller. Before
 * the view is created, the caller supplies a FragmentSpinnerAdapter, an OnRequesDatatListener and,
 * optionally, an OnItemSelectedListener. onViewCreated binds the adapter and asks for page 1.
 * Results come in through onDataCapture, which appends the items, records the page count and
 * resizes the list to fit its rows. Scrolling to the end requests the next page while page is
 * below total_pages. A search clears the adapter and restarts at page 1. A row tap hands the item
 * to the selection listener and dismisses the dialog.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.customs;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utils;
import telvoto.purplebureau_hr_system_android_frontend.custom.LoadMoreListView;

public class SpinnerSearchFragment<T> extends DialogFragment implements View.OnClickListener, OnDataCaptureListener<T> {

    private LoadingBarView progressBar;
    private LoadMoreListView listview;
    private ImageView btn_search;
    private EditText search_edit_txt;
    private View search_layout;
    private int page = 1;
    private int total_pages = 1;
    private FragmentSpinnerAdapter<T> mAdapter;
    private String search_text = "";
    private OnRequesDatatListener requesDatatListener;
    private OnItemSelectedListener<T> onItemSelectedListener;


    /**
     * Sets the list's height to the sum of all row heights plus the dividers between rows, so
     * every row is laid out. For example, three rows of 100 pixels with a 2 pixel divider give 300
     * + 2 × 2 = 304. Each row is measured with an unspecified height.
     */
    public static void setListViewHeightBasedOnChildren(LoadMoreListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }
        int totalHeight = 0;
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        View listItem = null;

        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Passing the previous row back as convertView lets the adapter reuse one view for
            // every measurement.
            listItem = listAdapter.getView(i, listItem, listView);
            if (i == 0) {
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                listItem.setLayoutParams(lp);
            }
            listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Must be set before the view is created, because onViewCreated requests page 1 through this
     * listener.
     */
    public void setRequesDatatListener(OnRequesDatatListener datatListener) {
        this.requesDatatListener = datatListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        onItemSelectedListener = listener;
    }

    /**
     * This text is placed into the search box in onCreateView and is used for the first request.
     */
    public void setSearchText(String text) {
        search_text = text;
    }

    public FragmentSpinnerAdapter<T> getAdapter() {
        return mAdapter;
    }

    /**
     * Must be set before the view is created. onViewCreated binds this adapter to the list, and
     * later calls append to it or clear it.
     */
    public void setAdapter(FragmentSpinnerAdapter<T> adapter) {
        mAdapter = adapter;
    }

    @Override
    public void onDataCapture(List<T> mdata, int pages) {
        total_pages = pages;
        mAdapter.addAll(mdata);
        setrefreshing(false);
        listview.onLoadMoreComplete();

        if (mAdapter.mData.size() == 0) {
            return;
        }
        setListViewHeightBasedOnChildren(listview);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_all_employees2, container, false);

        listview = (LoadMoreListView) rootView.findViewById(R.id.all_employees_fragment_listview);
        // A tap hands the item to the selection listener and dismisses the dialog. A null item or
        // a missing listener still dismisses it and logs an error. Any exception is printed.
        listview.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (mAdapter.getItem(position) != null && onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(mAdapter.getItem(position));
                        dismiss();
                    } else {
                        dismiss();
                        Log.e("SpinnerSearchFragment", "itemInterface not implemented");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        search_layout = rootView.findViewById(purple.purplebureau_hr_system_android_frontend.R.id.rltv_search);
        search_layout.setVisibility(View.VISIBLE);
        // Color.parseColor throws IllegalArgumentException if the tab color setting is not a valid
        // color string.
        search_layout.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileTabColor()));
        progressBar = rootView.findViewById(R.id.my_progress);
        search_edit_txt = rootView.findViewById(purple.purplebureau_hr_system_android_frontend.R.id.edit_Search);
        search_edit_txt.setHint(Settings.getLocal("general", LabelKeys.General_search, "Search"));
        btn_search = rootView.findViewById(purple.purplebureau_hr_system_android_frontend.R.id.btn_search);
        btn_search.setOnClickListener(this);
        search_edit_txt.setText(search_text);
        // The keyboard's search action runs the same search as the button, and returning true
        // consumes it.
        search_edit_txt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    handelSearchRequest();
                    return true;
                }
                return false;
            }
        });


        return rootView;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tapping outside the dialog dismisses it.
        getDialog().setCanceledOnTouchOutside(true);
        listview.setAdapter(mAdapter);

        listview.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With page 2 of 3, page becomes 3 and that page is requested. The request uses
                // the text now in the search box, which may differ from the last searched text if
                // the box was edited since.
                if (page < total_pages) {
                    page++;
                    requesDatatListener.requestData(String.valueOf(page), search_edit_txt.getText().toString());
                } else {
                    listview.onLoadMoreComplete();
                }

            }
        });

        // The progress bar stays visible until onDataCapture hides it.
        setrefreshing(true);
        // The first request is page 1 with the preset search text, or null when none is set.
        String initialText = search_edit_txt.getText().toString();
        requesDatatListener.requestData(String.valueOf(1), initialText.isEmpty() ? null : initialText);

    }

    @Override
    public void onResume() {

        // The dialog takes the full screen width and 90 percent of the height; a 1080 by 1920
        // display gives a 1080 by 1728 dialog.
        int width = getResources().getDisplayMetrics().widthPixels * 10 / 10;
        int height = getResources().getDisplayMetrics().heightPixels * 9 / 10;
        getDialog().getWindow().setLayout(width, height);
        super.onResume();
    }


    @Override
    public void onClick(View v) {
        handelSearchRequest();
    }

    /**
     * Unlike the first request, this sends the text even when it is empty. The adapter is cleared
     * at once, so the list stays empty until onDataCapture adds the new page 1.
     */
    private void handelSearchRequest() {
        page = 1;
        mAdapter.clear();
        progressBar.setVisibility(View.VISIBLE);
        requesDatatListener.requestData(String.valueOf(page), search_edit_txt.getText().toString());
        Utils utils = new Utils();
        utils.hideSoftKey(getActivity(), search_edit_txt);
    }

    /**
     * Needs the view to exist, because progressBar is found in onCreateView.
     */
    public void setrefreshing(boolean b) {
        if (b) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }
}
