// Stand-in for AndPermission 2.0.0-rc (com.yanzhenjie.permission): runtime permission requests with a rationale step.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AndPermission {

    private final FragmentActivity activity;

    private AndPermission(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Only a FragmentActivity is accepted here, while the library also takes a Context, an
     * Activity or a Fragment.
     */
    public static AndPermission with(FragmentActivity activity) {
        return new AndPermission(activity);
    }

    public Runtime runtime() {
        return new Runtime(activity);
    }

    /** True when one of the permissions is refused and the system will not ask for it again. */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> permissions) {
        if (!(context instanceof Activity)) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                return true;
            }
        }
        return false;
    }

    public static final class Runtime {
        private final FragmentActivity activity;

        Runtime(FragmentActivity activity) {
            this.activity = activity;
        }

        public Request permission(String... permissions) {
            return new Request(activity, permissions);
        }

        public Setting setting() {
            return new Setting(activity);
        }
    }

    /**
     * Grants at once what is granted already; otherwise shows the rationale (when the system advises
     * one) and asks. onGranted gets every permission, onDenied the ones the user refused.
     */
    public static final class Request implements RequestExecutor {
        private final FragmentActivity activity;
        private final List<String> permissions;
        private Rationale<List<String>> rationale;
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        Request(FragmentActivity activity, String[] permissions) {
            this.activity = activity;
            this.permissions = Arrays.asList(permissions);
        }

        public Request rationale(Rationale<List<String>> rationale) {
            this.rationale = rationale;
            return this;
        }

        public Request onGranted(Action<List<String>> granted) {
            this.granted = granted;
            return this;
        }

        public Request onDenied(Action<List<String>> denied) {
            this.denied = denied;
            return this;
        }

        public void start() {
            List<String> refused = refused();
            if (refused.isEmpty()) {
                report(refused);
                return;
            }
            if (rationale != null) {
                for (String permission : refused) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        rationale.showRationale(activity, refused, this);
                        return;
                    }
                }
            }
            execute();
        }

        @Override
        public void execute() {
            Bridge.of(activity).ask(refused().toArray(new String[0]), this::report);
        }

        @Override
        public void cancel() {
            report(refused());
        }

        private List<String> refused() {
            List<String> refused = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    refused.add(permission);
                }
            }
            return refused;
        }

        private void report(List<String> refused) {
            if (refused.isEmpty()) {
                if (granted != null) {
                    granted.onAction(permissions);
                }
            } else if (denied != null) {
                denied.onAction(refused);
            }
        }
    }

    /** Headless fragment that receives the permission answer and the return from the settings page. */
    public static class Bridge extends Fragment {
        private static final String TAG = "AndPermission";
        private static final int ASK = 1;
        private static final int SETTING = 2;
        private Action<List<String>> answer;
        private String[] asked;
        private Runnable comeback;

        /**
         * Adds the bridge with commitNow, so the activity must still be able to commit fragments.
         * The library asks through a bridge activity of its own instead.
         */
        static Bridge of(FragmentActivity activity) {
            FragmentManager manager = activity.getSupportFragmentManager();
            Bridge bridge = (Bridge) manager.findFragmentByTag(TAG);
            if (bridge == null) {
                bridge = new Bridge();
                manager.beginTransaction().add(bridge, TAG).commitNow();
            }
            return bridge;
        }

        void ask(String[] permissions, Action<List<String>> then) {
            answer = then;
            asked = permissions;
            requestPermissions(permissions, ASK);
        }

        void open(Intent intent, Runnable then) {
            comeback = then;
            startActivityForResult(intent, SETTING);
        }

        /** Hands the permissions the user refused (all of them when the request was interrupted). */
        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != ASK || answer == null) {
                return;
            }
            List<String> refused = new ArrayList<>();
            for (int i = 0; i < asked.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    refused.add(asked[i]);
                }
            }
            Action<List<String>> then = answer;
            answer = null;
            then.onAction(refused);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == SETTING && comeback != null) {
                comeback.run();
                comeback = null;
            }
        }
    }
}
