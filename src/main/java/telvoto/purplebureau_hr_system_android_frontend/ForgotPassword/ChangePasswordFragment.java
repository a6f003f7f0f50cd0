/*
 * Builds the final forgot-password screen: two password fields, a confirm button and a sign-in
 * link, with labels from localised settings and input text in the company header colour. Confirm
 * passes the account details taken from the arguments, together with both typed passwords, to the
 * presenter, which reports back through the view methods at the end of the file. Each request's
 * Disposable is added to a CompositeDisposable that is created with the view and disposed in
 * onDestroyView, before the bindings are released.
 */
package telvoto.purplebureau_hr_system_android_frontend.ForgotPassword;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import telvoto.purplebureau_hr_system_android_frontend.Components.UI.LoadingBarView;
import telvoto.purplebureau_hr_system_android_frontend.Components.UI.PurpleButton;
import telvoto.purplebureau_hr_system_android_frontend.ForgotPassword.Presenter.ChangePasswordPresenter;
import telvoto.purplebureau_hr_system_android_frontend.ForgotPassword.interfaces.ChangePasswordContractor;
import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;

/**
 * Last forgot-password step: the user types the new password twice and it is sent for the account
 * found in the earlier step. Its arguments tell which: "is_email" true with "email" after the
 * code step, false with "employee_login_id" after the national-ID step. On success the flow ends
 * and the sign-in screen shows again.
 */
public class ChangePasswordFragment extends Fragment implements ChangePasswordContractor.ChangePasswordView {

    Unbinder unbinder;
    ChangePasswordContractor.ChangePasswordPresenterInterface presenter;
    /**
     * A new one is created in each onCreateView and disposed in onDestroyView, so requests added
     * through showLoadingAnimation are cancelled when the view goes away.
     */
    private CompositeDisposable compositeDisposable;

    @BindView(R.id.tv_new_password)
    TextView tv_new_password;
    @BindView(R.id.ET_change_password_new)
    EditText ETChangePasswordNew;
    @BindView(R.id.tv_confirm_password)
    TextView tv_confirm_password;
    @BindView(R.id.ET_change_password_confirm)
    EditText ETChangePasswordConfirm;
    @BindView(R.id.Btn_change_password_confirm)
    PurpleButton BtnChangePasswordConfirm;
    @BindView(R.id.Btn_change_password_login)
    TextView BtnChangePasswordLogin;
    @BindView(R.id.progress_bar)
    LoadingBarView progress_bar;

    /**
     * isEmail tells the presenter which of email and employeeLoginId identifies the account.
     */
    boolean isEmail;
    String email;
    String employeeLoginId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        unbinder = ButterKnife.bind(this, view);

        compositeDisposable = new CompositeDisposable();
        // The presenter gets this fragment as its view, along with the same composite that
        // onDestroyView disposes.
        presenter = new ChangePasswordPresenter(this, compositeDisposable, getActivity());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments, isEmail stays false and both strings stay null; a missing key inside
        // the arguments gives false or an empty string.
        if (arguments != null) {
            isEmail = arguments.getBoolean("is_email", false);
            email = arguments.getString("email", "");
            employeeLoginId = arguments.getString("employee_login_id", "");
        }

        // Each field's hint repeats the label text shown above it.
        tv_new_password.setText(Settings.getLocal("forgotpass", LabelKeys.new_password, "New Password"));
        ETChangePasswordNew.setHint(Settings.getLocal("forgotpass", LabelKeys.new_password, "New Password"));
        tv_confirm_password.setText(Settings.getLocal("forgotpass", LabelKeys.confirm_password, "Confirm Password"));
        ETChangePasswordConfirm.setHint(Settings.getLocal("forgotpass", LabelKeys.confirm_password, "Confirm Password"));
        BtnChangePasswordConfirm.setText(Settings.getLocal("forgotpass", LabelKeys.forgotpass_confirm, "Confirm"));
        BtnChangePasswordLogin.setText(Settings.getLocal("signin", LabelKeys.SignIn_sign_in, "Sign in"));

        changeColor();
    }

    /**
     * Colours the inputs like the other forgot-password steps.
     */
    private void changeColor() {
        try {
            // A malformed or absent header colour throws here, and the catch leaves the layout's
            // own text colours in place.
            ColorStateList headerColor = ColorStateList.valueOf(Color.parseColor(Settings.getApperance().getMobileHeaderColor()));
            ETChangePasswordNew.setTextColor(headerColor);
            ETChangePasswordConfirm.setTextColor(headerColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.Btn_change_password_confirm)
    public void onClickConfirm() {
        // The fragment sends both passwords as typed, without comparing them itself.
        presenter.requestChangePassword(isEmail, employeeLoginId, email,
                ETChangePasswordNew.getText().toString(), ETChangePasswordConfirm.getText().toString());
    }

    @OnClick(R.id.Btn_change_password_login)
    public void onClickLogin() {
        // Leaving without changing the password ends the activity the same way a successful change
        // does.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing first cancels any running request, so its callbacks cannot reach views that
        // unbind is about to null.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        unbinder.unbind();
    }

    @Override
    public void moveToLoginScreen() {
        // The forgot-password activity was opened from sign-in, so closing it returns there.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void hideLoadingAnimation() {
        // The null check covers a call that arrives after unbind has cleared the field.
        if (progress_bar != null) {
            progress_bar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoadingAnimation(Disposable disposable) {
        // Registering the request here ties it to the lifetime of the view.
        compositeDisposable.add(disposable);
        progress_bar.setVisibility(View.VISIBLE);
    }
}
