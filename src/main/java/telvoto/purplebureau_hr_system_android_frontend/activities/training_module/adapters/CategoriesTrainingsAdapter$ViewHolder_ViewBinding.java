/*
 * Connects the fields of a CategoriesTrainingsAdapter row holder to the views of one inflated row,
 * and later releases them. The constructor looks up thirteen views by resource ID inside the given
 * source view and stores each one in the holder field of the same name. unbind then sets those
 * same fields to null and drops the binding's own reference to the holder, so each binding object
 * can be released only once.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.training_module.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class CategoriesTrainingsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CategoriesTrainingsAdapter.ViewHolder target;

    /**
     * Every lookup is required. The quoted field description is passed so that a missing or
     * wrongly typed view is reported with the holder field's name. Every view except view3 is cast
     * to the stated class; view3 stays a plain View, because the adapter only sets its background
     * color.
     */
    public CategoriesTrainingsAdapter$ViewHolder_ViewBinding(CategoriesTrainingsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.categoryNameTV = Utils.findRequiredViewAsType(source, R.id.categoryNameTV, "field 'categoryNameTV'", TextView.class);
        target.doQuizTV = Utils.findRequiredViewAsType(source, R.id.doQuizTV, "field 'doQuizTV'", TextView.class);
        target.previousScoreTV = Utils.findRequiredViewAsType(source, R.id.previousScoreTV, "field 'previousScoreTV'", TextView.class);
        target.materialNameLabelTV = Utils.findRequiredViewAsType(source, R.id.materialNameLabelTV, "field 'materialNameLabelTV'", TextView.class);
        target.materialNameTV = Utils.findRequiredViewAsType(source, R.id.materialNameTV, "field 'materialNameTV'", TextView.class);
        target.materialDurationLabelTV = Utils.findRequiredViewAsType(source, R.id.materialDurationLabelTV, "field 'materialDurationLabelTV'", TextView.class);
        target.materialDurationValueTV = Utils.findRequiredViewAsType(source, R.id.materialDurationValueTV, "field 'materialDurationValueTV'", TextView.class);
        target.passLabelTV = Utils.findRequiredViewAsType(source, R.id.passLabelTV, "field 'passLabelTV'", TextView.class);
        target.passValueTV = Utils.findRequiredViewAsType(source, R.id.passValueTV, "field 'passValueTV'", TextView.class);
        target.startLessonTV = Utils.findRequiredViewAsType(source, R.id.startLessonTV, "field 'startLessonTV'", TextView.class);
        target.descriptionTextTV = Utils.findRequiredViewAsType(source, R.id.descriptionTextTV, "field 'descriptionTextTV'", TextView.class);
        target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
        target.categoryCL = Utils.findRequiredViewAsType(source, R.id.categoryCL, "field 'categoryCL'", ConstraintLayout.class);
    }

    /**
     * Works only once per binding. The target is copied into a local, checked and cleared before
     * any field is touched, so a second call finds null and throws IllegalStateException.
     * Afterwards the holder keeps no references to the row's views.
     */
    @Override
    public void unbind() {
        CategoriesTrainingsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryNameTV = null;
        target.doQuizTV = null;
        target.previousScoreTV = null;
        target.materialNameLabelTV = null;
        target.materialNameTV = null;
        target.materialDurationLabelTV = null;
        target.materialDurationValueTV = null;
        target.passLabelTV = null;
        target.passValueTV = null;
        target.startLessonTV = null;
        target.descriptionTextTV = null;
        target.view3 = null;
        target.categoryCL = null;
    }
}
