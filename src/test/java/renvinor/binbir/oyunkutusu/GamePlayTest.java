/*
 * Each test writes a database with only the two remote games, launches the app through AppDriver,
 * taps rows of the home grid or the played-games row, and builds GamePlayActivity from the intent
 * each tap starts. The checks cover the game screen's loading panel, WebView URL and JavaScript,
 * and exit dialog, while the played row is read by tapping its rows, before and after a full
 * relaunch.
 */
package renvinor.binbir.oyunkutusu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renvinor.binbir.oyunkutusu.AppDriver.launch;
import static renvinor.binbir.oyunkutusu.AppDriver.shown;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.Collections;

import renvinor.binbir.oyunkutusu.activitys.GamePlayActivity;
import renvinor.binbir.oyunkutusu.activitys.MainActivity;
import renvinor.binbir.oyunkutusu.databinding.ActivityGamePlayBinding;
import renvinor.binbir.oyunkutusu.databinding.ContentMainBinding;

/** A tapped game opens the game screen, which loads it, records it as played and leaves on request. */
@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.database("{" + HomeScreenTest.REMOTE_GAMES + "}");
    }

    @Test
    public void tappedGamesLoadAndShowInThePlayedRowOnceEach() throws Exception {
        ActivityController<MainActivity> home = launch();
        ContentMainBinding content = AppDriver.views(home.get()).appBarMain.contentMain;
        // Nothing has been played yet, so the played row is empty.
        assertEquals(Collections.emptyList(), shown(home.get(), content.lastGameRecycler));

        // Tetris, built in, is at position 3; Sudoku, remote, follows the 15 built-in games.
        play(home, content.mainPageRecycler, 3, "Tetris", "file:///android_asset/Tetris/index.html");
        assertEquals(Collections.singletonList("Tetris"), shown(home.get(), content.lastGameRecycler));
        play(home, content.mainPageRecycler, 15, "Sudoku", "http://localhost:8080/sudoku/index.html");
        // Replaying Tetris from the played row itself must still leave it there once.
        play(home, content.lastGameRecycler, 0, "Tetris", "file:///android_asset/Tetris/index.html");
        assertEquals(Arrays.asList("Tetris", "Sudoku"), shown(home.get(), content.lastGameRecycler));

        // A new home screen must rebuild the row from what was stored, not from the first screen's
        // memory.
        home.pause().stop().destroy();
        MainActivity restarted = launch().get();
        assertEquals(Arrays.asList("Tetris", "Sudoku"),
                shown(restarted, AppDriver.views(restarted).appBarMain.contentMain.lastGameRecycler));
    }

    /** Taps a row, checks the game screen it opens, and comes back home. */
    private static void play(ActivityController<MainActivity> home, RecyclerView list, int position,
                             String name, String url) {
        Intent intent = AppDriver.tap(home.get(), list, position);
        // Home is paused while the game screen is in front, as on a device.
        home.pause();
        // setup runs onCreate, so the screen has already filled its panel, saved the game and
        // begun loading.
        ActivityController<GamePlayActivity> game = Robolectric.buildActivity(GamePlayActivity.class, intent).setup();
        ActivityGamePlayBinding views = ActivityGamePlayBinding.bind(AppDriver.root(game.get()));

        assertEquals(name, views.loadingGameName.getText().toString());
        assertEquals(View.VISIBLE, views.mainLoadingLinear.getVisibility());
        // Built-in games show their drawable, remote ones an image that Glide loads.
        assertTrue(views.loadingGameImageView.getDrawable() != null
                || views.loadingGameImageView.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null);
        // The shadow records the requested URL without loading any page.
        ShadowWebView webView = shadowOf(views.mainWebView);
        assertEquals(url, webView.getLastLoadedUrl());
        assertTrue(views.mainWebView.getSettings().getJavaScriptEnabled());
        // The page never loads here, so the finished callback is called by hand to check that it
        // hides the panel.
        webView.getWebViewClient().onPageFinished(views.mainWebView, url);
        assertEquals(View.GONE, views.mainLoadingLinear.getVisibility());

        // Home is resumed only after the game screen is gone, so the next tap and row reading see
        // it in front.
        game.pause().stop().destroy();
        home.resume();
    }

    @Test
    public void exitDialogClosesOrLeavesTheGame() throws Exception {
        ActivityController<MainActivity> home = launch();
        // Position 0 is the built-in Tic Tac Toe.
        Intent intent = AppDriver.tap(home.get(), AppDriver.views(home.get()).appBarMain.contentMain.mainPageRecycler, 0);
        GamePlayActivity game = Robolectric.buildActivity(GamePlayActivity.class, intent).setup().get();
        ActivityGamePlayBinding views = ActivityGamePlayBinding.bind(AppDriver.root(game));

        views.goHomeBtn.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The close button only dismisses; the game stays open.
        dialog.findViewById(R.id.customDialogCloseBtn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());

        views.goHomeBtn.performClick();
        dialog = ShadowDialog.getLatestDialog();
        // The check button both dismisses and finishes the game screen.
        dialog.findViewById(R.id.customDialogCheckBtn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(game.isFinishing());
    }
}
