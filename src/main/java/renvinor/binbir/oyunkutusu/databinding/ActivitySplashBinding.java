/*
 * Binds the activity_splash layout, holding its ConstraintLayout root and its single
 * ShapedImageView. inflate builds the layout unattached and optionally adds it to the parent
 * before calling bind. bind looks up the image view by ID and throws if it is absent.
 */
package renvinor.binbir.oyunkutusu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import renvinor.binbir.oyunkutusu.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapedImageView imageView2;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapedImageView imageView2) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives the single lookup the same failure path as larger bindings: a null
    // result breaks out to the throw.
    missingId: {
      id = R.id.imageView2;
      ShapedImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, imageView2);
    }
    // At this point id still holds R.id.imageView2, the only lookup, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
