/*
 * Shows pending leave requests to a manager, one row per request, and lets the manager open the
 * details or approve or reject. Each row is filled from a Requests.Data item: photo, a shortened
 * name and request type, day count, from and to dates, and a waiting-for-approval caption chosen
 * from the manager and HR status codes. Every view stores its row position as a tag, so click
 * listeners fetch the item from req at click time. Approve and reject read the server URL, email
 * and auth token from preferences and start an AccRejDataLoader on the hosting VacationRequests
 * activity.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.activities.ManagerApprovalDetailsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.VacationRequests;
import telvoto.purplebureau_hr_system_android_frontend.activities.dataloaders.AccRejDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.models.AccRejRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.Requests;

import org.json.JSONObject;

public class RequestListAdapter extends BaseAdapter{

	Context _context;
	int layout;
	ArrayList<Requests.Data> req;
	AccRejRequest accRejRequest;
	/**
	 * Request fields shared by all rows; each approve or reject click overwrites them just before
	 * starting its loader.
	 */
	String url,email,vacId,auth;
	JSONObject authorization;
	
	public RequestListAdapter(Context ctx, int layout, ArrayList<Requests.Data> req) {
		this._context = ctx;
		this.layout = layout;
		this.req = req;
	}

	@Override
	public int getCount() {
		return req.size();
	}

	@Override
	public Object getItem(int position) {
		return req.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	public void refresh(){

	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, and the context must be an Activity for the
		// inflater cast to work.
		View row = ((Activity)_context).getLayoutInflater().inflate(R.layout.vacation_request_list, parent,false);
		Holder holder = new Holder();
		holder.img_user = (ImageView)row.findViewById(R.id.img_user);
		// Each tag holds the row position as an Integer, which the listeners parse back from its
		// string form.
		holder.img_user.setTag(position);
		holder.name = (TextView)row.findViewById(R.id.txt_name);
		holder.name.setTag(position);
		holder.num = (TextView)row.findViewById(R.id.txt_num);
		holder.num.setTag(position);
		holder.from = (TextView)row.findViewById(R.id.from);
		holder.from.setTag(position);
		holder.to = (TextView)row.findViewById(R.id.to);
		holder.to.setTag(position);
		holder.vac = (TextView)row.findViewById(R.id.vac);
		holder.vac.setTag(position);
		holder.acc = (Button)row.findViewById(R.id.app);
		holder.acc.setTag(position);
		holder.rej = (Button)row.findViewById(R.id.rej);
		holder.rej.setTag(position);
		holder.txt_approval = (TextView) row.findViewById(R.id.txt_approval);
		holder.txt_approval.setTag(position);
		holder.txt_from = (TextView) row.findViewById(R.id.txt_from);
		holder.txt_from.setTag(position);
		holder.txt_to = (TextView) row.findViewById(R.id.txt_to);
		holder.txt_to.setTag(position);
		holder.lin_approval = (LinearLayout) row.findViewById(R.id.lin_approval);
		holder.lin_approval.setTag(position);
		// The photo loads through the Settings image loader, with the anon drawable as both
		// placeholder and error image.
		Settings.getInstance(_context).load(req.get(position).getEmployee().getPhoto())
				.placeholder(R.drawable.anon)
				.error(R.drawable.anon)
				.into(holder.img_user);
		// Names longer than 18 characters are cut to 16 plus an ellipsis, so a 20-character name
		// shows its first 16 characters and "...", 19 in all; names of 17 or 18 characters stay
		// whole.
		if(req.get(position).getEmployee().getName().length() > 18){
			holder.name.setText(req.get(position).getEmployee().getName().substring(0, 16) + "...");
		}else{
			holder.name.setText(req.get(position).getEmployee().getName());
		}
		holder.num.setText(req.get(position).getNumOfDays());
		holder.from.setText(Settings.getLocal("from", _context.getString(R.string.from)));
		holder.txt_from.setText(req.get(position).getFrom());
		holder.to.setText(Settings.getLocal("to", _context.getString(R.string.to)));
		holder.txt_to.setText(req.get(position).getTo());
		// Type names over 15 characters keep 13 characters plus "...", so a 16-character name
		// still shows as 16 characters.
		if(req.get(position).getRequestsDefinition().getName().length() > 15){
			holder.vac.setText(req.get(position).getRequestsDefinition().getName().substring(0, 13) + "...");
		}else{
			holder.vac.setText(req.get(position).getRequestsDefinition().getName());
		}

		_context.getSharedPreferences("UserLoggedIn", 0);
		// The name, photo, from and to labels all open the same details screen with the same
		// extras, so any change to the extras must be made in all four listeners.
		holder.name.setOnClickListener(new View.OnClickListener() {
			 @Override public void onClick(View v) {
				 // The index comes from the tag set in this getView, so it refers to whatever item
				 // is at that position in req when the click happens.
				 Requests.Data d = req.get(Integer.parseInt(String.valueOf(v.getTag())));
				 Intent i = new Intent(_context, ManagerApprovalDetailsActivity.class);
				 i.putExtra("vac_name", d.getRequestsDefinition().getName());
				 i.putExtra("vac_from", d.getFrom());
				 i.putExtra("vac_to", d.getTo());
				 i.putExtra("comment", d.getComment());
				 i.putExtra("attach", d.getAttachment());
				 i.putExtra("days", d.getNumOfDays());
				 _context.startActivity(i);
			 }
		});
		holder.img_user.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				Requests.Data d = req.get(Integer.parseInt(String.valueOf(v.getTag())));
				Intent i = new Intent(_context, ManagerApprovalDetailsActivity.class);
				i.putExtra("vac_name", d.getRequestsDefinition().getName());
				i.putExtra("vac_from", d.getFrom());
				i.putExtra("vac_to", d.getTo());
				i.putExtra("comment", d.getComment());
				i.putExtra("attach", d.getAttachment());
				i.putExtra("days", d.getNumOfDays());
				_context.startActivity(i);
			}
		});
		holder.from.setOnClickListener(new View.OnClickListener() {
			 @Override public void onClick(View v) {
				 Requests.Data d = req.get(Integer.parseInt(String.valueOf(v.getTag())));
				 Intent i = new Intent(_context, ManagerApprovalDetailsActivity.class);
				 i.putExtra("vac_name", d.getRequestsDefinition().getName());
				 i.putExtra("vac_from", d.getFrom());
				 i.putExtra("vac_to", d.getTo());
				 i.putExtra("comment", d.getComment());
				 i.putExtra("attach", d.getAttachment());
				 i.putExtra("days", d.getNumOfDays());
				_context.startActivity(i);

			 }
		});
		holder.to.setOnClickListener(new View.OnClickListener() {
			 @Override public void onClick(View v) {
				 Requests.Data d = req.get(Integer.parseInt(String.valueOf(v.getTag())));
				 Intent i = new Intent(_context, ManagerApprovalDetailsActivity.class);
				 i.putExtra("vac_name", d.getRequestsDefinition().getName());
				 i.putExtra("vac_from", d.getFrom());
				 i.putExtra("vac_to", d.getTo());
				 i.putExtra("comment", d.getComment());
				 i.putExtra("attach", d.getAttachment());
				 i.putExtra("days", d.getNumOfDays());
				 _context.startActivity(i);

			 }
		});
		// Manager "1" with HR "0" waits for HR, manager "0" with HR "1" waits for the manager, and
		// every other pair shows the waiting-for-both text; the panel is visible in every case.
		// Both status values must be non-null.
		if(req.get(position).getStatus_manager().equals("1") && req.get(position).getStatus_hr().equals("0")){
			holder.lin_approval.setVisibility(View.VISIBLE);
			holder.txt_approval.setText("Waiting for HR approval.");
		}else if(req.get(position).getStatus_manager().equals("0") && req.get(position).getStatus_hr().equals("1")){
			holder.lin_approval.setVisibility(View.VISIBLE);
			holder.txt_approval.setText("Waiting for manager approval.");
		}else{
			holder.lin_approval.setVisibility(View.VISIBLE);
			holder.txt_approval.setText("Waiting for Manager and HR Approval.");
		}
		authorization = new JSONObject();
		holder.acc.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Log.d("clicked", "clicked");
				// Looks up the clicked row's request to get the id sent to the server.
				Requests.Data d = req.get(Integer.valueOf(v.getTag().toString()));
				vacId = d.getId();
				url = Settings.getUrlHeader(_context);
				auth = Settings.getFromPreference(_context, "authentication");
                email = Settings.getFromPreference(_context, "email");



					// Both buttons stop taking clicks before the request starts, so a row sends
					// only one decision; nothing here enables them again, though a later getView
					// inflates a new row with new buttons.
					holder.acc.setClickable(false);
					holder.rej.setClickable(false);
                    // The last argument is the decision code: "1" here for approve and "2" in the
                    // reject listener. The context must be a VacationRequests activity or the cast
                    // throws.
                    new AccRejDataLoader((VacationRequests)_context,url,email,auth,vacId,"1")
                            .execute();

			}

		});
		holder.rej.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Requests.Data d = req.get(Integer.valueOf(v.getTag().toString()));
				vacId = d.getId();

				// Reject disables the buttons before reading preferences, the reverse of approve's
				// order; in both listeners, both steps finish before the loader starts.
				holder.acc.setClickable(false);
				holder.rej.setClickable(false);

				url = Settings.getUrlHeader(_context);
                auth = Settings.getFromPreference(_context, "authentication");
                email = Settings.getFromPreference(_context, "email");

                new AccRejDataLoader((VacationRequests)_context,url,email,auth,vacId,"2")
                         .execute();

            }
		});


		//MARK: put correct language

		this.putLanguage(holder);

		return row;
	}

	/**
	 * Button labels come from the localized strings and fall back to English.
	 */
	private void putLanguage(Holder holder){
		holder.rej.setText(Settings.getLocal("reject", "Reject"));
		holder.acc.setText(Settings.getLocal("approve", "Approve"));
	}

	/**
	 * A new holder is built for each row and is never stored as a view tag.
	 */
	static class Holder{
		ImageView img_user;
		TextView name;
		TextView num;
		TextView from;
		TextView to;
		TextView vac;
		Button acc;
		Button rej;
		View v_view;
        LinearLayout lin_approval;
        TextView txt_approval;
        TextView txt_from;
        TextView txt_to;
    }
}
