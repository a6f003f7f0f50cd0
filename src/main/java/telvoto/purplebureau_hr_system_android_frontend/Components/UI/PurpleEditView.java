/*
 * An edit field that localizes its starting text and colors it from the appearance settings. It
 * uses the txt_key and txt_color attributes declared for PurpleTextView. Only the constructors
 * that receive attributes apply them. The one-argument constructor leaves the plain widget.
 */
package telvoto.purplebureau_hr_system_android_frontend.Components.UI;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;

public class PurpleEditView extends AppCompatEditText {
    String name_key;
    int textColor;
    String text, text_color_name, text_color_value;
    Context context;
    
    public PurpleEditView(Context context) {
        super(context);
        this.context = context;
    }

    public PurpleEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public PurpleEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs){
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.PurpleTextView,
                0, 0);

        try {
            // Reads the PurpleTextView styleable, so layouts use the same attribute names for both
            // widgets.
            name_key = a.getString(R.styleable.PurpleTextView_txt_key);
            text_color_name = a.getString(R.styleable.PurpleTextView_txt_color);
            // The color lookup runs only for a non-blank name. Otherwise text_color_value stays
            // null and the theme color is kept.
            if (text_color_name !=null && !text_color_name.trim().isEmpty())
            text_color_value = Settings.getColorFromAppearance(text_color_name);
        } finally {
            a.recycle();
        }

        // The text already set in the layout is the fallback, so a missing translation leaves it
        // unchanged.
        if (name_key !=null && !name_key.isEmpty()) {
            text = Settings.getLocal(name_key, getText().toString());
            setText(text);
        }

        // A value that Color.parseColor rejects is ignored, and the theme color stays.
        if (text_color_value !=null && !text_color_value.isEmpty()){
            try {
                int c = Color.parseColor(text_color_value);
                setTextColor(c);
            }catch (Exception exc){

            }
        }


    }

}
