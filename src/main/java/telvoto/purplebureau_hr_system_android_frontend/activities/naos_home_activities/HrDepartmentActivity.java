package telvoto.purplebureau_hr_system_android_frontend.activities.naos_home_activities;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.my_hr.MyHrRepository;
import telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels.home6_view_models.MyHrViewModel;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;

/**
 * Hosts hrDepartmentRecycler, backed by a MyHrViewModel that gets its data from MyHrRepository.
 */
public class HrDepartmentActivity extends BSActivity<MyHrViewModel> {
    @BindView(R.id.hrDepartmentRecycler)
    RecyclerView hrDepartmentRecycler;

    /**
     * This method is responsible to initialize the ViewModel and
     * binds it to the {@link androidx.lifecycle.LifecycleOwner}
     */
    @Override
    public MyHrViewModel getViewModel() {
        // ViewModelProvider gives back the instance already stored for this activity when there is
        // one. The MyHrViewModel built here is only used the first time. Results are observed on
        // the main thread and the work runs on the io scheduler.
        viewModel = new ViewModelProvider(
                this,
                createViewModelFactory(
                        new MyHrViewModel(
                                new MyHrRepository(),
                                AndroidSchedulers.mainThread(),
                                Schedulers.io()
                        )
                )
        ).get(MyHrViewModel.class);

        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list scrolls vertically in a single column.
        hrDepartmentRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * This method returns the reference of the
     * activity layout Xml file
     *
     * @return int
     */
    @Override
    public int getContentLayout() {
        return R.layout.activity_hr_department;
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
