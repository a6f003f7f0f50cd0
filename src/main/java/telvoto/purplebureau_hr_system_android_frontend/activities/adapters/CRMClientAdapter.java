/*
 * Binds a list of pipeline clients to expandable list rows and reuses recycled rows through a
 * Holder kept in each row view's tag. For each row, getView first looks up or restores the Holder.
 * It then paints the name header with one of three appearance colors and fills in the localized
 * labels. Each contact section is shown only when its value is present, and click handlers are
 * attached last. The open or closed state lives on each Datum through setDropOpened, so a recycled
 * row is redrawn from its item rather than from the view. The row buttons open a map, the dialer,
 * and the visits, contacts and edit screens, all fed from the bound item.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.CRM.addNewClient.AddClientCRMActivity;
import telvoto.purplebureau_hr_system_android_frontend.CRM.clientsView.CRMClientVisitsActivity;
import telvoto.purplebureau_hr_system_android_frontend.CRM.contactsView.CRMClientContactsActivity;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.CRM.newAPIsCRM.clients_pileline_models.PipelineClientResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

public class CRMClientAdapter extends BaseAdapter {
    /**
     * Backing list shared with the caller. clear() empties it in place, and the arrow handlers
     * write the open flag into its elements.
     */
    List<PipelineClientResponseModel.Datum> crmClients;
    /**
     * Three header colors read from the appearance settings once, at construction. Rows cycle
     * through them by position modulo 3.
     */
    String[] colors;
    private Context context;

    public CRMClientAdapter(Context context, List<PipelineClientResponseModel.Datum> crmClients) {
        this.context = context;
        this.crmClients = crmClients;
        colors = new String[]{Settings.getApperance().getMobileListColor1(), Settings.getApperance().getMobileListColor2(), Settings.getApperance().getMobileListColor3()};

    }

    @Override
    public int getCount() {
        // Both branches return the list size, so an empty list gives 0. A null list would fail on
        // size().
        if (crmClients.size() > 0)
            return crmClients.size();

        return 0;
    }

    @Override
    public PipelineClientResponseModel.Datum getItem(int position) {
        return crmClients.get(position);
    }

    /**
     * Empties the caller's own list in place, then tells the list view to redraw with zero rows.
     */
    public void clear() {
        crmClients.clear();
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an id does not follow a client when the list order
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        // Only a freshly inflated row pays for the findViewById lookups. The Holder is stored as
        // the tag, so later reuse of this view skips them.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_crm_client_temp, parent, false);
            holder.clientNameText = convertView.findViewById(R.id.client_name_text);
            holder.sales_person_text = convertView.findViewById(R.id.sales_person_text);
            holder.client_source_text = convertView.findViewById(R.id.client_source_text);
            holder.clientEmailText = convertView.findViewById(R.id.client_email_text);
            holder.clientPhoneText = convertView.findViewById(R.id.client_phone_text);
            holder.clientMobileText = convertView.findViewById(R.id.client_mobile_text);
            holder.clientAddressText = convertView.findViewById(R.id.client_address_text);
            holder.arrowDownImg = convertView.findViewById(R.id.arrow_down_img);
            holder.arrowUpImg = convertView.findViewById(R.id.arrow_up_img);
            holder.detailsLinear = convertView.findViewById(R.id.details_linear);
            holder.driveMeLin = convertView.findViewById(R.id.drive_me_lin);
            holder.meetings_lin = convertView.findViewById(R.id.meetings_lin);
            holder.contacts_linear = convertView.findViewById(R.id.contacts_linear);
            holder.editLin = convertView.findViewById(R.id.edit_lin);
            holder.hidden_element = convertView.findViewById(R.id.hidden_element);
            holder.phone_ll = convertView.findViewById(R.id.phone_ll);
            holder.mobile_ll = convertView.findViewById(R.id.mobile_ll);
            holder.email_ll = convertView.findViewById(R.id.email_ll);
            holder.address_ll = convertView.findViewById(R.id.address_ll);
            holder.client_source_ll = convertView.findViewById(R.id.client_source_ll);
            holder.sales_person_ll = convertView.findViewById(R.id.sales_person_ll);
            holder.address_label = convertView.findViewById(R.id.address_label);
            holder.tv_contact = convertView.findViewById(R.id.tv_contact);
            holder.tv_drive_me = convertView.findViewById(R.id.tv_drive_me);
            holder.tv_edit = convertView.findViewById(purple.purplebureau_hr_system_android_frontend.R.id.tv_edit);
            holder.tv_meetings = convertView.findViewById(R.id.tv_meetings);
            holder.client_source_label = convertView.findViewById(R.id.client_source_label);
            holder.phone_label = convertView.findViewById(R.id.phone_label);
            holder.email_label = convertView.findViewById(R.id.email_label);
            holder.mobile_label = convertView.findViewById(R.id.mobile_label);
            holder.sales_person_label = convertView.findViewById(R.id.sales_person_label);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        PipelineClientResponseModel.Datum item = crmClients.get(position);

        // position % 3 picks the color; for example, position 4 gives index 1, the second list
        // color. Color.parseColor throws on a null or malformed value, and the catch logs it while
        // the header keeps its current background.
        try {
            holder.clientNameText.setBackgroundColor(Color.parseColor(colors[position % 3]));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Label colors and texts are reapplied on every bind. Each text is looked up under the crm
        // group by its LabelKeys entry, with English text passed alongside the key.
        holder.email_label.setTextColor(UtilColor.getMobileTextColorPrimary(context));
        holder.sales_person_label.setTextColor(UtilColor.getMobileTextColorPrimary(context));
        holder.client_source_label.setTextColor(UtilColor.getMobileTextColorPrimary(context));
        holder.phone_label.setTextColor(UtilColor.getMobileTextColorPrimary(context));
        holder.mobile_label.setTextColor(UtilColor.getMobileTextColorPrimary(context));
        holder.address_label.setTextColor(UtilColor.getMobileTextColorPrimary(context));

        holder.email_label.setText(Settings.getLocal("crm", LabelKeys.crm_email, "Email"));
        holder.sales_person_label.setText(Settings.getLocal("crm", LabelKeys.crm_salesperson, "Salesperson"));
        holder.client_source_label.setText(Settings.getLocal("crm", LabelKeys.crm_client_sources, "Client Sources"));
        holder.phone_label.setText(Settings.getLocal("crm", LabelKeys.crm_phone, "Phone"));
        holder.mobile_label.setText(Settings.getLocal("crm", LabelKeys.crm_mobile, "Mobile"));
        holder.address_label.setText(Settings.getLocal("crm", LabelKeys.crm_address, "Address"));

        holder.tv_contact.setText(Settings.getLocal("crm", LabelKeys.crm_contacts, "Contacts"));
        holder.tv_drive_me.setText(Settings.getLocal("crm", LabelKeys.crm_drive_me, "Drive me"));
        holder.tv_edit.setText(Settings.getLocal("crm", LabelKeys.crm_edit, "Edit"));
        holder.tv_meetings.setText(Settings.getLocal("crm", LabelKeys.crm_meetings, "Meetings"));

        // The arrow handlers record the open state on the Datum before toggling the views, because
        // the block below redraws a recycled row from that flag. Without the write, a row scrolled
        // away and back would return to its earlier state. Handlers are replaced on every bind, so
        // they act on the item now shown.
        holder.arrowDownImg.setOnClickListener((View view) -> {
            crmClients.get(position).setDropOpened(true);
            holder.arrowDownImg.setVisibility(View.GONE);
            holder.arrowUpImg.setVisibility(View.VISIBLE);
            holder.detailsLinear.setVisibility(View.VISIBLE);
        });

        holder.arrowUpImg.setOnClickListener((View view) -> {
            crmClients.get(position).setDropOpened(false);

            holder.arrowUpImg.setVisibility(View.GONE);
            holder.arrowDownImg.setVisibility(View.VISIBLE);
            holder.detailsLinear.setVisibility(View.GONE);
        });

        // Restores the row from the item's flag. Open shows the up arrow and the details panel;
        // closed shows the down arrow and hides the panel.
        if (item.isDropOpened()) {
            holder.arrowUpImg.setVisibility(View.VISIBLE);
            holder.arrowDownImg.setVisibility(View.GONE);
            holder.detailsLinear.setVisibility(View.VISIBLE);
        } else {
            holder.arrowUpImg.setVisibility(View.GONE);
            holder.arrowDownImg.setVisibility(View.VISIBLE);
            holder.detailsLinear.setVisibility(View.GONE);
        }
        // The extra view at the bottom is shown only for an item flagged as the final element.
        if (item.isFinalElement()) {
            holder.hidden_element.setVisibility(View.VISIBLE);
        } else {
            holder.hidden_element.setVisibility(View.GONE);
        }
        // Each optional section is shown only when its text is non-null and not blank after trim,
        // so an address of "   " hides the address row. Sections are hidden explicitly so a
        // recycled row does not keep a section from its previous item.
        if (item.getAddress() != null && !item.getAddress().trim().equals("")) {
            holder.address_ll.setVisibility(View.VISIBLE);
            holder.clientAddressText.setText(item.getAddress());
        } else {
            holder.address_ll.setVisibility(View.GONE);
        }
        if (item.getName() != null)
            holder.clientNameText.setText(item.getName());

        if (item.getPhone() != null && !item.getPhone().trim().equals("")) {
            holder.phone_ll.setVisibility(View.VISIBLE);
            holder.clientPhoneText.setText(item.getPhone());
        } else {
            holder.phone_ll.setVisibility(View.GONE);
        }
        if (item.getMobile() != null && !item.getMobile().trim().equals("")) {
            holder.mobile_ll.setVisibility(View.VISIBLE);
            holder.clientMobileText.setText(item.getMobile());
        } else {
            holder.mobile_ll.setVisibility(View.GONE);
        }
        if (item.getEmail() != null && !item.getEmail().trim().equals("")) {
            holder.email_ll.setVisibility(View.VISIBLE);
            holder.clientEmailText.setText(item.getEmail());
        } else {
            holder.email_ll.setVisibility(View.GONE);
        }
        // Salesperson and client source come from nested objects, so both the object and its name
        // are checked before the name is trimmed.
        if (item.getEmployee() != null && item.getEmployee().getName() != null && !item.getEmployee().getName().trim().equals("")) {
            holder.sales_person_ll.setVisibility(View.VISIBLE);
            holder.sales_person_text.setText(item.getEmployee().getName());
        } else {
            holder.sales_person_ll.setVisibility(View.GONE);
        }
        if (item.getClientSource() != null && item.getClientSource().getName() != null && !item.getClientSource().getName().trim().equals("")) {
            holder.client_source_ll.setVisibility(View.VISIBLE);
            holder.client_source_text.setText(item.getClientSource().getName());
        } else {
            holder.client_source_ll.setVisibility(View.GONE);
        }
        // Builds a geo URI that searches for the coordinates, with the client name as a label. For
        // example, lat 41.0, lng 29.0 and name Main Office give q=41.0,29.0(Main Office),
        // percent-encoded, at zoom level 12. ACTION_VIEW hands it to whichever map app handles geo
        // URIs.
        holder.driveMeLin.setOnClickListener((View view) -> {
            Uri uri = Uri.parse("geo:0,0?q=" + Uri.encode(item.getPosLat() + "," + item.getPosLng()
                    + "(" + item.getName() + ")") + "&z=12");
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        });
        // The number is read back from the displayed text at click time, so it matches what the
        // row currently shows.
        holder.clientPhoneText.setOnClickListener(clickedView -> initiateCall((String) holder.clientPhoneText.getText()));

        holder.clientMobileText.setOnClickListener(clickedView -> initiateCall((String) holder.clientMobileText.getText()));

        // The visits and contacts screens receive the id as an Integer extra under "id". The edit
        // screen below instead receives getId() unconverted under "ID".
        holder.meetings_lin.setOnClickListener(view -> {
            Intent intent = new Intent(context, CRMClientVisitsActivity.class);
            intent.putExtra("id", Integer.valueOf(item.getId().intValue()));
            context.startActivity(intent);
        });

        // The edit screen is started for a result, which needs context to be an Activity, or the
        // cast fails on click. Mobile, phone and employee count are passed through String.valueOf,
        // and client source goes only as its name or null.
        holder.editLin.setOnClickListener(view -> {
            Intent intent = new Intent(context, AddClientCRMActivity.class);
            intent.putExtra("START_FOR", "edit_client");
            intent.putExtra("ID", item.getId());
            intent.putExtra("name", item.getName());
            intent.putExtra("address", item.getAddress());
            intent.putExtra("mobile", String.valueOf(item.getMobile()));
            intent.putExtra("email", item.getEmail());
            intent.putExtra("clientSource", item.getClientSource() != null ? item.getClientSource().getName() : null);
            intent.putExtra("phone", String.valueOf(item.getPhone()));
            intent.putExtra("noOfEmployees", String.valueOf(item.getNumberOfEmployees()));
            ((Activity) context).startActivityForResult(intent, 4123);
        });

        // Besides the id, the contacts screen receives the client name under "header".
        holder.contacts_linear.setOnClickListener(view -> {
            Intent intent = new Intent(context, CRMClientContactsActivity.class);
            intent.putExtra("header", item.getName());
            intent.putExtra("id", Integer.valueOf(item.getId().intValue()));
            context.startActivity(intent);
        });

        return convertView;
    }

    /**
     * Opens the dialer prefilled with a tel: URI; ACTION_DIAL does not place the call. An empty
     * string is ignored. The argument is not null-checked, so callers must pass text.
     */
    public void initiateCall(String telephoneNumber) {
        if (telephoneNumber.length() > 0) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + telephoneNumber));
            context.startActivity(intent);
        }
    }


    /**
     * Caches every view looked up from one inflated row. There is one instance per row view,
     * stored in its tag.
     */
    public static class Holder {
        TextView clientNameText, sales_person_text, client_source_text, clientEmailText, clientPhoneText, clientMobileText, clientAddressText;
        ImageView arrowDownImg, arrowUpImg;
        LinearLayout detailsLinear, driveMeLin, meetings_lin, contacts_linear, editLin, phone_ll, mobile_ll, email_ll, address_ll, client_source_ll, sales_person_ll;
        TextView address_label, tv_contact, tv_drive_me, tv_edit, tv_meetings, client_source_label, phone_label, email_label, mobile_label, sales_person_label;
        View hidden_element;
    }
}
