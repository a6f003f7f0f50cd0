/*
 * Shows HR requests as tappable rows, one subject per row, and routes each tap to the Context
 * given at construction. onBindViewHolder gives every row a click listener. That listener checks
 * only when tapped whether the context implements OnMyHrActions, so a context that does not
 * implement it makes every tap do nothing. The adapter has no other way to report a tap.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.MyHR.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.models.MyHR.HrRequest;

/**
 * The request forms of one HR category, one subject per row. A tap hands the request to the
 * hosting screen, which must implement {@link OnMyHrActions}.
 */
public class MyHrRequestsAdapter extends RecyclerView.Adapter<MyHrRequestsAdapter.ViewHolder> {

    /**
     * Callback through which the context receives the request behind the tapped row.
     */
    public interface OnMyHrActions {
        void onItemClick(HrRequest hrRequest);
    }

    private final List<HrRequest> requests;
    /**
     * Used only to deliver taps; nothing else in the adapter reads it.
     */
    private final Context context;

    public MyHrRequestsAdapter(List<HrRequest> requests, Context context) {
        this.requests = requests;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_hr_request, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HrRequest request = requests.get(position);
        holder.txt_subject.setText(request.getSubject());
        // The lambda captures this position's request. Because a recycled row gets a new listener
        // on each bind, a tap never reports the item the row showed before.
        holder.itemView.setOnClickListener(v -> {
            if (context instanceof OnMyHrActions) {
                ((OnMyHrActions) context).onItemClick(request);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never dereferences it.
        return requests == null ? 0 : requests.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txt_subject;

        ViewHolder(View view) {
            super(view);
            txt_subject = view.findViewById(R.id.txt_hr_request_subject);
        }
    }
}
