/*
 * Runs the sign-in flow: it checks a company domain, logs in with device details, loads translated
 * labels and logs out, and publishes each outcome through LiveData that the screen observes.
 * Network calls run as RxJava Singles, and most of them are handled by PurpleSingleObserver, which
 * receives this view model and a loading flag. Results are also written to the UserData singleton
 * and to preferences through Settings, so later calls read what earlier ones stored. sendLogin
 * reads the saved "domain" that getCompanySetting or setDomain writes. getLabels reads the
 * employee that login or saveAuthResponseInUserData puts into UserData.
 */
package telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels;

import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Label;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.PurpleSingleObserver;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.splash_repositories.AuthRepository;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.splash_repositories.DomainRepository;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.splash_repositories.labels_repositories.LabelRepository;
import telvoto.purplebureau_hr_system_android_frontend.fcm.AppController;
import telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.data.service.fcm.GenerateDeviceTokenService;
import telvoto.purplebureau_hr_system_android_frontend.models.Auth.DomainResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.Auth.LogoutRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.AuthResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.EnhancedAPIBase.MessageResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.LoginRequest;
import telvoto.purplebureau_hr_system_android_frontend.utils.SingleLiveEvent;

import retrofit2.Response;

public class AuthViewModel extends BaseViewModel {
    public MutableLiveData<AuthResponse> authResponseMutableLiveData;
    /**
     * Set to false when the domain lookup returns no data or returns errors, and set to true only
     * after the domain data has been stored.
     */
    public MutableLiveData<Boolean> checkDomain;
    public MutableLiveData<Boolean> didLoadLabels;
    /**
     * Carries the full DomainResponse. It is set right after checkDomain becomes true, and it is
     * never set for a rejected domain.
     */
    public SingleLiveEvent<DomainResponse> domainResponseSingleLiveEvent;
    /**
     * Supplied through the constructor. Only sendLogin and getCompanySetting use these two;
     * getLabels and logout always use the io scheduler and the main thread.
     */
    private Scheduler androidScheduler;
    private Scheduler processScheduler;
    private CompositeDisposable compositeDisposable;
    /**
     * Becomes true only when logout gets HTTP 200 or 204. It becomes false for any other status
     * and for a failed request.
     */
    private final MutableLiveData<Boolean> isLoggedOutMutableLiveData;
    private final GenerateDeviceTokenService generateDeviceTokenService = new GenerateDeviceTokenService();

    public AuthViewModel(Scheduler androidScheduler, Scheduler processScheduler) {
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
        this.authResponseMutableLiveData = new MutableLiveData<>();
        this.checkDomain = new MutableLiveData<>();
        this.didLoadLabels = new MutableLiveData<>();
        this.domainResponseSingleLiveEvent = new SingleLiveEvent<>();
        this.compositeDisposable = new CompositeDisposable();
        this.isLoggedOutMutableLiveData = new MutableLiveData<>();
    }

    /**
     * canLoad is passed to PurpleSingleObserver, and it also decides whether onRetrieveDataFinish
     * is called on success.
     */
    public void login(AuthRepository authRepository, String email, String password, boolean canLoad) {
        // The request is sent once the token fetch has ended, so it carries the token just fetched.
        generateDeviceTokenService.getFirebaseDeviceToken(() -> sendLogin(authRepository, email, password, canLoad));
    }

