/*
 * Connects the image, name, job and divider views of an employee row to the fields of
 * EvaluationEmployeesAdapter.ViewHolder by id, and nulls them again in unbind, which may run only
 * once.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Evaluation.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class EvaluationEmployeesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EvaluationEmployeesAdapter.ViewHolder target;

    public EvaluationEmployeesAdapter$ViewHolder_ViewBinding(EvaluationEmployeesAdapter.ViewHolder target, View source) {
        this.target = target;

        target.IM_employee_image = Utils.findRequiredViewAsType(source, R.id.IM_employee_image, "field 'IM_employee_image'", ImageView.class);
        target.TV_employee_name = Utils.findRequiredViewAsType(source, R.id.TV_employee_name, "field 'TV_employee_name'", TextView.class);
        target.TV_employee_job = Utils.findRequiredViewAsType(source, R.id.TV_employee_job, "field 'TV_employee_job'", TextView.class);
        // The divider is looked up as a plain View, so no type check is made on it.
        target.VW_hor = Utils.findRequiredView(source, R.id.VW_hor, "field 'VW_hor'");
    }

    @Override
    public void unbind() {
        EvaluationEmployeesAdapter.ViewHolder target = this.target;
        // Clearing target first makes any later unbind call throw instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.IM_employee_image = null;
        target.TV_employee_name = null;
        target.TV_employee_job = null;
        target.VW_hor = null;
    }
}
