package renvinor.binbir.oyunkutusu;

import static renvinor.binbir.oyunkutusu.AppDriver.shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import renvinor.binbir.oyunkutusu.activitys.MainActivity;
import renvinor.binbir.oyunkutusu.databinding.ActivityMainBinding;

/**
 * README's start, kept out of the test run: opens the app from its launcher in Robolectric, with
 * the database stand-in on stubs/sample-db.json unless -Dfirebase.database names another file,
 * and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        if (System.getProperty("firebase.database") == null) {
            System.setProperty("firebase.database", "stubs/sample-db.json");
        }
        MainActivity home = AppDriver.launch().get();
        ActivityMainBinding views = AppDriver.views(home);

        System.out.println("Games:        " + shown(home, views.appBarMain.contentMain.mainPageRecycler));
        System.out.println("Played games: " + shown(home, views.appBarMain.contentMain.lastGameRecycler));
        System.out.println("Drawer:       " + views.mainVersionText.getText());
    }
}
