/*
 * Adapts a list of evaluation suggestions to a RecyclerView. onCreateViewHolder inflates a
 * suggestion_item row, and ViewHolder finds the name TextView once for that row. onBindViewHolder
 * then copies the name of the suggestion at each position into it. The constructor keeps the
 * caller's list itself rather than a copy, so later changes to that list appear only after the
 * owner notifies the adapter.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Evaluation.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.EvaluationListResponse;

/**
 * Lists the improvement suggestions attached to an evaluation, one name per row. Read-only: the
 * rows do not react to taps. A null list shows no rows.
 */
public class SuggestionsAdapter extends RecyclerView.Adapter<SuggestionsAdapter.ViewHolder> {

    /**
     * Stored exactly as passed in and may be null; getItemCount turns null into zero rows, so no
     * bind ever reads it.
     */
    private final ArrayList<EvaluationListResponse.Suggestion> items;

    public SuggestionsAdapter(ArrayList<EvaluationListResponse.Suggestion> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggestion_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Runs only for positions below getItemCount, so items is non-null here; a null name
        // leaves the row's text empty.
        holder.TV_suggestion_name.setText(items.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView TV_suggestion_name;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so rebinding a recycled row needs no further
            // findViewById.
            TV_suggestion_name = itemView.findViewById(R.id.TV_suggestion_name);
        }
    }
}
