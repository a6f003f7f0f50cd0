package telvoto.purplebureau_hr_system_android_frontend.custom;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.NewTravelActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.TravelGraphActivity;

/**
 * A spinner whose choices open in a dialog with a search box. Typing filters the adapter (when it
 * is Filterable); picking a row selects that item in the spinner. The list is paged: when the
 * user scrolls to the end of the dialog and pages remain (setTotalPages), the host screen is asked
 * for the next page through its getMoreCountries(page), and it answers with setLoadMoreComplete.
 */
public class SearchableSpinner extends AppCompatSpinner {

    private String title;
    private int totalPages = 0;
    private int currentPage = 1;
    private ListAdapter listAdapter;
    private AlertDialog dialog;
    private LoadMoreListView dialogList;

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Number of pages the server has; the first page is the one already in the adapter.
     */
    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
        this.currentPage = 1;
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(adapter);
        listAdapter = adapter instanceof ListAdapter ? (ListAdapter) adapter : null;
    }

    /**
     * The host has added the next page to the adapter's list: show the new rows and let the dialog
     * ask again.
     */
    public void setLoadMoreComplete(List<?> items, int totalPages) {
        this.totalPages = totalPages;
        if (getAdapter() instanceof android.widget.BaseAdapter) {
            ((android.widget.BaseAdapter) getAdapter()).notifyDataSetChanged();
        }
        if (dialogList != null) {
            dialogList.onLoadMoreComplete();
        }
    }

    @Override
    public boolean performClick() {
        if (listAdapter == null) {
            return super.performClick();
        }
        showSearchDialog();
        return true;
    }

    private void showSearchDialog() {
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, 0);

        EditText search = new EditText(context);
        search.setSingleLine(true);
        search.setHint(Settings.getLocal("search", "Search"));
        content.addView(search, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialogList = new LoadMoreListView(context);
        dialogList.setAdapter(listAdapter);
        content.addView(dialogList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listAdapter instanceof Filterable) {
                    ((Filterable) listAdapter).getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        dialogList.setOnLoadMoreListener(() -> {
            if (currentPage < totalPages) {
                currentPage++;
                requestPage(currentPage);
            } else {
                dialogList.onLoadMoreComplete();
            }
        });

        dialogList.setOnItemClickListener((parent, view, position, id) -> {
            Object picked = listAdapter.getItem(position);
            dialog.dismiss();
            selectItem(picked);
        });

        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(content)
                .setNegativeButton(Settings.getLocal("cancel", "Cancel"), (d, which) -> d.dismiss())
                .create();
        dialog.setOnDismissListener(d -> dialogList = null);
        dialog.show();
    }

    /**
     * Clears the search so the adapter holds every row again, then selects the picked one.
     */
    private void selectItem(Object picked) {
        if (listAdapter instanceof Filterable) {
            Filter filter = ((Filterable) listAdapter).getFilter();
            filter.filter(null, count -> setSelection(positionOf(picked)));
        } else {
            setSelection(positionOf(picked));
        }
    }

    private int positionOf(Object item) {
        for (int i = 0; i < listAdapter.getCount(); i++) {
            if (listAdapter.getItem(i) == item) {
                return i;
            }
        }
        return getSelectedItemPosition();
    }

    /**
     * Hands the page request to the screen that shows this spinner.
     */
    private void requestPage(int page) {
        Activity activity = findActivity(getContext());
        if (activity instanceof TravelGraphActivity) {
            ((TravelGraphActivity) activity).getMoreCountries(String.valueOf(page));
        } else if (activity instanceof NewTravelActivity) {
            ((NewTravelActivity) activity).getMoreCountries(String.valueOf(page));
        } else if (dialogList != null) {
            dialogList.onLoadMoreComplete();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
