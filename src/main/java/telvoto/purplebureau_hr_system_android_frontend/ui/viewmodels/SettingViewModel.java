/*
 * Settings-screen view model that stores the chosen language id and sends employee setting changes
 * (mobile language, privacy flags, password) to the backend, and also fetches current settings and
 * labels. Each network call is an RxJava Single subscribed on the io scheduler and observed on the
 * Android main thread, handled by a PurpleSingleObserver that receives this view model. Results
 * reach the UI through the public MutableLiveData fields. didUpdateEmployee is shared by the
 * language, privacy and password updates, so an observer cannot tell which one finished. A
 * response that is not successful returns early and posts nothing.
 */
package telvoto.purplebureau_hr_system_android_frontend.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Label;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.MobileLanguage;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.PurpleSingleObserver;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.SettingsRepository;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.splash_repositories.labels_repositories.LabelRepository;
import telvoto.purplebureau_hr_system_android_frontend.fcm.AppController;
import telvoto.purplebureau_hr_system_android_frontend.models.changPassword.ChangePasswordModels;
import telvoto.purplebureau_hr_system_android_frontend.models.changPassword.Employee;
import telvoto.purplebureau_hr_system_android_frontend.models.employee_profile.UpdateProfileRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.employee_profile.UpdateProfileRequestEmployee;
import telvoto.purplebureau_hr_system_android_frontend.models.employee_profile.UpdateProfileResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.employees.listing.EmployeeDataAndPrivacy;

import retrofit2.Response;

public class SettingViewModel extends BaseViewModel {
  /**
   * One repository instance serves every update and fetch call in this class.
   */
  SettingsRepository settingsRepository = new SettingsRepository();
  public MutableLiveData<Boolean> didUpdateEmployee = new MutableLiveData<>();
  public MutableLiveData<Boolean> didLoadLabels = new MutableLiveData<>();
  public MutableLiveData<EmployeeDataAndPrivacy> employeeDetailsResponseMutableLiveData =new MutableLiveData<>();
  /**
   * Only updatePrivacy writes here; language update failures go to onRetrieveDataError instead.
   */
  public MutableLiveData<Throwable> updateEmployeeError = new MutableLiveData<>();

  /**
   * Reads "lang_id" from preferences and returns -1 when nothing has been saved; getLabels sends
   * this value to the backend.
   */
  public int getLangId() {
    return Settings.getIntFromPreference(AppController.context,"lang_id",-1);
  }

  /**
   * Only changes local state: the preference and the cached employee's language id. Requires
   * UserData's employee and its mobile language to be set. Sending the change to the server is
   * done separately by updateMobileLanguage.
   */
  public void saveLangId(int langId){
    Settings.saveInPreference(AppController.context,"lang_id",langId);
    UserData.getInstance().employee.getMobile_language().setId(langId);
  }

  /**
   * Returns the list held by the UserData singleton itself, not a copy.
   */
  public List<MobileLanguage> getLanguages(){
    return UserData.getInstance().mobileLanguages;
  }

