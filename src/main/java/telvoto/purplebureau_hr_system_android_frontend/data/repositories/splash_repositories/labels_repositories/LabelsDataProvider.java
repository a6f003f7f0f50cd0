package telvoto.purplebureau_hr_system_android_frontend.data.repositories.splash_repositories.labels_repositories;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Label;

/**
 * Splits label access into the remote fetch, keyed by appearance id, and the locally stored copy.
 */
public interface LabelsDataProvider {
    // region Label Endpoint Actions
    public Single<ArrayList<Label>> fetchLabelsFromBE(int appearance);
    // endregion Label Endpoint Actions

    // region Label Dao Actions
    public List<Label> fetchLabels();
    // endregion Label Dao Actions
}
