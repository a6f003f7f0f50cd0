/*
 * Starts a password reset in one of two ways: by email, or by user ID plus the last digits of a
 * national ID plus a birth date. onCreateView builds a ForgotPasswordPresenter that shares this
 * fragment's CompositeDisposable. Each reset button hands the raw field text to the presenter,
 * which calls back through the view methods to show or hide the loading bar, show an error toast,
 * or move to the verification-code or change-password screen through the host
 * ForgotPasswordActivity. The chosen birth date is kept in fields, so the picker reopens on it and
 * onResume puts its text back. onDestroyView disposes pending work before it releases the
 * bindings.
 */
package telvoto.purplebureau_hr_system_android_frontend.ForgotPassword;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleButton;
import telvoto.purplebureau_hr_system_android_frontend.ForgotPassword.Presenter.ForgotPasswordPresenter;
import telvoto.purplebureau_hr_system_android_frontend.ForgotPassword.interfaces.ForgotPasswordContractor;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Utils;

public class ForgotPasswordNationalFragment extends Fragment  implements ForgotPasswordContractor.ForgotPasswordView{
    /**
     * Returned by ButterKnife.bind; unbind in onDestroyView sets every bound view field back to
     * null.
     */
    Unbinder unbinder;
    /**
     * Shared with the presenter; showLoadingAnimation adds each request's disposable here so
     * onDestroyView can cancel them together.
     */
    CompositeDisposable disposables;
    ForgotPasswordContractor.ForgotPasswordPresenterInterface forgotPasswordPresenterInterface;
   @BindView(R.id.ET_Forgot_Password_email)
   EditText ETForgotPasswordEmail;
    @BindView(R.id.Btn_forget_password_reset_email)
    PurpleButton BtnForgetPasswordResetEmail;
    @BindView(R.id.ET_Forgot_Password_id)
    EditText ETForgotPasswordId;
    @BindView(R.id.ET_Forgot_Password_national_id)
    EditText ETForgotPasswordNationalId;
    @BindView(R.id.ET_Forgot_Password_birth_date)
    TextView ETForgotPasswordBirthDate;
    @BindView(R.id.Btn_forget_password_reset_national)
    PurpleButton BtnForgetPasswordResetNational;
    @BindView(R.id.Btn_forget_password_login)
    TextView BtnForgetPasswordLogin;
    @BindView(R.id.progress_bar)
    LoadingBarView progress_bar;
    /**
     * Birth date as yyyy-MM-dd text; empty until the user picks a date, and re-applied to the
     * field in onResume.
     */
    String birthDate = "";
    /**
     * month is held 1-based (1 to 12); year 0 means no date has been picked yet, which
     * onClickBirthDate checks.
     */
    int year = 0, month=0, day=0;
    @BindView(R.id.email_label)
    TextView email_label;
    @BindView(R.id.tv_user_id)
    TextView tv_user_id;

