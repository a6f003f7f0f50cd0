/*
 * Fills nine view fields of a SingleGameActivity from a source view and clears them again in
 * unbind(). Only lookups happen here. No click handlers are attached, so unbind() has nothing to
 * detach. Each lookup is required: a missing id makes construction throw, naming the field in the
 * message.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

/**
 * Binds SingleGameActivity's player strip, timer and quiz labels by id.
 */
public class SingleGameActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), where null then marks the binding as cleared.
   */
  private SingleGameActivity target;

  /**
   * Looks views up in the window's decor view, so the content view must already be set.
   */
  public SingleGameActivity_ViewBinding(SingleGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is either the decor view passed by the one-argument constructor or any view that
   * contains all nine ids.
   */
  public SingleGameActivity_ViewBinding(SingleGameActivity target, View source) {
    this.target = target;

    // The field timertext is bound to R.id.timer, and the quoted text is what the error shows if
    // that id is missing.
    target.timertext = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timertext'", TextView.class);
    target.playerOneName = Utils.findRequiredViewAsType(source, R.id.player_one_name, "field 'playerOneName'", TextView.class);
    target.playerOneIv = Utils.findRequiredViewAsType(source, R.id.player_one_iv, "field 'playerOneIv'", ImageView.class);
    target.score1Tv = Utils.findRequiredViewAsType(source, R.id.score1_tv, "field 'score1Tv'", TextView.class);
    target.playerOneScoreContainer = Utils.findRequiredViewAsType(source, R.id.playerOne_score_container, "field 'playerOneScoreContainer'", ConstraintLayout.class);
    target.categoryLabelTV = Utils.findRequiredViewAsType(source, R.id.categoryLabelTV, "field 'categoryLabelTV'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.trainingTitleTV, "field 'titleTextView'", TextView.class);
    target.titleLabelTV = Utils.findRequiredViewAsType(source, R.id.titleLabelTV, "field 'titleLabelTV'", TextView.class);
    target.categoryTextView = Utils.findRequiredViewAsType(source, R.id.categoryNameTV, "field 'categoryTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleGameActivity target = this.target;
    // Guards against a second unbind(), since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views so they are no longer reachable through it
    // after unbind.
    target.timertext = null;
    target.playerOneName = null;
    target.playerOneIv = null;
    target.score1Tv = null;
    target.playerOneScoreContainer = null;
    target.categoryLabelTV = null;
    target.titleTextView = null;
    target.titleLabelTV = null;
    target.categoryTextView = null;
  }
}
