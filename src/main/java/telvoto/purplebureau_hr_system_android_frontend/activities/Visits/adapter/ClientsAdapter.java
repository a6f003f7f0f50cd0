/*
 * Shows one name row per client from the list given at construction, and on tap passes that row's
 * Data object to the listener. The adapter keeps the caller's list object itself, not a copy, so
 * changes to it appear once the caller notifies the adapter.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Visits.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsClientsResponse;

/**
 * Client picker rows of the visit screens: one line with the client's name; a tap hands the client to the
 * listener.
 */
public class ClientsAdapter extends RecyclerView.Adapter<ClientsAdapter.ViewHolder> {
    Context context;
    /**
     * The caller's own list, and binding positions are indexes into it.
     */
    ArrayList<PurplevisitsClientsResponse.Data> items;
    OnClickListener onClickListener;

    public ClientsAdapter(Context context, ArrayList<PurplevisitsClientsResponse.Data> items, OnClickListener onClickListener) {
        this.context = context;
        this.items = items;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.visit_clients_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // The item is captured for this bind, and the listener is rebuilt on every bind, so a
        // recycled row reports the client it shows now.
        PurplevisitsClientsResponse.Data item = items.get(position);
        viewHolder.name.setText(item.getName());
        viewHolder.itemView.setOnClickListener(v -> {
            // With a null listener, taps do nothing.
            if (onClickListener != null) {
                onClickListener.onClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
        }
    }

    /**
     * Receives the tapped client.
     */
    public interface OnClickListener {
        void onClick(PurplevisitsClientsResponse.Data item);
    }
}
