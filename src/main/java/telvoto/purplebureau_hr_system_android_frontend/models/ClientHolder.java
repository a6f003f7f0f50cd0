/*
 * Keeps one public TextView, name, that callers assign and read directly.
 */
package telvoto.purplebureau_hr_system_android_frontend.models;

import android.widget.TextView;

public class ClientHolder {
    public TextView name;
}
