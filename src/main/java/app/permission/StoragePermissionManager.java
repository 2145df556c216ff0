/*
 * Sends the user to grant storage access in the way each Android version needs. The launchers must
 * first be registered from a fragment. On Android R and later, openStorageSettings uses the
 * settings launcher. Below R it uses either the runtime permission launcher or the settings
 * launcher, depending on StoragePermissions.readFlag. Results reach the listener given at
 * registration as a Boolean. The static helpers delegate to StoragePermissions.INSTANCE.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.jvm.functions.Function1;


import strings.StringDecoder;

import support.ActivityNav;

/**
 * Storage permission manager for different Android versions
 */
public final class StoragePermissionManager {
    public static final StoragePermissions permissionHelper = StoragePermissions.INSTANCE;

    /** Whether the app may read and write the device's documents. */
    public static boolean hasStoragePermission(Context context) {
        return StoragePermissions.INSTANCE.hasStoragePermission(context);
    }

    /** Whether the legacy (pre-R) write permission is held or can still be asked for. */
    public static boolean canWriteLegacy(androidx.fragment.app.FragmentActivity activity) {
        return StoragePermissions.INSTANCE.canWriteLegacy(activity);
    }

    /**
     * Both launchers stay null until registerLaunchers sets them, and openStorageSettings launches
     * nothing through a null launcher.
     */
    public ActivityResultLauncher settingsLauncher;
    public ActivityResultLauncher permissionLauncher;

    /**
     * Open storage permission settings for different Android versions
     */
    public final void openStorageSettings() {
        Intent settingsIntent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // If building or launching this intent throws, the catch launches a second settings
            // intent instead, one that carries no data.
            try {
                settingsIntent = ActivityNav.createIntent(StringDecoder.decode(""));
                String schemeSpecificPart = StringDecoder.decode("");
                settingsIntent.setData(Uri.fromParts(StringDecoder.decode(""), schemeSpecificPart, null));
                ActivityResultLauncher currentLauncher = settingsLauncher;
                if (currentLauncher != null) {
                    currentLauncher.launch(settingsIntent);
                }
            } catch (Exception e) {
                settingsIntent = ActivityNav.createIntent(StringDecoder.decode(""));
                ActivityResultLauncher launcherWhenFailed = settingsLauncher;
                if (launcherWhenFailed != null) {
                    try { // hidden text, empty here: the settings screen's action, so no screen takes it
                        launcherWhenFailed.launch(settingsIntent);
                    } catch (android.content.ActivityNotFoundException notFound) {
                    }
                }
            }
        } else {
            // Below R, readFlag decides between asking for the permission directly and opening the
            // settings screen.
            if (StoragePermissions.readFlag()) {
                ActivityResultLauncher currentLauncher = permissionLauncher;
                if (currentLauncher != null) {
                    // The permission name also comes from StringDecoder, and the grant result goes
                    // straight to the listener.
                    currentLauncher.launch(StringDecoder.decode(""));
                }
            } else {
                settingsIntent = ActivityNav.createIntent(StringDecoder.decode(""));
                String schemeSpecificPart = StringDecoder.decode("");
                settingsIntent.setData(Uri.fromParts(StringDecoder.decode(""), schemeSpecificPart, null));
                ActivityResultLauncher currentLauncher = settingsLauncher;
                if (currentLauncher != null) {
                    currentLauncher.launch(settingsIntent);
                }
            }
        }
    }

    /**
     * Register launchers for permission requests
     */
    public final void registerLaunchers(Fragment fragment, Function1 listener) {
        Context context = fragment.requireContext();
        // When access is already granted, no launcher is registered, so a later
        // openStorageSettings call launches nothing.
        if (StoragePermissions.hasStoragePermission(context)) {
            return;
        }

        // AndroidX requires this registration before the fragment is started, so this method must
        // be called early in the fragment's lifecycle.
        settingsLauncher = fragment.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                // Back from the settings screen: report whether access is granted now
                result -> listener.invoke(StoragePermissions.hasStoragePermission(context))
        );

        // The permission launcher exists only below R, which matches openStorageSettings using it
        // only on that branch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            permissionLauncher = fragment.registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    granted -> listener.invoke(granted)
            );
        }
    }
}
