/*
 * Serves as the home screen after login. onCreate publishes the activity through static fields,
 * sets translated tile labels, starts push registration and a token loader, caches alarm types,
 * alarm severities and company access settings in preferences, and loads the company header logo.
 * Tile click handlers open the matching screens; the two subordinate screens are gated on the
 * "sub_ordinates_count" preference that onFinishLoading writes. A local broadcast receiver, active
 * between onResume and onPause, opens a NotificationAlert screen for type-4 push notifications.
 * The chosen language is kept under "languageToLoad" in the "language" preferences file.
 */
package telvoto.purplebureau_hr_system_android_frontend.MainPurpleTreePage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.UUID;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.NewSettings;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData;
import telvoto.purplebureau_hr_system_android_frontend.URLS;
import telvoto.purplebureau_hr_system_android_frontend.activities.Employees.UI.EmployeesHomeActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.GameChoiceActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyInformation.UI.MyInformationActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.MyVacationsActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.NewVacationRequests;
import telvoto.purplebureau_hr_system_android_frontend.activities.NotificationAlert;
import telvoto.purplebureau_hr_system_android_frontend.activities.SalaryInfoActivity;
import telvoto.purplebureau_hr_system_android_frontend.activities.SubordinatesVacationActivity;
import telvoto.purplebureau_hr_system_android_frontend.base.DrawerActivity;
import telvoto.purplebureau_hr_system_android_frontend.data.repositories.MultiGameRepository;
import telvoto.purplebureau_hr_system_android_frontend.fcm.GCMSendTokenDataLoader;
import telvoto.purplebureau_hr_system_android_frontend.fcm.GcmIntentService;
import telvoto.purplebureau_hr_system_android_frontend.managers.CategoriesManager;
import telvoto.purplebureau_hr_system_android_frontend.managers.SendNotificationManager;
import telvoto.purplebureau_hr_system_android_frontend.models.AlarmTypesResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.FcmTokenRequest;
import telvoto.purplebureau_hr_system_android_frontend.models.FcmTokenResponse;
import telvoto.purplebureau_hr_system_android_frontend.models.GameModels.GamesCanPlayModel;
import telvoto.purplebureau_hr_system_android_frontend.models.NaosCompanyResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainPurpleTreeActivity extends DrawerActivity implements
		AdapterView.OnItemClickListener {

	private static final String TAG =  MainPurpleTreeActivity.class.getSimpleName();
	/**
	 * Static, so it is shared by every instance; onCreate fills it from the current user's
	 * authentication token.
	 */
	static String auth;
	String email;
	ActionBarDrawerToggle mDrawerToggle;
	public static boolean isRunning = false;
	/**
	 * Static; set in onCreate from getInstance(), which at that point returns the activity being
	 * created.
	 */
	public static Context baseContext = null;

	DrawerLayout mDrawerLayout;
	RecyclerView mDrawerList;
	ListView mDrawerList2;

	ViewPager mPager1;

	TextView txt_emp,txt_req,txt_vac,myinf, txt_salary,txt_games, req,txt_develop;
	ImageButton prev,next;
	ImageView img_emp;
	ImageView main_header_image;
	FrameLayout layout;
	public ProgressDialog progDailog;

	/**
	 * Both typefaces are static and are reloaded from assets on every onCreate, so other classes
	 * reading them see the fonts from the latest launch.
	 */
	public static Typeface tf_bold;

	public static Typeface tf;

	private Timer myTimer;

	JSONObject object;
	/**
	 * Holds the last subordinate count received by onFinishLoading.
	 */
	static int length;
	BroadcastReceiver receiver;
	protected static MainPurpleTreeActivity instance;
	public static boolean loadNotifications = true;
	public static boolean firstTime = true;
	FcmTokenRequest request;
	String token;
	/**
	 * url_cat is assigned in onCreate and used by the company settings call in getAlarmSeverity.
	 */
	static String cat_id,url_cat;
	CategoriesManager Cat_Manager;
	Bundle i;

	/**
	 * Returns the activity stored by onCreate, or a newly constructed object when nothing has been
	 * stored yet.
	 */
	public static MainPurpleTreeActivity getInstance(){
		if(instance == null)
			instance = new MainPurpleTreeActivity();
		return instance;
	}
	 /**
	  * The prefix check is case-sensitive. For example, manufacturer "acme" with model "acme x1"
	  * gives "Acme X1", while model "Z9" gives "Acme Z9".
	  */
	 public static  String getDeviceName() {
		  String manufacturer = Build.MANUFACTURER;
		  String model = Build.MODEL;
		  if (model.startsWith(manufacturer)) {
			return capitalize(model);
		  } 
		  return capitalize(manufacturer) + " " + model;
		}
	// upper-cases the first letter of every whitespace-separated word
	public static  String capitalize(String str) {
		  // Null or empty input is returned unchanged.
		  if (TextUtils.isEmpty(str)) {
			return str;
		  }
		  char[] arr = str.toCharArray();
		  String phrase = "";
		  boolean capitalizeNext = true;
		  for (char c : arr) {
			// The capitalize flag stays set until a letter appears, so leading digits are skipped:
			// "9ab cd" becomes "9Ab Cd". Letters after the first one in a word keep their case.
			if (capitalizeNext && Character.isLetter(c)) {
				phrase += Character.toUpperCase(c);
				capitalizeNext = false;
			} else {
				if (Character.isWhitespace(c)) {
					capitalizeNext = true;
				}
				phrase += c;
			}
		  }
		  return phrase;
		}
	//variables of the language
	public String L1 = "en";
	public String L2 = "ar";
	/**
	 * setCurrentLanguage sets this to true after it commits a new language.
	 */
	public boolean languageChanged = false;


	MultiGameRepository multiGameRepository = new MultiGameRepository();
	/**
	 * The order inside onCreate matters. manager must exist before getAlarmType and
	 * getAlarmSeverity run, instance must be set before getInstance() is called, and
	 * setContentView must run before the findViewById calls and putLanguageLabels.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		manager = new SendNotificationManager();

		MainPurpleTreeActivity.instance = this;
		MainPurpleTreeActivity.isRunning = true;
		L1 = getString(R.string.L1);
		L2 = getString(R.string.L2);

		initializeLanguage();
		SharedPreferences preferences = getSharedPreferences("Language",Context.MODE_PRIVATE);
		// The preference defaults to 1 when missing. A value of 2 shrinks the manager-approval
		// tile text to 11.5sp.
		final int currentLanguage = Settings.getIntFromPreference(this,"lang_id",1);

		baseContext = getInstance().getBaseContext();

		// Android requires window features to be requested before setContentView; calling this
		// after the content view is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		tf = Typeface.createFromAsset(getAssets(), "fonts/sans_regular.ttf");
		tf_bold = Typeface.createFromAsset(getAssets(), "fonts/sans_bold.ttf");

		setContentView(R.layout.mainpurpletreepage);
		main_header_image = findViewById(R.id.main_header_image);
		Log.e("currentLanguage",Settings.getFromPreference(this,"Lang_check_name"));

		req=findViewById(R.id.req);
		if(currentLanguage==2)
			req.setTextSize(11.5f);
		// Starts the push service with the "register" command.
		Intent intent = new Intent(this, GcmIntentService.class);
		intent.putExtra("key", "register");
		startService(intent);
		putLanguageLabels();


			String url=Settings.getUrlHeader(this);

		// Runs before the early-exit check below, so the token request is sent even when the
		// activity finishes at once.
		GCMSendTokenDataLoader loadTokenTask= new GCMSendTokenDataLoader(this,url);
		loadTokenTask.execute();


		// An "Exitme" extra equal to "true", in any letter case, closes the screen immediately.
		// The user data reads, network calls and receiver setup that follow are skipped in that
		// case.
		if (getIntent().getExtras()!=null && getIntent().getExtras().getString("Exitme") != null && getIntent().getExtras().getString("Exitme").equalsIgnoreCase("true")) {
			finish();
			return;
		}
		// Reads the logged-in user from the UserData singleton, so that user must already be set
		// when this screen starts.
		auth= UserData.getInstance().user.getAuthentication_token();
		email=UserData.getInstance().user.getEmail();
		// Must be set before getAlarmSeverity runs, because that method's company call reads
		// url_cat.
		url_cat=Settings.getUrlHeader(this);

		getAlarmType();
		getAlarmSeverity();
		// Only the "pushNotification" action is handled; any other action reaching this receiver
		// is ignored. The receiver is only created here and is registered in onResume.
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals("pushNotification")) {
						handlePushNotification(intent);
				}
			}
		};

		// The logo is only requested when the company has a non-empty header logo path. The full
		// URL is the header base plus that path, and the default slider drawable is shown while
		// loading and on error.
		if(!UserData.getInstance().company.getHeaderLogo().equals(""))
			Settings.getInstance(this).load(URLS.with(this).getHEADER()+UserData.getInstance().company.getHeaderLogo())
					.error(R.drawable.purple_bureau_slider).placeholder(R.drawable.purple_bureau_slider)
					.into(main_header_image);

	}

	/**
	 * Each label takes the server-provided text for its LabelKeys key and falls back to the
	 * bundled string resource. req is looked up in onCreate, so this must run after that lookup.
	 */
	private void putLanguageLabels()
	{
		txt_develop=findViewById(R.id.txt_develop);
		txt_emp=findViewById(R.id.txt_emp);
		txt_req=findViewById(R.id.txt_req);
		txt_vac=findViewById(R.id.txt_vac);
		myinf=findViewById(R.id.myinf);
		txt_salary=findViewById(R.id.txt_salary);
		txt_games=findViewById(R.id.txt_games);

		txt_develop.setText(Settings.getLocal(LabelKeys.developed_by,getText(R.string.Developed)+""));
		txt_emp.setText(Settings.getLocal(LabelKeys.employees,getText(R.string.employees)+""));
		txt_req.setText(Settings.getLocal(LabelKeys.requests,getText(R.string.requests)+""));
		txt_vac.setText(Settings.getLocal(LabelKeys.subordinate_vacations,getText(R.string.title_activity_subvacations)+""));
		myinf.setText(Settings.getLocal(LabelKeys.my_information,getText(R.string.myInformationHome)+""));
		txt_salary.setText(Settings.getLocal(LabelKeys.my_salary,getText(R.string.salary)+""));
		txt_games.setText(Settings.getLocal(LabelKeys.games,getText(R.string.games)+""));
		req.setText(Settings.getLocal(LabelKeys.manager_approval,getText(R.string.title_activity_vacationrequestlist)+""));
	}

	public void employeesClick(View view){

		Intent intent = new Intent(this,EmployeesHomeActivity.class);
		startActivity(intent);
	}
	public void vacationsClick(View view){
		Intent intent = new Intent(this,MyVacationsActivity.class);
		startActivity(intent);

	}

	public void vacationRequestsClick(View view){
		// Uses the count that onFinishLoading stores. When it is zero, a toast is shown instead of
		// opening the approval screen.
		int a = Settings.getIntFromPreference(this,"sub_ordinates_count");
		if (a == 0)
		Toast.makeText(getApplicationContext(), Settings.getLocal(LabelKeys.have_subordinate,getString(R.string.sub)), Toast.LENGTH_LONG).show();
		else {
			Intent intent = new Intent(this, NewVacationRequests.class);
			startActivity(intent);
		}
	}
	public void subordinatevacation(View view){
		// Applies the same zero-subordinate check as vacationRequestsClick before opening the
		// subordinates' vacations screen.
		int a = Settings.getIntFromPreference(this,"sub_ordinates_count");

		if (a == 0)
			Toast.makeText(getApplicationContext(), Settings.getLocal(LabelKeys.have_subordinate,getString(R.string.sub)), Toast.LENGTH_LONG).show();
		else {
			Intent intent = new Intent(this, SubordinatesVacationActivity.class);
			startActivity(intent);
		}
	}



	public void myinformationsClick(View view){

		Intent intent = new Intent(this,MyInformationActivity.class);
		startActivity(intent);
	}

	public void salaryClick(View view){
		Intent intent = new Intent(this,SalaryInfoActivity.class);
		startActivity(intent);
	}

	/**
	 * The check runs asynchronously. Only HTTP 422 blocks entry, with a "not assigned to any
	 * category" toast. Every other status code opens the game choice screen. SINGLE_TOP together
	 * with CLEAR_TOP reuses an existing game choice screen on the stack and closes the activities
	 * above it.
	 */
	public void GamesonClick(View view) throws IOException {



		String url = Settings.getUrlHeader(this);
		Call<GamesCanPlayModel> CanPlayCall=multiGameRepository.getCanPlay(this,url);
				CanPlayCall.enqueue(new Callback<GamesCanPlayModel>() {
			@Override
			public void onResponse(Call<GamesCanPlayModel> call, Response<GamesCanPlayModel> response) {
				Log.e("ResponseCodeNumber",""+response.code());
				if(response.code()==422){
					Toast.makeText(MainPurpleTreeActivity.this,"You are not assigned to any categoty",Toast.LENGTH_SHORT).show();
				}else {

					Intent intent = new Intent(MainPurpleTreeActivity.this, GameChoiceActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			}

			@Override
			public void onFailure(Call<GamesCanPlayModel> call, Throwable t) {
				// A failed call is logged, and the user gets a short message.
				Log.e("trmvmvnvn", String.valueOf(t.getMessage()));
				Toast.makeText(MainPurpleTreeActivity.this,"Could not load games, please try again",Toast.LENGTH_SHORT).show();

			}
		});
	}



	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long idInDb) {
	}
	/**
	 * Only bundles whose int "type" is 4 open an alert. The seven string extras are copied one by
	 * one into the NotificationAlert intent.
	 */
	private void handlePushNotification(Intent intent) {
		Bundle bundle = intent.getExtras();
		if (bundle != null) {

			if (bundle.getInt("type") == 4) {
									Intent pupop = new Intent(this,
											NotificationAlert.class);
									pupop.putExtra("message", bundle.getString("message"));
									pupop.putExtra("alert_id", bundle.getString("alert_id"));
									pupop.putExtra("severity_id", bundle.getString("severity_id"));
									pupop.putExtra("is_vibrate", bundle.getString("is_vibrate"));
									pupop.putExtra("is_sound", bundle.getString("is_sound"));
									pupop.putExtra("title", bundle.getString("title"));
									pupop.putExtra("sender_id", bundle.getString("sender_id"));

									startActivity(pupop);

			}
		}
	}
	public void showNewEvent(CharSequence title, CharSequence dialogText, Bitmap imgDialog){
	}

	/**
	 * View updates must run on the main thread, so any caller off that thread goes through this
	 * method.
	 */
	private void TimerMethod()
	{
		//Runs the pager step on the UI thread
		this.runOnUiThread(Timer_Tick);
	}

	private Runnable Timer_Tick = new Runnable() {
		// With three ad images, for example, page 2 wraps back to 0 and page 1 moves to 2. Each
		// move is animated (smoothScroll true).
		public void run() {

			//Advances the pager, wrapping back to the first page after the last one

			if(mPager1.getCurrentItem()==NewSettings.ads_images.length-1){
				mPager1.setCurrentItem(0, true);
			}else{
				mPager1.setCurrentItem((mPager1.getCurrentItem()+1)  , true);
			}





		}
	};



	/**
	 * Forwards the values unchanged to UpdateUILoginState, which does nothing with them.
	 */
	public void setLoginState(boolean param_isLoggedIn, UUID param_userSerial,
							  String param_userName) {
		UpdateUILoginState(param_isLoggedIn, param_userSerial, param_userName);
	}

	public void UpdateUILoginState(boolean param_isLoggedIn, UUID param_userSerial,
								   String param_userName) {
	}


	/**
	 * getActiveNetworkInfo returns null when there is no default network, so the null test must
	 * come first to avoid a NullPointerException in the later checks.
	 */
	public boolean isNetworkConnected()
	{
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();

	}


	public void initializeLanguage(){
		loadClientLanguages();
		getCurrentLanguage();
	}

	public void loadClientLanguages(){
	}

	/**
	 * Reads the JVM-wide default locale, which applyLanguageToActivity replaces.
	 */
	public String getCurrentLocalLanguage(){
		return Locale.getDefault().getLanguage();
	}
	/**
	 * A null language is ignored. commit() writes synchronously, so a read made right after this
	 * call sees the new value.
	 */
	public void setCurrentLanguage(Activity activity,String languageToLoad){
		if(languageToLoad == null) return;
		SharedPreferences languagePrefs = activity.getSharedPreferences("language", Context.MODE_PRIVATE);
		SharedPreferences.Editor languagePrefsEditor = languagePrefs.edit();
		languagePrefsEditor.putString("languageToLoad", languageToLoad);
		languagePrefsEditor.commit();
		languageChanged = true;
	}

	/**
	 * Falls back to L1, which onCreate sets from the string resources, when no language has been
	 * saved yet.
	 */
	public String getCurrentLanguage(){
		SharedPreferences languagePrefs = this.getSharedPreferences("language", Context.MODE_PRIVATE);
		return languagePrefs.getString("languageToLoad",L1);
	}

	/**
	 * Changes the process-wide default locale and updates the base context's resources. Nothing is
	 * saved, so the change does not survive a restart unless setCurrentLanguage is also called.
	 */
	public void applyLanguageToActivity(Activity activity,String languageToLoad){
		Locale locale = new Locale(languageToLoad);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		activity.getBaseContext().getResources().updateConfiguration(config, activity.getBaseContext().getResources().getDisplayMetrics());
	}

	/**
	 * The intent and the saved preference come from the activity argument, but finish() and
	 * startActivity act on this activity. The restart reloads the screen with the same intent.
	 */
	public void changeLanguage(Activity activity, String languageToLoad){
		if(languageToLoad == null) return;
		setCurrentLanguage(activity,languageToLoad);
		Intent refresh = activity.getIntent();
		finish();
		startActivity(refresh);
	}



	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop (){
		super.onStop();
	}

	/**
	 * A null response leaves both the static count and the stored preference untouched.
	 */
	public void onFinishLoading(FcmTokenResponse response) {
		if(response !=null) {
			length = response.getCount();
			Settings.saveInPreference(getApplicationContext(), "sub_ordinates_count", length);
		}
	}

	/**
	 * Created at the start of onCreate; both network helper methods below need it to be non-null.
	 */
	SendNotificationManager manager ;

	/**
	 * Starts two independent asynchronous calls. Failures and unsuccessful responses write
	 * nothing, so whatever values are already in preferences stay in place.
	 */
	private void getAlarmSeverity() {
		String url= Settings.getUrlHeader(this);
		Call<ArrayList<AlarmTypesResponse>> call = manager.getAlarmSeverity(this, url);
		call.enqueue(new Callback<ArrayList<AlarmTypesResponse>>() {
			@Override
			public void onResponse(Call<ArrayList<AlarmTypesResponse>> call, final Response<ArrayList<AlarmTypesResponse>> response) {
				if (response.isSuccessful()) {
					// The severity list is stored as a JSON string, so readers must turn it back
					// into a list with Gson.
					Gson gson = new Gson();
					Settings.saveInPreference(MainPurpleTreeActivity.this.getApplicationContext(), "AlarmSeverity", gson.toJson(response.body()));
				}
			}

			@Override
			public void onFailure(Call<ArrayList<AlarmTypesResponse>> call, Throwable t) {
			}
		});

		Call<NaosCompanyResponse> call2 = manager.getcoCompanyResponseCall(getApplicationContext(), url_cat);
		call2.enqueue(new Callback<NaosCompanyResponse>() {
			@Override
			public void onResponse(Call<NaosCompanyResponse> call, Response<NaosCompanyResponse> response) {
				// Responses with a status from 200 to 399 and a non-null body are saved. Each
				// accessibility flag and game setting goes under its own preference key.
				if (response.code() >= 200 && response.code() < 400 && response.body() != null) {
					Settings.saveInPreference(MainPurpleTreeActivity.this.getApplicationContext(), "access", response.body().getAccessibility_to_employees());
					Settings.saveInPreference(MainPurpleTreeActivity.this.getApplicationContext(), "access_mobile", response.body().getAccessibility_contact_work_mobile());					// save work mobile accessibility
					Settings.saveInPreference(MainPurpleTreeActivity.this.getApplicationContext(), "access_email", response.body().getAccessibility_contact_work_email());					// save work email addresses accessibility
					Settings.saveInPreference(MainPurpleTreeActivity.this.getApplicationContext(), "access_landline", response.body().getAccessibility_contact_home_phone());					// save home phone addresses accessibility
					Settings.saveInPreference(MainPurpleTreeActivity.this.getApplicationContext(), "access_avatar", response.body().getAccessibility_avatar());					// save images accessibility
					Settings.saveInPreference(MainPurpleTreeActivity.this.getApplicationContext(), "access_fb", response.body().getAccessibility_facebook());					// save facebook addresses accessibility
					Settings.saveInPreference(MainPurpleTreeActivity.this.getApplicationContext(), "access_linked", response.body().getAccessibility_linked_in());					// save linkedIn addresses accessibility
					Settings.saveInPreference(MainPurpleTreeActivity.this.getApplicationContext(), "access_twitter", response.body().getAccessibility_twitter());					// save twitter addresses accessibility
					Settings.saveInPreference(MainPurpleTreeActivity.this.getApplicationContext(), "game_type",  response.body().getGameType() );
					Settings.saveInPreference(MainPurpleTreeActivity.this.getApplicationContext(), "game_questions_per_party",  response.body().getGameQuestionsPerParty().intValue() );
					Settings.saveInPreference(MainPurpleTreeActivity.this.getApplicationContext(), "game_max_response_time",  response.body().getGameMaxResponseTime().intValue() );
				}
			}
			@Override
			public void onFailure(Call<NaosCompanyResponse> call, Throwable t) {
			}
		});
	}


	/**
	 * Like the severity call, a failure writes nothing, and a success stores the list as Gson JSON
	 * under "AlarmType".
	 */
	public void getAlarmType() {
		String url = Settings.getUrlHeader(this);
		Call<ArrayList<AlarmTypesResponse>> call = manager.getAlarmTypes(this, url);
		call.enqueue(new Callback<ArrayList<AlarmTypesResponse>>() {
			@Override
			public void onResponse(Call<ArrayList<AlarmTypesResponse>> call, final Response<ArrayList<AlarmTypesResponse>> response) {
				if (response.isSuccessful()) {
					Gson gson = new Gson();
					Settings.saveInPreference(MainPurpleTreeActivity.this.getApplicationContext(), "AlarmType", gson.toJson(response.body()));
				}
			}

			@Override
			public void onFailure(Call<ArrayList<AlarmTypesResponse>> call, Throwable t) {
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The same receiver is registered for both actions. "complete" broadcasts reach it but are
		// ignored by its action check.
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("complete"));
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("pushNotification"));
	}

	@Override
	protected void onPause() {
		// Unregistering removes the receiver from both filters at once, so push alerts are only
		// handled while this screen is in the foreground.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
		super.onPause();
	}
}
