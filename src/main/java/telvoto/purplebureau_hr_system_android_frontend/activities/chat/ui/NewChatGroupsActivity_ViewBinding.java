/*
 * Attaches NewChatGroupsActivity's annotated fields to views found under a root view and wires the
 * private and public chat tiles to goToPrivateChat and goToPublicChat. The one-argument
 * constructor uses the activity window's decor view as the root, so the content layout must
 * already be set. unbind nulls every bound field and detaches both click listeners. It works only
 * once; a second call throws IllegalStateException.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleTextView;
import telvoto.purplebureau_hr_system_android_frontend.R;

public class NewChatGroupsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private NewChatGroupsActivity target;

    /**
     * The two clickable tile views are kept so unbind can remove their listeners.
     */
    private View view7f09015c;
    private View view7f09015f;

    public NewChatGroupsActivity_ViewBinding(NewChatGroupsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewChatGroupsActivity_ViewBinding(final NewChatGroupsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the description string names the field and
        // method in that error message.
        view = Utils.findRequiredView(source, R.id.activity_chat_groups_private_chat_layout, "field 'privateChatLayout' and method 'goToPrivateChat'");
        target.privateChatLayout = Utils.castView(view, R.id.activity_chat_groups_private_chat_layout, "field 'privateChatLayout'", LinearLayout.class);
        view7f09015c = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not open
        // the chat screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToPrivateChat();
            }
        });
        target.privateChatTextView = Utils.findRequiredViewAsType(source, R.id.activity_chat_groups_private_text, "field 'privateChatTextView'", PurpleTextView.class);
        target.publicChatTextView = Utils.findRequiredViewAsType(source, R.id.activity_chat_groups_public_text, "field 'publicChatTextView'", PurpleTextView.class);
        target.privateChatImg = Utils.findRequiredViewAsType(source, R.id.activity_chat_groups_private_chat_img, "field 'privateChatImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.activity_chat_groups_public_chat_layout, "field 'publicChatLayout' and method 'goToPublicChat'");
        target.publicChatLayout = Utils.castView(view, R.id.activity_chat_groups_public_chat_layout, "field 'publicChatLayout'", LinearLayout.class);
        view7f09015f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToPublicChat();
            }
        });
        target.publicChatImg = Utils.findRequiredViewAsType(source, R.id.activity_chat_groups_public_chat_img, "field 'publicChatImg'", ImageView.class);
        target.groupsLabel = Utils.findRequiredViewAsType(source, R.id.activity_chat_groups, "field 'groupsLabel'", TextView.class);
        target.groupsRecycler = Utils.findRequiredViewAsType(source, R.id.activity_chat_group_recycler_view, "field 'groupsRecycler'", RecyclerView.class);
        // The divider is bound as a plain View, so no type cast or check is needed.
        target.activity_chat_divider = Utils.findRequiredView(source, R.id.activity_chat_divider, "field 'activity_chat_divider'");
    }

    @Override
    public void unbind() {
        NewChatGroupsActivity target = this.target;
        // Reading target into a local first lets the guard reject a repeated unbind before any
        // field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.privateChatLayout = null;
        target.privateChatTextView = null;
        target.publicChatTextView = null;
        target.privateChatImg = null;
        target.publicChatLayout = null;
        target.publicChatImg = null;
        target.groupsLabel = null;
        target.groupsRecycler = null;
        target.activity_chat_divider = null;

        // Clearing the listeners drops the views' references to the activity, and nulling the
        // fields then drops the binding's references to the views.
        view7f09015c.setOnClickListener(null);
        view7f09015c = null;
        view7f09015f.setOnClickListener(null);
        view7f09015f = null;
    }
}
