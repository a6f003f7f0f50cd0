/*
 * Binds the two-player result screen's score, accuracy and speed texts, the layout guidelines, the
 * loading bar and the buttons to ResultMultiActivity's fields. Taps on the back-to-home and
 * play-again containers are forwarded to the activity's onViewClicked. Both containers share that
 * one handler, which receives the tapped container and can tell the two apart by it. The
 * containers are also kept in two private fields, because unbind must remove their listeners as
 * well as null the activity's fields. unbind may run only once.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;

/**
 * Binds ResultMultiActivity's views by id and sends clicks on both button containers to onViewClicked.
 * The two view fields keep the clicked views so unbind can detach their listeners.
 */
public class ResultMultiActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and refuses a second call.
   */
  private ResultMultiActivity target;

  /**
   * The back-to-home container, kept so unbind can remove its click listener.
   */
  private View view7f0c0330;

  /**
   * The play-again container, kept for the same reason.
   */
  private View view7f0c032d;

  /**
   * Looks views up in the window's decor view, so the content view must already be set.
   */
  public ResultMultiActivity_ViewBinding(ResultMultiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it.
   */
  public ResultMultiActivity_ViewBinding(final ResultMultiActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another class throws, quoting the field
    // name, and the fields after the failing one stay unset.
    target.txtAcc1 = Utils.findRequiredViewAsType(source, R.id.txt_acc1, "field 'txtAcc1'", TextView.class);
    target.txtAcc2 = Utils.findRequiredViewAsType(source, R.id.txt_acc2, "field 'txtAcc2'", TextView.class);
    target.txtSpeed1 = Utils.findRequiredViewAsType(source, R.id.txt_speed1, "field 'txtSpeed1'", TextView.class);
    target.txtSpeed2 = Utils.findRequiredViewAsType(source, R.id.txt_speed2, "field 'txtSpeed2'", TextView.class);
    target.txtScore1 = Utils.findRequiredViewAsType(source, R.id.txt_score1, "field 'txtScore1'", TextView.class);
    target.txtScore2 = Utils.findRequiredViewAsType(source, R.id.txt_score2, "field 'txtScore2'", TextView.class);
    target.ivPlayagain = Utils.findRequiredViewAsType(source, R.id.iv_playagain, "field 'ivPlayagain'", ImageView.class);
    target.ivBacktohome = Utils.findRequiredViewAsType(source, R.id.iv_backtohome, "field 'ivBacktohome'", ImageView.class);
    // Guideline fields need Guideline elements under these ids, or the typed lookup fails.
    target.v10Guideline = Utils.findRequiredViewAsType(source, R.id.v10_guideline, "field 'v10Guideline'", Guideline.class);
    target.v40Guideline = Utils.findRequiredViewAsType(source, R.id.v40_guideline, "field 'v40Guideline'", Guideline.class);
    target.v50Guideline = Utils.findRequiredViewAsType(source, R.id.v50_guideline, "field 'v50Guideline'", Guideline.class);
    target.v55Guideline = Utils.findRequiredViewAsType(source, R.id.v55_guideline, "field 'v55Guideline'", Guideline.class);
    target.v90Guideline = Utils.findRequiredViewAsType(source, R.id.v90_guideline, "field 'v90Guideline'", Guideline.class);
    target.h60Guideline = Utils.findRequiredViewAsType(source, R.id.h60_guideline, "field 'h60Guideline'", Guideline.class);
    target.playerOneName = Utils.findRequiredViewAsType(source, R.id.txt_p1, "field 'playerOneName'", TextView.class);
    target.score1 = Utils.findRequiredViewAsType(source, R.id.score1, "field 'score1'", TextView.class);
    target.accur1 = Utils.findRequiredViewAsType(source, R.id.accur1, "field 'accur1'", TextView.class);
    target.speed1 = Utils.findRequiredViewAsType(source, R.id.speed1, "field 'speed1'", TextView.class);
    target.playerTwoName = Utils.findRequiredViewAsType(source, R.id.txt_p2, "field 'playerTwoName'", TextView.class);
    // The layout must declare the app's LoadingBarView under progressBar1's id.
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", LoadingBarView.class);
    target.score2 = Utils.findRequiredViewAsType(source, R.id.score2, "field 'score2'", TextView.class);
    target.accur2 = Utils.findRequiredViewAsType(source, R.id.accur2, "field 'accur2'", TextView.class);
    target.speed2 = Utils.findRequiredViewAsType(source, R.id.speed2, "field 'speed2'", TextView.class);
    target.play_again = Utils.findRequiredViewAsType(source, R.id.play_again, "field 'play_again'", TextView.class);
    target.back_to_home = Utils.findRequiredViewAsType(source, R.id.back_to_home, "field 'back_to_home'", TextView.class);
    target.imgScore = Utils.findRequiredViewAsType(source, R.id.img_Score, "field 'imgScore'", ImageView.class);
    // The lookup is split into findRequiredView and castView so one view can be both stored in the
    // field and given the listener; the description names the method so a failure reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.backtohome_container, "field 'backtohomeContainer' and method 'onViewClicked'");
    target.backtohomeContainer = Utils.castView(view, R.id.backtohome_container, "field 'backtohomeContainer'", ConstraintLayout.class);
    view7f0c0330 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables clicking
    // after the current one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the container itself, which onViewClicked can compare by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playagain_container, "field 'playagainContainer' and method 'onViewClicked'");
    target.playagainContainer = Utils.castView(view, R.id.playagain_container, "field 'playagainContainer'", ConstraintLayout.class);
    view7f0c032d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResultMultiActivity target = this.target;
    // Throws on a repeated unbind, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, including both containers, so the activity
    // holds no views afterwards.
    target.txtAcc1 = null;
    target.txtAcc2 = null;
    target.txtSpeed1 = null;
    target.txtSpeed2 = null;
    target.txtScore1 = null;
    target.txtScore2 = null;
    target.ivPlayagain = null;
    target.playagainContainer = null;
    target.ivBacktohome = null;
    target.backtohomeContainer = null;
    target.v10Guideline = null;
    target.v40Guideline = null;
    target.v50Guideline = null;
    target.v55Guideline = null;
    target.v90Guideline = null;
    target.h60Guideline = null;
    target.playerOneName = null;
    target.score1 = null;
    target.accur1 = null;
    target.speed1 = null;
    target.playerTwoName = null;
    target.progressBar1 = null;
    target.score2 = null;
    target.accur2 = null;
    target.speed2 = null;
    target.play_again = null;
    target.back_to_home = null;
    target.imgScore = null;

    // Listeners are removed from the views themselves, since each anonymous listener captures the
    // activity and would otherwise keep it reachable from the views.
    view7f0c0330.setOnClickListener(null);
    view7f0c0330 = null;
    view7f0c032d.setOnClickListener(null);
    view7f0c032d = null;
  }
}