    @BindView(R.id.tv_national_id)
    TextView tv_national_id;
    @BindView(R.id.tv_birth_date)
    TextView tv_birth_date;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password_national_id, container, false);
        // Bound fields stay null until this runs, so the presenter and onViewCreated must not
        // touch views before it.
        unbinder = ButterKnife.bind(this, view);

        disposables = new CompositeDisposable();
        // The presenter gets this fragment as its view and the same disposables that
        // showLoadingAnimation fills.
        forgotPasswordPresenterInterface = new ForgotPasswordPresenter(this, disposables, getActivity());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Field text colors come from the appearance settings; the labels below come from
        // localized settings under the "forgotpass" group, with English fallbacks.
        changeColor();

        email_label.setText(Settings.getLocal("forgotpass", LabelKeys.forgotpass_email,"Email"));
        ETForgotPasswordEmail.setHint( Settings.getLocal("forgotpass", LabelKeys.forgotpass_email,"Email"));
        BtnForgetPasswordResetEmail.setText( Settings.getLocal("forgotpass",LabelKeys.forgotpass_reset_password_by_email,"Reset Password by Email"));

        tv_user_id.setText( Settings.getLocal("forgotpass", LabelKeys.forgotpass_user_id,"ID"));
        ETForgotPasswordId.setHint( Settings.getLocal("forgotpass",LabelKeys.forgotpass_user_id,"ID"));

        tv_national_id.setText( Settings.getLocal("forgotpass", LabelKeys.forgotpass_national_id,"National ID"));
        // The hint asks for the last 4 digits, but nothing here checks the length; the presenter
        // receives whatever was typed.
        ETForgotPasswordNationalId.setHint( Settings.getLocal("forgotpass",LabelKeys.forgotpass_fill_last_digits_national_id,"Please, Fill last 4 digits of National ID"));

        tv_birth_date.setText( Settings.getLocal("forgotpass", LabelKeys.forgotpass_birth_date,"Birth Date"));
        ETForgotPasswordBirthDate.setHint( Settings.getLocal("forgotpass",LabelKeys.forgotpass_birth_date,"Birth Date"));
        BtnForgetPasswordResetNational.setText( Settings.getLocal("forgotpass",LabelKeys.forgotpass_reset_password_now,"Reset Password Now"));

    }


    /**
     * the function to resolve application's color and make it dynamic
     */
    private void changeColor() {
        // Color.parseColor throws IllegalArgumentException if the header color string cannot be
        // parsed, so a bad appearance value fails here.
        ETForgotPasswordId.setTextColor(ColorStateList.valueOf(Color.parseColor(Settings.getApperance().getMobileHeaderColor())));
        ETForgotPasswordEmail.setTextColor(ColorStateList.valueOf(Color.parseColor(Settings.getApperance().getMobileHeaderColor())));
        ETForgotPasswordBirthDate.setTextColor(ColorStateList.valueOf(Color.parseColor(Settings.getApperance().getMobileHeaderColor())));
        ETForgotPasswordNationalId.setTextColor(ColorStateList.valueOf(Color.parseColor(Settings.getApperance().getMobileHeaderColor())));
    }
    @OnClick(R.id.Btn_forget_password_reset_email)
    public void onClickResetByEmail(){
    // The email goes as typed, even when empty; on success the presenter is expected to call
    // moveToVerificationCodeScreen with a token.
    forgotPasswordPresenterInterface.requestChangeByEmail(ETForgotPasswordEmail.getText().toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        // birthDate lives in the fragment rather than the view, so the text comes back whenever
        // the fragment resumes, even after its view is rebuilt.
        ETForgotPasswordBirthDate.setText(birthDate);
    }

    @OnClick(R.id.Btn_forget_password_reset_national)
    public void onClickResetByNational(){
        // The birth date is sent as the field text, either yyyy-MM-dd or empty when no date was
        // picked.
        forgotPasswordPresenterInterface.requestChangeByNational(ETForgotPasswordId.getText().toString(),ETForgotPasswordNationalId.getText().toString(),ETForgotPasswordBirthDate.getText().toString());

    }
    @OnClick(R.id.ET_Forgot_Password_birth_date)
    public void onClickBirthDate(){
        Utils utils = new Utils();
        // Stays null until a date has been picked; otherwise it is set to the previous choice so
        // the picker opens there.
        Calendar calendar = null;
        if(year != 0) {
            calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            // Calendar.MONTH counts from 0, so the stored 1-based month is shifted back; March is
            // stored as 3 and set as 2.
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, day);
        }
        utils.showDatePicker(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int Year, int Month, int Day) {
                        year = Year;
                        // The picker's month counts from 0, so 1 is added; the year, month and day
                        // are saved so the next opening starts from them.
                        month = Month +1;
                        day =Day;
                        // build the date as yyyy-MM-dd
                        birthDate = Year+"-";
                        // Zero padding keeps the format fixed: picking 2 March 1990 gives Year
                        // 1990, Month 2 (so month becomes 3) and Day 2, which builds "1990-03-02".
                        if(month <10){
                            birthDate += "0";
                        }
                        birthDate += month +"-";
                        if(Day <10){
                            birthDate += "0";
                        }
                        birthDate += Day;
                        ETForgotPasswordBirthDate.setText(birthDate);

                    }
                }
                ,new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dialog.dismiss(); // when the date picker is closed
                    }
                }
                , calendar);
    }

    @OnClick(R.id.Btn_forget_password_login)
    public void onClickLogin(){
        // Closes the host activity, which leaves the whole forgot-password flow and returns to the
        // screen beneath it.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing before unbind stops pending requests whose callbacks would otherwise reach
        // views that unbind sets to null.
        disposables.dispose();
        unbinder.unbind();
    }

    @Override
    public void moveToChangePasswordScreen() {
        ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment();
        Bundle bundle = new Bundle();
        // The national-ID flow goes straight to the change-password screen, identified by the
        // login ID from the field and with is_email set to false.
        bundle.putString("employee_login_id",ETForgotPasswordId.getText().toString());
        bundle.putBoolean("is_email",false);
        changePasswordFragment.setArguments(bundle);
        ((ForgotPasswordActivity)getActivity()).addFragment(changePasswordFragment);
    }

    @Override
    public void moveToVerificationCodeScreen(Long token) {
        VerificationCodeFragment verificationCodeFragment = new VerificationCodeFragment();
        Bundle bundle = new Bundle();
        // The email is read from the field when the callback arrives, and the token from the
        // presenter goes with it for the code check.
        bundle.putString("email",ETForgotPasswordEmail.getText().toString());
        bundle.putLong("token",token);
        verificationCodeFragment.setArguments(bundle);
        ((ForgotPasswordActivity)getActivity()).addFragment(verificationCodeFragment);
    }

    @Override
    public void hideLoadingAnimation() {
        progress_bar.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingAnimation(Disposable disposable) {
        // Keeps the request's disposable so it is cancelled if the view is destroyed mid-request.
        disposables.add(disposable);
        progress_bar.setVisibility(View.VISIBLE);
    }
}
