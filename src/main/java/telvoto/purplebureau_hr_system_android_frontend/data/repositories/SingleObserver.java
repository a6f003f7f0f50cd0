/*
 * Adapts an RxJava Single's lifecycle to a BaseViewModel's loading callbacks: subscription marks
 * the start, and either outcome marks the finish.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import io.reactivex.disposables.Disposable;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;

public class SingleObserver<T> implements io.reactivex.SingleObserver<T>{

    BaseViewModel viewModel;
    public SingleObserver(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.onRetrieveDataStart();
    }

    @Override
    public void onSuccess(T t) {
        viewModel.onRetrieveDataFinish();

    }

    @Override
    public void onError(Throwable e) {
        // The error is passed on before onRetrieveDataFinish, so success and failure both end with
        // the same finish call.
        viewModel.onRetrieveDataError(e);
        viewModel.onRetrieveDataFinish();

    }


}
