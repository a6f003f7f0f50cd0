/*
 * Shows a read-only history of requests with their final status. Each row lists the employee,
 * request type, dates, an optional time span, the day count with a localized label and a colored
 * status, plus an approval hint when one exists. Rows reuse convertView when one is given and
 * otherwise inflate the layout passed to the constructor.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.models.AccRejRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.Requests;

import org.json.JSONObject;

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
		return position;
	}
	public void refresh(){

	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row from the ListView is refilled instead of inflated again; the layout must
		// contain every id looked up below.
		if (convertView == null) convertView = ((Activity)_context).getLayoutInflater().inflate(layout, parent, false);
		Requests.Data item = req.get(position);
		Holder h = new Holder();
		h.img_user = convertView.findViewById(R.id.img_user);
		h.name = convertView.findViewById(R.id.txt_name);
		h.vac = convertView.findViewById(R.id.vac);
		h.from = convertView.findViewById(R.id.txt_from);
		h.to = convertView.findViewById(R.id.txt_to);
		h.time_text = convertView.findViewById(R.id.txt_time);
		h.num = convertView.findViewById(R.id.txt_num);
		h.status = convertView.findViewById(R.id.v_status);
		h.txt_approval = convertView.findViewById(R.id.txt_approval);
		h.lin_approval = convertView.findViewById(R.id.lin_approval);
		h.v_view = convertView.findViewById(R.id.v_view);
		// A missing employee or request definition gives empty text, and a null photo still goes
		// through the loader so the placeholder replaces a recycled image.
		h.name.setText(item.getEmployee() != null ? item.getEmployee().getName() : "");
		Settings.getInstance(_context).load(item.getEmployee() != null ? item.getEmployee().getPhoto() : null)
				.placeholder(R.drawable.anon).error(R.drawable.anon).into(h.img_user);
		h.vac.setText(item.getRequestsDefinition() != null ? item.getRequestsDefinition().getName() : "");
		h.from.setText(item.getFrom());
		h.to.setText(item.getTo());
		// The time span shows only when the start time is neither null nor the literal "null"; a
		// start of "09:00" and an end of "11:00" display as "09:00 - 11:00".
		boolean hasTime = item.getStartTime() != null && !"null".equals(item.getStartTime());
		h.time_text.setVisibility(hasTime ? View.VISIBLE : View.GONE);
		h.time_text.setText(hasTime ? item.getStartTime() + " - " + item.getEndTime() : "");
		h.num.setText(item.getNumOfDays() + " " + Settings.getLocal(LabelKeys.days, "Days"));
		// Status "1" is green and Accepted, "2" is red and Rejected, and any other value is gray
		// with its raw text; the same color paints the status text and the v_view strip.
		int color = ContextCompat.getColor(_context, "1".equals(item.getStatus()) ? R.color.green : "2".equals(item.getStatus()) ? R.color.red : R.color.gray);
		h.status.setText("1".equals(item.getStatus()) ? Settings.getLocal(LabelKeys.accepted, "Accepted")
				: "2".equals(item.getStatus()) ? Settings.getLocal(LabelKeys.rejected, "Rejected") : item.getStatus());
		h.status.setTextColor(color);
		h.v_view.setBackgroundColor(color);
		// The hint panel is hidden for a null or empty hint, so a recycled row does not keep an
		// old hint visible.
		h.lin_approval.setVisibility(item.getApprovalHint() != null && !item.getApprovalHint().isEmpty() ? View.VISIBLE : View.GONE);
		h.txt_approval.setText(item.getApprovalHint());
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
