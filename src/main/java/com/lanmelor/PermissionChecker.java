package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Runtime permissions: checks them, and asks the user for the missing ones through a headless
 * fragment, reporting the granted and the denied ones. REQUEST_INSTALL_PACKAGES counts as granted
 * when the app may install packages.
 */
public class PermissionChecker {
    private static final String INSTALL = "android.permission.REQUEST_INSTALL_PACKAGES";
    private static final String FRAGMENT_TAG = "permission_checker";

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private PermissionChecker(Context context) {
        this.context = context;
    }

    public static PermissionChecker with(Context context) {
        return new PermissionChecker(context);
    }

    public static PermissionChecker with(Fragment fragment) {
        return new PermissionChecker(fragment.requireActivity());
    }

    public static PermissionChecker request(Context context) {
        return new PermissionChecker(context);
    }

    public PermissionChecker permission(String... perms) {
        permissions.addAll(Arrays.asList(perms));
        return this;
    }

    public PermissionChecker permissions(String... perms) {
        return permission(perms);
    }

    public PermissionChecker permissions(List<String> perms) {
        permissions.addAll(perms);
        return this;
    }

    public void callback(PermissionCallback callback) {
        request(callback);
    }

    /** Asks for the permissions not yet granted; the callback hears the outcome. */
    public void request(final PermissionCallback callback) {
        final List<String> missing = denied(context, permissions);
        if (missing.isEmpty()) {
            granted(callback, new ArrayList<>(permissions), true);
            return;
        }
        FragmentActivity activity = findActivity(context);
        if (activity == null) {
            denied(callback, missing, false);
            return;
        }
        ask(activity, missing, new Result() {
            @Override
            public void onResult(List<String> stillDenied) {
                List<String> granted = new ArrayList<>(permissions);
                granted.removeAll(stillDenied);
                if (!granted.isEmpty()) {
                    granted(callback, granted, stillDenied.isEmpty());
                }
                if (!stillDenied.isEmpty()) {
                    denied(callback, stillDenied, false);
                }
            }
        });
    }

    private static void granted(PermissionCallback callback, List<String> granted, boolean all) {
        if (callback == null) {
            return;
        }
        callback.onGranted(granted, all);
        callback.onPermissionsGranted(granted, all);
    }

    private static void denied(PermissionCallback callback, List<String> denied, boolean never) {
        if (callback == null) {
            return;
        }
        callback.onDenied(denied, never);
        callback.onPermissionsDenied(denied, never);
    }

    public static boolean isGranted(Context context, String permission) {
        if (INSTALL.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isGranted(Context context, String... permissions) {
        return hasPermissions(context, permissions);
    }

    public static boolean hasPermission(Context context, String... permissions) {
        return hasPermissions(context, permissions);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String p : permissions) {
            if (!isGranted(context, p)) {
                return false;
            }
        }
        return true;
    }

    /** True when none of permissions is denied any more. */
    public static boolean checkDenied(Context context, List<String> permissions) {
        return permissions == null || denied(context, permissions).isEmpty();
    }

    private static List<String> denied(Context context, List<String> permissions) {
        List<String> out = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(context, p)) {
                out.add(p);
            }
        }
        return out;
    }

    public static void requestPermission(Activity activity, List<String> permissions, PermissionCallback2 callback) {
        requestPermissions(activity, permissions, callback);
    }

    /** Asks for the permissions; onGranted when all are granted, else onDenied. */
    public static void requestPermissions(Activity activity, List<String> permissions, final PermissionCallback2 callback) {
        List<String> missing = denied(activity, permissions);
        FragmentActivity fa = findActivity(activity);
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        if (fa == null) {
            callback.onDenied();
            return;
        }
        ask(fa, missing, new Result() {
            @Override
            public void onResult(List<String> stillDenied) {
                if (stillDenied.isEmpty()) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }
        });
    }

    public static void requestPermissionsAgain(Activity activity, List<String> permissions, PermissionCallback2 callback) {
        requestPermissions(activity, permissions, callback);
    }

    public static void requestAgain(Activity activity, List<String> permissions, final PermissionRetryCallback callback) {
        requestPermissions(activity, permissions, new PermissionCallback2() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onDenied() {
                callback.onDenied();
            }
        });
    }

    /** Opens the app's settings page for permissions the user refused for good. */
    public static void startPermissionActivity(FragmentActivity activity, List<String> permissions, PermissionCallback2 callback) {
        openAppSettings(activity, permissions);
    }

    public static void openAppSettings(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    interface Result {
        void onResult(List<String> stillDenied);
    }

    private static void ask(FragmentActivity activity, List<String> permissions, Result result) {
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions.toArray(new String[0]);
        fragment.result = result;
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /** Asks for the permissions once it is added, reports, and removes itself. */
    public static class RequestFragment extends Fragment {
        String[] permissions = new String[0];
        Result result;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (result == null) {
                remove();
                return;
            }
            requestPermissions(permissions, 1024);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            List<String> stillDenied = denied(requireContext(), Arrays.asList(permissions));
            Result r = result;
            result = null;
            remove();
            if (r != null) {
                r.onResult(stillDenied.isEmpty() ? Collections.<String>emptyList() : stillDenied);
            }
        }

        private void remove() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
