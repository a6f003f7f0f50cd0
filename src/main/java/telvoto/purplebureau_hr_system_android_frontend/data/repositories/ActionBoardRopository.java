/*
 * Exposes the action-board calendar request from the ServicesInterface that BaseRepository obtains
 * when the object is constructed.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import io.reactivex.Observable;

import telvoto.purplebureau_hr_system_android_frontend.models.ActionBoardCalender.ActionBoardCalenderResponse;

public class ActionBoardRopository extends BaseRepository {
    public ActionBoardRopository(Context context) {
        super(context);
    }

    /**
     * Returns the service's Observable as is, with no scheduling or mapping added here.
     */
    public Observable<ActionBoardCalenderResponse> getActionBoardCalender() {
        return servicesInterface.getActionBoardCalender();
    }
}
