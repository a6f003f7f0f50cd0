/*
 * Callbacks that a screen implements so expense logic can report its progress and results: loading
 * start (given the request's Disposable) and loading end, an error text, and expenses that were
 * loaded, added or edited.
 */
package telvoto.purplebureau_hr_system_android_frontend.Expenses;

import io.reactivex.disposables.Disposable;

import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesModel;
import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesResponse;

public interface ExpensesInterfaceView {

    void showLoadingAnimation(Disposable subscribeOn);

    void hideLoadingAnimation();

    void showErrorMessage(String errorMessage);

    void onExpensesLoaded(ExpensesModel expensesModel);

    void onExpensesAdded(ExpensesResponse response);

    void onExpensesEdited(ExpensesResponse response);

}
