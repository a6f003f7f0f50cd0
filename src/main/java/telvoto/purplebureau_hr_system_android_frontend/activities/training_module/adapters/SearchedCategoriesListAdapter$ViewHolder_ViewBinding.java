/*
 * Connects a searched-category row holder's single title TextView to its inflated view, and nulls
 * that field again on unbind.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.training_module.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class SearchedCategoriesListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SearchedCategoriesListAdapter.ViewHolder target;

    public SearchedCategoriesListAdapter$ViewHolder_ViewBinding(SearchedCategoriesListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.categoryNameTV = Utils.findRequiredViewAsType(source, R.id.categoryNameTV, "field 'categoryNameTV'", TextView.class);
    }

    /**
     * A second call finds the target already cleared and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        SearchedCategoriesListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryNameTV = null;
    }
}
