package com.pelvivik.scanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.os.Process;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.MainScreenBinding;
import com.pelvivik.scanner.ui.home.HomePageActivity;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.impl.WorkManagerImpl;
import androidx.test.platform.app.InstrumentationRegistry;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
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
            Robolectric.setupContentProvider(MediaIndex.class, MediaStore.AUTHORITY);
        }
        return dir;
    }

    /**
     * Stand-in for the device's media index (MediaStore.Files), which Robolectric lacks: one row a file in
     * {@link #storage()}, answering the media columns asked for from the real file. Like the device's index it
     * refuses a column it doesn't know; it answers an empty selection only (all files).
     */
    public static final class MediaIndex extends QueryOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (selection != null && !selection.isEmpty()) {
                throw new IllegalArgumentException("selection not answered by the stand-in: " + selection);
            }
            String[] columns = projection != null ? projection : new String[] {MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE};
            MatrixCursor cursor = new MatrixCursor(columns);
            java.util.ArrayDeque<File> dirs = new java.util.ArrayDeque<>(java.util.List.of(storage()));
            long id = 0;
            while (!dirs.isEmpty()) {
                for (File file : dirs.pop().listFiles()) {
                    if (file.isDirectory()) {
                        dirs.push(file);
                        continue;
                    }
                    Object[] row = new Object[columns.length];
                    for (int i = 0; i < columns.length; i++) {
                        row[i] = value(columns[i], file, ++id);
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        private static Object value(String column, File file, long id) {
            switch (column) {
                case MediaStore.MediaColumns._ID: return id;
                case MediaStore.MediaColumns.DISPLAY_NAME: return file.getName();
                case MediaStore.MediaColumns.DATA: return file.getPath();
                case MediaStore.MediaColumns.DATE_MODIFIED: return file.lastModified() / 1000;
                case MediaStore.MediaColumns.SIZE: return file.length();
                case MediaStore.MediaColumns.MIME_TYPE:
                    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
                default: throw new IllegalArgumentException("Invalid column " + column);
            }
        }

    }

    /** A provider that answers queries only: the stand-ins of other apps' and the system's providers extend it. */
    public abstract static class QueryOnlyProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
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
            return track(Robolectric.buildActivity(type, intent)).setup().get();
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

    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** Keeps the screen's controller for {@link #close}. */
    public static <T extends ActivityController<? extends Activity>> T track(T controller) {
        started.add(controller);
        return controller;
    }

    /**
     * Ends a test as the end of the process does on a device: each screen started is destroyed (a finished one too,
     * which Robolectric still holds and would recreate when a later test's Application sets its night mode), and
     * WorkManager's statics are forgotten. Each test class calls it after each test.
     */
    public static void close() throws ReflectiveOperationException {
        for (ActivityController<? extends Activity> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException notResumed) {
                try {
                    controller.destroy();
                } catch (RuntimeException alreadyDestroyed) {
                    // nothing left to end
                }
            }
        }
        started.clear();
        forgetWorkManager();
        Field bin = trash.TrashBinConfigProvider.class.getDeclaredField("bin");
        bin.setAccessible(true);
        bin.set(null, null);
    }

    /** WorkManager keeps its instance in statics, which outlive a test's Application here (not on a device). */
    private static void forgetWorkManager() throws ReflectiveOperationException {
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Lets the app run until the condition holds (file work runs on the IO threads, in real time). */
    public static Activity until(Activity activity, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            activity = run(activity, Duration.ofMillis(100));
            Thread.sleep(50);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("the app did not get there in time");
        }
        return activity;
    }

    /** The fragment of the given type that the manager shows. */
    public static <T> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + manager.getFragments());
    }

    /** Home's first-run storage prompt (a dialog of its start tab). */
    public static AlertDialog storagePrompt(HomePageActivity home) {
        Fragment start = home.getSupportFragmentManager().getFragments().get(0);
        return (AlertDialog) ((DialogFragment) start.getChildFragmentManager().getFragments().get(0)).getDialog();
    }

    /** Destroys and recreates the screen with its saved state, as a rotation does, and gives the new one. */
    public static Activity recreate(Activity activity) {
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get() == activity) {
                return controller.recreate().get();
            }
        }
        throw new AssertionError("not started here: " + activity);
    }

    /** Taps the positive button of Home's first-run storage prompt. */
    public static void acceptStoragePrompt(HomePageActivity home) {
        storagePrompt(home).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Selects Home's bottom-bar item at the index, as a user taps it, and lets the tab show. */
    public static void openTab(HomePageActivity home, int index) {
        MainScreenBinding binding = HomePageActivity.bindingOf(home);
        binding.navBar.setSelectedItemId(binding.navBar.getMenu().getItem(index).getItemId());
        run(home, Duration.ofMillis(500));
    }

    /** Home's tools tab (the bottom bar's fourth item), then its entry with the given label, as a user taps them. */
    public static void tapTool(HomePageActivity home, int label) {
        openTab(home, 3);
        RecyclerView tools = home.findViewById(R.id.p1);
        for (int i = 0; i < tools.getAdapter().getItemCount(); i++) {
            tools.scrollToPosition(i); // the list is scrolled to each entry, as a user does
            run(home, Duration.ofMillis(100));
            View row = tools.findViewHolderForAdapterPosition(i).itemView;
            if (home.getString(label).contentEquals(((TextView) row.findViewById(R.id.tv_label)).getText()) && row.isShown() && row.isEnabled()) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no tool entry " + home.getString(label));
    }

    /**
     * Lets the main looper run for the given time, following each activity that is started on the way. The looper's
     * clock is simulated, the app's coroutines run in real time: before each step of the clock, busy ones get real
     * time to go on, as they would in that time on a device, but the whole call takes no longer than the time given.
     */
    public static Activity run(Activity current, Duration time) {
        long end = System.nanoTime() + time.toNanos();
        for (long ms = 0; ms < time.toMillis(); ms += 100) {
            while (workersBusy() && System.nanoTime() < end) {
                java.util.concurrent.locks.LockSupport.parkNanos(5_000_000L);
            }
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

    /** Whether a thread of the coroutines' shared pool (Dispatchers.IO and Default) is running a task. */
    private static boolean workersBusy() {
        return Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t.getName().startsWith("DefaultDispatcher-worker") && t.getState() == Thread.State.RUNNABLE);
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

    /**
     * Checks each control that a user sees in the window of the view: none is 0 px, off the screen, under another
     * view or without a word or a picture. A control on a page that is scrolled out of sight is not seen.
     */
    public static void assertUsable(View root) {
        root = root.getRootView();
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                assertUsableControls(group.getChildAt(i));
            }
        }
    }

    private static void assertUsableControls(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners() && view.isEnabled() && !seenPart((View) view.getParent()).isEmpty()) {
            assertReachable(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                assertUsableControls(group.getChildAt(i));
            }
        }
    }

    /** The part of the view that its window shows, in the window's coordinates: its box cut by each parent's (empty when none). */
    private static Rect seenPart(View view) {
        Rect seen = box(view);
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (!seen.intersect(box((View) parent))) {
                return new Rect();
            }
        }
        return seen;
    }

    private static Rect box(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * A user can tap the control: it has a size, lies on the screen, is the view a touch at its middle reaches, and
     * shows something. Hands back the part of it that the window shows.
     */
    private static Rect assertReachable(View control) {
        String name = control.getId() == View.NO_ID ? control.toString() : control.getResources().getResourceEntryName(control.getId());
        Rect seen = seenPart(control);
        if (seen.isEmpty()) {
            throw new AssertionError(name + " is 0 px or off the screen: " + box(control));
        }
        View reached = reached(control.getRootView(), seen.centerX(), seen.centerY());
        for (View v = reached; v != control; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == null) {
                throw new AssertionError(name + " is covered by " + reached);
            }
        }
        if (!showsSomething(control)) {
            throw new AssertionError(name + " has neither a word nor a picture");
        }
        return seen;
    }

    /** The view that a touch at the point of the window goes to, as Android hands it on: the top child that takes it. */
    private static View reached(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE || x < view.getLeft() || y < view.getTop() || x >= view.getRight() || y >= view.getBottom()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = reached(group.getChildAt(i), x - view.getLeft() + view.getScrollX(), y - view.getTop() + view.getScrollY());
                if (child != null) {
                    return child;
                }
            }
        }
        return view.isClickable() || view.hasOnClickListeners() ? view : null;
    }

    private static boolean showsSomething(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 || view instanceof ImageView && ((ImageView) view).getDrawable() != null
                || view instanceof CheckedTextView && ((CheckedTextView) view).getCheckMarkDrawable() != null) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsSomething(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the control as a finger does (down and up at its middle, sent to its window) once it is seen to be usable. */
    public static void touch(View control) {
        Rect seen = assertReachable(control);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, seen.centerX(), seen.centerY(), 0);
            control.getRootView().dispatchTouchEvent(event);
            event.recycle();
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
