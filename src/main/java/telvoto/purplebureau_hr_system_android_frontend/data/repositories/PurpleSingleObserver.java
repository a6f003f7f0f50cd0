/*
 * Turns Single results into progress and error callbacks on a BaseViewModel. Subscribing may
 * signal a start, and every outcome ends with onRetrieveDataFinish. A Response with a failing HTTP
 * status, or a BaseResponse body that lists errors, is rerouted to onError. The view model thus
 * sees one error path for network, HTTP and server-reported failures.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import io.reactivex.disposables.Disposable;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.models.BaseResponse;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ServerException;

import retrofit2.Response;

public class PurpleSingleObserver<T> extends SingleObserver<T> {

    protected BaseViewModel baseViewModel;
    boolean isShowProgress;

    public PurpleSingleObserver(BaseViewModel baseViewModel , boolean isShowProgress) {
        super(baseViewModel);
        this.baseViewModel = baseViewModel;
        this.isShowProgress = isShowProgress;

    }

    public PurpleSingleObserver(BaseViewModel baseViewModel) {
        super(baseViewModel);
        this.baseViewModel = baseViewModel;
        // With the one-argument constructor, progress is always shown.
        isShowProgress = true;

    }

    @Override
    public void onSubscribe(Disposable d) {
        // isShowProgress only gates the start signal; finish and error callbacks run either way.
        if (isShowProgress) {
            baseViewModel.onRetrieveDataStart();
        }
    }

    @Override
    public void onSuccess(T t) {
        // Only Response values are inspected; a plain model, even a BaseResponse, passes straight
        // through.
        if (t instanceof Response) {
            Response tResponse = ((Response) t);
            if (!tResponse.isSuccessful()) {
                onError(new ServerException(tResponse));
            } else {
                if (tResponse.body() instanceof BaseResponse) {
                    // errors is checked before base. Only the first entry of the first non-empty
                    // list is reported.
                    if (((BaseResponse) tResponse.body()).getErrors() != null && !((BaseResponse)tResponse.body()).getErrors().isEmpty()) {
                        // For a body whose errors list is ["Invalid date"], this reports a
                        // Throwable with message "Invalid date".
                        onError(new Throwable(((BaseResponse) tResponse.body()).getErrors().get(0)));
                    } else if (((BaseResponse) tResponse.body()).getBase() != null && !((BaseResponse)tResponse.body()).getBase().isEmpty()) {
                        onError(new Throwable(((BaseResponse) tResponse.body()).getBase().get(0)));
                    }
            }
        }
        }
        // Runs on every path, so after an error reported above it follows the call already made
        // inside onError.
        baseViewModel.onRetrieveDataFinish();

    }
    @Override
    public void onError(Throwable e) {
        baseViewModel.onRetrieveDataError(e);
        baseViewModel.onRetrieveDataFinish();

    }



}
