/*
 * Shows vacancies as numbered rows with their titles. Tapping a row opens VacanciesDetailsActivity
 * and passes that vacancy's title, description, id and apply-online value as extras. The context
 * passed in must be an Activity, because getView casts it to get a layout inflater.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.activities.VacanciesDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.Vacancy;

public class VacanciesAdapter extends BaseAdapter {

    String email;
    String url;
    Context context;
    List<Vacancy.Datum> vacancies;

    public VacanciesAdapter(Context context, List<Vacancy.Datum> vacancies) {
        this.context = context;
        this.vacancies = vacancies;
    }

    @Override
    public int getCount() {
        return vacancies.size();
    }

    @Override
    public Object getItem(int position) {
        return vacancies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the row position, not the vacancy's own id.
        return position;
    }

    static class Holder {
        TextView txt_title, txt_number;
        ConstraintLayout row;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, so convertView is ignored and the Holder only
        // groups view lookups within this call.
        View v = ((Activity) context).getLayoutInflater().inflate(R.layout.vacancy_list_view, parent, false);
        Holder holder = new Holder();
        Vacancy.Datum datum = vacancies.get(position);
        holder.txt_title = v.findViewById(R.id.txt_title);
        holder.txt_number = v.findViewById(R.id.txt_number);
        holder.row = v.findViewById(R.id.row);
        holder.txt_title.setText(datum.getTitle());
        // Numbers are one-based: position 0 displays "1".
        holder.txt_number.setText((position + 1) + "");
        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, VacanciesDetailsActivity.class);
                intent.putExtra("title", datum.getTitle());
                intent.putExtra("description", datum.getDescription());
                // Concatenating with an empty string makes this extra a String, whatever type
                // getId returns.
                intent.putExtra("vacancy_id", datum.getId() + "");
                intent.putExtra("apply_online", datum.getApplyOnline());
                context.startActivity(intent);
            }
        });
        return v;
    }

    public void refresh() {
    }
}
