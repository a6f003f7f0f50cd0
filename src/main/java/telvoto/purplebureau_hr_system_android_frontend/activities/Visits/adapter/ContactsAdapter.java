/*
 * Binds contacts from the caller's list and keeps its own set of checked contact ids, which
 * decides each row's check mark. Because binding reads the set, marks survive scrolling and row
 * reuse. A tap flips the id in the set, redraws that row's box, then notifies the listener. The
 * set is keyed by id, so contacts sharing an id share one mark.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Visits.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.models.visits.Contact;

/**
 * The client's contacts on a visit: name and position with a check mark. A tap toggles the mark and hands the
 * contact to the listener, which keeps its own selection (the ids sent when the visit ends).
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder> {
    Context context;
    ArrayList<Contact> items;
    OnClickListener onClickListener;
    /**
     * Keyed by id rather than position, so a mark stays with its contact if the list is reordered.
     */
    private final Set<Long> checkedIds = new HashSet<>();

    public ContactsAdapter(Context context, ArrayList<Contact> items, OnClickListener onClickListener) {
        this.context = context;
        this.items = items;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.visit_newcontact_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Contact item = items.get(position);
        holder.name.setText(item.getName());
        // A position that is null or only spaces hides the line with GONE, so the row leaves no
        // gap for it.
        if (item.getPosition() != null && !item.getPosition().trim().isEmpty()) {
            holder.position.setVisibility(View.VISIBLE);
            holder.position.setText(item.getPosition());
        } else {
            holder.position.setVisibility(View.GONE);
        }
        holder.check.setChecked(checkedIds.contains(item.getId()));
        View.OnClickListener toggle = v -> {
            // remove returns false when the id was absent, so one call decides the toggle: for id
            // 7, absent means it is added, and present means it is removed.
            if (!checkedIds.remove(item.getId())) {
                checkedIds.add(item.getId());
            }
            // A tap on the CheckBox has already flipped it, so the box is set again from the set
            // to keep the two in step.
            holder.check.setChecked(checkedIds.contains(item.getId()));
            if (onClickListener != null) {
                onClickListener.onClick(item);
            }
        };
        holder.itemView.setOnClickListener(toggle);
        // The row and the box share one handler, so tapping either toggles once.
        holder.check.setOnClickListener(toggle);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView position;
        CheckBox check;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            position = view.findViewById(R.id.position);
            check = view.findViewById(R.id.check);
        }
    }

    /**
     * Receives the tapped contact.
     */
    public interface OnClickListener {
        void onClick(Contact item);
    }
}
