/*
 * Pages a list of suggestions four at a time into a ViewPager, each page a layout with four
 * buttons, and lets the user toggle any suggestion on or off. Selection lives in selected_items, a
 * list of flags parallel to items by index, so it survives pages being destroyed and rebuilt.
 * setColor reads those flags to tint each button. getSelected_items turns the flags into the ids
 * of the chosen suggestions.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Evaluation.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.Evaluation.EvaluationListResponse;

public class SuggestionsPager extends PagerAdapter {

    Context context;
    int current_pos = 0;
    ArrayList<EvaluationListResponse.Suggestion> items;
    /**
     * Index i holds whether items[i] is selected; all start false and the list is sized once, in
     * the constructor.
     */
    ArrayList<Boolean>selected_items;
    public SuggestionsPager(Context context, ArrayList<EvaluationListResponse.Suggestion> items) {
        this.context = context;
        this.selected_items = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            selected_items.add(false);
        }
        this.items = items;
    }

    // four suggestions per page
    @Override
    public int getCount() {
        // For 9 suggestions: 9 / 4 = 2 full pages, plus one because 9 % 4 = 1, giving 3; 8 gives 2
        // and an empty list gives 0.
        return items.size() / 4 + (items.size() % 4 > 0 ? 1 : 0);
    }

    /**
     * Builds a new list holding the ids of the selected suggestions, in item order.
     */
    public ArrayList<Long> getSelected_items() {
        ArrayList<Long> selected = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (selected_items.get(i))
                selected.add(items.get(i).getId());
        }
        return selected;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the inflated root view itself, matched by
        // identity; the cast needs that root to be a ConstraintLayout.
        return view == (ConstraintLayout) object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.suggestions_view_pager_item, container, false);
        Button Btn_suggestion1 = view.findViewById(R.id.Btn_suggestion1);
        Button Btn_suggestion2 = view.findViewById(R.id.Btn_suggestion2);
        Button Btn_suggestion3 = view.findViewById(R.id.Btn_suggestion3);
        Button Btn_suggestion4 = view.findViewById(R.id.Btn_suggestion4);

        // Page p covers items 4p to 4p+3; on page 2 of 9 items only index 8 exists, so buttons two
        // to four are hidden.
        int item_pos = (position) * 4;

        if (item_pos < items.size()) {
            Btn_suggestion1.setVisibility(View.VISIBLE);
            setColor(Btn_suggestion1, item_pos);
            Btn_suggestion1.setText(items.get(item_pos).getName());
        } else
            Btn_suggestion1.setVisibility(View.GONE);

        item_pos = (position) * 4 + 1;
        if (item_pos < items.size()) {
            Btn_suggestion2.setVisibility(View.VISIBLE);
            setColor(Btn_suggestion2, item_pos);
            Btn_suggestion2.setText(items.get(item_pos).getName());
        } else
            Btn_suggestion2.setVisibility(View.GONE);

        item_pos = (position) * 4 + 2;
        if (item_pos < items.size()) {
            Btn_suggestion3.setVisibility(View.VISIBLE);
            setColor(Btn_suggestion3, item_pos);
            Btn_suggestion3.setText(items.get(item_pos).getName());
        } else
            Btn_suggestion3.setVisibility(View.GONE);

        item_pos = (position) * 4 + 3;
        if (item_pos < items.size()) {
            Btn_suggestion4.setVisibility(View.VISIBLE);
            setColor(Btn_suggestion4, item_pos);
            Btn_suggestion4.setText(items.get(item_pos).getName());
        } else
            Btn_suggestion4.setVisibility(View.GONE);

        // Each click flips the flag for its item and re-tints the button at once; buttons set to
        // GONE take no clicks, so these run only for indices that exist.
        Btn_suggestion1.setOnClickListener((selected) -> {
            int pos = (position) * 4;
            selected_items.set(pos, !selected_items.get(pos));
            setColor(Btn_suggestion1, pos);
        });

        Btn_suggestion2.setOnClickListener((selected) -> {
            int pos = (position) * 4 + 1;
            selected_items.set(pos, !selected_items.get(pos));
            setColor(Btn_suggestion2, pos);
        });

        Btn_suggestion3.setOnClickListener((selected) -> {
            int pos = (position) * 4 + 2;
            selected_items.set(pos, !selected_items.get(pos));
            setColor(Btn_suggestion3, pos);
        });

        Btn_suggestion4.setOnClickListener((selected) -> {
            int pos = (position) * 4 + 3;
            selected_items.set(pos, !selected_items.get(pos));
            setColor(Btn_suggestion4, pos);
        });

        container.addView(view);

        return view;
    }

    /**
     * Selected buttons take the appearance button colour, parsed from its colour string, and
     * others a fixed grey; parseColor throws on a malformed string.
     */
    void setColor(Button button, int pos) {
        if (selected_items.get(pos)) {
            ViewCompat.setBackgroundTintList(button,
                    ColorStateList.valueOf(Color.parseColor(Settings.getApperance().getMobileButtonColor())));
        } else
            ViewCompat.setBackgroundTintList(button,
                    ColorStateList.valueOf(Color.parseColor("#B3B1B1")));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the page drops only its views; the selection flags stay in selected_items for
        // when the page is rebuilt.
        container.removeView((ConstraintLayout) object);
    }

}