  public void updateMobileLanguage(int id) {

    UpdateProfileRequest request = new UpdateProfileRequest();
    UpdateProfileRequestEmployee employee = new UpdateProfileRequestEmployee();
    // The id is sent as text, e.g. 3 becomes "3". The request sets only this field on the
    // employee.
    employee.setMobile_language_id(id+"");
    request.setEmployee(employee);
    // subscribeOn runs the request on the io scheduler, while observeOn delivers the callbacks on
    // the main thread.
    settingsRepository.updateEmployeeSettings(Settings.getEmployeeId(), request)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new PurpleSingleObserver<Response<UpdateProfileResponse>>(this,false) {
      // Empty override that does not call super, unlike onSuccess below.
      @Override
      public void onSubscribe(Disposable d) {
      }

      @Override
      public void onSuccess(Response<UpdateProfileResponse> naosUpdateProfileResponse) {
        super.onSuccess(naosUpdateProfileResponse);
        // A non-2xx response ends here, so didUpdateEmployee is not posted.
        if(!naosUpdateProfileResponse.isSuccessful()){
          return;
        }
        if (naosUpdateProfileResponse != null) {
          didUpdateEmployee.postValue(true);
        }
      }

      @Override
      public void onError(Throwable e) {

        // Failures go through BaseViewModel's error and finish handlers rather than
        // updateEmployeeError.
        onRetrieveDataError(e);
        onRetrieveDataFinish();
      }
    });
  }

  /**
   * Fetches labels for the stored language id, which is -1 if none was ever saved.
   */
  public void getLabels() {
    LabelRepository labelRepository = new LabelRepository();
    labelRepository
            .fetchLabelsFromBE(getLangId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                    new PurpleSingleObserver<ArrayList<Label>>(this,true){
                      @Override
                      public void onSuccess(ArrayList<Label> labels) {
                        super.onSuccess(labels);
                        if(labels==null){
                          return;
                        }
                        if(labels!=null) {
                          // The fetched labels are saved first, and then read back on the next
                          // step, so UserData holds what the repository returns after the save.
                          labelRepository.saveLabels(labels);
                        }

                        UserData.getInstance().labels = labelRepository.fetchLabels();
                        // Posted only after UserData.labels has been replaced, so observers can
                        // read the new labels at once.
                        didLoadLabels.postValue(true);
                      }
                    }
            );



  }

  public void updatePrivacy(boolean isMobileChecked, boolean isFacebookChecked, boolean isTwitterChecked,
                            boolean isLinkedInChecked, boolean isLandlineChecked, boolean isEmailChecked, boolean isImageChecked, boolean isNotifyChecked) {
    UpdateProfileRequest request = new UpdateProfileRequest();
    UpdateProfileRequestEmployee employee = new UpdateProfileRequestEmployee();

    // Each flag is sent as the text "true" or "false" through string concatenation.
    employee.setAccessibility_twitter(isTwitterChecked + "");
    employee.setAccessibility_linked_in(isLinkedInChecked + "");
    employee.setAccessibility_facebook(isFacebookChecked + "");
    employee.setAccessibility_contact_work_email(isEmailChecked + "");
    employee.setAccessibility_contact_work_phone(isLandlineChecked + "");
    employee.setAccessibility_avatar(isImageChecked + "");
    employee.setAccessibility_contact_work_mobile(isMobileChecked + "");
    employee.setAccessibility_notify(isNotifyChecked+"");


    request.setEmployee(employee);

    settingsRepository.updateEmployeeSettings(Settings.getEmployeeId(), request)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new PurpleSingleObserver<Response<UpdateProfileResponse>>(this,true) {
      @Override
      public void onSuccess(Response<UpdateProfileResponse> o) {
        super.onSuccess(o);
        // A non-2xx response returns here without posting to either LiveData.
        if(!o.isSuccessful()){
          return;
        }
          didUpdateEmployee.postValue(true);
      }

      @Override
      public void onError(Throwable e) {
        // setValue needs the main thread. That holds here because observeOn delivers onError on
        // the main thread.
        updateEmployeeError.setValue(e);
        onRetrieveDataFinish();
      }
    });
  }
  public void changePassword(String oldPassword, String newPassword) {
    ChangePasswordModels changePasswordModels=new ChangePasswordModels();
    Employee employee=new Employee();
    employee.setPasswordOld(oldPassword);
    employee.setPassword(newPassword);
    // The confirmation is filled from the same new password, so the two always match in the
    // request.
    employee.setPasswordConfirmation(newPassword);
    changePasswordModels.setEmployee(employee);
    settingsRepository.changeEmployeePassword(Settings.getEmployeeId(),changePasswordModels)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(new PurpleSingleObserver<Response<ChangePasswordModels>>(this,true) {
              @Override
              public void onSuccess(Response<ChangePasswordModels> o) {
                super.onSuccess(o);

                if(!o.isSuccessful()){
                  return;
                }
                // Once the change succeeds, the "isChecked" preference is reset to false, before
                // the shared update flag is posted.
                Settings.saveBooleanInPreference(AppController.context, "isChecked", false);

                  didUpdateEmployee.postValue(true);

                    }
            });
  }
  /**
   * Loads the employee's current data and privacy settings by the stored employee id, for the
   * screen to show.
   */
  public void getEmployeeSettings()
  {
    settingsRepository.getEmployeeSettings(Settings.getEmployeeId())
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(new PurpleSingleObserver<Response<EmployeeDataAndPrivacy>>(this,true){
              @Override
              public void onSuccess(Response<EmployeeDataAndPrivacy> employeeDetailsResponse) {

                super.onSuccess(employeeDetailsResponse);
                if(!employeeDetailsResponse.isSuccessful()){
                  return;
                }

                // Posts the parsed body of a successful response for the screen to read.
                employeeDetailsResponseMutableLiveData.postValue(employeeDetailsResponse.body());
              }
              @Override
              public void onError(Throwable e) {

                // Errors go only to the base observer's handling; no LiveData is set here.
                super.onError(e);
              }
            });
  }
}
