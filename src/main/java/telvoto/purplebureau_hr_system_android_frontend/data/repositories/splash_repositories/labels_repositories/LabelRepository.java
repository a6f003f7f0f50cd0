package telvoto.purplebureau_hr_system_android_frontend.data.repositories.splash_repositories.labels_repositories;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.AppDatabase;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.Dao.LabelDao;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Label;
import telvoto.purplebureau_hr_system_android_frontend.fcm.AppController;
import telvoto.purplebureau_hr_system_android_frontend.webservices.APIProvider;

/**
 * Serves labels from the local database and fetches fresh ones from the backend by appearance id.
 */
public class LabelRepository implements LabelsDataProvider {

    // region Fields
    private LabelDao mDao = AppDatabase.getInstance(AppController.context).labelDao();
    // endregion Fields

     // region Label Dao Actions
    @Override
    public List<Label> fetchLabels() {
        List<Label> labels = mDao.fetchLabels();
        // A null from the DAO is passed through to the caller unchanged.
        return labels == null ? null: labels;
    }
    // endregion Label Dao Actions

    // region Label Endpoint Actions
    @Override
    public Single<ArrayList<Label>> fetchLabelsFromBE(int appearanceId) {
        return APIProvider.getApiService().getLables(appearanceId);
    }
    // endregion Label Endpoint Actions

    // region Save Labels
    public void saveLabels(List<Label> labels) {
        mDao.dropLables();
        mDao.insertLabel(labels);
    }
    // endregion Save Labels
}
