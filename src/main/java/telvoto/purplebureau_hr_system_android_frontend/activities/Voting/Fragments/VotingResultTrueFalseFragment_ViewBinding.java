/*
 * Connects a VotingResultTrueFalseFragment by id to its question text, its pie chart and its four
 * yes/no value and count views, and releases them on unbind.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Voting.Fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class VotingResultTrueFalseFragment_ViewBinding implements Unbinder {
  private VotingResultTrueFalseFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing from source or the view has another type.
   * The layout must therefore hold all six views, including a PieChart under R.id.chart.
   */
  public VotingResultTrueFalseFragment_ViewBinding(VotingResultTrueFalseFragment target,
      View source) {
    this.target = target;

    target.question = Utils.findRequiredViewAsType(source, R.id.TV_question, "field 'question'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", PieChart.class);
    target.TV_no_value = Utils.findRequiredViewAsType(source, R.id.TV_no_value, "field 'TV_no_value'", TextView.class);
    target.TV_yes_value = Utils.findRequiredViewAsType(source, R.id.TV_yes_value, "field 'TV_yes_value'", TextView.class);
    target.TV_yes_count = Utils.findRequiredViewAsType(source, R.id.TV_yes_count, "field 'TV_yes_count'", TextView.class);
    target.TV_no_count = Utils.findRequiredViewAsType(source, R.id.TV_no_count, "field 'TV_no_count'", TextView.class);
  }

  @Override
  public void unbind() {
    VotingResultTrueFalseFragment target = this.target;
    // A repeat call throws because target was cleared on the first call; the six fields are then
    // nulled so the fragment keeps no views of a destroyed layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question = null;
    target.chart = null;
    target.TV_no_value = null;
    target.TV_yes_value = null;
    target.TV_yes_count = null;
    target.TV_no_count = null;
  }
}
