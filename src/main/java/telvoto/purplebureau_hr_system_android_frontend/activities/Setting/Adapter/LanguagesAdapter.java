package telvoto.purplebureau_hr_system_android_frontend.activities.Setting.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.MobileLanguage;
import telvoto.purplebureau_hr_system_android_frontend.R;

/**
 * Lists the company's mobile languages with one radio button each; exactly one can be chosen.
 * The language whose id was passed in starts selected. A null list shows no rows.
 */
public class LanguagesAdapter extends RecyclerView.Adapter<LanguagesAdapter.ViewHolder> {

    private final ArrayList<MobileLanguage> items;
    private int selectedId;

    public LanguagesAdapter(ArrayList<MobileLanguage> items, int selectedLangId) {
        this.items = items;
        this.selectedId = selectedLangId;
    }

    /**
     * The id of the chosen language, or -1 when none of the listed languages is chosen.
     */
    public int getSelectedId() {
        if (items == null) {
            return -1;
        }
        for (MobileLanguage language : items) {
            if (language.getId() == selectedId) {
                return selectedId;
            }
        }
        return -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MobileLanguage language = items.get(position);
        holder.RB_language.setText(language.getLang_name());
        holder.RB_language.setChecked(language.getId() == selectedId);
        // Both the row and its radio button choose the language; the previous choice is redrawn
        // unchecked.
        View.OnClickListener choose = view -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            selectedId = items.get(adapterPosition).getId();
            notifyDataSetChanged();
        };
        holder.itemView.setOnClickListener(choose);
        holder.RB_language.setOnClickListener(choose);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton RB_language;

        public ViewHolder(View itemView) {
            super(itemView);
            RB_language = itemView.findViewById(R.id.RB_language);
        }
    }
}
