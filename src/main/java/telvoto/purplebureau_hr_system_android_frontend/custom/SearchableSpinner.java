/*
 * Replaces the spinner's drop-down with a search dialog that is built anew on each click. The
 * dialog's LoadMoreListView shows a Rows adapter, which filters the spinner's adapter by the text
 * each row shows and maps every shown row back to its spinner position. Typing refilters the list,
 * and a tap selects that position and closes the dialog. The paging state lives on the spinner and
 * outlives the dialog. Reaching the list end either asks the host activity for the next page or
 * ends the load at once, and the host's setLoadMoreComplete refilters the list and re-arms it.
 */
package telvoto.purplebureau_hr_system_android_frontend.custom;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.NewTravelActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.TravelGraphActivity;

/**
 * A spinner whose choices open in a dialog with a search box. The dialog shows the spinner's own rows, those whose
 * text holds what is typed (the spinner's adapter and selection stay as they are while searching); picking a row
 * selects that item in the spinner. The list is paged: when the user scrolls to the end of the dialog and pages
 * remain (setTotalPages), the host screen is asked for the next page through its getMoreCountries(page), and it
 * answers with setLoadMoreComplete.
 */
public class SearchableSpinner extends AppCompatSpinner {

    private String title;
    private int totalPages = 0;
    /**
     * The last page held in the adapter; 1 means only the first page is loaded.
     */
    private int currentPage = 1;
    /**
     * Holds the spinner's adapter when it is also a ListAdapter, and null otherwise. When it is
     * null, a click opens the normal spinner popup.
     */
    private ListAdapter listAdapter;
    private AlertDialog dialog;
    /**
     * These two fields are set only while a dialog is open. The dismiss listener clears them, and
     * the null checks elsewhere rely on that.
     */
    private LoadMoreListView dialogList;
    private Rows rows;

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
        // Paging restarts here, so the next load after this call asks for page 2.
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
        if (getAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) getAdapter()).notifyDataSetChanged();
        }
        if (rows != null) {
            // Reruns the current search over the grown adapter, so new matches appear and the
            // typed text is kept.
            rows.search(rows.text);
        }
        if (dialogList != null) {
            // Re-arms load-more and hides the footer progress; without this call the dialog never
            // asks for another page.
            dialogList.onLoadMoreComplete();
        }
    }

    @Override
    public boolean performClick() {
        if (listAdapter == null) {
            return super.performClick();
        }
        // Returning true without calling super keeps the spinner's own popup from opening.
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
        search.setId(R.id.searchable_spinner_search);
        search.setSingleLine(true);
        search.setHint(Settings.getLocal("search", "Search"));
        content.addView(search, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialogList = new LoadMoreListView(context);
        dialogList.setId(R.id.searchable_spinner_list);
        rows = new Rows();
        rows.search("");
        dialogList.setAdapter(rows);
        content.addView(dialogList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rows.search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        dialogList.setOnLoadMoreListener(() -> {
            // With totalPages 3, the first end of the list asks for page 2 and the next asks for
            // page 3. The third ends at once, because 3 < 3 is false. With totalPages 0, no page
            // is ever asked for.
            if (currentPage < totalPages) {
                currentPage++;
                requestPage(currentPage);
            } else {
                // Ending the load at once hides the footer. LoadMoreListView then asks again at
                // this list length only while the user is scrolling.
                dialogList.onLoadMoreComplete();
            }
        });

        dialogList.setOnItemClickListener((parent, view, position, id) -> {
            // Maps the dialog row back to a spinner position: if the search shows spinner rows 2
            // and 7, tapping the second dialog row selects 7.
            int picked = rows.shown.get(position);
            dialog.dismiss();
            setSelection(picked);
        });

        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(content)
                .setNegativeButton(Settings.getLocal("cancel", "Cancel"), (d, which) -> d.dismiss())
                .create();
        // Dropping these references means a later setLoadMoreComplete only refreshes the spinner's
        // adapter.
        dialog.setOnDismissListener(d -> {
            dialogList = null;
            rows = null;
        });
        dialog.show();
    }

    /**
     * The dialog's rows: the positions of the spinner's rows whose text holds the search, drawn by the spinner's
     * adapter.
     */
    private final class Rows extends BaseAdapter {
        final List<Integer> shown = new ArrayList<>();
        String text = "";

        void search(String text) {
            this.text = text;
            shown.clear();
            // The query is trimmed, and both sides are lower-cased with Locale.ROOT, so " pa "
            // matches "Spain".
            String wanted = text.trim().toLowerCase(Locale.ROOT);
            for (int i = 0; i < listAdapter.getCount(); i++) {
                // Each spinner row is built with getView and its text is read out of the view. The
                // match therefore runs on what the row displays, not on the item object.
                if (wanted.isEmpty() || label(listAdapter.getView(i, null, dialogList)).toLowerCase(Locale.ROOT).contains(wanted)) {
                    shown.add(i);
                }
            }
            notifyDataSetChanged();
        }

        private String label(View row) {
            if (row instanceof TextView) {
                return String.valueOf(((TextView) row).getText());
            }
            // A layout's text is the text of all its descendants, each followed by a space. A view
            // that is neither a TextView nor a ViewGroup adds nothing.
            StringBuilder out = new StringBuilder();
            if (row instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                    out.append(label(((ViewGroup) row).getChildAt(i))).append(' ');
                }
            }
            return out.toString();
        }

        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Object getItem(int position) {
            return listAdapter.getItem(shown.get(position));
        }

        @Override
        public long getItemId(int position) {
            return shown.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Passing null for convertView builds a fresh spinner row each time instead of reusing
            // one from the dialog list.
            return listAdapter.getView(shown.get(position), null, parent);
        }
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
            // A host that is neither of these two screens gets no request, so the load is ended
            // here to hide the footer.
            dialogList.onLoadMoreComplete();
        }
    }

    private static Activity findActivity(Context context) {
        // Walks the chain of wrappers, such as a ContextThemeWrapper, until it reaches an
        // Activity. It returns null when there is no Activity, as with an application context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
