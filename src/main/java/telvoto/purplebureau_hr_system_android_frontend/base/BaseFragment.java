/*
 * Fragment counterpart of BaseActivity with a typed view model. onCreate takes the model from
 * getBaseViewModel and observes its loading and errorMessage LiveData, showing a progress dialog
 * and a shared server-error toast. It also implements BaseInterfaceView so presenters can drive
 * the same dialog and toasts.
 */
package telvoto.purplebureau_hr_system_android_frontend.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import io.reactivex.disposables.Disposable;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;

public abstract class BaseFragment<T extends BaseViewModel> extends Fragment implements BaseInterfaceView {


    public abstract T getBaseViewModel();

    public T viewModel;

    protected AppProgressDialog dialog;

    protected View view;

    /**
     * Uses getView(), so an error that fires before onCreateView reaches ErrorView with a null
     * view.
     */
    protected Observer<Throwable> errorObserver = throwable -> {
        ErrorView.show(getActivity(), getView(), throwable, getErrorCallBack());
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A model already assigned is kept. getBaseViewModel must return non-null, because
        // settingObservers dereferences the model right away.
        viewModel = viewModel == null ?  getBaseViewModel():viewModel ;

        settingObservers();

    }

    protected void settingObservers() {

        // The fragment itself is the owner, so these observers stay registered across view
        // recreation until the fragment is destroyed. True shows a fresh dialog; false or null
        // dismisses the current one.
        viewModel.loading.observe(this, (isLoading) -> {
            if (isLoading != null && isLoading) {
                if (dialog != null) {
                    dialog = new AppProgressDialog(getActivity());
                }
                dialog = AppProgressDialog.show(getActivity(), null, null, false, true);

            } else {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        // getActivity() and getString need the fragment to be attached, which holds during
        // onCreate.
        Toast serverErrorToast = Toast.makeText(getActivity()
                , getString(R.string.error_communicating_with_server)
                , Toast.LENGTH_SHORT);

        // True shows the toast; false and null both cancel it.
        viewModel.errorMessage.observe(this, (isError) -> {
            if (isError != null && isError) {
                serverErrorToast.show();
            } else if (isError != null) {
                serverErrorToast.cancel();
            } else {
                serverErrorToast.cancel();
            }
        });
    }
    public abstract LifecycleOwner getCurrentOwner();

    public abstract ErrorCallBack getErrorCallBack();

    @Override
    public void hideLoadingAnimation() {

        if (dialog == null) {
            return;
        }

        dialog.dismiss();

    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();

    }

    @Override
    public void showLoadingAnimation(Disposable disposable) {
        // Replaces any held dialog with a newly shown one, which hideLoadingAnimation later
        // dismisses.
        dialog = new AppProgressDialog(getActivity());
        dialog = AppProgressDialog.show(getActivity(), null, null, false, true);
    }

}
