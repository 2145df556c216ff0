package com.pelvivik.scanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.impl.WorkManagerImpl;
import androidx.test.platform.app.InstrumentationRegistry;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app the way Android does: the manifest's Application, then the launcher (or a VIEW intent for a file). */
public final class AppStart {
    private AppStart() {}

    public static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** The launcher intent, or a VIEW intent for the given file when it is not null. */
    public static Intent intentFor(File file) {
        Application app = app();
        if (file == null) {
            return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), mime).setPackage(app.getPackageName());
    }

    /**
     * Stand-in for the device's shared storage, which Robolectric lacks: one external storage folder, where
     * all-files access is not granted until the system's settings screen grants it (see {@link #run}).
     */
    public static File storage() {
        File dir = Environment.getExternalStorageDirectory();
        if (!dir.getName().equals("storage")) {
            dir = ShadowEnvironment.addExternalDir("storage");
            ShadowEnvironment.setExternalStorageDirectory(dir.toPath());
            shadowOf(app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE,
                    Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ERRORED);
        }
        return dir;
    }

    /** The system's all-files access screen, as a user who grants it: access granted, back with RESULT_OK. */
    private static void grantAllFilesAccess(Activity requester, Intent intent) {
        AppOpsManager appOps = app().getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app().getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        shadowOf(requester).receiveResult(intent, Activity.RESULT_OK, null);
    }

    /** The instrumentation that copies started intents (a new one comes with each test). */
    private static Instrumentation watched;

    /**
     * Android copies an intent's extras when an activity is started (they cross to the system), so a sender's
     * later changes to the objects it put don't reach the started activity; Robolectric keeps them shared.
     */
    private static void copyStartedIntents() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        if (watched == instrumentation) {
            return;
        }
        watched = instrumentation;
        instrumentation.addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                Parcel parcel = Parcel.obtain();
                intent.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                intent.replaceExtras(Intent.CREATOR.createFromParcel(parcel));
                parcel.recycle();
                return null;
            }
        });
    }

    /** Starts the activity the intent resolves to. */
    public static Activity start(Intent intent) {
        storage();
        copyStartedIntents();
        ComponentName component = intent.resolveActivity(app().getPackageManager());
        try {
            Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creates and starts the service the intent names, as Android does for startService. */
    public static void startService(Intent intent) {
        try {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper run for the given time, following each activity that is started on the way. */
    public static Activity run(Activity current, Duration time) {
        for (long ms = 0; ms < time.toMillis(); ms += 100) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && next.resolveActivity(app().getPackageManager()) == null) {
                grantAllFilesAccess(current, next);
            } else if (next != null) {
                current = start(next);
            }
            Intent service = shadowOf(app()).getNextStartedService();
            if (service != null) {
                startService(service);
            }
        }
        return current;
    }

    /** WorkManager keeps its instance in statics, which outlive a test's Application here (not on a device). */
    public static void forgetWorkManager() throws ReflectiveOperationException {
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** The visible views of the activity, one a line: class, id name and text. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getName()).append('\n');
        describe(activity.getWindow().getDecorView(), 1, out);
        return out.toString();
    }

    private static void describe(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(1, root.getWidth());
        int height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
