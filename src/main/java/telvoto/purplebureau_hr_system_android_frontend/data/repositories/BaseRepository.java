/*
 * Base class for repositories that share one ServicesInterface, fetched from ServicesProvider when
 * the subclass is constructed.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories;

import android.content.Context;

import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesInterface;
import telvoto.purplebureau_hr_system_android_frontend.webservices.ServicesProvider;

public class BaseRepository {

    /**
     * Set once in the constructor. Subclasses such as ActionBoardRopository call it directly.
     */
    protected ServicesInterface servicesInterface = null;

    public BaseRepository(Context context) {
        servicesInterface = new ServicesProvider().getApiService(context);
    }
}
