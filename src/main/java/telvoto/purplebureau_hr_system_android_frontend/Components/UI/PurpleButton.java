/*
 * A button whose label and colors come from the app settings rather than only from the layout. The
 * constructors that receive attributes read txt_key and replace the layout text with its localized
 * value. They take the button and text colors from the appearance settings and apply a rounded
 * background tinted with that color. The code-only constructor skips all of this. The
 * setBackgroundColor overloads keep the rounded shape by retinting it instead of painting a flat
 * color.
 */
package telvoto.purplebureau_hr_system_android_frontend.Components.UI;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;

public class PurpleButton extends AppCompatButton {
    public String name_key;
    private String text;
    private int backgroundColor;
    private int textColor;
    private String borderColor;
    private Context context;

    public PurpleButton(Context context) {
        super(context);
        this.context = context;
    }

    public PurpleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public PurpleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs){
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.PurpleButton,
                0, 0);

        try {
            // index of the localization key attribute in PurpleButton
            name_key = a.getString(R.styleable.PurpleButton_txt_key);
        } finally {
            a.recycle();
        }

        // The layout text is the fallback when the key has no localized value.
        text = getText().toString();
        if (name_key !=null && !name_key.isEmpty())
            text = Settings.getLocal(name_key ,text);

        // If a color is missing or cannot be parsed, the exception is only printed. Any color not
        // yet set stays 0, which is fully transparent in ARGB.
        try {
            String app_bg_color = Settings.getApperance().getMobileButtonColor();
            backgroundColor = Color.parseColor(app_bg_color);
            String txt_clr = Settings.getApperance().getMobileButtonTextColor();
            textColor = Color.parseColor(txt_clr);
        }catch (Exception exc){
            exc.printStackTrace();
        }
        updateView();
    }

    private void updateView(){
        // Applies the rounded drawable first, then tints it with backgroundColor so the corners
        // survive.
        setBackground(getResources().getDrawable(R.drawable.rounded_corners_10));
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(backgroundColor));
        setText(text);
        setTextColor(textColor);
    }



    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        setBackground(getResources().getDrawable(R.drawable.rounded_corners_10));
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(backgroundColor));
    }

    public void setBackgroundColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // one that is neither #RRGGBB, #AARRGGBB nor a known color name.
        backgroundColor = Color.parseColor(color);
        setBackground(getResources().getDrawable(R.drawable.rounded_corners_10));
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(backgroundColor));
    }


}
