/*
 * Adapts a list of CRM contacts into list rows, each with a colored name header plus phone,
 * position, email and two mobile numbers. Recycled rows keep a ViewHolder in their tag, whose
 * fields Butter Knife fills from the row layout once at inflation. getView rewrites every text
 * field, using an empty string when a value is null. It also rebinds the three number views so a
 * tap opens the dialer with a number read from the current item.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.contacts.GetContactsModel;

public class CRMContactsAdapter extends BaseAdapter {
    /**
     * Read from the appearance settings as each adapter is created. position % 3 picks one color
     * per row, so positions 0, 3 and 6 share the first color.
     */
    String[] colors = {Settings.getApperance().getMobileListColor1(), Settings.getApperance().getMobileListColor2(), Settings.getApperance().getMobileListColor3()};
    /**
     * The caller's list, used directly; clear() empties it in place.
     */
    List<GetContactsModel.Datum> crmContactDatumList;
    private Context context;

    public CRMContactsAdapter(Context context, List<GetContactsModel.Datum> crmContactDatumList) {
        this.context = context;
        this.crmContactDatumList = crmContactDatumList;
    }

    @Override
    public int getCount() {
        // There is no null check, so the list must be set. An empty list gives zero rows.
        return crmContactDatumList.size();
    }

    @Override
    public GetContactsModel.Datum getItem(int position) {
        return crmContactDatumList.get(position);
    }

    public void clear() {
        crmContactDatumList.clear();
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Binding runs only for new views. A recycled view brings its holder back through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_crm_contact_temp, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetContactsModel.Datum item = crmContactDatumList.get(position);

        try {
            // A null or malformed color makes parseColor throw. The exception is logged and the
            // header keeps its previous background.
            holder.lnHeader.setBackgroundColor(Color.parseColor(colors[position % 3]));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // getAttributes() must not be null. Null fields are cleared.
        if (item.getAttributes().getName() != null)
            holder.tvValueHeader.setText(item.getAttributes().getName());
        else
            holder.tvValueHeader.setText("");
        // Every field is written in both branches, so a recycled row never shows another contact's
        // value.
        if (item.getAttributes().getPhone() != null) {
            holder.tvValuePhone.setText(item.getAttributes().getPhone());
        } else {
            holder.tvValuePhone.setText("");
        }
        if (item.getAttributes().getPosition() != null) {
            holder.tvValuePosition.setText(item.getAttributes().getPosition());
        } else {
            holder.tvValuePosition.setText("");
        }
        if (item.getAttributes().getEmail() != null) {
            holder.tvValueEmail.setText(item.getAttributes().getEmail());
        } else {
            holder.tvValueEmail.setText("");
        }
        if (item.getAttributes().getFirstMobileNumber() != null) {
            holder.tvValueFrstNumber.setText(item.getAttributes().getFirstMobileNumber());
        } else {
            holder.tvValueFrstNumber.setText("");
        }
        if (item.getAttributes().getSecondMobileNumber() != null) {
            holder.tvValueScndNumber.setText(item.getAttributes().getSecondMobileNumber());
        } else {
            holder.tvValueScndNumber.setText("");
        }
        // The listeners read from item at click time. initiateCall skips null or empty numbers, so
        // tapping a cleared number view does nothing.
        holder.tvValueFrstNumber.setOnClickListener(view -> initiateCall(item.getAttributes().getFirstMobileNumber()));
        holder.tvValuePhone.setOnClickListener(view -> initiateCall(item.getAttributes().getPhone()));
        holder.tvValueScndNumber.setOnClickListener(view -> initiateCall(item.getAttributes().getSecondMobileNumber()));


        return convertView;
    }

    /**
     * Unlike the version in CRMClientAdapter, this one checks for null as well as an empty string
     * before opening the dialer with a tel: URI.
     */
    private void initiateCall(String telephoneNumber) {
        if (telephoneNumber != null && !telephoneNumber.equals("")) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + telephoneNumber));
            context.startActivity(intent);
        }
    }

    static class ViewHolder {
        @BindView(R.id.tv_value_header)
        TextView tvValueHeader;
        @BindView(R.id.ln_header)
        LinearLayout lnHeader;
        @BindView(R.id.tv_value_phone)
        TextView tvValuePhone;
        @BindView(R.id.position_ll)
        LinearLayout positionLl;
        @BindView(R.id.tv_value_frst_number)
        TextView tvValueFrstNumber;
        @BindView(R.id.phone_ll)
        LinearLayout phoneLl;
        @BindView(R.id.tv_value_scnd_number)
        TextView tvValueScndNumber;
        @BindView(R.id.linearLayout3)
        LinearLayout linearLayout3;
        @BindView(R.id.tv_value_email)
        TextView tvValueEmail;
        @BindView(R.id.email_ll)
        LinearLayout emailLl;
        @BindView(R.id.tv_value_position)
        TextView tvValuePosition;
        @BindView(R.id.linearLayout4)
        LinearLayout linearLayout4;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
