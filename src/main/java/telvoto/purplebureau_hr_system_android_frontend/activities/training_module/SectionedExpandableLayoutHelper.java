package telvoto.purplebureau_hr_system_android_frontend.activities.training_module;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import telvoto.purplebureau_hr_system_android_frontend.activities.training_module.adapters.SectionedExpandableGridAdapter;
import telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels.ModuleCategoryModel;
import telvoto.purplebureau_hr_system_android_frontend.models.trainingModuleModels.ModuleSubCategoryModel;

/**
 * SectionedExpandableLayoutHelper is a helper for SectionedExpandableGridAdapter
 * It is used to easily populate SectionedExpandableGridAdapter. It maintains
 * mSectionMap & mSectionDataMap & mDataArrayList. mSectionMap to map section name & section model,
 * mSectionDataMap maps section & its list items (single section -> multiple items),
 * mDataArrayList which will return data to be directly populated to adapter.
 */

public class SectionedExpandableLayoutHelper {

    private SectionedExpandableGridAdapter mSectionedExpandableGridAdapter;
    /**
     * LinkedHashMap keeps insertion order, so sections are listed in the order addSection was
     * called. Keys are the ModuleCategoryModel instances held in mSectionMap, so lookups go
     * through that map.
     */
    private LinkedHashMap<ModuleCategoryModel, ArrayList<ModuleSubCategoryModel>> mSectionDataMap = new LinkedHashMap<>();
    /**
     * The adapter is given this same list instance, so it is only cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<Object> mDataArrayList = new ArrayList<>();
    private HashMap<String, ModuleCategoryModel> mSectionMap = new HashMap<>();

    /**
     * SectionedExpandableLayoutHelper constructor
     * A GridLayoutManager is used for GridView
     *
     * @param context          Context of View in which it is used
     * @param recyclerView     RecyclerView in which it is used
     * @param itemClickListener OnItemClickListener to detect child click events
     * @param numOfColumns     Number of columns of the grid
     */
    public SectionedExpandableLayoutHelper(Context context, RecyclerView recyclerView,
                                           SectionedExpandableGridAdapter.ItemClickListener itemClickListener, int numOfColumns) {

        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, numOfColumns);
        recyclerView.setLayoutManager(gridLayoutManager);

        mSectionedExpandableGridAdapter = new SectionedExpandableGridAdapter(context, mDataArrayList,
                gridLayoutManager, itemClickListener);

        recyclerView.setAdapter(mSectionedExpandableGridAdapter);
    }

    /**
     * notifyDataSetChanged needs to be called when data is changed
     */
    public void notifyDataSetChanged() {
        // The flat list is rebuilt before notifying, so the adapter reads the current expanded
        // state and items.
        generateDataList();
        mSectionedExpandableGridAdapter.notifyDataSetChanged();
    }

    /**
     * To add a section with its items
     */
    public void addSection(String section, ArrayList<ModuleSubCategoryModel> list) {
        // Changes are not visible in the RecyclerView until notifyDataSetChanged() is called.
        mSectionMap.put(section, new ModuleCategoryModel(section));
        // The caller's list is stored by reference, so addItem and removeItem also change the
        // caller's list.
        mSectionDataMap.put(mSectionMap.get(section), list);
    }

    /**
     * To add single item to existing section
     *
     * @param section Existing section in which item has to be added
     * @param item    Item to be added to existing section
     * @throws NullPointerException if the section does not exist or has no items list
     */
    public void addItem(String section, ModuleSubCategoryModel item) {
        Objects.requireNonNull(mSectionDataMap.get(mSectionMap.get(section))).add(item);
    }

    /**
     * To remove an item of existing section
     *
     * @param section Existing section where item is located
     * @param item    Item to be removed
     * @throws NullPointerException if the section does not exist or has no items list
     */
    public void removeItem(String section, ModuleSubCategoryModel item) {
        Objects.requireNonNull(mSectionDataMap.get(mSectionMap.get(section))).remove(item);
    }

    /**
     * To remove an section along with its items
     *
     * @param section Existing section to be removed
     */
    public void removeSection(String section) {
        // The model is looked up before its name is removed; in the reverse order get would return
        // null and the section's items would stay in mSectionDataMap.
        mSectionDataMap.remove(mSectionMap.get(section));
        mSectionMap.remove(section);
    }

    /**
     * To generate ArrayList data which has to be directly populated to RecyclerView
     * Runs when notifyDataSetChanged() is called
     */
    private void generateDataList() {
        // Each section adds its header and then, if expanded, its items. Example: A expanded with
        // 2 items and B collapsed with 3 gives [A, a1, a2, B], which is 4 rows.
        mDataArrayList.clear();
        for (Map.Entry<ModuleCategoryModel, ArrayList<ModuleSubCategoryModel>> entry : mSectionDataMap.entrySet()) {
            ModuleCategoryModel section = entry.getKey();
            mDataArrayList.add(section);
            if (section.isExpanded) {
                mDataArrayList.addAll(entry.getValue());
            }
        }
    }

}
