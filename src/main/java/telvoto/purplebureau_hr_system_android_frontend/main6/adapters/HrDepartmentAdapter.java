/*
 * Gives a RecyclerView a list of HrCategoriesModel items through the shared
 * BaseRecyclerViewAdapter and defines how view holders are created for it.
 */
package telvoto.purplebureau_hr_system_android_frontend.main6.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseRecyclerViewAdapter;
import telvoto.purplebureau_hr_system_android_frontend.models.home7_models.HrCategoriesModel;

public class HrDepartmentAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder, HrCategoriesModel> {

    /**
     * The items list goes straight to the BaseRecyclerViewAdapter constructor, which keeps
     * whatever it needs from it.
     */
    public HrDepartmentAdapter(ArrayList<HrCategoriesModel> items) {
        super(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }
}
