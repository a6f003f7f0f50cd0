/*
 * Displays a RecyclerView list of sub pages, each row showing a title and an optional image.
 * Binding copies the page's fields into final locals, so each row's click listener opens
 * Sub_PagesDetailsActivity with that page's id, title, body, type and details image passed as
 * intent extras. Row views are created once per holder, and RecyclerView reuses them across
 * positions.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.Sub_PagesDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.CategoriesModel;

public class SubPagesAdapter extends RecyclerView.Adapter<SubPagesAdapter.PagesSubPagesViewHolder>{

    /**
     * Overwritten on every bind with the item being bound, so after scrolling it holds whichever
     * row was bound last; the click listener reads the captured locals instead.
     */
    CategoriesModel category_Info;
    private List<CategoriesModel> category_Info_list;
    private Context context;



    public SubPagesAdapter(List<CategoriesModel> category_Infos, Context context) {
        this.category_Info_list = category_Infos;
        this.context = context;
    }



    @NonNull
    @Override
    public PagesSubPagesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.model_sub_pages, viewGroup, false);
        return new PagesSubPagesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PagesSubPagesViewHolder holder, int position) {
        // The values are copied into final locals because the anonymous listener below needs fixed
        // per-row values while category_Info keeps changing.
        category_Info = category_Info_list.get(position);
        final String title = category_Info.getTitle();
        final String body = category_Info.getBody();
        category_Info.getUrl();
        final String page_type = category_Info.getPage_type();
        final String img_mobile = category_Info.getImg_mobile();
        final String img_details_original = category_Info.getDetails_image();
        final String id = category_Info.getId();

        holder.title.setText(title);

        // Visibility is set in both branches because holders are recycled: a holder that showed an
        // image for one page must be hidden again when bound to a page without one.
        if(img_mobile == null){
            holder.img_mob.setVisibility(View.GONE);
        } else {
            holder.img_mob.setVisibility(View.VISIBLE);
            Settings.getInstance(context)
                    .load(img_mobile).into(holder.img_mob);

        }

        // A new listener replaces the previous one each time the holder is rebound, so a click
        // always opens the page currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras keys are plain strings, and whatever reads this intent must use the
                // same names.
                Intent intent = new Intent(context, Sub_PagesDetailsActivity.class);
                intent.putExtra("page_id", id);
                intent.putExtra("page_name", title);
                intent.putExtra("page_body", body);
                intent.putExtra("page_type", page_type);
                intent.putExtra("page_img_original", img_details_original);
                context.startActivity(intent);
            }
        });

    }




    @Override
    public int getItemCount() {
        return category_Info_list.size();
    }



    public class PagesSubPagesViewHolder extends RecyclerView.ViewHolder{

        TextView title;
        ImageView img_mob;



        /**
         * Looks up the two child views once, so binding does not search the view hierarchy again.
         */
        public PagesSubPagesViewHolder(@NonNull View itemView) {


            super(itemView);





            title = itemView.findViewById(R.id.title_sub_pages);
            img_mob = itemView.findViewById(R.id.img_sub_pages);


        }
    }
}
