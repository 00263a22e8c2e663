/*
 * Feeds a RecyclerView of game tiles and lets the list be narrowed by name. The adapter keeps a
 * full list and a filtered list. Every position-based callback reads the filtered list, which
 * starts as the same object as the full one. getFilter builds a Filter: performFiltering computes
 * the matches off the main thread, and publishResults swaps them in and redraws. Each bound row
 * gets its image from a drawable resource or through Glide, and a click passes the row's Games
 * object to the supplied listener.
 */
package renvinor.binbir.oyunkutusu.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import renvinor.binbir.oyunkutusu.databinding.BigRowBinding;
import renvinor.binbir.oyunkutusu.models.Games;
import renvinor.binbir.oyunkutusu.utils.OnGamesClickListener;
import renvinor.binbir.oyunkutusu.utils.Utils;

public class GameAdapters extends RecyclerView.Adapter<GameAdapters.GameVHolder> implements Filterable {
    private final Context        context;
    /**
     * Full source list. Each query is matched against this list, so earlier queries never narrow
     * later ones.
     */
    private List<Games>    gamesList;
    /**
     * List that positions, counts and binding refer to; publishResults replaces it as a whole.
     */
    private List<Games>    gamesFilteredList;

    private final OnGamesClickListener gamesClickListener;

    public GameAdapters(Context context, List<Games> gamesList, OnGamesClickListener gamesClickListener) {
        this.context = context;
        this.gamesList = gamesList;
        // Both fields share one list object until the first non-empty query produces a separate
        // list.
        this.gamesFilteredList = gamesList;
        this.gamesClickListener = gamesClickListener;
    }

    @NonNull
    @Override
    public GameVHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToParent is false because RecyclerView attaches item views itself.
        BigRowBinding itemBinding = BigRowBinding.inflate(LayoutInflater.from(context), parent, false);
        return new GameVHolder(itemBinding);
    }

        @Override
    public void onBindViewHolder(@NonNull GameVHolder holder, int position) {
            // Position indexes the filtered list, so after a query position 0 is the first match,
            // not the first game.
            final Games game = gamesFilteredList.get(position);
            if (game != null){
                holder.bind(game,gamesClickListener);

                // When Utils.isImageOffline accepts the string, it is used as the name of a
                // drawable in this app's package. Otherwise it is handed to Glide as a load source
                // and decoded at 200 by 200 pixels.
                if (Utils.isImageOffline(game.getGameImg())) {
                    // getIdentifier resolves the drawable by name at bind time and returns 0 when
                    // no such resource exists.
                    int imageResId = context.getResources()
                            .getIdentifier(game.getGameImg(), "drawable", context.getPackageName());

                    holder.bigRowBinding.bigRowImage.setImageResource(imageResId);

                } else {
                    Glide.with(context)
                            .load(game.getGameImg())
                            .override(200, 200)
                            .into(holder.bigRowBinding.bigRowImage);
                }
            }

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // Both the query and the name are lowercased, so matching ignores case. For
                // example, "Car" becomes "car" and matches "Racing Cars", because "racing cars"
                // contains it.
                String charString = charSequence.toString().toLowerCase();

                // An empty query restores the unfiltered list object rather than a copy. The result
                // stays local here, on the filter's worker thread, until publishResults applies it.
                List<Games> filteredList;
                if (charSequence.length() == 0) {
                    filteredList = gamesList;
                } else {

                    List<Games> matchingGames = new ArrayList<>();
                    // Matches keep the order of the full list, since they are appended in a single
                    // forward pass.
                    for (Games row : gamesList) {

                        if (row.getGameName().toLowerCase().contains(charString)) {
                            Log.e("RidoCC", row.getGameName().toLowerCase());
                            matchingGames.add(row);
                        }

                    }

                    filteredList = matchingGames;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread after filtering, so the list swap and the refresh happen
                // where RecyclerView reads them.
                gamesFilteredList = (List<Games>) filterResults.values;
                // The whole list is redrawn because the new filtered list can differ from the old
                // one at any position.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Returns 0 items when the adapter was built with a null list.
        return gamesFilteredList != null ? gamesFilteredList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds one inflated big_row binding, so binding can reach its image view without further
     * lookups.
     */
    class GameVHolder extends RecyclerView.ViewHolder{

        private final BigRowBinding bigRowBinding;

        public GameVHolder(@NonNull BigRowBinding bigRowBinding) {
            super(bigRowBinding.getRoot());
            this.bigRowBinding = bigRowBinding;
        }



        public void bind(Games games, OnGamesClickListener gamesClickListener){
            // Replaces any earlier click listener on the recycled item view, so a click always
            // reports the game bound most recently.
            itemView.setOnClickListener(view -> gamesClickListener.onGamesClick(games));
        }


    }
}
