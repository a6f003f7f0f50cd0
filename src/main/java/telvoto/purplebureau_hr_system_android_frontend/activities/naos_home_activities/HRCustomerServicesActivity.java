/*
 * Shows one vacancy passed in by ReferFriendActivity and offers two actions on it. onCreate sets
 * localized labels, then reads the serialized VacanciesResponse from the intent extras and fills
 * in the title and HTML description. The refer button reaches onActivityItemsClick through
 * PurpleOneClickListener, and the share image reaches it through the @OnClick binding. That method
 * switches on the view id: the button opens RequestReferFriendActivity with the vacancy id, and
 * the image sends a plain-text share built from the view model's domain and the vacancy fields.
 * The vacancy read in onCreate is the shared state that both actions read.
 */
package telvoto.purplebureau_hr_system_android_frontend.activities.naos_home_activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.PurpleOneClickListener;
import telvoto.purplebureau_hr_system_android_frontend.models.home7_models.friends_vacancies.VacanciesResponse;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.ReferFriendsViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

public class HRCustomerServicesActivity extends BSActivity<ReferFriendsViewModel> {

    /**
     * Assigned by HRCustomerServicesActivity_ViewBinding, which throws if any of these ids is
     * missing from the layout or has the wrong view class.
     */
    @BindView(R.id.job_description)TextView job_description;
    @BindView(R.id.referTitle)TextView referTitle;
    @BindView(R.id.vacancyDetails)TextView vacancyDetails;
    @BindView(R.id.referFriendButton)Button referFriendButton;
    @BindView(R.id.shareImg) ImageView shareImg;
    /**
     * Set in onCreate from the extras and left null when the extras or the key are absent; both
     * branches of onActivityItemsClick read its fields.
     */
    VacanciesResponse vacanciesResponse;
    /**
     * ReferFriendActivity.onItemListClick stores the Serializable vacancy under this key and
     * onCreate reads it back, so both sides must use this one constant.
     */
    public static final String VACANCIES_RESPONSE_KEY = "vacanciesResponseKey";

    /**
     * This method is responsible to initialize the ViewModel and
     * binds it to the {@link androidx.lifecycle.LifecycleOwner}
     */
    @Override
    public ReferFriendsViewModel getViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this activity, so it survives
        // configuration changes but is a separate instance from the ones in ReferFriendActivity
        // and RequestReferFriendActivity.
        viewModel = ViewModelProviders.of(this).get(ReferFriendsViewModel.class);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Kept first because everything below reads the bound views and viewModel.
        super.onCreate(savedInstanceState);

        //set labels
        setTitle(Settings.getLocal("referfriend", LabelKeys.referfriend_refer_friend, "Refer a friends"));

        job_description.setText(
                Settings.getLocal("referfriend", LabelKeys.referfriend_job_description, "Job Description")
        );

        //getting serializable data bundle
        Bundle bundle = getIntent().getExtras();
        // With no extras or no vacancy under the key, the title and description keep whatever the
        // layout shows.
        if (bundle != null) {
            vacanciesResponse = (VacanciesResponse) bundle.getSerializable(VACANCIES_RESPONSE_KEY);
            if (vacanciesResponse != null) {
                referTitle.setText(vacanciesResponse.getTitle());
                // Html.fromHtml renders the description's HTML markup as styled text instead of
                // showing the tags literally.
                vacancyDetails.setText(Html.fromHtml(vacanciesResponse.getDescription()));
            }
        }
        referFriendButton.setText(Settings.getLocal("referfriend", LabelKeys.referfriend_refer_friend, "Refer a friend"));

        // The button gets its handler here rather than through @OnClick; it is wrapped in
        // PurpleOneClickListener and forwards into the same id switch as the share image.
        referFriendButton.setOnClickListener(new PurpleOneClickListener() {
            @Override
            public void onSingleClick(View v) {
                onActivityItemsClick(v);
            }
        });
    }

    /**
     * Only shareImg is bound by this annotation; referFriendButton arrives from the listener set
     * in onCreate, so the switch has to handle both ids.
     */
    @OnClick(R.id.shareImg)
    void onActivityItemsClick(View view) {
        switch (view.getId()) {
            case R.id.referFriendButton:
                Intent intent = new Intent(HRCustomerServicesActivity.this, RequestReferFriendActivity.class);
                // RequestReferFriendActivity reads this value back with getString when it submits
                // the referral.
                intent.putExtra(RequestReferFriendActivity.VACANCY_ID_KEY, vacanciesResponse.getId());
                startActivity(intent);
                break;
            case R.id.shareImg:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The share text is the domain, " is recruiting a ", the title, the localized
                // It_may_be_interesting_for_you string, a newline and the apply-online value; for
                // example, domain D and title T start the text as "D is recruiting a T", followed
                // directly by that string.
                String shareBody =
                        viewModel.getDomain() +
                        " is recruiting a " +
                        vacanciesResponse.getTitle() +
                        (getString(R.string.It_may_be_interesting_for_you) +
                                "\n" + vacanciesResponse.getApply_online());
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sendIntent.setType("text/plain");
                // createChooser shows the app picker every time, titled with the localized
                // "Complete action using..." label, instead of letting a default ACTION_SEND
                // handler open directly.
                startActivity(Intent.createChooser(sendIntent,
                        Settings.getLocal("referfriend", LabelKeys.referfriend_complete_action_using, "Complete action using...")));
                break;
        }
    }

    /**
     * This method returns the reference of the
     * activity layout Xml file
     *
     * @return int
     */
    @Override
    public int getContentLayout() {
        return R.layout.activity_h_r_customer_services;
    }

    @Override
    public LifecycleOwner getCurrentOwner() {
        return this;
    }

    /**
     * incase you want the class to implement a default error handler
     * override this method and return an instance of {@link ErrorCallBack}
     *
     * @return ErrorCallBack
     */
    @Override
    public ErrorCallBack getErrorCallBack() {
        return null;
    }
}
