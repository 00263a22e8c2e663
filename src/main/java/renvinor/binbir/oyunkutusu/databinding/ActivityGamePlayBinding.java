/*
 * Binds the activity_game_play layout: it inflates the layout and resolves its six child views
 * once, holding them as final fields beside the ConstraintLayout root. inflate always inflates
 * without attaching, adds the root to the parent itself only when asked, then hands the root to
 * bind. bind looks up each required view by ID in a fixed order and fails on the first one
 * missing, so a returned binding never holds a null view.
 */
package renvinor.binbir.oyunkutusu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ldoublem.loadingviewlib.view.LVEatBeans;

import renvinor.binbir.oyunkutusu.R;

public final class ActivityGamePlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goHomeBtn;

  @NonNull
  public final ImageView loadingGameImageView;

  @NonNull
  public final TextView loadingGameName;

  @NonNull
  public final LVEatBeans loadingGameProgress;

  @NonNull
  public final LinearLayout mainLoadingLinear;

  @NonNull
  public final WebView mainWebView;

  private ActivityGamePlayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView goHomeBtn,
      @NonNull ImageView loadingGameImageView, @NonNull TextView loadingGameName,
      @NonNull LVEatBeans loadingGameProgress, @NonNull LinearLayout mainLoadingLinear,
      @NonNull WebView mainWebView) {
    this.rootView = rootView;
    this.goHomeBtn = goHomeBtn;
    this.loadingGameImageView = loadingGameImageView;
    this.loadingGameName = loadingGameName;
    this.loadingGameProgress = loadingGameProgress;
    this.mainLoadingLinear = mainLoadingLinear;
    this.mainWebView = mainWebView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGamePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the parent supply layout parameters, while
    // attaching stays under this method's control. Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_game_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGamePlayBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a break the error names exactly the view that
    // was not found.
    int id;
    // Any lookup that returns null breaks out of this labeled block to the throw below. Only a
    // complete set of views reaches the return.
    missingId: {
      id = R.id.goHomeBtn;
      TextView goHomeBtn = rootView.findViewById(id);
      if (goHomeBtn == null) {
        break missingId;
      }

      id = R.id.loadingGameImageView;
      ImageView loadingGameImageView = rootView.findViewById(id);
      if (loadingGameImageView == null) {
        break missingId;
      }

      id = R.id.loadingGameName;
      TextView loadingGameName = rootView.findViewById(id);
      if (loadingGameName == null) {
        break missingId;
      }

      id = R.id.loadingGameProgress;
      LVEatBeans loadingGameProgress = rootView.findViewById(id);
      if (loadingGameProgress == null) {
        break missingId;
      }

      id = R.id.mainLoadingLinear;
      LinearLayout mainLoadingLinear = rootView.findViewById(id);
      if (mainLoadingLinear == null) {
        break missingId;
      }

      id = R.id.mainWebView;
      WebView mainWebView = rootView.findViewById(id);
      if (mainWebView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type fails here with a
      // ClassCastException.
      return new ActivityGamePlayBinding((ConstraintLayout) rootView, goHomeBtn,
          loadingGameImageView, loadingGameName, loadingGameProgress, mainLoadingLinear,
          mainWebView);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
