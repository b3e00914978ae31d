/*
 * Asks for the storage permission that sharing needs before Android 10 (later versions need none)
 * and tells the callback whether it was granted. The request goes through a headless fragment
 * that receives the user's answer.
 */
package com.melrolor.jgl.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

public class PermissionHelper {
    public interface Callback {
        void onGranted();

        void onDenied();
    }

    /**
     * Before Android 10, this is the only permission request checks or asks for.
     */
    private static final String PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private final FragmentActivity activity;

    public PermissionHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public void request(Callback callback) {
        // From Android 10 on, or when the permission is already held, onGranted runs synchronously
        // inside request and no prompt appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(activity, PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        // commitNow attaches the fragment before requestPermissions is called on it. Like any
        // commitNow, it throws if the activity has already saved its state.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitNow();
        // The fragment never checks request code 1, so the first answer it receives decides the
        // result.
        fragment.requestPermissions(new String[]{PERMISSION}, 1);
    }

    public static class RequestFragment extends Fragment {
        Callback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // The fragment removes itself before reporting, so no fragment stays behind after a
            // request. commitAllowingStateLoss lets the removal run even if the answer arrives
            // after the state is saved.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // callback is a plain field and is not saved, so a fragment the system recreates has
            // none and drops the answer.
            if (callback == null) {
                return;
            }
            // Android delivers an empty grantResults when the request is interrupted, and that
            // case counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }
}
