/*
 * Binds the content_main layout: a ConstraintLayout root holding a banner AdView, two
 * RecyclerViews and a LinearLayout. bind resolves the four children in a fixed order and throws
 * with the name of the first missing one, so a returned binding never holds a null view.
 * AppBarMainBinding.bind creates this binding from its included content view, so a failure here
 * also surfaces through the app bar and main screen bindings.
 */
package renvinor.binbir.oyunkutusu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import renvinor.binbir.oyunkutusu.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView bannerAdView;

  /**
   * Two separate RecyclerViews; each needs its own adapter and layout manager before it shows
   * anything.
   */
  @NonNull
  public final RecyclerView lastGameRecycler;

  @NonNull
  public final RecyclerView mainPageRecycler;

  @NonNull
  public final LinearLayout mainTopLinear;

  private ContentMainBinding(@NonNull ConstraintLayout rootView, @NonNull AdView bannerAdView,
      @NonNull RecyclerView lastGameRecycler, @NonNull RecyclerView mainPageRecycler,
      @NonNull LinearLayout mainTopLinear) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.lastGameRecycler = lastGameRecycler;
    this.mainPageRecycler = mainPageRecycler;
    this.mainTopLinear = mainTopLinear;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added below only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out, with id naming that view.
    missingId: {
      id = R.id.bannerAdView;
      AdView bannerAdView = rootView.findViewById(id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.lastGameRecycler;
      RecyclerView lastGameRecycler = rootView.findViewById(id);
      if (lastGameRecycler == null) {
        break missingId;
      }

      id = R.id.mainPageRecycler;
      RecyclerView mainPageRecycler = rootView.findViewById(id);
      if (mainPageRecycler == null) {
        break missingId;
      }

      id = R.id.mainTopLinear;
      LinearLayout mainTopLinear = rootView.findViewById(id);
      if (mainTopLinear == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new ContentMainBinding((ConstraintLayout) rootView, bannerAdView, lastGameRecycler,
          mainPageRecycler, mainTopLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