    private void sendLogin(AuthRepository authRepository, String email, String password, boolean canLoad) {
        LoginRequest loginRequest = new LoginRequest(email, password);
        // The registration id is read back from the "device_token" preference rather than taken
        // from the token service callback.
        String deviceToken = Settings.getFromPreference(AppController.context, "device_token");

        // Device details
        String osVersion = Build.VERSION.RELEASE;
        String deviceModel = getDeviceName();


        // The app version joins a fixed prefix to the saved domain, so the domain "demo" gives
        // "1.24.22-demo". The domain should therefore be saved before login, which
        // getCompanySetting does once the domain is accepted.
        String newAppVersion = "1.24.22-" + Settings.getFromPreference(AppController.context, "domain");
        loginRequest.setApp_version(newAppVersion);
        loginRequest.setOs("android");
        loginRequest.setOs_version(osVersion);
        loginRequest.setModel(deviceModel);
        loginRequest.setRegistration_id(deviceToken);
        // The request runs on processScheduler and its callbacks arrive on androidScheduler. The
        // order of observeOn and subscribeOn does not change that.
        authRepository.login(loginRequest).observeOn(androidScheduler).subscribeOn(processScheduler).subscribe(new PurpleSingleObserver<AuthResponse>(this, canLoad) {
            @Override
            public void onSuccess(AuthResponse authResponse) {
                super.onSuccess(authResponse);
                if (canLoad) {
                    onRetrieveDataFinish();
                }
                // These two fields are overwritten on every successful login, even when the
                // response carries null for them.
                UserData.getInstance().employee = authResponse.getEmployee();
                UserData.getInstance().company = authResponse.getCompany();
                // Profile preferences are written only when an employee is present. In that case
                // the user's email is read without a null check, so a user is expected alongside
                // the employee.
                if (authResponse.getEmployee() != null) {
                    Settings.saveInPreference(AppController.context, "email", authResponse.getUser().getEmail());
                    Settings.saveInPreference(AppController.context, "id", String.valueOf(authResponse.getEmployee().getId()));
                    // The HR officer page and the old HR request list read these two.
                    Settings.saveInPreference(AppController.context, "HRID", authResponse.getEmployee().getHrData() == null ? "" : String.valueOf(authResponse.getEmployee().getHrData().getId()));
                    Settings.saveInPreference(AppController.context, "InsourcingCompanyId", String.valueOf(authResponse.getEmployee().getAccount_id()));
                    // Stored as the first name and the family name joined by a single space.
                    Settings.saveInPreference(AppController.context, "FULLNAME", authResponse.getEmployee().getFirst_name() + " " + authResponse.getEmployee().getFamily_name());
                    Settings.saveInPreference(AppController.context, "AVATAR", authResponse.getEmployee().getAvatar_mobile());
                    // When the response has no device, the previously saved deviceId stays in
                    // preferences.
                    if (authResponse.getDevice() != null)
                        Settings.saveInPreference(AppController.context, "deviceId", authResponse.getDevice().getId());
                }
                // The value is posted last, so observers that react to it can already read the
                // saved preferences and the UserData fields.
                authResponseMutableLiveData.postValue(authResponse);
            }

            @Override
            public void onError(Throwable e) {
                // Nothing is added beyond the base error handling, and authResponseMutableLiveData
                // is not updated on failure.
                super.onError(e);

            }
        });
    }


    public void getCompanySetting(DomainRepository domainRepository, String domain, boolean canLoad) {
        domainRepository.getCompanySetting(domain).observeOn(androidScheduler).subscribeOn(processScheduler).subscribe(new PurpleSingleObserver<DomainResponse>(this, canLoad) {
            @Override
            public void onSuccess(DomainResponse domainResponse) {
                super.onSuccess(domainResponse);
                // A null response returns before onRetrieveDataFinish and before checkDomain is
                // set, so observers get no result at all.
                if (domainResponse == null) {
                    return;
                }
                if (canLoad) {
                    onRetrieveDataFinish();
                }

                // A missing data block or a non-null errors field rejects the domain, and nothing
                // is saved.
                if (domainResponse.getData() == null || domainResponse.getData().getErrors() != null){
                    AuthViewModel.this.checkDomain.setValue(false);
                    return;
                }

                // The domain is saved only after it has been accepted, and sendLogin later appends
                // it to the app version.
                Settings.saveInPreference(AppController.context, "domain", domain);
                Settings.saveInPreference(AppController.context, "sub_domain", domainResponse.getData().getSubdomain());

                UserData.getInstance().terms = domainResponse.getData().getTerms();
                UserData.getInstance().company = domainResponse.getData().getCompany();
                UserData.getInstance().appearance = domainResponse.getData().getAppearances();

                // checkDomain is set before the single event, both synchronously on the observing
                // thread.
                AuthViewModel.this.checkDomain.setValue(true);
                AuthViewModel.this.domainResponseSingleLiveEvent.setValue(domainResponse);
            }
        });
    }

