/*
 * Assigns the thirteen view fields of TrainingResultActivity from its layout and nulls them on
 * unbind. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * fails if any id is missing or has an unexpected view type, including the PieChart. unbind runs
 * once: target is cleared before the fields, so a repeated call throws IllegalStateException
 * instead of touching a released activity.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.training_module.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class TrainingResultActivity_ViewBinding implements Unbinder {
  private TrainingResultActivity target;

  @UiThread
  public TrainingResultActivity_ViewBinding(TrainingResultActivity target) {
    // Uses the whole window's decor view as the search root, so the views must be in the
    // activity's content at construction time.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingResultActivity_ViewBinding(TrainingResultActivity target, View source) {
    // Only target is kept, so that unbind can reach the fields later.
    this.target = target;

    target.img_player = Utils.findRequiredViewAsType(source, R.id.img_player, "field 'img_player'", ImageView.class);
    target.playerNameTxt = Utils.findRequiredViewAsType(source, R.id.playerNameTxt, "field 'playerNameTxt'", TextView.class);
    target.titleLabelTV = Utils.findRequiredViewAsType(source, R.id.titleLabelTV, "field 'titleLabelTV'", TextView.class);
    target.trainingTitleTV = Utils.findRequiredViewAsType(source, R.id.trainingTitleTV, "field 'trainingTitleTV'", TextView.class);
    target.categoryLabelTV = Utils.findRequiredViewAsType(source, R.id.categoryLabelTV, "field 'categoryLabelTV'", TextView.class);
    target.categoryNameTV = Utils.findRequiredViewAsType(source, R.id.categoryNameTV, "field 'categoryNameTV'", TextView.class);
    target.averageTimeLabelTV = Utils.findRequiredViewAsType(source, R.id.averageTimeLabelTV, "field 'averageTimeLabelTV'", TextView.class);
    target.averageTimeValueTV = Utils.findRequiredViewAsType(source, R.id.averageTimeValueTV, "field 'averageTimeValueTV'", TextView.class);
    target.correctAnswerLabelTV = Utils.findRequiredViewAsType(source, R.id.correctAnswerLabelTV, "field 'correctAnswerLabelTV'", TextView.class);
    target.correctAnswerValueTV = Utils.findRequiredViewAsType(source, R.id.correctAnswerValueTV, "field 'correctAnswerValueTV'", TextView.class);
    target.wrongAnswerLabelTV = Utils.findRequiredViewAsType(source, R.id.wrongAnswerLabelTV, "field 'wrongAnswerLabelTV'", TextView.class);
    target.wrongAnswerValueTV = Utils.findRequiredViewAsType(source, R.id.wrongAnswerValueTV, "field 'wrongAnswerValueTV'", TextView.class);
    // The chart view must be a PieChart, because buildChart calls pie-specific methods on it.
    target.trainingChartResult = Utils.findRequiredViewAsType(source, R.id.trainingChartResult, "field 'trainingChartResult'", PieChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind fail fast.
    this.target = null;

    // After these assignments, observer or chart code that touches the views throws
    // NullPointerException.
    target.img_player = null;
    target.playerNameTxt = null;
    target.titleLabelTV = null;
    target.trainingTitleTV = null;
    target.categoryLabelTV = null;
    target.categoryNameTV = null;
    target.averageTimeLabelTV = null;
    target.averageTimeValueTV = null;
    target.correctAnswerLabelTV = null;
    target.correctAnswerValueTV = null;
    target.wrongAnswerLabelTV = null;
    target.wrongAnswerValueTV = null;
    target.trainingChartResult = null;
  }
}
