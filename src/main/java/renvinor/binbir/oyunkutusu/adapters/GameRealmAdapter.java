/*
 * Shows a list of games as smaller realm_row tiles in a RecyclerView, with no filtering.
 * onCreateViewHolder inflates a row binding. onBindViewHolder takes the game at that position,
 * sets click forwarding and loads its image in one of two ways, as the big-row adapter does. It
 * uses a drawable resource when Utils.isImageOffline accepts the string, and otherwise Glide at
 * 200 by 200 pixels. The list passed in is used directly, so changes to it show only after the
 * owner notifies the adapter.
 */
package renvinor.binbir.oyunkutusu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import renvinor.binbir.oyunkutusu.databinding.RealmRowBinding;
import renvinor.binbir.oyunkutusu.models.Games;
import renvinor.binbir.oyunkutusu.utils.OnGamesClickListener;
import renvinor.binbir.oyunkutusu.utils.Utils;

public class GameRealmAdapter extends RecyclerView.Adapter<GameRealmAdapter.GameRealmVHolder>{

        private Context  context;
        private List<Games> gamesList;

        private OnGamesClickListener onGamesClickListener;

    public GameRealmAdapter(Context context, List<Games> gamesList, OnGamesClickListener onGamesClickListener) {
            this.context        = context;
            this.gamesList      = gamesList;
            this.onGamesClickListener   = onGamesClickListener;
    }

    @NonNull
    @Override
    public GameRealmVHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RealmRowBinding realmRowBinding = RealmRowBinding.inflate(LayoutInflater.from(context),parent,false);

        return new GameRealmVHolder(realmRowBinding);

    }

    @Override
    public void onBindViewHolder(@NonNull GameRealmVHolder holder, int position) {
        // A null entry gets no click listener or image from this call.
        final Games game = gamesList.get(position);

        if (game != null){
            holder.bind(game,onGamesClickListener);

            if (Utils.isImageOffline(game.getGameImg())) {
                // getIdentifier resolves the name against drawables in this app's package and
                // returns 0 when none matches.
                int imageResId = context.getResources()
                        .getIdentifier(game.getGameImg(), "drawable", context.getPackageName());

                holder.realmRowBinding.realmRowImageView.setImageResource(imageResId);

            } else {
                Glide.with(context)
                        .load(game.getGameImg())
                        .override(200, 200)
                        .into(holder.realmRowBinding.realmRowImageView);
            }
        }


    }

    @Override
    public int getItemCount() {
        // Reports 0 instead of failing when the adapter holds a null list.
        return gamesList != null ? gamesList.size() : 0;
    }

    class GameRealmVHolder extends RecyclerView.ViewHolder{

            private RealmRowBinding realmRowBinding;

        public GameRealmVHolder(@NonNull RealmRowBinding realmRowBinding) {
            super(realmRowBinding.getRoot());
            this.realmRowBinding = realmRowBinding;
        }

        public void bind(Games games, OnGamesClickListener gamesClickListener){
            // The listener is set on every bind, which keeps the click tied to the game now shown
            // in the recycled row.
            itemView.setOnClickListener(view -> gamesClickListener.onGamesClick(games));
        }

    }
}
