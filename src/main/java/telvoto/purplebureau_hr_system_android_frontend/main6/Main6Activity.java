/*
 * Builds a home screen of six icon-and-label tiles, a banner image and a news list, all filled
 * from LiveData published by a Home6ViewModel. onCreate binds the views and collects the six image
 * views and six text views into parallel lists so tile i can be addressed by index. It then asks
 * the view model to load the home data and the subordinates count, and observes both results.
 * Tapping a tile reads the matching HomePage entry by position and opens either a feature screen
 * or a category page. The tile stays disabled until onResume re-enables all six. The home data
 * list is the state shared between the observer that sets it and the click handler that reads it.
 */
package telvoto.purplebureau_hr_system_android_frontend.main6;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.activities.adapters.naos_home_adapters.NewsListAdapter;
import telvoto.purplebureau_hr_system_android_frontend.activities.dynamic_pages.CategoryPagesActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.DrawerActivity;
import telvoto.purplebureau_hr_system_android_frontend.models.FcmTokenResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.home7_models.HomePage;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.home6_view_models.Home6ViewModel;

public class Main6Activity extends DrawerActivity {

    @BindView(R.id.newsRecyclerView)
    RecyclerView newsRecyclerView;

    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.image4)
    ImageView image4;
    @BindView(R.id.image5)
    ImageView image5;
    @BindView(R.id.image6)
    ImageView image6;

    @BindView(R.id.imageBanner)
    ImageView imageBanner;

    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.textView6)
    TextView textView6;


    /**
     * Parallel lists in layout order: index i in both lists is tile i+1, which matches position i
     * in the home data list.
     */
    List<ImageView> imagesList = new ArrayList<>();
    List<TextView> textViewsList = new ArrayList<>();

    Home6ViewModel home6ViewModel;
    /**
     * Null until the first home data arrives, and onItemClick returns early while it is null. Each
     * LiveData update replaces it wholesale.
     */
    List<HomePage> home6DataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main6);
        // Must run after setContentView and before the lists below are built, since the bound
        // fields are still null until this call.
        ButterKnife.bind(this);


        imagesList.add(image1);
        imagesList.add(image2);
        imagesList.add(image3);
        imagesList.add(image4);
        imagesList.add(image5);
        imagesList.add(image6);

        textViewsList.add(textView1);
        textViewsList.add(textView2);
        textViewsList.add(textView3);
        textViewsList.add(textView4);
        textViewsList.add(textView5);
        textViewsList.add(textView6);

        newsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The view model survives configuration changes, but both loads below are still requested
        // again on every onCreate.
        home6ViewModel = ViewModelProviders.of(this).get(Home6ViewModel.class);
        home6ViewModel.processToGetHomeData();
        // Requires UserData's employee to be set before this screen opens. Its id is sent as a
        // string.
        home6ViewModel.getSubOrdinatesCount(String.valueOf(UserData.getInstance().employee.getId()));

        // Runs on every emission while the activity is at least started. Each run replaces the
        // news adapter and refills the tiles.
        home6ViewModel.getHomeMutableLiveData().observe(this, model -> {
            home6DataList = model.getData().getHomePage();
            newsRecyclerView.setAdapter(new NewsListAdapter(this, model.getData().getNews()));
            Glide.with(this).load(model.getData().getBannar()).into(imageBanner);
            // Bounded by both sizes. With 4 home entries only tiles 1 to 4 are filled and tiles 5
            // and 6 keep their layout content. With 8 entries only the first 6 are shown.
            for (int i = 0; i < model.getData().getHomePage().size() && i < imagesList.size(); i++) {
                // A feature entry takes its icon and title from the local menu lookup by feature
                // id. Any other entry loads its icon from the server-given file name and uses its
                // own name as the label.
                if (home6DataList.get(i).getIsFeature()) {
                    FeatureData featureData = prepareMenu(home6DataList.get(i).getFeatureId());
                    imagesList.get(i).setImageDrawable(getResources().getDrawable(featureData.getFeatureIcon()));
                    textViewsList.get(i).setText(featureData.getFeatureTitle());
                } else {
                    textViewsList.get(i).setText(home6DataList.get(i).getName());
                    Glide.with(this).load(home6DataList.get(i).getIconFileName()).into(imagesList.get(i));
                }
            }
        });

        // Stores the count in preferences under the key sub_ordinates_count. A null emission is
        // ignored.
        home6ViewModel.getFcmTokenResponseLiveData().observe(this, new Observer<FcmTokenResponse>() {
            @Override
            public void onChanged(@Nullable FcmTokenResponse fcmTokenResponse) {
                if (fcmTokenResponse != null) {
                    Settings.saveInPreference(getApplicationContext(), "sub_ordinates_count", fcmTokenResponse.getCount());
                }

            }
        });
    }

    /**
     * One handler serves all six tiles. Tile n maps to home entry n-1 and acts only if the list is
     * that long, so tiles left unfilled by the observer do nothing.
     */
    @OnClick({R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5, R.id.image6})
    void onItemClick(View view) {
        // Home data may not have arrived yet
        if (home6DataList == null)
            return;
        switch (view.getId()) {
            case R.id.image1:
                // Example: with 3 entries, tapping image4 fails its size > 3 check and nothing
                // happens.
                if (home6DataList.size() > 0) {
                    if (home6DataList.get(0).getIsFeature())
                        navigateToFeaturedActivity(home6DataList.get(0).getFeatureId());
                    else
                        navigateToDynamicPages(home6DataList.get(0).getMobileCategoryId(), home6DataList.get(0).getName());
                    // Disabling the tile keeps a second tap from opening the same screen again
                    // before onResume re-enables it.
                    image1.setEnabled(false);
                }

                break;

            case R.id.image2:
                if (home6DataList.size() > 1) {
                    if (home6DataList.get(1).getIsFeature())
                        navigateToFeaturedActivity(home6DataList.get(1).getFeatureId());
                    else
                        navigateToDynamicPages(home6DataList.get(1).getMobileCategoryId(), home6DataList.get(1).getName());
                    image2.setEnabled(false);
                }

                break;

            case R.id.image3:
                if (home6DataList.size() > 2) {
                    if (home6DataList.get(2).getIsFeature())
                        navigateToFeaturedActivity(home6DataList.get(2).getFeatureId());
                    else
                        navigateToDynamicPages(home6DataList.get(2).getMobileCategoryId(), home6DataList.get(2).getName());
                    image3.setEnabled(false);
                }

                break;

            case R.id.image4:
                if (home6DataList.size() > 3) {
                    if (home6DataList.get(3).getIsFeature())
                        navigateToFeaturedActivity(home6DataList.get(3).getFeatureId());
                    else
                        navigateToDynamicPages(home6DataList.get(3).getMobileCategoryId(), home6DataList.get(3).getName());
                    image4.setEnabled(false);
                }

                break;

            case R.id.image5:
                if (home6DataList.size() > 4) {
                    if (home6DataList.get(4).getIsFeature())
                        navigateToFeaturedActivity(home6DataList.get(4).getFeatureId());
                    else
                        navigateToDynamicPages(home6DataList.get(4).getMobileCategoryId(), home6DataList.get(4).getName());
                    image5.setEnabled(false);
                }

                break;

            case R.id.image6:
                if (home6DataList.size() > 5) {
                    if (home6DataList.get(5).getIsFeature())
                        navigateToFeaturedActivity(home6DataList.get(5).getFeatureId());
                    else
                        navigateToDynamicPages(home6DataList.get(5).getMobileCategoryId(), home6DataList.get(5).getName());
                    image6.setEnabled(false);
                }

                break;
        }
    }

    /**
     * The application context only resolves the target component. startActivity is called on this
     * activity, so no new-task flag is needed.
     */
    public void navigateToDynamicPages(int categoryId, String categoryName) {
        Intent intent = new Intent(getApplicationContext(), CategoryPagesActivity.class);
        intent.putExtra("CATEGORY_ID", categoryId);
        intent.putExtra("CATEGORY_NAME", categoryName);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Undoes the setEnabled(false) from onItemClick when the user returns. On first start the
        // tiles are already enabled, so this changes nothing.
        super.onResume();
        image1.setEnabled(true);
        image2.setEnabled(true);
        image3.setEnabled(true);
        image4.setEnabled(true);
        image5.setEnabled(true);
        image6.setEnabled(true);
    }

    @Override
    public void setToolBarBackgroundColor(int backgroundColorCode) {
        super.setToolBarBackgroundColor(backgroundColorCode);
    }
}
