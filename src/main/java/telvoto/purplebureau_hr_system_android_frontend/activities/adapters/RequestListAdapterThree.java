package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.models.AccRejRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.Requests;

import org.json.JSONObject;

/**
 * Takes the same Requests.Data list and constructor arguments as RequestListAdapter.
 */
public class RequestListAdapterThree extends BaseAdapter{

	Context _context;
	int layout;
	ArrayList<Requests.Data> req;
	AccRejRequest accRejRequest;
	String url,email,vacId,auth;
	JSONObject authorization;

	public RequestListAdapterThree(Context ctx, int layout, ArrayList<Requests.Data> req) {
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
		// Position doubles as the id, so ids shift when the list changes.
		return position;
	}
	public void refresh(){

	}
	/**
	 * Builds no row and returns convertView as given. _context must be an Activity or the cast
	 * throws.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		((Activity)_context).getLayoutInflater();
		return convertView;
	}

	static class Holder{
		ImageView img_user;
		TextView name;
		TextView num;
		TextView tv_days;
		TextView from;
		TextView to;
		TextView vac;
		TextView status;
		View v_view;
		LinearLayout lin_approval;
		TextView txt_approval;
		TextView txt_from;
		TextView txt_to;
		LinearLayout containerLayoutHistory;
		TextView time_text;
		TextView txt_timeTo;
		TextView mTime;
		TextView mTimeTo;
		LinearLayout timeApprovalLayout;
		LinearLayout timeApprovalLayout1;
    }
}
