/*
 * Builds the main game launcher screen. It shows a grid made of fifteen bundled HTML games served
 * from the app's assets plus any entries read once from the Firebase "games" node. It also shows a
 * horizontal list of games stored in Realm, a navigation drawer and a search box. The grid adapter
 * and every reordering work on the one gamesList object, so changes are made in place and followed
 * by notifyDataSetChanged. Play counts read from "GamePlay" drive the most-played ordering.
 * Tapping a game shows a loaded interstitial ad first and opens GamePlayActivity once the ad is
 * dismissed or fails to show, or opens it at once when no ad is loaded.
 */
package renvinor.binbir.oyunkutusu.activitys;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import renvinor.binbir.oyunkutusu.R;
import renvinor.binbir.oyunkutusu.adapters.GameAdapters;
import renvinor.binbir.oyunkutusu.adapters.GameRealmAdapter;
import renvinor.binbir.oyunkutusu.databinding.ActivityMainBinding;
import renvinor.binbir.oyunkutusu.models.GamePlay;
import renvinor.binbir.oyunkutusu.models.Games;
import renvinor.binbir.oyunkutusu.utils.OnGamesClickListener;
import renvinor.binbir.oyunkutusu.utils.SpannedGridLayoutManager;
import renvinor.binbir.oyunkutusu.utils.Utils;
import renvinor.binbir.oyunkutusu.utils.UtilsShared;

