/*
 * Lists multiple-choice options as check boxes and records which ones the user ticks. When the
 * voting was answered before, each box is disabled and is checked when its option text is a key in
 * oldAnswersMap. Otherwise each tick adds, and each untick removes, the option in newAnswersMap
 * under its text, and getSelectedOptions hands those options to the caller. Two options with the
 * same text share one entry.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Voting.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.util.ViewUtils;
import telvoto.purplebureau_hr_system_android_frontend.models.voting.Answer;
import telvoto.purplebureau_hr_system_android_frontend.models.voting.McqQuestion;

public class NewMCQAdapter extends RecyclerView.Adapter<NewMCQAdapter.ViewHolder> {
    private ViewUtils viewUtils = new ViewUtils();
    ArrayList<McqQuestion> mcqQuestions;
    private boolean isAnsweredBefore;
    HashMap<String, Answer> oldAnswersMap;
    /**
     * The current selection, keyed by option text; it lives in the adapter, not in the views, so
     * it survives row recycling.
     */
    HashMap<String, McqQuestion> newAnswersMap = new HashMap<>();

    public NewMCQAdapter(ArrayList<McqQuestion> items, HashMap<String, Answer> oldAnswersMap, boolean isAnsweredBefore) {
        this.mcqQuestions = items;
        this.oldAnswersMap = oldAnswersMap;
        this.isAnsweredBefore = isAnsweredBefore;
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    @NonNull
    @Override
    public NewMCQAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_listview, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewMCQAdapter.ViewHolder viewHolder, int i) {
        viewHolder.checkBox.setText(mcqQuestions.get(i).getOption());
        viewUtils.changeRadioButtonColor(viewHolder.checkBox);
        if (isAnsweredBefore) {
            viewHolder.checkBox.setEnabled(false);
            viewHolder.checkBox.setClickable(false);
            // Matches on option text only, because oldAnswersMap is keyed by the earlier answer
            // text.
            if (oldAnswersMap.get(mcqQuestions.get(i).getOption()) != null) {
                viewHolder.checkBox.setChecked(true);
            } else {
                viewHolder.checkBox.setChecked(false);
            }
        } else {
            // Clearing the listener first matters: a recycled holder still carries the listener of
            // the row it showed before, and setChecked would otherwise add or remove that other
            // row's option.
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            viewHolder.checkBox.setChecked(newAnswersMap.containsKey(mcqQuestions.get(i).getOption()));
            // The lambda captures position i from this bind, and a later bind replaces it, so each
            // tick updates the option now shown.
            viewHolder.checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    newAnswersMap.put(mcqQuestions.get(i).getOption(), mcqQuestions.get(i));
                } else {
                    newAnswersMap.remove(mcqQuestions.get(i).getOption());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mcqQuestions.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.check);
        }
    }

    /**
     * Builds a new list on each call, in HashMap order, which need not match the order on screen.
     */
    public ArrayList<McqQuestion> getSelectedOptions() {
        return new ArrayList<>(newAnswersMap.values());
    }
}
