/*
 * Lists section titles, one per row, and forwards a tapped row's model to the hosting Activity.
 * The Activity is the SectionActions callback, and each row's click listener passes it the section
 * at the position that row was bound to.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.training_module.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels.ModuleSubCategorySectionsModel;

public class ModuleSubCategorySectionsAdapter extends RecyclerView.Adapter<ModuleSubCategorySectionsAdapter.HolderModulesSubCategorySection> {
    private List<ModuleSubCategorySectionsModel> sectionsList;

    public interface SectionActions {
        void onSectionClick(ModuleSubCategorySectionsModel section);
    }

    private SectionActions sectionActions;

    /**
     * The Activity must implement SectionActions; otherwise the cast throws ClassCastException
     * when the adapter is created. The list reference is stored as given.
     */
    public ModuleSubCategorySectionsAdapter(List<ModuleSubCategorySectionsModel> sections, Activity context) {
        sectionsList = sections;
        sectionActions = (SectionActions) context;
    }

    @Override
    public HolderModulesSubCategorySection onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.modules_sections_item, parent, false);
        return new HolderModulesSubCategorySection(view);

    }

    /**
     * The position is captured when the row is bound, so the callback receives the section at that
     * position when the row is tapped.
     */
    @Override
    public void onBindViewHolder(HolderModulesSubCategorySection holder, final int position) {
        //set row data in the view holder object
        holder.txt_trainingModule.setText(sectionsList.get(position).getTitle());

        //handle the item click
        holder.itemView.setOnClickListener(view -> sectionActions.onSectionClick(sectionsList.get(position)));
    }

    @Override
    public int getItemCount() {
        return sectionsList.size();
    }

    /**
     * Looks up its single TextView once, when created, instead of on every bind.
     */
    static class HolderModulesSubCategorySection extends RecyclerView.ViewHolder {
        TextView txt_trainingModule;

        HolderModulesSubCategorySection(View itemView) {
            super(itemView);
            txt_trainingModule = itemView.findViewById(R.id.txt_trainingModule);
        }

    }
}
