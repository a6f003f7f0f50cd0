/*
 * A Button whose text color and background color come from the app's appearance settings. Each
 * color is applied only when its method is called, and Color.parseColor throws
 * IllegalArgumentException on a color string it cannot parse.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.customs;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;

public class CustomButton  extends Button {
    Context context;
    public CustomButton(Context context) {
        super(context);

    }

    public void buttonTextColor(Context context){
        super.setTextColor(Color.parseColor(Settings.getApperance().getMobileButtonTextColor()));
    }
    public void buttonBackGroundColor(Context context){
        super.setBackgroundColor(Color.parseColor(Settings.getApperance().getMobileButtonColor()));
    }
}
