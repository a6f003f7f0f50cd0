/*
 * Brings the login result into the local Room store and serves the cached account data back. login
 * calls the remote API and, on the way through, writes the company, employee, appearance,
 * languages, user and categories into the DAO, so later calls to the plain getters read what the
 * last login stored. Getters and savers call the DAO directly on the calling thread. Only login
 * applies the two schedulers given to the constructor. logout and the remote call behind login use
 * the shared API service.
 */
package telvoto.purplebureau_hr_system_android_frontend.data.repositories.splash_repositories;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.AppDatabase;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.Dao.AuthDao;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Appearance;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Company;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Employee;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.MobileCategories;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.MobileLanguage;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Term;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.User;
import telvoto.purplebureau_hr_system_android_frontend.fcm.AppController;
import telvoto.purplebureau_hr_system_android_frontend.models.Auth.LogoutRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.AuthResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.EnhancedAPIBase.MessageResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.LoginRequest;
import telvoto.purplebureau_hr_system_android_frontend.webservices.APIProvider;

import retrofit2.Response;

public class AuthRepository {

    // region Fields
    private final AuthDao authDao = AppDatabase.getInstance(AppController.context).authDao();
    /**
     * Used by observeOn in login, so the map step that writes to the database runs on this
     * scheduler.
     */
    private final Scheduler androidScheduler;
    /**
     * Used by subscribeOn in login, which sets where the request chain is subscribed.
     */
    private final Scheduler processScheduler;
    // endregion Fields

    // region Constructor
    public AuthRepository(Scheduler androidScheduler, Scheduler processScheduler) {
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }
    // endregion Constructor

     // region User Actions
    public Single<AuthResponse> login(LoginRequest loginRequeste) {
        // Because map comes after observeOn, every DAO write below runs on androidScheduler, not
        // on processScheduler.
        return APIProvider.getApiService()
                .login(loginRequeste)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .map(response->{
                   // A null response passes through with nothing written.
                   if(response == null){return response;}
                   // A company in the response clears the stored employees. This must happen
                   // before the employee insert below, or the new employee would be deleted.
                   if(response.getCompany() != null){
                        authDao.insert(response.getCompany());
                        authDao.dropEmployees();
                   }
                   if(response.getEmployee() != null){authDao.insert(response.getEmployee());}
                   if(response.getAppearances() != null){authDao.insert(response.getAppearances());}
                   // Stored languages are cleared whenever any exist, even if the response has
                   // none. A response with null languages therefore leaves the table empty.
                   // Categories below follow the same rule.
                   if (authDao.fetchLanguages().size() > 0){authDao.dropLanguages();}
                   if(response.getMobile_languages() != null){authDao.insert(response.getMobile_languages());}
                   if(response.getUser() != null){ authDao.insert(response.getUser());}
                   if (authDao.fetchMobileCategories().size() > 0){authDao.dropMobileCategories();}
                   if(response.getCategories() != null){authDao.insertMobileCategories(response.getCategories());}
                   return response;
                });
    }

    /**
     * The response is wrapped in a Retrofit Response, so callers can read the HTTP status as well
     * as the body.
     */
    public Single<Response<MessageResponse>> logout(LogoutRequest logoutRequest) {
        return APIProvider.getApiService().logout(logoutRequest);
    }

    public Company getCompany(){
        return this.authDao.fetchComapy();
    }

    public User getUser(){
        return this.authDao.fetchUser();
    }

    public Employee getEmployee() {
        return this.authDao.fetchEmployee();
    }

    public void saveTerms(Term term) {
        // A null term is ignored. The other savers pass their argument straight to the DAO.
        if(term != null){
            this.authDao.insert(term);
        }
    }

    public List<MobileLanguage> getMobileLanguages(){
        return this.authDao.fetchLanguages();
    }

    public List<MobileCategories> getMobileCategories(){
        return this.authDao.fetchMobileCategories();
    }

    public Appearance getAppearance(){return this.authDao.fetchAppearance();}

    public void saveCompany(Company company) {
        this.authDao.insert(company);
    }

    public void saveAppearance(Appearance appearance) {
        this.authDao.insert(appearance);
    }
     // endregion User Actions
}
