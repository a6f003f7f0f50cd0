/*
 * Adapts one flat list of training category headers and sub category tiles to a grid RecyclerView.
 * The span lookup installed in the constructor gives headers a full row, and the view type of each
 * position follows the class of its entry. Tapping a header flips its isExpanded flag and then
 * inserts or removes its sub categories in the same list just after it, and notifyDataSetChanged
 * redraws everything. The list belongs to the caller and is changed in place, so the caller sees
 * the shown entries.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.training_module.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels.ModuleCategoryModel;
import telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels.ModuleSubCategoryModel;

/**
 * Grid of training module categories: each category is a full-width section header followed, while
 * it is expanded, by its sub categories as grid tiles. The list holds ModuleCategoryModel headers
 * and ModuleSubCategoryModel tiles in display order, as SectionedExpandableLayoutHelper builds it.
 * Tapping a header folds or unfolds its tiles; tapping a tile reports it to the listener.
 */
public class SectionedExpandableGridAdapter extends RecyclerView.Adapter<SectionedExpandableGridAdapter.ViewHolder> {

    /**
     * View types for the two layouts; each ViewHolder also keeps its type so onBindViewHolder
     * knows which views it holds.
     */
    private static final int VIEW_TYPE_SECTION = 1;
    private static final int VIEW_TYPE_ITEM = 2;

    private final Context mContext;
    private final ArrayList<Object> mDataArrayList;
    private final ItemClickListener mItemClickListener;

    /**
     * The span lookup is set on the GridLayoutManager passed in, so it only takes effect if that
     * is the manager the RecyclerView uses. dataArrayList is kept as given, not copied.
     */
    public SectionedExpandableGridAdapter(Context context, ArrayList<Object> dataArrayList,
                                          final GridLayoutManager gridLayoutManager, ItemClickListener itemClickListener) {
        mContext = context;
        mDataArrayList = dataArrayList;
        mItemClickListener = itemClickListener;

        // A section header takes the whole row; a tile takes one column.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With a span count of 3, a header takes all 3 columns and each tile takes 1, so
                // tiles fill rows of three under their header.
                return isSection(position) ? gridLayoutManager.getSpanCount() : 1;
            }
        });
    }

    private boolean isSection(int position) {
        // Anything that is not a ModuleCategoryModel counts as a tile and is cast to
        // ModuleSubCategoryModel when bound.
        return mDataArrayList.get(position) instanceof ModuleCategoryModel;
    }

    @Override
    public int getItemViewType(int position) {
        return isSection(position) ? VIEW_TYPE_SECTION : VIEW_TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == VIEW_TYPE_SECTION ? R.layout.module_category_section : R.layout.module_sub_category_item;
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder.viewType == VIEW_TYPE_SECTION) {
            final ModuleCategoryModel section = (ModuleCategoryModel) mDataArrayList.get(position);
            holder.txt_section_name.setText(section.getCategoryName());
            // The toggle arrow is turned 180 degrees while the section is expanded.
            holder.img_section_toggle.setRotation(section.isExpanded ? 180f : 0f);
            holder.itemView.setOnClickListener(view -> {
                // The position is read when the header is tapped rather than when it was bound,
                // because expanding or collapsing sections above shifts positions; NO_POSITION
                // means the holder is no longer part of the adapter's data.
                int sectionPosition = holder.getAdapterPosition();
                if (sectionPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The section is toggled before the listener is told, so the listener sees the new
                // isExpanded value.
                toggleSection(section, sectionPosition);
                mItemClickListener.itemClicked(section);
            });
        } else {
            final ModuleSubCategoryModel item = (ModuleSubCategoryModel) mDataArrayList.get(position);
            holder.txt_sub_category_name.setText(item.getName());
            // The anon drawable is shown while the image loads and also when it fails.
            Settings.getInstance(mContext)
                    .load(item.getImage())
                    .placeholder(R.drawable.anon)
                    .error(R.drawable.anon)
                    .into(holder.img_sub_category);
            holder.itemView.setOnClickListener(view -> mItemClickListener.itemClicked(item));
        }
    }

    /**
     * Shows or hides the tiles of one section right after its header, in the same order the helper
     * lays them out.
     */
    private void toggleSection(ModuleCategoryModel section, int sectionPosition) {
        section.isExpanded = !section.isExpanded;
        if (section.isExpanded) {
            // Tiles are inserted directly after the header, in the order getSubCategories returns
            // them.
            mDataArrayList.addAll(sectionPosition + 1, section.getSubCategories());
        } else {
            int start = sectionPosition + 1;
            // Removes entries at the same index until a header or the end is reached. For [A, a1,
            // a2, B] with A at 0, index 1 is removed twice and [A, B] remains.
            while (start < mDataArrayList.size() && !(mDataArrayList.get(start) instanceof ModuleCategoryModel)) {
                mDataArrayList.remove(start);
            }
        }
        // A full refresh also rebinds every header, so click listeners capture the new positions
        // and arrows show the new rotation.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataArrayList.size();
    }

    /**
     * Only the two views of its own type are looked up; the other two fields stay null.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final int viewType;
        TextView txt_section_name;
        ImageView img_section_toggle;
        TextView txt_sub_category_name;
        ImageView img_sub_category;

        ViewHolder(View view, int viewType) {
            super(view);
            this.viewType = viewType;
            if (viewType == VIEW_TYPE_SECTION) {
                txt_section_name = view.findViewById(R.id.txt_section_name);
                img_section_toggle = view.findViewById(R.id.img_section_toggle);
            } else {
                txt_sub_category_name = view.findViewById(R.id.txt_sub_category_name);
                img_sub_category = view.findViewById(R.id.img_sub_category);
            }
        }
    }

    /**
     * Receives taps on a sub category tile and on a section header.
     */
    public interface ItemClickListener {
        /**
         * Java picks the overload from the static type of the argument: tiles reach the first
         * method and headers the second.
         */
        void itemClicked(ModuleSubCategoryModel item);

        void itemClicked(ModuleCategoryModel section);
    }
}
