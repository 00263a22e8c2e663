/*
 * Each test writes a database with two remote games and two play counts, starts the app from its
 * launch intent through AppDriver, and reads the home screen as a user would: by tapping rows,
 * pressing buttons, and reading shown dialogs, toasts and logs. The tests cover the splash
 * hand-over, the grid's content, tile placement and scrolling, search, the drawer's orderings and
 * buttons, the offline button, the rate prompt and the start-up calls.
 */
package renvinor.binbir.oyunkutusu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renvinor.binbir.oyunkutusu.AppDriver.idle;
import static renvinor.binbir.oyunkutusu.AppDriver.launch;
import static renvinor.binbir.oyunkutusu.AppDriver.shown;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import renvinor.binbir.oyunkutusu.activitys.GamePlayActivity;
import renvinor.binbir.oyunkutusu.activitys.MainActivity;
import renvinor.binbir.oyunkutusu.activitys.SplashActivity;
import renvinor.binbir.oyunkutusu.databinding.ActivityMainBinding;

/** The jobs of the splash and the home screen, each run from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Keyed "b" then "a", yet the grid expects Sudoku before Snake, so the remote games follow
     * their keys, not the order of the text.
     */
    static final String REMOTE_GAMES = "\"games\": {"
            + "\"b\": {\"gameId\": \"102\", \"gameName\": \"Snake\", \"gameUrl\": \"http://localhost:8080/snake/index.html\","
            + " \"gameImg\": \"http://localhost:8080/snake.png\", \"gameCategoryId\": \"2\", \"gameOnline\": \"YES\"},"
            + "\"a\": {\"gameId\": \"101\", \"gameName\": \"Sudoku\", \"gameUrl\": \"http://localhost:8080/sudoku/index.html\","
            + " \"gameImg\": \"http://localhost:8080/sudoku.png\", \"gameCategoryId\": \"1\", \"gameOnline\": \"YES\"}}";
    /**
     * Tetris has 9 plays and 2048 has 4, which fixes the most-played order.
     */
    static final String PLAY_COUNTS = "\"GamePlay\": {"
            + "\"x\": {\"gameName\": \"2048\", \"gamePlayCount\": 4}, \"y\": {\"gameName\": \"Tetris\", \"gamePlayCount\": 9}}";
    /**
     * The 15 built-in games in grid order; Tetris sits at position 3.
     */
    static final List<String> BUILT_IN = Arrays.asList("Tic Tac Toe", "2048", "Renk Bulmaca", "Tetris", "Flappy Bird",
            "Gol Atma", "Hetrix", "Ördek Avı", "Penaltı Çek", "Topları Patlat", "Rubik Cube", "Angry Cat Shot",
            "Circle Runner", "Flappy Ball", "Formula 1");
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=renvinor.binbir.oyunkutusu";

    /**
     * The Robolectric application the tests use to reach packages, services and strings.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppDriver.database("{" + REMOTE_GAMES + ", " + PLAY_COUNTS + "}");
    }

    /**
     * The full grid: built-in games, then the remote ones, 17 in all.
     */
    private static List<String> allGames() {
        List<String> games = new ArrayList<>(BUILT_IN);
        games.addAll(Arrays.asList("Sudoku", "Snake"));
        return games;
    }

    @Test
    public void splashShowsItsLayoutThenOpensHomeAfterHalfASecond() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent must name the splash, not the home screen.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());

        // Taken before setup, so the half second counts from the splash's creation.
        long start = System.currentTimeMillis();
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertNotNull(splash.findViewById(R.id.imageView2));

        // Polls up to two seconds for the started intent.
        Intent next = AppDriver.nextStarted(splash, 2000);
        assertTrue(System.currentTimeMillis() - start >= 500);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes once it has handed over.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gridShowsBuiltInGamesThenRemoteOnesWithTheirImages() throws Exception {
        MainActivity home = launch().get();
        ActivityMainBinding views = AppDriver.views(home);
        RecyclerView grid = views.appBarMain.contentMain.mainPageRecycler;

        assertEquals(allGames(), shown(home, grid));
        // With the network up, the offline button stays hidden.
        assertEquals(View.GONE, views.appBarMain.floatingBtn.getVisibility());

        ImageView builtIn = grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.bigRowImage);
        // A built-in tile's drawable comes from its resource id.
        assertEquals(R.drawable.tictactoe, shadowOf(builtIn.getDrawable()).getCreatedFromResId());
        // Scrolling to the end lays out position 16, Snake, whose image goes through Glide.
        grid.scrollBy(0, 10_000);
        ImageView remote = grid.getLayoutManager().findViewByPosition(16).findViewById(R.id.bigRowImage);
        // The tag only shows that Glide has a target on the view, not that an image arrived.
        assertNotNull(remote.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    @Test
    public void gridPutsTheBigTilesInTheFirstFreeCellsAndScrolls() throws Exception {
        RecyclerView grid = AppDriver.views(launch().get()).appBarMain.contentMain.mainPageRecycler;
        RecyclerView.LayoutManager manager = grid.getLayoutManager();
        // Four columns of square cells, with no padding assumed.
        int cell = grid.getWidth() / 4;

        // Tile 0 takes 2 by 2 at the origin, tile 1 the first free cell to its right, and tile 7 a
        // 2 by 2 block at column 2, row 2.
        assertBounds(manager.findViewByPosition(0), 0, 0, 2 * cell, 2 * cell);
        assertBounds(manager.findViewByPosition(1), 2 * cell, 0, cell, cell);
        assertBounds(manager.findViewByPosition(7), 2 * cell, 2 * cell, 2 * cell, 2 * cell);

        // 17 tiles take six rows, more than the view holds: it scrolls to the last row and no further.
        grid.scrollBy(0, 10_000);
        // At full scroll the offset is 6 cells minus the view height, so a tile in row 0 sits at
        // the view height minus 6 cells.
        assertEquals(grid.getHeight(), manager.findViewByPosition(16).getBottom());
        assertEquals(grid.getHeight() - 6 * cell, manager.findViewByPosition(1).getTop());
    }

    /**
     * Compared as one list so a failure shows all four values.
     */
    private static void assertBounds(View tile, int left, int top, int width, int height) {
        assertEquals(Arrays.asList(left, top, width, height),
                Arrays.asList(tile.getLeft(), tile.getTop(), tile.getWidth(), tile.getHeight()));
    }

    @Test
    public void searchFiltersTheGridByNameAndClearingBringsEveryGameBack() throws Exception {
        MainActivity home = launch().get();
        ActivityMainBinding views = AppDriver.views(home);
        RecyclerView grid = views.appBarMain.contentMain.mainPageRecycler;
        SearchView search = (SearchView) views.appBarMain.toolbar.getMenu().findItem(R.id.searchMain).getActionView();

        // The filter's worker step leaves the rows that the grid reads alone; only its published result changes them.
        Filter filter = ((Filterable) grid.getAdapter()).getFilter();
        // Runs the worker step alone, without publishing its result.
        ReflectionHelpers.callInstanceMethod(filter, "performFiltering", ClassParameter.from(CharSequence.class, "tri"));
        assertEquals(17, grid.getAdapter().getItemCount());

        search.setIconified(false);
        // Upper-case TRI still finds Tetris and Hetrix, so the match ignores case and looks inside
        // names; they keep grid order.
        search.setQuery("TRI", false);
        // Filtering runs off the main thread, so the count is polled.
        AppDriver.waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Tetris", "Hetrix"), shown(home, grid));

        search.setQuery("", false);
        AppDriver.waitUntil(() -> grid.getAdapter().getItemCount() == 17);
        assertEquals(allGames(), shown(home, grid));
        // Clearing the query also collapses the search view to its icon.
        assertTrue(search.isIconified());
    }

    @Test
    public void drawerItemsReorderTheGrid() throws Exception {
        MainActivity home = launch().get();
        ActivityMainBinding views = AppDriver.views(home);
        RecyclerView grid = views.appBarMain.contentMain.mainPageRecycler;

        // The toolbar's home button opens the drawer; settle lets its slide end.
        shadowOf(home).clickMenuItem(android.R.id.home);
        settle(views.drawerLayout);
        assertTrue(views.drawerLayout.isDrawerOpen(GravityCompat.START));

        List<String> reversed = allGames();
        Collections.reverse(reversed);
        select(views, R.id.nav_newsgame);
        // Newest first reverses the full list, and picking an item closes the drawer.
        assertEquals(reversed, shown(home, grid));
        assertFalse(views.drawerLayout.isDrawerOpen(GravityCompat.START));

        // Games with counts come first, most played first, and the rest keep the order they had
        // before.
        List<String> mostPlayed = new ArrayList<>(Arrays.asList("Tetris", "2048"));
        reversed.removeAll(mostPlayed);
        mostPlayed.addAll(reversed);
        select(views, R.id.nav_highcountgame);
        assertEquals(mostPlayed, shown(home, grid));

        select(views, R.id.nav_home);
        // Home shuffles: the same games in a different order.
        assertShuffled(mostPlayed, shown(home, grid));

        // With no play counts, "most played" shuffles instead.
        AppDriver.database("{" + REMOTE_GAMES + "}");
        MainActivity withoutCounts = launch().get();
        ActivityMainBinding otherViews = AppDriver.views(withoutCounts);
        select(otherViews, R.id.nav_highcountgame);
        assertShuffled(allGames(), shown(withoutCounts, otherViews.appBarMain.contentMain.mainPageRecycler));

        // With no remote games, "newest first" reverses the built-in games on screen.
        AppDriver.database("{" + PLAY_COUNTS + "}");
        MainActivity builtInOnly = launch().get();
        ActivityMainBinding builtInViews = AppDriver.views(builtInOnly);
        select(builtInViews, R.id.nav_newsgame);
        List<String> reversedBuiltIn = new ArrayList<>(BUILT_IN);
        Collections.reverse(reversedBuiltIn);
        // Only the 15 built-in games remain, in reverse.
        assertEquals(reversedBuiltIn, shown(builtInOnly, builtInViews.appBarMain.contentMain.mainPageRecycler));
    }

    private static void select(ActivityMainBinding views, int item) {
        // Runs the item's action as a tap on it would, reaching the drawer's listener.
        views.navView.getMenu().performIdentifierAction(item, 0);
        settle(views.drawerLayout);
    }

    /** Robolectric does not draw, so the drawer's slide is stepped frame by frame as drawing steps it. */
    private static void settle(DrawerLayout drawer) {
        // 60 frames of 16 ms, about one second; computeScroll advances the drawer one frame each
        // time.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /**
     * Sorted copies check that the same games are shown, while the first check needs the order to
     * differ.
     */
    private static void assertShuffled(List<String> before, List<String> after) {
        assertNotEquals(before, after);
        List<String> sortedBefore = new ArrayList<>(before);
        List<String> sortedAfter = new ArrayList<>(after);
        Collections.sort(sortedBefore);
        Collections.sort(sortedAfter);
        assertEquals(sortedBefore, sortedAfter);
    }

    @Test
    public void drawerButtonsRateShareAndShowTheVersion() throws Exception {
        MainActivity home = launch().get();
        ActivityMainBinding views = AppDriver.views(home);
        assertEquals("Versiyon 1.0", views.mainVersionText.getText().toString());

        views.rateBtn.performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=renvinor.binbir.oyunkutusu", rate.getDataString());

        // Share sends the store web page as plain text.
        views.shareBtn.performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(STORE_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));

        // With no store app to take market:// links, the store's web page opens instead.
        onlyBrowserInstalled();
        views.rateBtn.performClick();
        assertEquals(STORE_PAGE, shadowOf(home).getNextStartedActivity().getDataString());
    }

    private void onlyBrowserInstalled() {
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        packageManager.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        packageManager.addIntentFilterForActivity(browser, filter);
        // With checking on, starting an intent that no activity takes throws, as on a device,
        // which is what leads to the web page.
        shadowOf(app).checkActivities(true);
    }

    @Test
    public void offlineStartShowsTheButtonThatTellsOfTheNetwork() throws Exception {
        // No active network counts as offline for the app.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MainActivity home = launch().get();
        View button = AppDriver.views(home).appBarMain.floatingBtn;

        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // Tapping the button shows the network error as a toast.
        assertEquals(home.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratePromptFromTheSecondLaunchUntilRated() throws Exception {
        // Each launch counts one open; the first shows no prompt.
        launch();
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        launch();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(app.getString(R.string.rate_title),
                ((TextView) prompt.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(app.getString(R.string.rate_msg),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // Declining closes the prompt without marking the app rated, so the third launch asks
        // again.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(prompt.isShowing());

        MainActivity third = launch().get();
        prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // Two prompts so far: from the second and the third launch.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        // Accepting opens the store page.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(prompt.isShowing());
        assertEquals("market://details?id=renvinor.binbir.oyunkutusu",
                shadowOf(third).getNextStartedActivity().getDataString());

        launch();
        // Once rated, the fourth launch shows no new prompt.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void startAsksForAdsAndSubscribesToPushThenATapPlaysAtOnce() throws Exception {
        MainActivity home = launch().get();

        // Both ad requests report no fill, the interstitial under its unit string.
        assertEquals(Arrays.asList("Banner: no fill", "Interstitial " + home.getString(R.string.interstitial_ads) + ": no fill"),
                messages("Ads"));
        // Subscribes to the topic main once.
        assertEquals(Collections.singletonList("Subscribed to topic main"), messages("FirebaseMessaging"));
        assertEquals(Collections.singletonList("Subs Success"), messages("Rido"));

        // The tap starts the game screen directly, with no screen between.
        Intent play = AppDriver.tap(home, AppDriver.views(home).appBarMain.contentMain.mainPageRecycler, 0);
        assertEquals(GamePlayActivity.class.getName(), play.getComponent().getClassName());
    }

    /**
     * Log messages for one tag, in the order logged.
     */
    private static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
