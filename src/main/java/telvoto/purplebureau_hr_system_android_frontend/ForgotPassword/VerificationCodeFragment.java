/*
 * Handles entry of a 4-character verification code sent by email. The email and token arrive in
 * the fragment arguments. Each of the four single-character fields moves focus to the next one
 * once a character is typed, and the last one moves it to the confirm button. Confirm sends the
 * four characters and the current token to VerificationCodePresenter. Resend first asks for
 * confirmation, then has the presenter send a new code, and the presenter may replace the token
 * through updateCode. On success the presenter calls moveToChangePasswordScreen, which passes the
 * email on.
 */
package telvoto.purplebureau_hr_system_android_frontend.ForgotPassword;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleButton;
import telvoto.purplebureau_hr_system_android_frontend.ForgotPassword.Presenter.VerificationCodePresenter;
import telvoto.purplebureau_hr_system_android_frontend.ForgotPassword.interfaces.VerificationCodeContractor;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.custom.AppEditText;

public class VerificationCodeFragment extends Fragment implements VerificationCodeContractor.VerificationCodeView {


    Unbinder unbinder;
    /**
     * Built in onCreateView with this view and the shared disposables; every confirm and resend
     * request goes through it.
     */
    VerificationCodeContractor.VerificationCodePresenterInterface presenter;
    @BindView(R.id.TV_confirmation_Code_resend)
    TextView TVConfirmationCodeResend;
    @BindView(R.id.TV_confirmation_Code_char1)
    AppEditText TVConfirmationCodeChar1;
    @BindView(R.id.TV_confirmation_Code_char2)
    AppEditText TVConfirmationCodeChar2;
    @BindView(R.id.TV_confirmation_Code_char3)
    AppEditText TVConfirmationCodeChar3;
    @BindView(R.id.TV_confirmation_Code_char4)
    AppEditText TVConfirmationCodeChar4;

    @BindView(R.id.Btn_forget_password_reset_email)
    PurpleButton BtnForgetPasswordResetEmail;

    /**
     * Both come from the arguments; token is replaced by updateCode after a resend, so confirm
     * always sends the latest value.
     */
    String email;
    Long token;

