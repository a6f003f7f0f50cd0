/*
 * Shows voting results as a RecyclerView list with one row per Voting.Statistics entry: option
 * name, vote count, percentage text and a progress bar. onCreateViewHolder inflates
 * voting_result_content, and the ViewHolder binds its views through ButterKnife. onBindViewHolder
 * then fills those views from the entry at the row's position. Progress bar styles repeat in a
 * cycle of four rows.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Voting.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.voting.Voting;

public class MCQResultAdapter extends RecyclerView.Adapter<MCQResultAdapter.ViewHolder> {
    Context context;
    ArrayList<Voting.Statistics> items;

    public MCQResultAdapter(Context context, ArrayList<Voting.Statistics> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public MCQResultAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false leaves attaching the row to the RecyclerView, which manages its children.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.voting_result_content, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MCQResultAdapter.ViewHolder viewHolder, int i) {
        // Cycle through four progress bar styles by row position
        int layoutNum = i % 4;
        // Worked example: row 5 gives 5 % 4 = 1, so it uses progress_layout1; row 3 gives 3 and
        // uses progress_layout4; row 8 starts the cycle again with progress_layout.
        if (layoutNum == 0) {
            viewHolder.prg_bar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_layout));
        } else if (layoutNum == 1) {
            viewHolder.prg_bar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_layout1));
        } else if (layoutNum == 2) {
            viewHolder.prg_bar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_layout2));
        } else if (layoutNum == 3) {
            viewHolder.prg_bar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_layout4));
        }

        // Rows with no percentage show an empty bar and no percentage text.
        if (items.get(i).getPercentage() != null) {
            // The percentage string is parsed as a float and cut to an int, so "66.7" sets
            // progress 66 while the text still reads "66.7%"; a string that is not a number throws
            // NumberFormatException.
            viewHolder.prg_bar.setProgress((int) Float.parseFloat(items.get(i).getPercentage()));
            viewHolder.txt_perc.setText(items.get(i).getPercentage() + "%");
        } else {
            viewHolder.prg_bar.setProgress(0);
            viewHolder.txt_perc.setText("");
        }
        viewHolder.txt_name.setText(items.get(i).getOption());
        // The label comes from Settings.getLocal under "voting" with "votes" as the fallback,
        // giving text such as "12 votes".
        viewHolder.txt_votes.setText(items.get(i).getTotal_count() + " " + Settings.getLocal("voting", LabelKeys.voting_vote, "votes"));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    /**
     * An inner (non-static) class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        TextView txt_name;
        @BindView(R.id.txt_votes)
        TextView txt_votes;
        @BindView(R.id.txt_perc)
        TextView txt_perc;
        @BindView(purple.purplebureau_hr_system_android_frontend.R.id.prg_bar)
        ProgressBar prg_bar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
