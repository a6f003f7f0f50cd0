/*
 * A LinearLayout that, on every measure pass, estimates how much of the screen the soft keyboard
 * covers. It reports to an optional listener whether that estimate exceeds 128 pixels.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearLayoutThatDetectsSoftKeyboard extends LinearLayout {

  public LinearLayoutThatDetectsSoftKeyboard(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public interface Listener {
    public void onSoftKeyboardShown(boolean isShowing);
  }

  private Listener listener;
  public void setListener(Listener listener) {
    this.listener = listener;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    final int proposedheight = MeasureSpec.getSize(heightMeasureSpec);
    // The context must be an Activity; otherwise this cast throws ClassCastException.
    final Activity activity = (Activity)getContext();
    Rect rect = new Rect();
    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
    // rect.top of the visible display frame is the space taken by the status bar.
    final int notificationBarHeight = rect.top;
    // Screen height not covered by the status bar or this layout is taken as the keyboard
    int keyboard = activity.getWindowManager().getDefaultDisplay().getHeight() - notificationBarHeight - proposedheight;

    // The listener can be called many times with the same value, once per measure pass. Example:
    // display height 1920, status bar 72 and proposed height 1100 leave 748, which is above 128,
    // so the listener gets true.
    if (listener != null) {
      listener.onSoftKeyboardShown(keyboard > 128);
    }

    // super.onMeasure must still run so the layout sets its measured size.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