    @BindView(R.id.progress_bar)
    LoadingBarView progress_bar;
    /**
     * Shared with the presenter and disposed in onDestroyView before the bindings are released.
     */
    CompositeDisposable disposables;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verification_code, container, false);
        unbinder = ButterKnife.bind(this, view);

        disposables = new CompositeDisposable();
        presenter = new VerificationCodePresenter(this, disposables, getActivity());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // Requires arguments to be set; getLong returns 0 when the "token" key is absent.
        email = getArguments().getString("email");
        token = getArguments().getLong("token");

        // TV_confirmation_Code_title is declared further down, but ButterKnife binds it in
        // onCreateView, so it is already set here.
        TV_confirmation_Code_title.setText(Settings.getLocal("forgotpass", LabelKeys.forgotpass_please_enter_the_received_verification_code,
                "Please, Enter the received verification code"));

        TVConfirmationCodeResend.setText(Settings.getLocal("forgotpass", LabelKeys.forgotpass_resend_code_by_email,
                "Resend code by email"));
        BtnForgetPasswordResetEmail.setText(Settings.getLocal("forgotpass", LabelKeys.forgotpass_confirm,
                "Confirm"));
        // changeColor also focuses the first field and attaches the focus-advancing watchers, so
        // it has to run after binding.
        changeColor();
    }

    /**
     * the function to resolve application's color and make it dynamic
     */
    private void changeColor() {
        TVConfirmationCodeResend.setTextColor(ColorStateList.valueOf(Color.parseColor(Settings.getApperance().getMobileHeaderColor())));
        TVConfirmationCodeChar1.setTextColor(ColorStateList.valueOf(Color.parseColor(Settings.getApperance().getMobileHeaderColor())));
        TVConfirmationCodeChar2.setTextColor(ColorStateList.valueOf(Color.parseColor(Settings.getApperance().getMobileHeaderColor())));
        TVConfirmationCodeChar3.setTextColor(ColorStateList.valueOf(Color.parseColor(Settings.getApperance().getMobileHeaderColor())));
        TVConfirmationCodeChar4.setTextColor(ColorStateList.valueOf(Color.parseColor(Settings.getApperance().getMobileHeaderColor())));
       // Focus starts on the first character field so the user can begin typing straight away.
       TVConfirmationCodeChar1.requestFocus();
       addTextWatcher(TVConfirmationCodeChar1);
        addTextWatcher(TVConfirmationCodeChar2);
        addTextWatcher(TVConfirmationCodeChar3);
        addTextWatcher(TVConfirmationCodeChar4);

        TV_confirmation_Code_title.setTextColor(ColorStateList.valueOf(Color.parseColor(Settings.getApperance().getMobileHeaderColor())));
        // setCompoundDrawableTintList exists only from API 23 (M); on older devices the resend
        // icon keeps its layout tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            TVConfirmationCodeResend.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(Settings.getApperance().getMobileButtonColor())));

    }

    @BindView(R.id.TV_confirmation_Code_title)
    TextView TV_confirmation_Code_title;
    /**
     * The watcher keeps its own EditText and switches on its id to pick which view gets focus
     * next.
     */
    void addTextWatcher(EditText editText){
        editText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // move focus to the next field once a digit is entered
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Focus moves only when a field holds exactly one character; clearing a field
                // (length 0) leaves focus where it is.
                if(s.toString().length()==1)
                {
                    switch (editText.getId()){
                        case R.id.TV_confirmation_Code_char1:{
                            TVConfirmationCodeChar2.requestFocus();
                            break;
                        }
                        case R.id.TV_confirmation_Code_char2:{
                            TVConfirmationCodeChar3.requestFocus();
                            break;
                        }
                        case R.id.TV_confirmation_Code_char3:{
                            TVConfirmationCodeChar4.requestFocus();
                            break;
                        }
                        case R.id.TV_confirmation_Code_char4:{
                            // After the fourth character, focus goes to the confirm button; the
                            // code is not submitted until the button is clicked.
                            BtnForgetPasswordResetEmail.requestFocus();
                            break;
                        }
                    }

                }
            }
        });
    }

    @OnClick(R.id.Btn_forget_password_reset_email)
    public void onClickConfirm(){
        // The four characters go as separate strings, any of which may be empty, together with the
        // token as it stands after any resend.
        presenter.confirmCode(TVConfirmationCodeChar1.getText().toString(),
                TVConfirmationCodeChar2.getText().toString(),
                TVConfirmationCodeChar3.getText().toString(),
                TVConfirmationCodeChar4.getText().toString(),token);
    }

    @OnClick(R.id.TV_confirmation_Code_resend)
    public void onClickResend(){
        // A tap on resend only opens the confirmation dialog; the request is sent from its YES
        // button.
        showDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing first stops pending requests before unbind sets the bound views to null.
        disposables.dispose();
        unbinder.unbind();
    }

    @Override
    public void moveToChangePasswordScreen() {
        ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment();
        Bundle bundle = new Bundle();
        // In the email flow the change-password screen is identified by the email, with is_email
        // set to true.
        bundle.putString("email",email);
        bundle.putBoolean("is_email",true);
        changePasswordFragment.setArguments(bundle);
        ((ForgotPasswordActivity)getActivity()).addFragment(changePasswordFragment);
    }

    @Override
    public void updateCode(Long token) {
        // The new token from a resend replaces the old one, so the next confirm sends it.
        this.token = token;
    }

    @Override
    public void hideLoadingAnimation() {
        progress_bar.setVisibility(View.GONE);

    }

    @Override
    public void showErrorMessage(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoadingAnimation(Disposable disposable) {
        progress_bar.setVisibility(View.VISIBLE);
    }


    /**
     * show dialog to resend code by email
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage(Settings.getLocal("forgotpass", LabelKeys.forgotpass_resend_code_by_email,
                "Resend code by Email"));
        // A cancelable dialog closes on back or an outside tap without sending a request.
        builder.setCancelable(true);

        builder.setPositiveButton(
                Settings.getLocal("forgotpass", LabelKeys.forgotpass_yes, "YES"),
                (di, i) -> {
                    // The dialog closes first, then the presenter is asked to resend the code to
                    // the email taken from the arguments.
                    di.cancel();
                    presenter.resendCode(email);
                });

        // The NO button only closes the dialog, so no request is made.
        builder.setNegativeButton(
                Settings.getLocal("forgotpass", LabelKeys.forgotpass_no, "No"),
                (di, i) -> di.cancel());

        AlertDialog alert11 = builder.create();
        alert11.show();

    }
}
