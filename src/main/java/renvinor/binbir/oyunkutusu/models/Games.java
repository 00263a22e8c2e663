package renvinor.binbir.oyunkutusu.models;

import java.io.Serializable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One game of the grid, of the played-games row and of the database's "games" node. The image is
 * a drawable name for built-in games, else a URL.
 */
public class Games extends RealmObject implements Serializable {
    @PrimaryKey
    private String gameId;
    private String gameName;
    private String gameUrl;
    private String gameImg;
    private String gameCategoryId;
    // "NO" for the built-in games, whose pages are in the APK's assets.
    private String gameOnline;

    public Games() {
    }

    public Games(String gameId, String gameName, String gameUrl, String gameImg, String gameCategoryId, String gameOnline) {
        this.gameId = gameId;
        this.gameName = gameName;
        this.gameUrl = gameUrl;
        this.gameImg = gameImg;
        this.gameCategoryId = gameCategoryId;
        this.gameOnline = gameOnline;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public String getGameImg() {
        return gameImg;
    }
}
