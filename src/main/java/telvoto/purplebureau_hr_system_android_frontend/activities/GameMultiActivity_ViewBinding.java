/*
 * Fills GameMultiActivity's four @BindView fields; the one-argument constructor searches the
 * window's decor view. findRequiredViewAsType looks up each id in source, casts it, and throws if
 * the view is missing, naming the field in the message.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.R;

public class GameMultiActivity_ViewBinding implements Unbinder {
  private GameMultiActivity target;

  public GameMultiActivity_ViewBinding(GameMultiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GameMultiActivity_ViewBinding(GameMultiActivity target, View source) {
    this.target = target;

    target.playerOneIv = Utils.findRequiredViewAsType(source, R.id.player_one_iv, "field 'playerOneIv'", ImageView.class);
    target.playerOneName = Utils.findRequiredViewAsType(source, R.id.player_one_name, "field 'playerOneName'", TextView.class);
    target.playerTwoIv = Utils.findRequiredViewAsType(source, R.id.player_two_iv, "field 'playerTwoIv'", ImageView.class);
    target.playerTwoName = Utils.findRequiredViewAsType(source, R.id.player_two_name, "field 'playerTwoName'", TextView.class);
  }

  @Override
  public void unbind() {
    GameMultiActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerOneIv = null;
    target.playerOneName = null;
    target.playerTwoIv = null;
    target.playerTwoName = null;
  }
}
