/*
 * Runs a fixed order in onCreate: the loading panel is filled from the game, the game is written
 * to Realm, and only then is the page loaded, so the save never waits on the page. The view
 * binding is the one piece of state, shared with the WebViewClient callback that hides the panel
 * and with the exit dialog.
 */
package renvinor.binbir.oyunkutusu.activitys;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import io.realm.Realm;

import renvinor.binbir.oyunkutusu.databinding.ActivityGamePlayBinding;
import renvinor.binbir.oyunkutusu.databinding.CustomAlertDialogBinding;
import renvinor.binbir.oyunkutusu.models.Games;
import renvinor.binbir.oyunkutusu.utils.Utils;

/**
 * Plays the game of the "game" extra in a WebView, behind a loading panel until the page has
 * finished, and stores it in Realm for the home screen's played-games row.
 */
public class GamePlayActivity extends AppCompatActivity {

    /**
     * Set once in onCreate; the callbacks below reach their views through it.
     */
    private ActivityGamePlayBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGamePlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The caller must put a Games under "game"; every method below reads it without a null
        // check.
        Games game = (Games) getIntent().getSerializableExtra("game");

        showLoading(game);
        saveGame(game);
        loadGame(game);

        binding.goHomeBtn.setOnClickListener(v -> showExitDialog());
    }

    private void showLoading(Games game){
        binding.loadingGameName.setText(game.getGameName());

        // The same offline-or-remote image rule as the adapters.
        if (Utils.isImageOffline(game.getGameImg())) {
            // Turns a name such as "tictactoe" into the matching R.drawable id.
            int image = getResources().getIdentifier(game.getGameImg(), "drawable", getPackageName());
            binding.loadingGameImageView.setImageResource(image);
        } else {
            // override asks Glide to decode at 200 by 200 pixels rather than at the view's size.
            Glide.with(this)
                    .load(game.getGameImg())
                    .override(200, 200)
                    .into(binding.loadingGameImageView);
        }
    }

    private void saveGame(Games game){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Keyed by the @PrimaryKey gameId, so playing a game again updates its row instead of
        // adding a second one.
        realm.insertOrUpdate(game);
        realm.commitTransaction();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadGame(Games game){
        // The games are HTML5 pages.
        binding.mainWebView.getSettings().setJavaScriptEnabled(true);
        binding.mainWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // GONE drops the panel from layout so the page shows in its place.
                binding.mainLoadingLinear.setVisibility(View.GONE);
            }
        });
        binding.mainWebView.loadUrl(game.getGameUrl());
    }

    private void showExitDialog(){
        CustomAlertDialogBinding dialogBinding = CustomAlertDialogBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogBinding.getRoot())
                .create();

        // Dismissing before finish keeps the dialog's window from being left open as the activity
        // goes.
        dialogBinding.customDialogCheckBtn.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialogBinding.customDialogCloseBtn.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }
}
