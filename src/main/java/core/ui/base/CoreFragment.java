/*
 * A fragment base that calls the presenter factory in onCreate and setupViews in onViewCreated, so
 * the presenter exists before any view is wired. It keeps at most one progress dialog in
 * progressDialog. Each show method first hides the current dialog, and onDestroyView hides it so
 * it does not outlive the views. Calls that need the activity do nothing while the fragment is
 * detached.
 */
package core.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.presenter.BasePresenter;
import com.app.ui.ToastHelper;

/**
 * Base fragment of the framework: creates the presenter before the views exist, calls
 * {@link #setupViews()} once they do, and shows progress dialogs and toasts.
 */
public abstract class CoreFragment extends Fragment {

    /**
     * The dialog this fragment currently owns, plain or custom; null when none is shown.
     */
    private Dialog progressDialog;

    /**
     * Called from onCreate, before the view exists.
     */
    protected abstract BasePresenter createPresenter();

    protected void setupViews() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public void onDestroyView() {
        hideProgress();
        super.onDestroyView();
    }

    public void showProgress(int messageId, boolean cancelable) {
        if (getActivity() == null) {
            return;
        }
        // Dismisses any earlier dialog first, so a second call replaces the first dialog rather
        // than stacking on top of it.
        hideProgress();
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getString(messageId));
        dialog.setCancelable(cancelable);
        progressDialog = dialog;
        dialog.show();
    }

    /**
     * Shows the given layout as a progress dialog; its view {@code @android:id/message} gets the
     * message.
     */
    public void showCustomProgress(String message, int layoutId, boolean cancelable) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        hideProgress();
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(layoutId);
        TextView messageView = dialog.findViewById(android.R.id.message);
        // A layout without a view of that id is shown without the message.
        if (messageView != null) {
            messageView.setText(message);
        }
        dialog.setCancelable(cancelable);
        progressDialog = dialog;
        dialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was already dismissed by the user, so the next hideProgress
        // does nothing.
        progressDialog = null;
    }

    /**
     * An empty hook for subclasses.
     */
    public void requestDataFinish() {
    }

    public void showToast(String text) {
        ToastHelper.getInstance().show(getActivity(), text);
    }

    public void goToActivity(Class<? extends Activity> target) {
        if (getActivity() != null) {
            startActivity(new Intent(getActivity(), target));
        }
    }
}
