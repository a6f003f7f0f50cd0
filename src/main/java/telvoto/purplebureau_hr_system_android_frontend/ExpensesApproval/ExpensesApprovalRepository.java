/*
 * Data-access layer for expense approvals. Each method builds a new ServicesProvider, gets the API
 * service for the given context and returns that Observable unchanged, leaving threading and
 * subscription to the caller.
 */
package telvoto.purplebureau_hr_system_android_frontend.ExpensesApproval;

import android.content.Context;

import io.reactivex.Observable;

import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesApproval_HistoryModels.ExpensesApprovalResponseModel;
import telvoto.purplebureau_hr_system_android_frontend.models.ExpensesResponse;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesProvider;

public class ExpensesApprovalRepository {

    public Observable<ExpensesApprovalResponseModel> getExpensesToBeApproved(Context context,int page) {

        // page is 1-based, as the view model passes it; with Retrofit's RxJava adapter the request
        // only runs once someone subscribes.
        return new ServicesProvider().getApiService(context).getExpensesToBeApproved(page);
    }

    public Observable<ExpensesApprovalResponseModel> getExpensesToBeApproved_History(Context context, int page) {

        return new ServicesProvider().getApiService(context).getExpensesToBeApproved_History(page);
    }


    public Observable<ExpensesResponse> patchExpense(Context context,ExpensesApprovalUpdateModel expensesApprovalUpdateModel, String id) {

        // id identifies the expense to change; the body carries the approve or reject flag.
        return new ServicesProvider().getApiService(context).patchExpense(expensesApprovalUpdateModel, id);
    }

}
