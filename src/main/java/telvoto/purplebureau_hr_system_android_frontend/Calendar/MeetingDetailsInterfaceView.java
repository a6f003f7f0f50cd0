/*
 * Callback for a screen showing one company event's details; loading and error callbacks come from
 * BaseInterfaceView.
 */
package telvoto.purplebureau_hr_system_android_frontend.Calendar;

import telvoto.purplebureau_hr_system_android_frontend.base.BaseInterfaceView;
import telvoto.purplebureau_hr_system_android_frontend.models.CompanyEventDetailsObject;

public interface MeetingDetailsInterfaceView extends BaseInterfaceView {

    void onCompanyEventDetailsObjectLoaded(CompanyEventDetailsObject companyEventDetailsObject);
}
