/*
 * Connects ResultActivity's fields and click handling to the views in its layout. The constructor
 * finds each required view under the source view, casts it to the field's type, stores it on the
 * activity and wires both buttons to onViewClicked. unbind reverses this by nulling the activity
 * fields and detaching the listeners, and can run only once.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleButton;
import telvoto.purplebureau_hr_system_android_frontend.R;

public class ResultActivity_ViewBinding implements Unbinder {
    private ResultActivity target;

    private View view7f0901dd;

    private View view7f09065f;

    public ResultActivity_ViewBinding(ResultActivity target) {
        // With no source given, the window's decor view is searched, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    public ResultActivity_ViewBinding(final ResultActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type makes the lookup throw, and the quoted text names the
        // field in the error message.
        target.backtohomeContainer = Utils.findRequiredViewAsType(source, R.id.backtohome_container, "field 'backtohomeContainer'", ConstraintLayout.class);
        target.playagainContainer = Utils.findRequiredViewAsType(source, R.id.playagain_container, "field 'playagainContainer'", ConstraintLayout.class);
        target.txtP1 = Utils.findRequiredViewAsType(source, R.id.txt_p1, "field 'txtP1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_to_home, "field 'back_to_home' and method 'onViewClicked'");
        target.back_to_home = Utils.castView(view, R.id.back_to_home, "field 'back_to_home'", PurpleButton.class);
        // The button view is kept so that unbind can detach its listener later.
        view7f0901dd = view;
        // The debouncing listener drops further taps until the current click has been handled, so
        // a double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.play_again, "field 'play_again' and method 'onViewClicked'");
        target.play_again = Utils.castView(view, R.id.play_again, "field 'play_again'", PurpleButton.class);
        view7f09065f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ResultActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of touching fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backtohomeContainer = null;
        target.playagainContainer = null;
        target.txtP1 = null;
        target.back_to_home = null;
        target.play_again = null;

        view7f0901dd.setOnClickListener(null);
        view7f0901dd = null;
        view7f09065f.setOnClickListener(null);
        view7f09065f = null;
    }
}
