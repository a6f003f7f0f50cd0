/*
 * Shows searched categories as rows of titles, with a loading row for any view type other than the
 * normal one. The list and lastPosition come from BaseRecyclerViewAdapter. Tapping a title hands
 * that category to the Context, which acts as the OnClickListener.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.training_module.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseRecyclerViewAdapter;
import telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels.Datum;

public class SearchedCategoriesListAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder, Datum> {

    private OnClickListener onClickListener;

    /**
     * The Context must implement OnClickListener; otherwise the constructor throws
     * ClassCastException.
     */
    public SearchedCategoriesListAdapter(List<Datum> items, Context context) {
        super(items);
        onClickListener = (OnClickListener) context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 is a regular item, anything else shows the loading row
        if (viewType == VIEW_TYPE_NORMAL) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.searched_categories_trainigs_item, parent, false);
            return new ViewHolder(v);
        } else return new ProgressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Loading rows have nothing to bind. This keeps the ViewHolder cast below
        // from running on ProgressHolder rows.
        if (!(holder instanceof ViewHolder)) return;

        ViewHolder vh = (ViewHolder) holder;
        vh.categoryNameTV.setText(items.get(position).getAttributes().getTitle());

        // Records the last bound row position in the inherited field.
        lastPosition = position;

        // The bind-time position is captured, so the callback gets whichever item sits at that
        // index in the list when the title is tapped.
        vh.categoryNameTV.setOnClickListener(v -> onClickListener.onItemClick(items.get(position)));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.categoryNameTV)
        TextView categoryNameTV;
    }

    /**
     * Replaces the list reference only. Nothing is notified here, so the rows on screen stay as
     * they are until the adapter is told to redraw.
     */
    @Override
    public void setItems(List<Datum> postItems) {
        items = postItems;
    }

    @Override
    public void deleteItem(int pos) {
        super.deleteItem(pos);
    }

    @Override
    public void addItem(int position, Datum item) {
        super.addItem(position, item);
    }

    /**
     * Implemented by the Context passed to the constructor to receive the tapped category.
     */
    public interface OnClickListener {
        void onItemClick(Datum category);
    }

}
