/*
 * Hosts the employee search header and two tabs, All and Subordinates, each an EmployeesFragment
 * that ARG_IS_SUB tells which list to show. Each fragment registers itself as the OnSearchListener
 * for its tab through setListener or setEmployeesListener. Search and cancel from the header go to
 * the listener of the tab currently shown: index 0 to the All listener and any other index to the
 * subordinates one. Header colour, tab colours and labels come from Settings, with English
 * defaults for the labels.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.Employees.UI;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Objects;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Localization;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilString;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilViewPagerAdapter;

public class EmployeesHomeActivity extends BSActivity {


    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ET_employees_search)
    EditText et_search;
    @BindView(R.id.IM_cancel_btn)
    ImageView IM_cancel_btn;
    @BindView(R.id.CS_header)
    ConstraintLayout constraintLayout;
    @BindView(R.id.IM_search_btn)
    ImageView search_icon;
    /**
     * Search targets for tab 0 and tab 1; each stays null until the matching fragment registers in
     * its onActivityCreated.
     */
    OnSearchListener listener_all ,listener_employees;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employees_new);
        ButterKnife.bind(this);
        setTitle(Settings.getLocal("employees", LabelKeys.Employees_employees, "Employees"));
        et_search.setHint(Settings.getLocal("employees", LabelKeys.Employees_search, "Search"));
        // Mirrors the pager horizontally for Arabic; each fragment mirrors its own view as well.
        if(Localization.getLanguage(this).equalsIgnoreCase("ar")){
            viewPager.setRotationY(180f);
        }
        search_icon.setOnClickListener(view -> {
            search();
        });

        IM_cancel_btn.setOnClickListener(view -> {
            // setText("") fires the TextWatcher, which shows the cancel button again, so hiding
            // the button has to come after clearing the text.
            et_search.setText("");
            IM_cancel_btn.setVisibility(View.GONE);
            InputMethodManager imm=(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
            // Only the visible tab reloads; the other tab keeps its own search and rows.
            if (viewPager.getCurrentItem()==0) {
                listener_all.onClickCancel();
            }else {
                listener_employees.onClickCancel();
            }
        });
        // The keyboard's search key runs the same search as the icon. Returning true consumes that
        // action, and any other action is left to the default handling.
        et_search.setOnEditorActionListener((view, actionId, event) -> {
            if(actionId== EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit, including clearing the text, shows the cancel button.
                IM_cancel_btn.setVisibility(View.VISIBLE);
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        initViews();
    }

    private void search(){
        // A null or empty query is ignored, so clearing a filter has to go through the cancel
        // button instead.
        if(!UtilString.isNullOrEmpty(et_search.getText().toString())){
            if (viewPager.getCurrentItem()==0) {
                listener_all.onClickSearch(et_search.getText().toString());
            }else {
                listener_employees.onClickSearch(et_search.getText().toString());
            }
        }
    }

    private void initViews() {
        // Drops the leading character of the stored header colour and prefixes alpha 99 in
        // #AARRGGBB form. For example, "#6A1B9A" becomes "#996A1B9A", about 60 percent opaque.
        // This assumes the stored value is '#' followed by six hex digits.
        String color ="#99"+Settings.getApperance().getMobileHeaderColor().substring(1);
        constraintLayout.setBackgroundColor(Color.parseColor(color));
        setupTabLayout();
    }

    private void setupTabLayout() {
        // Array order fixes the tab index: position 0 is the full list and position 1 the
        // subordinates list, matching titles and the index checks in search and the cancel click.
        Fragment fragment_all = new EmployeesFragment();
        Bundle bundle =new Bundle();
        bundle.putBoolean(EmployeesFragment.ARG_IS_SUB,false);
        fragment_all.setArguments(bundle);

        Fragment fragment_employees = new EmployeesFragment();
        Bundle bundle2 =new Bundle();
        bundle2.putBoolean(EmployeesFragment.ARG_IS_SUB,true);
        fragment_employees.setArguments(bundle2);

        Fragment[] fragments = new Fragment[] {fragment_all,fragment_employees};
        String[] titles = new String[] { Settings.getLocal("employees", LabelKeys.Employees_all, "All"),Settings.getLocal("employees", LabelKeys.Employees_subordinates, "Subordinates")};


        UtilViewPagerAdapter UtilViewPagerAdapter = new UtilViewPagerAdapter(getSupportFragmentManager(),getLifecycle(), fragments);
        viewPager.setAdapter(UtilViewPagerAdapter);
        viewPager.setCurrentItem(0,false);

        // Tab text is taken from titles by position, so titles must stay in step with fragments.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(titles[position])).attach();
        // Unselected tabs use the gray resource; the selected tab and its indicator use the tab
        // colour from Settings.
        tabLayout.setTabTextColors(getResources().getColor(R.color.gray), Color.parseColor(Settings.getApperance().getMobileTabColor()));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(Settings.getApperance().getMobileTabColor()));


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // When a tab has no custom view, requireNonNull throws; the catch logs it and the
                // tab's appearance is left as it is.
                try {
                    Objects.requireNonNull(tab.getCustomView()).animate()
                            .alpha(1.0f)
                            .setDuration(300)
                            .setInterpolator(new AccelerateInterpolator(3));
                }catch (Exception e){
                    Log.e("ChatTabLayout",e.toString());e.printStackTrace();
                }
            }
            @Override public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    Objects.requireNonNull(tab.getCustomView()).animate()
                            .alpha(0.9f)
                            .setDuration(100)
                            .setInterpolator(new DecelerateInterpolator(2f));
                }catch (Exception e){
                    Log.e("ChatTabLayout",e.toString());e.printStackTrace();
                }
            }
            @Override public void onTabReselected(TabLayout.Tab tab) { }

        });

    }

    /**
     * The layout is set in onCreate, and this activity offers the base class no layout id, retry
     * callback or view model.
     */
    @Override
    public int getContentLayout() {
        return 0;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    @Override
    public ErrorCallBack getErrorCallBack() {
        return null;
    }

    @Override
    public BaseViewModel getViewModel() {
        return null;
    }
    /**
     * Implemented by EmployeesFragment. Search passes the non-empty text, and cancel asks for the
     * unfiltered list again.
     */
    public interface OnSearchListener {
        public void onClickCancel();
        public void onClickSearch(String query);
    }
    /**
     * Registers the All-tab target; the subordinates tab uses setEmployeesListener.
     */
    public void setListener(OnSearchListener listener){
        this.listener_all=listener;
    }
    public void setEmployeesListener(OnSearchListener listener){
        this.listener_employees=listener;
    }


}
