/*
 * Turns the realm_row layout into typed fields: inflate builds the view tree, then bind finds the
 * image view by its id and wraps both, so a caller holds the row's views without repeated lookups.
 */
package renvinor.binbir.oyunkutusu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import renvinor.binbir.oyunkutusu.R;

/**
 * Binds one realm_row item; GameRealmAdapter loads each played game's image into realmRowImageView.
 */
public final class RealmRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapedImageView realmRowImageView;

  private RealmRowBinding(@NonNull LinearLayout rootView,
      @NonNull ShapedImageView realmRowImageView) {
    this.rootView = rootView;
    this.realmRowImageView = realmRowImageView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealmRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's layout_ attributes get no layout params until something attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealmRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, since RecyclerView attaches rows itself; GameRealmAdapter passes false.
    View root = inflater.inflate(R.layout.realm_row, parent, false);
    // A true attachToParent needs a non-null parent, which then holds the row.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealmRowBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still naming the view that was not found.
    missingId: {
      id = R.id.realmRowImageView;
      ShapedImageView realmRowImageView = rootView.findViewById(id);
      if (realmRowImageView == null) {
        break missingId;
      }

      // The cast requires realm_row's root element to be a LinearLayout.
      return new RealmRowBinding((LinearLayout) rootView, realmRowImageView);
    }
    // Reached only when realmRowImageView is absent from the inflated row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
