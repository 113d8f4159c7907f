/*
 * One shared instance asks for permissions and later turns the system's answer into a call on the
 * stored ResultEvent. The activity must pass its onRequestPermissionsResult arguments on to the
 * method of the same name.
 */
package jalsara.princess.dfudc.fashion.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

// The one instance keeps the ResultEvent until the activity hands on the system's answer.
public class PermissionUtil {

    private static PermissionUtil instance;

    private Activity activity;

    private ResultEvent event;

    public static PermissionUtil getInstance(Activity activity) {
        if (instance == null) {
            instance = new PermissionUtil();
        }
        // The activity is replaced on every call, so the latest caller's activity is the one used
        // and held in the static field.
        instance.activity = activity;
        return instance;
    }

    // Asks only for the permissions not yet granted; when none is missing, other() is called.
    public void requestPermission(String[] permissions, int code, ResultEvent event) {
        // Only one event is kept, so a second request made before the first answer replaces it.
        this.event = event;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            event.other();
        } else {
            activity.requestPermissions(missing.toArray(new String[0]), code);
        }
    }

    public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        // Results of granted, denied, granted call fail(code) at the second entry; an empty array,
        // as from an interrupted request, falls through to success.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                event.fail(code);
                return;
            }
        }
        event.success(code);
    }

    public interface ResultEvent {
        void success(int code);
        void fail(int code);
        void other();
    }
}
