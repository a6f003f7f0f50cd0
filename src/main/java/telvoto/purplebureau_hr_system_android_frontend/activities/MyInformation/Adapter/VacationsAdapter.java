/*
 * Shows vacation balances as rows with a vacation code and four figures: total, given, remaining
 * and taken. The adapter keeps the list as passed in, and it inflates the row layout once for each
 * holder. onBindViewHolder copies the values of the item at the given position into the bound
 * views. The number of rows is the list size, read at each call.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.models.MyInformation.VacationBalance;

public class VacationsAdapter extends RecyclerView.Adapter<VacationsAdapter.ViewHolder> {

    Context context;
    List<VacationBalance> items;

    public VacationsAdapter(Context context, List<VacationBalance> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_information_vaction_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The code is set as text directly. String.valueOf turns each figure into text; an int
        // passed straight to setText would be read as a string resource id instead.
        holder.tvVacType.setText(items.get(position).getVacationCode());
        holder.tvVacTotal.setText(String.valueOf(items.get(position).getTotalBalance()));
        holder.tvVacGiven.setText(String.valueOf(items.get(position).getValueGiven()));
        holder.tvVacRemaining.setText(String.valueOf(items.get(position).getRemaining()));
        holder.tvVacTaken.setText(String.valueOf(items.get(position).getValueTaken()));
    }

    @Override
    public int getItemCount() {
        // Reads the kept list on each call, so a null list passed to the constructor fails here.
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.TV_vac_type)
        TextView tvVacType;
        @BindView(R.id.TV_vac_taken)
        TextView tvVacTaken;
        @BindView(R.id.TV_vac_given)
        TextView tvVacGiven;
        @BindView(R.id.TV_vac_remaining)
        TextView tvVacRemaining;
        @BindView(R.id.TV_vac_total)
        TextView tvVacTotal;
        /**
         * ButterKnife.bind fills the five annotated fields by id from the row view, so
         * my_information_vaction_item must contain every id.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
