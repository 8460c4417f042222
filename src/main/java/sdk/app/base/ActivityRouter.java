/*
 * Reads the current activity and the application context from RuntimeData on each navigation, so
 * the only state it holds is the instance. The class-based overload only builds an explicit Intent
 * and hands it to the Intent overload, which adds the form and the task flags.
 */
package sdk.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.app.model.RuntimeData;
import com.app.model.form.Form;

/**
 * Starts screens: from the activity in front when there is one, else from the application as a
 * new task. The form travels in the Intent under {@link #FORM}.
 */
public class ActivityRouter {
    public static final String FORM = "form";

    private static ActivityRouter instance;

    public static synchronized ActivityRouter getInstance() {
        if (instance == null) {
            instance = new ActivityRouter();
        }
        return instance;
    }

    public void navigate(Class<? extends Activity> target, Form form) {
        Context context = RuntimeData.getInstance().getContext();
        navigate(new Intent(context, target), form);
    }

    public void navigate(Intent intent, Form form) {
        Activity current = RuntimeData.getInstance().getCurrentActivity();
        Context context = current != null ? current : RuntimeData.getInstance().getContext();
        // Implicit intents are limited to this app's package, so they only resolve to its own
        // activities.
        if (intent.getComponent() == null) {
            intent.setPackage(context.getPackageName());
        }
        if (form != null) {
            intent.putExtra(FORM, form);
            // isOpenNewTask clears the existing task, so the started screen becomes the only
            // activity in it.
            if (form.isOpenNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
        }
        // Starting from a non-activity context requires FLAG_ACTIVITY_NEW_TASK; without it Android
        // throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
