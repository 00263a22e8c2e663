package renvinor.binbir.oyunkutusu.models;

/** One record of the database's "GamePlay" node: how often a game was played. */
public class GamePlay {
    private String gameName;
    private long gamePlayCount;

    public GamePlay() {
    }

    public String getGameName() {
        return gameName;
    }

    public long getGamePlayCount() {
        return gamePlayCount;
    }
}
