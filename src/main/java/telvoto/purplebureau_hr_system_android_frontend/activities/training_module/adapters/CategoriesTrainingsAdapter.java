/*
 * Shows a flat list of trainings as cards, each styled and labelled by the category that contains
 * that same Training object. For every bound row, the adapter scans all categories to find the
 * matching training. The category index picks one of three theme colors, and the training's index
 * within its category numbers the material label and decides whether the category header is shown.
 * The three click targets start the result, quiz or lesson screens. Each one resolves the category
 * again through getSelectedCategoryPosition and passes its title and id as intent extras.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.training_module.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.SingleGameActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.training_module.ui.MultiTrainingModulesActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.training_module.ui.TrainingResultActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels.Datum;
import telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels.Training;

public class CategoriesTrainingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    private List<Training> items;
    private List<Datum> categories;
    /**
     * Shared by every row: onBindViewHolder and the click listeners overwrite these values. When
     * no category matches a training, the intent extras carry whatever title and id were stored
     * last.
     */
    private String categoryTitle;
    private String categoryId;
    /**
     * The three list colors are read from Settings once, when the adapter is created, and are
     * later parsed with Color.parseColor for each bound row.
     */
    private String[] colors = {Settings.getApperance().getMobileListColor1(), Settings.getApperance().getMobileListColor2(),
            Settings.getApperance().getMobileListColor3()};


    /**
     * Keeps the given list references without copying them, so clear() empties the caller's lists
     * too.
     */
    public CategoriesTrainingsAdapter(ArrayList<Training> data, List<Datum> categories, Context context) {
        this.items = data;
        this.context = context;
        this.categories = categories;
    }

    /**
     * Fields are filled by ButterKnife.bind when the holder is built, from the row layout inflated
     * in onCreateViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.categoryNameTV)
        TextView categoryNameTV;
        @BindView(R.id.doQuizTV)
        TextView doQuizTV;
        @BindView(R.id.previousScoreTV)
        TextView previousScoreTV;
        @BindView(R.id.materialNameLabelTV)
        TextView materialNameLabelTV;
        @BindView(R.id.materialNameTV)
        TextView materialNameTV;
        @BindView(R.id.materialDurationLabelTV)
        TextView materialDurationLabelTV;
        @BindView(R.id.materialDurationValueTV)
        TextView materialDurationValueTV;
        @BindView(R.id.passLabelTV)
        TextView passLabelTV;
        @BindView(R.id.passValueTV)
        TextView passValueTV;
        @BindView(R.id.startLessonTV)
        TextView startLessonTV;
        @BindView(R.id.descriptionTextTV)
        TextView descriptionTextTV;
        @BindView(R.id.view3)
        View view3;
        @BindView(R.id.categoryCL)
        ConstraintLayout categoryCL;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_training_item, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Styling depends on finding the row's training inside a category. If no category contains it,
     * the recycled holder keeps the title, colors and header visibility from the row it showed
     * before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;

        for (int j = 0; j < categories.size(); j++) {
            for (int i = 0; i < categories.get(j).getAttributes().getTrainings().size(); i++) {
                if (categories.get(j).getAttributes().getTrainings().size() != 0) {
                    // Matching is by object identity, not by equals, so the training must be the
                    // same instance held in the category's list.
                    if (categories.get(j).getAttributes().getTrainings().get(i) == items.get(position)) {
                        categoryTitle = categories.get(j).getAttributes().getTitle();
                        vh.categoryNameTV.setText(categoryTitle);
                        // Colors cycle by category index. For example, category j=4 uses colors[4
                        // % 3] = colors[1], the second list color, for the divider, header tint
                        // and start-lesson text and icon.
                        vh.view3.setBackgroundColor(Color.parseColor(colors[j % 3]));
                        vh.categoryCL.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colors[j % 3])));
                        vh.startLessonTV.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colors[j % 3])));
                        vh.startLessonTV.setTextColor(ColorStateList.valueOf(Color.parseColor(colors[j % 3])));
                        // The label numbers trainings from 1 within their category. For example,
                        // i=1 gives "Material 2:" with the default word.
                        vh.materialNameLabelTV.setText(Settings.getLocal("material_name", "Material") + " " + (i + 1) + ":");
                        // Only the first training of a category shows the category header
                        if (categories.get(j).getAttributes().getTrainings().size() > 1) {
                            if (i >= 1) {
                                vh.categoryCL.setVisibility(View.GONE);
                            } else {
                                vh.categoryCL.setVisibility(View.VISIBLE);
                            }
                        } else {
                            vh.categoryCL.setVisibility(View.VISIBLE);
                        }
                    }

                }

            }

        }

        // Only the text fields are guarded here. The click listeners below still read
        // items.get(position) directly.
        if (items.get(position) != null) {
            vh.materialNameTV.setText(items.get(position).getName());
            vh.materialDurationValueTV.setText(String.valueOf(items.get(position).getDuration()));
            vh.passValueTV.setText(items.get(position).getPassPercentage() + "%");

            String descriptionLabel = Settings.getLocal("material_description", "Description");
            SpannableString description = new SpannableString(descriptionLabel + ": " + items.get(position).getDescription());
            // The span runs from 0 to the label's length. For a label of "Description" that is
            // characters 0 to 10, so only the label is bold and ": " and the text stay plain.
            // RelativeSizeSpan(1f) leaves the size as it is.
            description.setSpan(new RelativeSizeSpan(1f), 0, descriptionLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            description.setSpan(new StyleSpan(Typeface.BOLD), 0, descriptionLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            vh.descriptionTextTV.setText(description);
        }

        // The listener captures the bind-time position and looks up the category again when it is
        // clicked, updating the shared title and id fields before building the intent.
        vh.previousScoreTV.setOnClickListener(v -> {
            int i = getSelectedCategoryPosition(position);
            if (i != -1) {
                categoryTitle = categories.get(i).getAttributes().getTitle();
                categoryId = categories.get(i).getId();
            }
            Intent intent = new Intent(context, TrainingResultActivity.class);
            intent.putExtra("training_title", items.get(position).getName());
            intent.putExtra("category_title", categoryTitle);
            intent.putExtra("category_id", categoryId);
            context.startActivity(intent);
        });

        // Same category lookup as above. The cameFromTraining flag tells SingleGameActivity that
        // the quiz was started from a training.
        vh.doQuizTV.setOnClickListener(v -> {

            int i = getSelectedCategoryPosition(position);
            if (i != -1) {
                categoryTitle = categories.get(i).getAttributes().getTitle();
                categoryId = categories.get(i).getId();
            }

            Intent intent = new Intent(context, SingleGameActivity.class);
            intent.putExtra("category_title", categoryTitle);
            intent.putExtra("training_title", items.get(position).getName());
            intent.putExtra("category_id", categoryId);
            intent.putExtra("cameFromTraining", true);
            context.startActivity(intent);
        });

        // The only launch that also passes the training's id, alongside the names and the category
        // id.
        vh.startLessonTV.setOnClickListener(v -> {

            int i = getSelectedCategoryPosition(position);

            if (i != -1) {
                categoryTitle = categories.get(i).getAttributes().getTitle();
                categoryId = categories.get(i).getId();
            }

            Intent selectedTrainingIntent = new Intent(context, MultiTrainingModulesActivity.class);
            selectedTrainingIntent.putExtra("training_id", items.get(position).getId());
            selectedTrainingIntent.putExtra("training_title", items.get(position).getName());
            selectedTrainingIntent.putExtra("category_title", categoryTitle);
            selectedTrainingIntent.putExtra("category_id", categoryId);
            context.startActivity(selectedTrainingIntent);
        });

    }

    /**
     * A null items list is skipped. Otherwise both lists are emptied in place and the RecyclerView
     * is told to redraw.
     */
    public void clear() {
        if (items == null) return;
        items.clear();
        categories.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the index of the first category holding the same Training instance as
     * items.get(pos), or -1. For example, with categories [A(t1, t2), B(t3)] and items [t1, t2,
     * t3], pos 2 gives 1.
     */
    public int getSelectedCategoryPosition(int pos) {
        for (int j = 0; j < categories.size(); j++) {

            for (int i = 0; i < categories.get(j).getAttributes().getTrainings().size(); i++) {
                if (categories.get(j).getAttributes().getTrainings().size() != 0) {
                    if (categories.get(j).getAttributes().getTrainings().get(i) == items.get(pos)) {
                        return j;
                    }
                }
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // items must be non-null whenever the RecyclerView asks for the count.
        return items.size();
    }

    /**
     * Stops any animation still running on the row view when it leaves the window, before the view
     * can be reused.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }

    /**
     * Both setters only swap references and send no change notification. The caller has to notify
     * the adapter for the list on screen to change.
     */
    public void setCategories(List<Datum> categories) {
        this.categories = categories;
    }

    public void setItems(List<Training> trainings) {
        this.items = trainings;

    }
}
