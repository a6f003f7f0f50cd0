/*
 * Shows page categories in a RecyclerView, each row with an HTML-rendered title and a mobile
 * image, and opens Sub_PagesDetailsActivity when a row is tapped. Binding copies the category's
 * id, title, both image URLs, link and page type into that activity's Intent extras.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.Sub_PagesDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.CategoriesModel;

public class PagesCategoriesAdapter extends RecyclerView.Adapter<PagesCategoriesAdapter.CategoriespagesViewHolder> {
    private Context context;
    private List<CategoriesModel> category_Info_list;
    /**
     * Overwritten on every bind with the category at the bound position, so it holds whichever row
     * was bound last.
     */
    CategoriesModel category_Info;
    private static final String TAG = "PagesCategoriesAdapter";


    public PagesCategoriesAdapter(List<CategoriesModel> category_Info_list, Context context) {
        this.category_Info_list = category_Info_list;
        this.context = context;
        // The list must not be null, since its size is read here when the adapter is built.
        Log.e(TAG, "PagesCategoriesAdapter: " + category_Info_list.size());

    }

    @Override
    public PagesCategoriesAdapter.CategoriespagesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.model_category_pages, parent, false);
        return new PagesCategoriesAdapter.CategoriespagesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PagesCategoriesAdapter.CategoriespagesViewHolder holder, int position) {
        category_Info = category_Info_list.get(position);

        String page_id = category_Info.getId();
        String pages_name = category_Info.getTitle();
        String img_mob = category_Info.getImg_mobile();
        String img_pag = category_Info.getImg_original();
        String link_pag = category_Info.getUrl();
        String type_pag = category_Info.getPage_type();

        holder.title.setText(Html.fromHtml(pages_name));
        // Loads the mobile image through the loader returned by Settings.getInstance; the original
        // image URL is only passed on in the Intent, not displayed.
        Settings.getInstance(context).load(img_mob).into(holder.img_mob);

        // The listener captures the local strings rather than the category_Info field, so a tap
        // sends this row's values even after later rows have been bound and the field has changed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Sub_PagesDetailsActivity.class);
                intent.putExtra("page_name", pages_name);
                intent.putExtra("page_image", img_mob);
                intent.putExtra("page_img_original", img_pag);
                intent.putExtra("page_id", page_id);
                intent.putExtra("page_link", link_pag);
                intent.putExtra("page_type", type_pag);

                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return category_Info_list.size();
    }

    public class CategoriespagesViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView img_mob;

        public CategoriespagesViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title_pages);
            img_mob = itemView.findViewById(R.id.img_pages);
        }
    }
}
