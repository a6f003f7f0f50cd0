/*
 * Shows contacts as rows with a name, a position label and a checkbox, and records which rows the
 * user ticks. Each tick or untick updates two public static lists, one of names and one of ids,
 * then reports the contact id and new state to the hosting activity through the onItemClicked
 * callback. Both static lists are recreated empty whenever an adapter is constructed, so
 * selections made through an earlier instance are dropped.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsHistoryResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.PurplevisitsNewContactResponse;

public class NewContactAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<PurplevisitsNewContactResponse.Data> contacts;
    /**
     * Public and static so other classes can read the ids of ticked contacts; ticking appends an
     * id and unticking removes its first match.
     */
    public static ArrayList<String> contactsIdList;
    PurplevisitsHistoryResponse.Data data;

    /**
     * Display names of ticked contacts, kept in step with contactsIdList by the checkbox listener.
     */
    public static ArrayList<String> checkList;
    String is_out = "false";
    private onItemClicked onItemClicked;


    public NewContactAdapter(Activity activity, ArrayList<PurplevisitsNewContactResponse.Data> contacts) {
        this.activity = activity;
        this.contacts = contacts;
        // The activity passed in must implement onItemClicked, otherwise this cast throws
        // ClassCastException when the adapter is built.
        onItemClicked = (onItemClicked) activity;
        checkList = new ArrayList<>();
        contactsIdList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they stay stable only while contacts keeps its
        // order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // A fresh row is inflated on every call and convertView is ignored, so each row gets its
        // own holder and listener.
        View listViewItem = inflater.inflate(R.layout.visit_newcontact_item, parent, false);

        final Handler holder = new Handler();

        holder.txt_employee_name = listViewItem.findViewById(R.id.name);
        holder.txt_employee_name.setTag(position);
        holder.position = listViewItem.findViewById(R.id.position);


        holder.checkBox = listViewItem.findViewById(R.id.check);
        holder.checkBox.setTag(position);

        // Only one specific domain value stored in preferences changes the name text color; any
        // other domain keeps the layout's color.
        if (Settings.getFromPreference(activity, "domain").equals("amadeus")) {
            holder.txt_employee_name.setTextColor(activity.getResources().getColor(R.color.amadeusblue));

        }

        if (contacts != null) {

            holder.txt_employee_name.setText(contacts.get(position).getName());
            holder.position.setText(contacts.get(position).getPosition());



            for (int i = 0; i < contacts.size(); i++) {

                holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // The name is read back from the row's TextView, so checkList holds the
                        // text that was set from getName at bind time.
                        if (isChecked) {
                            Log.d("checked", holder.txt_employee_name.getText().toString());
                            checkList.add(holder.txt_employee_name.getText().toString());
                            contactsIdList.add(contacts.get(position).getId());

                            Log.e("checked", "" + checkList.size());
                            onItemClicked.selectContacts(contacts.get(position).getId(), isChecked);

                        } else {
                            // ArrayList.remove(Object) drops only the first equal entry, so when
                            // two ticked contacts share a name, one of the matching strings is
                            // removed, not necessarily the one this row added.
                            checkList.remove(holder.txt_employee_name.getText().toString());
                            contactsIdList.remove(contacts.get(position).getId());
                            Log.e("checked", "" + checkList.size());
                            onItemClicked.selectContacts(contacts.get(position).getId(), isChecked);
                        }
                    }
                });
            }

        }

        return listViewItem;
    }

    class Handler {
        TextView txt_employee_name;
        TextView txt_employee_job;
        TextView position;
        Button btn_call,btn_email,btn_sms,btn_notifications;
        ImageView img_user;
        TextView txt_employee_status;
        TextView txt_employee_extensions;
        CheckBox checkBox;

    }

    /**
     * Implemented by the hosting activity; selectContacts receives the contact id and true when
     * ticked or false when unticked.
     */
    public interface onItemClicked {
        public void selectContacts(String _id, Boolean Isactive);

    }
}
