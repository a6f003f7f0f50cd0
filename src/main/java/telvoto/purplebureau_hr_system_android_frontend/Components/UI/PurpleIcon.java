/*
 * An image view that every constructor tints with the header color from the appearance settings.
 * The color string must be one Color.parseColor accepts, because the exception it throws would
 * come out of the constructor.
 */
package telvoto.purplebureau_hr_system_android_frontend.Components.UI;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;

public class PurpleIcon extends AppCompatImageView {
    public PurpleIcon(Context context) {
        super(context);
        changeIconTint(context);
    }

    public PurpleIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        changeIconTint(context);
    }

    public PurpleIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        changeIconTint(context);
    }

    private void changeIconTint(Context context){
        String color = Settings.getApperance().getMobileHeaderColor();
        int iconColor = Color.parseColor(color);
        setColorFilter(iconColor);
    }
}
