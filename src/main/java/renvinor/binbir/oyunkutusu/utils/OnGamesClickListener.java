/*
 * Callback that receives the Games item of a tapped row.
 */
package renvinor.binbir.oyunkutusu.utils;

import renvinor.binbir.oyunkutusu.models.Games;

public interface OnGamesClickListener {
    void onGamesClick(Games games);
}
