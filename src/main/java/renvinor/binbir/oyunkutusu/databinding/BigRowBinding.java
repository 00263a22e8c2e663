/*
 * Binds the big_row layout used for each tile in GameAdapters: a LinearLayout root and the
 * ShapedImageView that receives the game's image. inflate creates the row unattached, and bind
 * looks up the image by ID and throws if it is missing. A returned binding therefore always
 * carries a non-null image view.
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

public final class BigRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapedImageView bigRowImage;

  private BigRowBinding(@NonNull LinearLayout rootView, @NonNull ShapedImageView bigRowImage) {
    this.rootView = rootView;
    this.bigRowImage = bigRowImage;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // GameAdapters passes the RecyclerView as parent with attachToParent false. The row gets the
    // parent's layout parameters, and the RecyclerView attaches it.
    View root = inflater.inflate(R.layout.big_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bigRowImage;
      ShapedImageView bigRowImage = rootView.findViewById(id);
      if (bigRowImage == null) {
        break missingId;
      }

      // The cast fails if the layout root is not a LinearLayout.
      return new BigRowBinding((LinearLayout) rootView, bigRowImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