/**
 * Acts as its own click listener for the rate, share and offline buttons, and as the drawer's item
 * listener; both branch on the view or item id.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener,
        NavigationView.OnNavigationItemSelectedListener  {

   private ActivityMainBinding binding;
   private GameAdapters gameAdapters;
   /**
    * The exact list object GameAdapters displays; search filtering goes through the adapter, while
    * sorting, shuffling and reversing all rewrite this list in place.
    */
   private List<Games> gamesList;
   /**
    * Filled asynchronously by getPlayCountData and sorted by play count, highest first; it stays
    * empty until that read returns.
    */
   private List<GamePlay> gamePlayList;
   private List<Games> gameDefaultList;
   private SpannedGridLayoutManager manager;
   /**
    * Holds a loaded interstitial, or null when none has loaded yet, loading failed, or the last
    * one has already been shown.
    */
   private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initialize must run first because it creates gamesList, which getGamesData hands to the
        // adapter and setLocalGames fills.
        initialize();

        adsInitialize();
        initializeInterstitialAds();
        getRealmData();
        getGamesData();
        // setLocalGames calls gameAdapters, which getGamesData creates synchronously, so these two
        // calls must keep this order.
        setLocalGames();

        getPlayCountData();
        checkRateApp();

        // When the device is offline at startup the floating button is revealed; tapping it only
        // shows the network error message.
        if (!Utils.isNetworkAvailable(this)){
            binding.appBarMain.floatingBtn.setVisibility(View.VISIBLE);
            gameDefaultList = gamesList;
        }

        binding.appBarMain.floatingBtn.setOnClickListener(this);
    }

    private void search(SearchView searchView){
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filtering is delegated to the adapter's Filter with a lowercased query; the null
                // check covers a query arriving before the adapter exists.
                if (gameAdapters != null){
                    gameAdapters.getFilter().filter(s.toLowerCase());
                }

                // Clearing the text collapses the search view back to its icon and drops keyboard
                // focus.
                if (s.length() == 0){
                    searchView.clearFocus();
                    searchView.setIconified(true);
                }

                return true;
            }
        });
    }

    private void initialize() {
        binding.appBarMain.toolbar.setTitle("");

        setSupportActionBar(binding.appBarMain.toolbar);
        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar; its home button shows the hamburger icon, and onOptionsItemSelected turns a
        // tap on it into opening the drawer.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_hambur, null);
        getSupportActionBar().setHomeAsUpIndicator(drawable);

        new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_newsgame, R.id.nav_highcountgame)
                .setOpenableLayout(binding.drawerLayout)
                .build();

        binding.navView.setCheckedItem(R.id.nav_home);

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // If the package info is missing, only the stack trace is printed and the version text
            // stays unset.
            binding.mainVersionText.setText(getString(R.string.version_text) + pInfo.versionName);
        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
        binding.rateBtn.setOnClickListener(this);
        binding.shareBtn.setOnClickListener(this);
        binding.navView.setNavigationItemSelectedListener(this);

        gamesList = new ArrayList<>();
        gameDefaultList = new ArrayList<>();

        //Bildirim
        FirebaseMessaging.getInstance().subscribeToTopic("main").addOnCompleteListener(task -> {
            // The topic subscription result is only logged; a failure has no other effect.
            String msg = "Success";
            if (!task.isSuccessful()) {
                msg = "Failed";
                Log.e("Rido","Subs" + msg);
            }else {
                Log.e("Rido", "Subs " + msg);
            }

        });
    }

    private void adsInitialize(){
        // The initialization callback is empty, and the banner request below is sent without
        // waiting for it.
        MobileAds.initialize(this, initializationStatus -> {

        });

        AdRequest adRequest = new AdRequest.Builder().build();
        binding.appBarMain.contentMain.bannerAdView.loadAd(adRequest);
    }

    private void initializeInterstitialAds(){
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous, so mInterstitialAd stays null until onAdLoaded runs; a tap
        // before then opens the game without an ad.
        InterstitialAd.load(this, getString(R.string.interstitial_ads), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                mInterstitialAd = null;
            }
        });

    }

    private void getPlayCountData(){
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        // Firebase returns children in ascending gamePlayCount order; the list is re-sorted below
        // into descending order.
        Query query = databaseReference.child("GamePlay").orderByChild("gamePlayCount");
        gamePlayList = new ArrayList<>();

        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()){
                    for (DataSnapshot data: snapshot.getChildren()){
                        GamePlay gamePlay = data.getValue(GamePlay.class);
                        gamePlayList.add(gamePlay);
                    }

                    // Comparing o2 before o1 puts the highest count first, e.g. counts 5, 40, 12
                    // become 40, 12, 5.
                    Collections.sort(gamePlayList, (o1, o2) -> Long.compare(o2.getGamePlayCount(), o1.getGamePlayCount()));
                }
            }

            // A cancelled read leaves the list empty, which makes the most-played drawer item fall
            // back to shuffling.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    private void getRealmData(){
        // Reads every stored Games row on the calling thread.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<Games> gamesRealmResults = realm.where(Games.class).findAll();
        realm.commitTransaction();

        // With no stored games the recycler keeps whatever adapter it had, possibly none; because
        // onResume calls this again, a game stored while away shows up on return.
        if (gamesRealmResults != null && gamesRealmResults.size() > 0){
            GameRealmAdapter adapter = new GameRealmAdapter(this, gamesRealmResults, realmOnClick);
            binding.appBarMain.contentMain.lastGameRecycler.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.appBarMain.contentMain.lastGameRecycler.setLayoutManager(layoutManager);
            adapter.notifyDataSetChanged();
        }
    }
    
    private void getGamesData(){
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        // The listener is registered before the adapter is created below. Firebase delivers
        // onDataChange later on the main thread, so gameAdapters is set by then, and remote games
        // are appended after the local ones that setLocalGames adds.
        databaseReference.child("games").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()){
                    for (DataSnapshot game: snapshot.getChildren()){
                        if (game != null){
                            Games games = game.getValue(Games.class);
                            // Children that do not map to Games are skipped.
                            if (games != null){
                                gamesList.add(games);

                                gameAdapters.notifyDataSetChanged();
                            }
                        }
                    }
                    // Points the default list at the same object the adapter shows, not at a copy.
                    gameDefaultList = gamesList;
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        gameAdapters = new GameAdapters(this, gamesList, gameOnClick);
        binding.appBarMain.contentMain.mainPageRecycler.setAdapter(gameAdapters);
        // Positions 0 and 7 get a SpanInfo of (2, 2) and every other position gets (1, 1), so the
        // first and eighth tiles are the large ones.
        manager = new SpannedGridLayoutManager(
                position -> {
                    if (position == 0 || position == 7) {
                        return new SpannedGridLayoutManager.SpanInfo(2, 2);
                    } else {
                        return new SpannedGridLayoutManager.SpanInfo(1, 1);
                    }
                },
                4,
                1f);

        binding.appBarMain.contentMain.mainPageRecycler.setLayoutManager(manager);
    }

    /**
     * Both listeners route a tap to goGameActivity, so a tap in the Realm list and a tap in the
     * grid behave the same.
     */
    private final OnGamesClickListener realmOnClick = games -> {
        goGameActivity(games);
    };

    private final OnGamesClickListener gameOnClick = games -> {
        goGameActivity(games);
    };

    private void setLocalGames(){
        gamesList.add(createLocalGame("1", "Tic Tac Toe", "TicTacToe", "tictactoe", "1"));
        gamesList.add(createLocalGame("2", "2048", "2048", "yirmikirk", "1"));
        gamesList.add(createLocalGame("3", "Renk Bulmaca", "Renk_Bulmaca", "renk_bulmaca", "1"));
        gamesList.add(createLocalGame("4", "Tetris", "Tetris", "tetris", "1"));
        gamesList.add(createLocalGame("5", "Flappy Bird", "Flappy_Bird", "flappy_bird", "2"));
        gamesList.add(createLocalGame("6", "Gol Atma", "Gol_Atma", "gol_atma", "2"));
        gamesList.add(createLocalGame("7", "Hetrix", "Hetrix", "hetrix", "1"));
        gamesList.add(createLocalGame("8", "Ördek Avı", "Ordek_Avi", "ordek_avi", "2"));
        gamesList.add(createLocalGame("9", "Penaltı Çek", "Penalti_Cek", "penalti_cek", "2"));
        gamesList.add(createLocalGame("10", "Topları Patlat", "Toplari_Patlat", "toplari_patlat", "1"));
        gamesList.add(createLocalGame("11", "Rubik Cube", "The_Cube", "rubik", "1"));
        gamesList.add(createLocalGame("12", "Angry Cat Shot", "AngryCatShot", "angrycat", "2"));
        gamesList.add(createLocalGame("13", "Circle Runner", "CircleRunner", "circlerunner", "1"));
        gamesList.add(createLocalGame("14", "Flappy Ball", "FlappyBall", "flappyball", "2"));
        gamesList.add(createLocalGame("15", "Formula 1", "gamesN", "formula", "2"));

        // One notify after all fifteen adds refreshes the grid with the bundled games.
        gameAdapters.notifyDataSetChanged();
    }

    private void goGameActivity(Games game){

        // Each loaded ad is shown at most once, because onAdShowedFullScreenContent clears the
        // field and starts loading the next one.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);

            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("TAG", "The ad was dismissed.");
                    // Navigation waits for dismissal, so the game opens only after the ad closes.
                    goGamePlayActivity(game);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.d("TAG", "The ad failed to show.");
                    // A failed show loads a fresh ad for the next tap and opens the game without
                    // waiting.
                    initializeInterstitialAds();
                    goGamePlayActivity(game);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    mInterstitialAd = null;
                    Log.d("TAG", "The ad was shown.");
                    initializeInterstitialAds();
                }
            });

        } else {
            Log.e("AdMob", "Reklam Yüklenemedi !");
            goGamePlayActivity(game);
        }
    }

    private void goGamePlayActivity(Games games){
        Intent intent = new Intent(MainActivity.this, GamePlayActivity.class);
        // The Games object travels as an Intent extra, so Games has to be Serializable or
        // Parcelable for this overload to compile.
        intent.putExtra("game", games);
        startActivity(intent);
    }

    private Games createLocalGame(String id, String name, String folder, String image, String categoryId){
        return new Games(id, name, getGameUrlLocal(folder), image, categoryId, "NO");
    }

    private String getGameUrlLocal(String folderName){
        // The android_asset path serves index.html from the given folder inside the app's packaged
        // assets.
        return "file:///android_asset/" + folderName + "/index.html" ;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main2, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.searchMain).getActionView();
        // Ties the search view to this activity's searchable configuration; the filtering itself
        // comes from the text listener that search installs.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        EditText searchText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        ImageView closeButtonImageView = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        ImageView magIcon = searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);

        // Hides the magnifier icon, then restyles the close button and the text and hint colors.
        magIcon.setVisibility(View.GONE);
        closeButtonImageView .setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_close, null));

        searchText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.darkPurple, null));
        searchText.setHintTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));

        search(searchView);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // android.R.id.home is the hamburger button set up in initialize; here it opens the drawer
        // instead of navigating up.
        if (item.getItemId() == android.R.id.home){
            binding.drawerLayout.open();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.rateBtn.getId()){
            goPlayIntent();

        }else if (v.getId() == binding.shareBtn.getId()){
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Shares the web store link for this package as plain text to any app that accepts
            // text/plain.
            String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            shareIntent.setType("text/plain");
            startActivity(shareIntent);

        }else if (v.getId() == binding.appBarMain.floatingBtn.getId()){
            Toast.makeText(this, getString(R.string.error_network), Toast.LENGTH_LONG).show();

        }
    }

    private void goPlayIntent() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen out of the back stack once the user leaves it.
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Orders games by play count. For each GamePlay entry, from highest to lowest count, every
        // game with the same name is appended, and games with no match follow in their current
        // order. E.g. counts Tetris 30 and 2048 12 give Tetris, 2048, then the rest.
        if (item.getItemId() == R.id.nav_highcountgame){

            // If the play count read has not returned yet, or it found nothing, the grid is
            // shuffled instead.
            if (gamePlayList != null && gamePlayList.size() > 0){
                List<Games> sortedGamesList = new ArrayList<>();

                for (int i = 0; i < gamePlayList.size(); i++){
                    for (Games game: gamesList){
                        if (game.getGameName().equals(gamePlayList.get(i).getGameName())){
                            sortedGamesList.add(game);
                        }
                    }
                }

                for (Games game: gamesList){
                    if (!sortedGamesList.contains(game)){
                        sortedGamesList.add(game);
                    }
                }

                // The adapter keeps showing the list object it was given, so the new order is
                // copied into that list.
                gamesList.clear();
                gamesList.addAll(sortedGamesList);
                gameAdapters.notifyDataSetChanged();

            }else {
                Collections.shuffle(gamesList);
                gameAdapters.notifyDataSetChanged();
            }

        }else if (item.getItemId() == R.id.nav_newsgame){
            // This reverses the list that the adapter shows in place, so each tap flips the order
            // again, and the default order becomes that same list object.
            Collections.reverse(gamesList);
            gameDefaultList = gamesList;
            gameAdapters.notifyDataSetChanged();

        }else if (item.getItemId() == R.id.nav_home){
            // Home shuffles the list rather than restoring a saved order.
            Collections.shuffle(gamesList);
            gameAdapters.notifyDataSetChanged();

        }

        // Every item closes the drawer and reports the selection as handled.
        binding.drawerLayout.close();

        return true;
    }

    private void checkRateApp(){
        // Shows a non-cancelable rating prompt on launches after the first until the user taps OK.
        // The count is only written while it reads zero, so the first launch just records it and
        // no prompt appears.
        int appOpenCount = UtilsShared.getAppOpenCount(this);

        if (!UtilsShared.getRateStatus(this)){
            if (appOpenCount != 0){
                MessageDialog.build(this)
                        .setCancelable(false)
                        .setTitle(getString(R.string.rate_title))
                        .setMessage(getString(R.string.rate_msg))
                        .setTheme(DialogSettings.THEME.LIGHT)
                        .setStyle(DialogSettings.STYLE.STYLE_MIUI)
                        .setOkButton(getString(R.string.ok), (baseDialog, v) -> {
                            baseDialog.doDismiss();
                            // OK stores the rated flag, which stops the prompt for good, and then
                            // opens the store.
                            UtilsShared.setRateStatus(MainActivity.this);
                            goPlayIntent();
                            return false;
                        })
                        .setCancelButton(getString(R.string.cancel), (baseDialog, v) -> {
                            // Cancel only dismisses the dialog, so the prompt returns on the next
                            // launch.
                            baseDialog.doDismiss();
                            return false;
                        })
                        .show();
            }else {
                UtilsShared.setAppOpenCount(this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the Realm list each time the activity comes to the foreground, e.g. after a game
        // closes. On first start this runs right after the same call in onCreate.
        getRealmData();
    }
}
