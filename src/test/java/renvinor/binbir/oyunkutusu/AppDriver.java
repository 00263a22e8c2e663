package renvinor.binbir.oyunkutusu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import renvinor.binbir.oyunkutusu.activitys.MainActivity;
import renvinor.binbir.oyunkutusu.databinding.ActivityMainBinding;
import renvinor.binbir.oyunkutusu.models.Games;

/** Starts the app as its launcher does, and reads its screens as a user would. */
public final class AppDriver {

    /** Points the database stand-in at a file holding this JSON. */
    public static void database(String json) throws IOException {
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database", file.getPath());
    }

    /** Opens the launcher activity, lets the splash hand over, and returns the home screen. */
    public static ActivityController<MainActivity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> splashClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(splashClass, launcher).setup().get();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, nextStarted(splash, 2000)).setup();
        idle();
        return home;
    }

    /** The next activity that this one started, waiting for it up to the given milliseconds. */
    public static Intent nextStarted(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return intent;
    }

    /** The root of the layout that an activity shows. */
    public static View root(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The home screen's views, bound as MainActivity binds them. */
    public static ActivityMainBinding views(Activity home) {
        return ActivityMainBinding.bind(root(home));
    }

    /** Runs the main looper for a while, so that posted work, layout and animations finish. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Waits up to two seconds for work on other threads, such as a list filter, to show. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 2000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
    }

    /** Binds the row at this position of a list as the list would, taps it and returns the intent it starts. */
    public static Intent tap(Activity activity, RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The names of the games that a list shows, in order, read by tapping each row. */
    public static List<String> shown(Activity activity, RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int position = 0; list.getAdapter() != null && position < list.getAdapter().getItemCount(); position++) {
            names.add(((Games) tap(activity, list, position).getSerializableExtra("game")).getGameName());
        }
        return names;
    }
}
