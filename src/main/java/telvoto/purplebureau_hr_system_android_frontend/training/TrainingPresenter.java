/*
 * Drives the training screen: each request method builds a TrainingRepository call, runs it on a
 * new thread, moves results to the Android main thread and reports them to the
 * TrainingInterfaceView. Every subscription is added to the CompositeDisposable passed in, so
 * disposing that container cancels pending calls. The view gets showLoadingAnimation on subscribe
 * and hideLoadingAnimation when the stream ends, and failures reach processError, which turns them
 * into a message.
 */
package telvoto.purplebureau_hr_system_android_frontend.training;

import android.app.Activity;
import android.content.Context;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.activities.customs.OnDataCaptureListener;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.TrainingRepository;
import telvoto.purplebureau_hr_system_android_frontend.models.TrainingList;
import telvoto.purplebureau_hr_system_android_frontend.models.TrainingResponse;

public class TrainingPresenter {
    private TrainingInterfaceView trainingInterfaceView;
    private CompositeDisposable compositeDisposable;
    /**
     * Used only by processError to look up error strings; the Context arguments of the request
     * methods go to the repository instead.
     */
    private Activity context;
    private TrainingList datum;

    public TrainingPresenter(TrainingInterfaceView trainingInterfaceView, CompositeDisposable compositeDisposable, Activity context) {
        this.trainingInterfaceView = trainingInterfaceView;
        this.compositeDisposable = compositeDisposable;
        this.context = context;
    }

    /**
     * offset is passed to the repository unchanged. With a listener, the items and page count go
     * to it and the view's onTrainingLoaded is skipped; without one, the whole response goes to
     * the view along with loadMore.
     */
    public void getTraining(Context context, String offset, OnDataCaptureListener<TrainingList> listener, boolean loadMore) {
        TrainingRepository trainingRepository = new TrainingRepository();
        compositeDisposable.add(trainingRepository.getTrainingListResponse(context, offset)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(trainingInterfaceView::showLoadingAnimation)
                .doFinally(trainingInterfaceView::hideLoadingAnimation)
                .subscribe(trainingResponse -> {
                    if (listener != null) {
                        // total_pages arrives as a string and is parsed here, so "5" gives 5; a
                        // non-numeric value or a missing meta throws inside this handler, and
                        // RxJava routes that to processError as a generic server error.
                        listener.onDataCapture(trainingResponse.getData(), Integer.parseInt(trainingResponse.getMeta().getPagination().getTotal_pages()));
                    } else {
                        trainingInterfaceView.onTrainingLoaded(trainingResponse, loadMore);
                    }
                }, this::processError));
    }

    public void acceptTrainingResponse(Context context, String id) {
        TrainingRepository trainingRepository = new TrainingRepository();
        compositeDisposable.add(trainingRepository.acceptTrainingResponse(context, id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(trainingInterfaceView::showLoadingAnimation)
                .doFinally(trainingInterfaceView::hideLoadingAnimation)
                .subscribe(trainingList -> {
                    trainingInterfaceView.onAccept(trainingList);
                }, this::processError));
    }

    public void declineTrainingResponse(Context context, String id) {
        TrainingRepository trainingRepository = new TrainingRepository();
        compositeDisposable.add(trainingRepository.declineTrainingResponse(context, id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(trainingInterfaceView::showLoadingAnimation)
                .doFinally(trainingInterfaceView::hideLoadingAnimation)
                .subscribe(trainingList -> {
                    trainingInterfaceView.onDecline(trainingList);
                }, this::processError));
    }

    /**
     * doFinally also calls hideLoadingAnimation, so on error the view receives it twice and must
     * tolerate repeat calls.
     */
    private void processError(Throwable throwable) {
        trainingInterfaceView.hideLoadingAnimation();
        // HttpException shows its HTTP status message as is; IOException, such as no connection or
        // a timeout, gets the network error string; anything else, including failures in the
        // success handlers, gets the generic server error.
        if (throwable instanceof HttpException) {
            trainingInterfaceView.showErrorMessage(((HttpException) throwable).message());
        } else if (throwable instanceof IOException) {
            trainingInterfaceView.showErrorMessage(context.getString(R.string.error_network));
        } else {
            trainingInterfaceView.showErrorMessage(context.getString(R.string.error_communicating_with_server));
        }
    }
}
