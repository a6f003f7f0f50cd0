/*
 * Base activity that pairs a screen with a BaseViewModel subclass: onCreate obtains the view
 * model, inflates the subclass layout inside the shared activity_base frame, then subscribes to
 * the model's loading and error LiveData. The subclass supplies the layout id, the view model, the
 * lifecycle owner and the error callback through abstract methods. Loading drives one reusable
 * progress dialog, and errors are drawn by ErrorView inside the content container. A global-layout
 * listener, attached only on request, estimates whether the soft keyboard is open and announces
 * each change through local broadcasts.
 */
package telvoto.purplebureau_hr_system_android_frontend.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import java.util.Locale;

import telvoto.purplebureau_hr_system_android_frontend.R;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Localization;
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack;
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorView;
import telvoto.purplebureau_hr_system_android_frontend.utils.UtilColor;
import telvoto.purplebureau_hr_system_android_frontend.utils.dialog_util.AppProgressDialog;

public abstract class BSActivity<T extends BaseViewModel> extends AppCompatActivity {


    public T viewModel;

    protected AppProgressDialog dialog;
    Toolbar toolbar;
    TextView title_txt;
    Locale locale;

    protected boolean isLastPage = false;
    protected boolean isLoading = false;

    /**
     * Builds a factory that always hands back the given instance. If the model is a subclass of
     * BaseViewModel, asking for BaseViewModel.class returns that model, because the requested type
     * is assignable from its class; an unrelated class throws IllegalArgumentException.
     */
    public static <T extends ViewModel> ViewModelProvider.Factory createViewModelFactory(T model) {
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                if (modelClass.isAssignableFrom(model.getClass())) {
                    return (T) model;
                }
                throw new IllegalArgumentException("unexpected model class" + modelClass);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An instance assigned before super.onCreate is kept; otherwise the subclass supplies one.
        viewModel = viewModel == null ? getViewModel() : viewModel;
        // Views are set up before the observers, so frameLayout already exists when the error
        // observer draws into it.
        setUpViews();
        settingObservers();
    }

    protected FrameLayout frameLayout;

    protected boolean isKeyBoardOpen = false;

    @Override
    public void setContentView(int layoutResID) {
        // A stored language id of 4 selects "ar" and any other value selects "en". This runs
        // before inflation, so the layouts are inflated after the locale call.
        if (Settings.getIntFromPreference(this, "lang_id") == 4) {
            Localization.setLocale(this, "ar");
        } else {
            Localization.setLocale(this, "en");
        }
        locale = Locale.getDefault();
        LayoutInflater inflater = getLayoutInflater();
        // The subclass layout is attached inside the container of activity_base, so every screen
        // shares its toolbar; frameLayout keeps that container for error views.
        CoordinatorLayout fullView = (CoordinatorLayout) inflater.inflate(R.layout.activity_base, null);

        FrameLayout activityContainer = fullView.findViewById(R.id.container);
        frameLayout = activityContainer;
        inflater.inflate(layoutResID, frameLayout, true);

        super.setContentView(fullView);

        // These lookups happen after super.setContentView because the toolbar and the title live
        // in activity_base, not in the subclass layout.
        title_txt = findViewById(R.id.title_txt);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setToolbarColors();
    }

    /**
     * Shows the failure inside the content container and hands the subclass's ErrorCallBack to
     * ErrorView.
     */
    protected Observer<Throwable> errorObserver = throwable -> {
        ErrorView.show(this, frameLayout, throwable, getErrorCallBack());
    };

    public abstract ErrorCallBack getErrorCallBack();

    protected void setToolbarVisibility(boolean status) {
        if (status && toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
        } else if (!status && toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Assumes setContentView has already run; toolbar and title_txt are null before that.
     */
    void setToolbarColors() {
        toolbar.setBackgroundColor(UtilColor.getMobileHeaderColor());
        toolbar.setTitleTextColor(UtilColor.getMobileHeaderTextColor());
        title_txt.setTextColor(UtilColor.getMobileHeaderTextColor());
    }

    /**
     * The toolbar's own title is blanked, so only title_txt shows the text.
     */
    protected void setTitle(String title) {
        title_txt.setText(title);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public abstract int getContentLayout();

    public abstract T getViewModel();

    public abstract LifecycleOwner getCurrentOwner();

    /**
     * Without a view model nothing is observed. One dialog is created lazily and then reused: true
     * shows it, while false or null dismisses it if it exists.
     */
    public void settingObservers() {
        if (viewModel == null) {
            return;
        }

        viewModel.loading.observe(getCurrentOwner(), loadingStatus -> {
            if (loadingStatus != null && loadingStatus) {
                if (dialog == null) {
                    dialog = AppProgressDialog.show(this, null, null, false, true);
                }
                dialog.show();
            } else {
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });

        viewModel.error.observe(getCurrentOwner(), errorObserver);
    }

    /**
     * A layout id of 0 skips inflation and ButterKnife binding, which leaves toolbar, title_txt
     * and frameLayout null.
     */
    public void setUpViews() {
        if (getContentLayout() != 0) {
            setContentView(getContentLayout());
            ButterKnife.bind(this);
        }
    }

    private ViewGroup rootLayout;

    /**
     * Needs a view with id rootLayout in the current layout; the flag makes repeated calls
     * register the listener only once.
     */
    protected void attachKeyboardListeners() {

        if (keyboardListenersAttached) {
            return;
        }

        rootLayout = findViewById(R.id.rootLayout);
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);

        keyboardListenersAttached = true;
    }

    private boolean keyboardListenersAttached = false;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {

            // Worked example: a root view of 2000 px and a rootLayout of 1200 px give 2000 - 1200
            // - 405 = 395. With a content top of 80 the else branch reports the keyboard open with
            // height 315. A difference of 80 or less counts as hidden.
            int heightDiff = rootLayout.getRootView().getHeight() - rootLayout.getHeight() - 405;
            int contentViewTop = getWindow().findViewById(android.R.id.content).getTop();
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(BSActivity.this);
            // The listener fires on every layout pass, so the same broadcast can repeat.
            // onHideKeyboard runs while isKeyBoardOpen still holds its old value, whereas
            // onShowKeyboard sees it already true. Receivers get "KeyboardWillHide", or
            // "KeyboardWillShow" with a "KeyboardHeight" extra.
            if (heightDiff <= contentViewTop) {
                onHideKeyboard();

                isKeyBoardOpen = false;

                Intent intent = new Intent("KeyboardWillHide");
                broadcastManager.sendBroadcast(intent);
            } else {
                isKeyBoardOpen = true;

                int keyboardHeight = heightDiff - contentViewTop;
                onShowKeyboard();

                Intent intent = new Intent("KeyboardWillShow");
                intent.putExtra("KeyboardHeight", keyboardHeight);
                broadcastManager.sendBroadcast(intent);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // rootLayout is set only when this flag is true, so the removal runs only if
        // attachKeyboardListeners registered the listener.
        if (keyboardListenersAttached) {
            rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardLayoutListener);
        }
    }

    /**
     * Empty hook for subclasses, called from the layout listener on each pass that lands in the
     * matching branch.
     */
    protected void onHideKeyboard() {
    }

    protected void onShowKeyboard() {
    }

    /**
     * Hides the soft keyboard through the decor view's window token, so no focused view is needed.
     */
    protected void closeKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