    /**
     * Decides whether the labels stored on the device match the language and version assigned to
     * the employee, then either fetches them from the backend or loads them locally. Either way it
     * ends by posting didLoadLabels.
     */
    public void getLabels(LabelRepository labelRepository) {
        int savedLangId = Settings.getIntFromPreference(AppController.context, "lang_id");
        // A stored lang_id of 0 is treated as language 1.
        savedLangId = savedLangId != 0 ? savedLangId : 1;

        int savedLangVersion = Settings.getIntFromPreference(AppController.context, "lang_version");
        int savedServerLangId = 1;
        int savedServerLangVersion = 0;

        // When there is no employee or no mobile language, the exception is swallowed and the
        // defaults (language 1, version 0) are kept.
        try {
            savedServerLangId = UserData.getInstance().employee.getMobile_language().getId();
        } catch (Exception ignored) {
        }

        try {
            savedServerLangVersion = UserData.getInstance().employee.getMobile_lang_ver();
        } catch (Exception ignored) {
        }

        // The labels are fetched when there is no employee, when the stored id or version differs
        // from the employee's, or when nothing has been stored yet. For example, stored language 2
        // at version 5 against an employee on language 2 at version 6 triggers a fetch.
        if (UserData.getInstance().employee == null || savedLangId != savedServerLangId || savedLangVersion != savedServerLangVersion || Settings.getIntFromPreference(AppController.context, "lang_id") == 0) {
            int finalSavedServerLangId = savedServerLangId;
            int finalSavedServerLangVersion = savedServerLangVersion;
            // This path always passes true for the loading flag and always fetches the server
            // language id, which is 1 when there is no employee.
            labelRepository.fetchLabelsFromBE(savedServerLangId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new PurpleSingleObserver<ArrayList<Label>>(this, true) {

                @Override
                public void onSuccess(ArrayList<Label> labels) {
                    super.onSuccess(labels);
                    if (labels == null) {
                        return;
                    }
                    labelRepository.saveLabels(labels);
                    // The server id and version are stored only after the labels have been saved,
                    // so the next call with the same values takes the local branch.
                    Settings.saveInPreference(AppController.context, "lang_id", finalSavedServerLangId);
                    Settings.saveInPreference(AppController.context, "lang_version", finalSavedServerLangVersion);
                    // The list is re-read from the repository rather than taken from the response.
                    UserData.getInstance().labels = labelRepository.fetchLabels();
                    AuthViewModel.this.didLoadLabels.postValue(true);
                }

                @Override
                public void onError(Throwable e) {
                    // The base error handling is skipped here; observers only receive false.
                    AuthViewModel.this.didLoadLabels.postValue(false);

                }
            });
        } else {
            // Local path: the stored labels are used without a network call.
            UserData.getInstance().labels = labelRepository.fetchLabels();
            AuthViewModel.this.didLoadLabels.postValue(true);
        }
    }

    /**
     * Reads the "isChecked" preference and defaults to false when it is absent.
     */
    public boolean isRemember() {
        return Settings.getBoolFromPreference(AppController.context, "isChecked", false);
    }

    public String getDomain() {
        return Settings.getDomain(AppController.context);
    }

    public void setDomain(String domain) {
        Settings.saveInPreference(AppController.context, "domain", domain);
    }

    public String getEmail() {
        return Settings.getEmail(AppController.context);
    }

    public String getPassword() {
        return Settings.getPassword(AppController.context);
    }

    /**
     * Builds a readable device name. A manufacturer "acme" with the model "acme x1" gives "Acme
     * X1", and with the model "Z2" it gives "Acme Z2". The prefix check is case-sensitive.
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Uppercases the first letter of each word, where a word starts at the beginning or after
     * whitespace. Non-letters keep the flag raised, so "1st phone" becomes "1St Phone". Null or
     * empty input is returned unchanged.
     */
    public String capitalize(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        char[] arr = str.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }
        return phrase.toString();
    }

    /**
     * Fills UserData from the values the repository holds, without a network call. Unlike login,
     * it also sets the languages, the categories and the user.
     */
    public void saveAuthResponseInUserData(AuthRepository authRepository) {
        UserData.getInstance().company = authRepository.getCompany();
        UserData.getInstance().employee = authRepository.getEmployee();
        UserData.getInstance().mobileLanguages = authRepository.getMobileLanguages();
        UserData.getInstance().mobileCategories = authRepository.getMobileCategories();
        UserData.getInstance().appearance = authRepository.getAppearance();
        UserData.getInstance().user = authRepository.getUser();
    }

    public SingleLiveEvent<DomainResponse> getDomainResponseSingleLiveEvent() {
        return domainResponseSingleLiveEvent;
    }

    /**
     * Uses a plain SingleObserver and drives the start, finish and error callbacks itself instead
     * of going through PurpleSingleObserver.
     */
    public void logout(AuthRepository authRepository, String messaging_token) {

        authRepository.logout(new LogoutRequest(messaging_token))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<Response<MessageResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        onRetrieveDataStart();
                        // The subscription is kept so that onCleared can dispose of it if the view
                        // model is cleared while the request is in flight.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Response<MessageResponse> logoutResponse) {
                        onRetrieveDataFinish();
                        // Only 200 and 204 count as logged out; a 401, for example, gives false.
                        isLoggedOutMutableLiveData.setValue(logoutResponse.code() == 200 || logoutResponse.code() == 204);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRetrieveDataError(e);
                        isLoggedOutMutableLiveData.setValue(false);
                    }
                });
    }

    public MutableLiveData<Boolean> getIsLoggedOutMutableLiveData() {
        return isLoggedOutMutableLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The container is disposed only once, so calling onCleared again is a no-op.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
