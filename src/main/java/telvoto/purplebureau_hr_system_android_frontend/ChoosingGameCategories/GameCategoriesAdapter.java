package telvoto.purplebureau_hr_system_android_frontend.ChoosingGameCategories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.models.PublicCategory;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

/**
 * Lists the game categories a player can pick, one coloured row each, the rows cycling through the
 * company's four list colours. Tapping a row reports its id and name to the view model, which
 * starts the game.
 */
public class GameCategoriesAdapter extends RecyclerView.Adapter<GameCategoriesAdapter.ViewHolder> {

    private final Context context;
    private final ChoosingCatgoryViewModel viewModel;
    private final ArrayList<PublicCategory> items = new ArrayList<>();

    public GameCategoriesAdapter(Context context, ChoosingCatgoryViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
    }

    /**
     * Replaces the shown categories with categories; null shows none.
     */
    public void updateData(ArrayList<PublicCategory> categories) {
        items.clear();
        if (categories != null) {
            items.addAll(categories);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_category_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PublicCategory category = items.get(position);
        holder.txt_category_name.setText(category.getName());
        try {
            int color;
            switch (position % 4) {
                case 0:
                    color = UtilColor.getMobileListColor1(context);
                    break;
                case 1:
                    color = UtilColor.getMobileListColor2(context);
                    break;
                case 2:
                    color = UtilColor.getMobileListColor3(context);
                    break;
                default:
                    color = UtilColor.getMobileListColor4(context);
                    break;
            }
            UtilColor.reColorBackgroundOfElements(holder.txt_category_name, color);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(view -> viewModel.onItemClick(view, category.getId(), category.getName()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_category_name;

        ViewHolder(View itemView) {
            super(itemView);
            txt_category_name = itemView.findViewById(R.id.txt_category_name);
        }
    }
}
