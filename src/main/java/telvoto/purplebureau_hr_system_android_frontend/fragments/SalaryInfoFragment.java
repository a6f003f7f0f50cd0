/*
 * Builds the salary screen for the signed-in employee. The header shows the name, job and avatar
 * taken from the UserData singleton. Localized labels come from Settings, and the header colors
 * depend on the build type and the "domain" preference. A list of salary expression rows is
 * fetched through SalaryInfoManager and shown in a RecyclerView via SalaryInfoAdapter.
 * onCreateView finds the views, sets labels, drawer, colors and header, and then starts the
 * request only when both a URL header and a token exist. An empty body and a transport failure
 * both reach ErrorView, whose retry calls retreive_data again with the same values.
 */
package telvoto.purplebureau_hr_system_android_frontend.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.NavDrawerListAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.SalaryInfoAdapter;
import telvoto.purplebureau_hr_system_android_frontend.constants;
import telvoto.purplebureau_hr_system_android_frontend.managers.SalaryInfoManager;
import telvoto.purplebureau_hr_system_android_frontend.models.MyDrawerLayout;
import telvoto.purplebureau_hr_system_android_frontend.models.SalariesDataExpressions.Salaries_DataBasedExpressionsModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SalaryInfoFragment extends Fragment {

    TextView txt_net;
    TextView txt_add;
    TextView txt_deduct;
    TextView txt_gross;
    TextView txt_period;
    TextView job;
    LoadingBarView loading;
    RelativeLayout rltv_det;

    RecyclerView recycler_salary_info;
    SalaryInfoAdapter adapter_salary_info;

    SalaryInfoManager manager_salary_info;
    MyDrawerLayout mDrawerLayout;
    ListView mDrawerList;
    ImageView img_salary;
    TextView name;
    RelativeLayout rltv_salary;
    TextView txt_salary;
    ImageView side_menu;
    LinearLayout homefoter;

    /**
     * Each successful response replaces this list with its own data list; rows are not appended.
     */
    List<Salaries_DataBasedExpressionsModel.Datum> data_expressions = new ArrayList<>();

    /**
     * These static values are shared by all instances. The parameters of retreive_data have the
     * same names and shadow them, so the retry callback reuses the values passed to that call.
     */
    static String url_salary, token_salary, email_salary, name_salary, job_salary;
    ImageView image;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps manager_salary_info across configuration changes, while the
        // views are found again in each onCreateView.
        setRetainInstance(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_salary_info, container, false);
        rltv_det = (RelativeLayout) view.findViewById(R.id.rltv_det);
        loading = (LoadingBarView) view.findViewById(purple.purplebureau_hr_system_android_frontend.R.id.prg_bar);
        txt_net = (TextView) view.findViewById(R.id.txt_net);
        txt_add = (TextView) view.findViewById(R.id.txt_add);
        txt_deduct = (TextView) view.findViewById(R.id.txt_deduct);
        txt_gross = (TextView) view.findViewById(R.id.txt_gross);
        txt_period = (TextView) view.findViewById(R.id.txt_period);
        recycler_salary_info = (RecyclerView) view.findViewById(R.id.rec_salary_info);
        side_menu = (ImageView)view.findViewById(R.id.sideMenuImage);
        img_salary = (ImageView) view.findViewById(R.id.img_salary);
        name = (TextView) view.findViewById(R.id.tx_salary_name);
        job = (TextView) view.findViewById(R.id.tx_salary_job);
        rltv_salary = (RelativeLayout) view.findViewById(R.id.rltv_salary);
        recycler_salary_info.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDrawerLayout = (MyDrawerLayout) view.findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) view.findViewById(R.id.left_drawer);
        homefoter =(LinearLayout)view.findViewById(R.id.homefoter);

        txt_salary = (TextView) view.findViewById(R.id.txt_salary);
        //get from string.xml file
        String[] drawerItems = getResources().getStringArray(R.array.naos_nav_drawer_items);

        // The labels can only be set after the txt_* views above have been found.
        putLanguageLabels();

        rltv_det.setOnClickListener(v -> mDrawerLayout.openDrawer(Gravity.LEFT));

        // The icon order must match the order of the drawer string array.
        NavDrawerListAdapter adapter = new NavDrawerListAdapter(getActivity(), drawerItems, new int[]{R.drawable.home,R.drawable.logout, R.drawable.phone_contact, R.drawable.about});
        mDrawerList.setAdapter(adapter);


        // changeColor uses rltv_salary, homefoter, rltv_det, mDrawerLayout and txt_salary, so it
        // must run after they are found.
        changeColor();

        // UserData must already hold the employee with a job, since employee and getJob_job() are
        // dereferenced directly.
        String show_name = UserData.getInstance().employee.getFirst_name() + " " + UserData.getInstance().employee.getFamily_name();
        String show_imge = UserData.getInstance().employee.getAvatar_mobile();
        String show_job = UserData.getInstance().employee.getJob_job().getName();

        // The avatar is only loaded for a non-null, non-empty URL; otherwise the layout's own
        // image stays.
        if (show_imge != null && !show_imge.equals(""))
            Settings.getInstance(getActivity()).load(show_imge).into(img_salary);
        name.setText(show_name);
        job.setText(show_job);

        try {
            // AND: the request goes out only when both the URL header and the token are present.
            if (Settings.getUrlHeader(getActivity()) != null && UserData.getInstance().user.getAuthentication_token() != null) {

                url_salary = Settings.getUrlHeader(getActivity());
                token_salary = UserData.getInstance().user.getAuthentication_token();
                // The email is read here but is not part of the check above.
                email_salary = Settings.getEmail(getActivity());
                retreive_data(url_salary, email_salary, token_salary);

            }
        } catch (IOException e) {
            // An IOException from building the call is shown as a short toast with its message.
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    /**
     * Each label is looked up in the "salary" group with its key, passing an English text as the
     * last argument.
     */
    private void putLanguageLabels() {

        txt_add.setText(Settings.getLocal("salary", LabelKeys.Salary_additions, "Additions"));
        txt_deduct.setText(Settings.getLocal("salary", LabelKeys.Salary_deductions, "Deduction"));
        txt_gross.setText(Settings.getLocal("salary", LabelKeys.Salary_gross_salary, "Gross"));
        txt_net.setText(Settings.getLocal("salary", LabelKeys.Salary_net_salary, "Net"));
        txt_period.setText(Settings.getLocal("salary",LabelKeys.Salary_period,"Period"));
        txt_salary.setText(Settings.getLocal("salary",LabelKeys.Salary_my_salary,"My Salary"));
    }

    private void changeColor() {

        // The method returns early when detached, because the resource and preference reads need
        // an activity.
        if (getActivity() == null)
            return;
        boolean isPurple = constants.type == constants.TYPE.PURPLE;
        String domain = Settings.getFromPreference(getActivity(), "domain");

        // With a PURPLE build, the domain value is never compared because of short-circuit OR, and
        // the purple branch runs. Otherwise the stored domain must be non-null. Any domain other
        // than "naos" (case-insensitive) also takes the purple branch: footer and drawer button
        // hidden, drawer locked closed. Only "naos" on a non-purple build gets the red header,
        // visible footer and button, and an unlocked drawer.
        if (isPurple || !domain.equalsIgnoreCase("naos")) {
            rltv_salary.setBackgroundColor(getResources().getColor(R.color.Purple));
            homefoter.setVisibility(View.GONE);
            rltv_det.setVisibility(View.GONE);
            mDrawerLayout.setDrawerLockMode(MyDrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        else {
            rltv_salary.setBackgroundColor(getResources().getColor(R.color.redHeaderFoterColor));
            homefoter.setVisibility(View.VISIBLE);
            rltv_det.setVisibility(View.VISIBLE);

            mDrawerLayout.setDrawerLockMode(MyDrawerLayout.LOCK_MODE_UNLOCKED);
        }
        // UtilColor then overrides the header background and title color. If it throws, the branch
        // color above stays and the stack trace is printed.
        try {

            rltv_salary.setBackgroundColor(UtilColor.getMobileHeaderColor());
            txt_salary.setTextColor(UtilColor.getMobileHeaderTextColor());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void retreive_data(String url_salary, String email_salary, String token_salary) throws IOException {
        // The loading bar is shown on every call, including each retry from ErrorView.
        loading.setVisibility(View.VISIBLE);
        if (manager_salary_info == null) {
            manager_salary_info = new SalaryInfoManager();
        }


        // A stored 0 is turned into 1 and every other value is passed unchanged, for example 0
        // gives "1" and 2 gives "2". It is sent as a string through lang+"".
        int lang = Settings.getIntFromPreference(getActivity(), "lang_id");
        if (lang == 0)
            lang = 1;

        manager_salary_info.getData_expression(getActivity(), url_salary, email_salary, token_salary,  lang+"").enqueue(new Callback<Salaries_DataBasedExpressionsModel>()

        {

            @Override
            public void onResponse(Call<Salaries_DataBasedExpressionsModel> call, Response<Salaries_DataBasedExpressionsModel> response) {
                // Retrofit gives a null body for non-successful responses, so that case is turned
                // into an IOException carrying the HTTP message. Both error paths then share one
                // error view.
                if (response.body() != null) {
                    data_expressions = response.body().getData();
                    // A new adapter is built for every response and attached before
                    // notifyDataSetChanged.
                    adapter_salary_info = new SalaryInfoAdapter(data_expressions, getActivity());
                    recycler_salary_info.setAdapter(adapter_salary_info);
                    adapter_salary_info.notifyDataSetChanged();
                    loading.setVisibility(View.GONE);
                } else {
                    onFailure(call, new IOException(response.message()));
                }
            }

            @Override
            public void onFailure(Call<Salaries_DataBasedExpressionsModel> call, Throwable t) {
                loading.setVisibility(View.GONE);
                // The error is shown inside rltv_salary, and its retry action calls retreive_data
                // again with the same URL, email and token.
                ErrorView.show(getActivity(), rltv_salary, t, () -> {
                    try {
                        retreive_data(url_salary, email_salary, token_salary);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

}
