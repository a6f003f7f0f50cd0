/*
 * Holds the chosen option as a list position. The constructor seeds it from the previous answer's
 * text, a radio tap updates it, and every bind checks only the row at that position. After a tap,
 * all rows are redrawn so the old button clears. Callers read the result through
 * getSelectedPosition().
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Voting.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.models.voting.McqQuestion;

/**
 * Single-choice list of a vote's options, one radio button per option. The option whose text
 * equals the previous answer starts selected.
 */
public class MCQAdapter extends RecyclerView.Adapter<MCQAdapter.ViewHolder> {

    private final ArrayList<McqQuestion> mcqQuestions;
    /**
     * The value is -1 for nothing chosen. It stays -1 when there is no previous answer or no
     * option text equals it.
     */
    private int selectedPosition = -1;

    public MCQAdapter(ArrayList<McqQuestion> items, String previousAnswer) {
        this.mcqQuestions = items;
        if (items != null && previousAnswer != null) {
            for (int i = 0; i < items.size(); i++) {
                // The match is exact and case-sensitive, and the first equal option wins. With
                // options "Yes", "No", "Yes" and answer "Yes", position 0 is chosen.
                if (previousAnswer.equals(items.get(i).getOption())) {
                    selectedPosition = i;
                    break;
                }
            }
        }
    }

    /**
     * Position of the chosen option in the list given to the constructor, or -1 when none is chosen.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mcq_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.RB_option.setText(mcqQuestions.get(position).getOption());
        viewHolder.RB_option.setChecked(position == selectedPosition);
        // Only the radio button takes taps, not the rest of the row.
        viewHolder.RB_option.setOnClickListener(view -> {
            // The holder's current position is read at tap time, because the position passed to
            // bind can be stale once rows move.
            int adapterPosition = viewHolder.getAdapterPosition();
            // NO_POSITION appears while the row is being removed or a data change has not been
            // laid out yet, and the tap is then ignored.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = adapterPosition;
            // A full redraw rebinds the previously checked row unchecked, since RadioButtons in
            // separate rows do not clear each other.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mcqQuestions == null ? 0 : mcqQuestions.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton RB_option;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            RB_option = itemView.findViewById(R.id.RB_option);
        }
    }
}
