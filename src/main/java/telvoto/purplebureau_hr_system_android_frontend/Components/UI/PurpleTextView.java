/*
 * A text view that takes its text from a localization key and its color from a named appearance
 * setting, both given as layout attributes. Only the constructors that receive attributes apply
 * them. An optional flag appends a colon after the text.
 */
package telvoto.purplebureau_hr_system_android_frontend.Components.UI;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;

public class PurpleTextView extends AppCompatTextView {
    String name_key, default_text, text_color_name, text_color_value;
    boolean add_column_dots=false;
    Context context;
    int textColor;
    String text;

    public PurpleTextView(Context context) {
        super(context);
        this.context = context;
    }

    public PurpleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public PurpleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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
            name_key = a.getString(R.styleable.PurpleTextView_txt_key);
            // Unlike PurpleEditView, a missing translation falls back to the txt_default
            // attribute, not to the layout text.
            default_text = a.getString(R.styleable.PurpleTextView_txt_default);
            text_color_name = a.getString(R.styleable.PurpleTextView_txt_color);
            add_column_dots = a.getBoolean(R.styleable.PurpleTextView_add_column_dots,false);
            // Blank names skip the lookup. A lookup that throws leaves text_color_value null, so
            // the theme color is kept.
            if (text_color_name !=null && !text_color_name.trim().isEmpty()){
                try {
                    text_color_value = Settings.getColorFromAppearance(text_color_name);
                }catch (Exception exc){
                    text_color_value = null;
                }
            }
        } finally {
            a.recycle();
        }

        if (name_key !=null && !name_key.isEmpty()) {
            text = Settings.getLocal(name_key, default_text);
            setText(text);
        }
        // Runs after localization and also when no key is set, so "Name" is shown as "Name: ".
        if (add_column_dots) {
            setText(getText() + ": ");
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
