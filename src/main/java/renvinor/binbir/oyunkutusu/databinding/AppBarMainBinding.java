/*
 * Binds the app_bar_main layout: a CoordinatorLayout root with an included content area, a
 * floating action button and a toolbar. bind resolves the views in order and turns the included
 * content root into a ContentMainBinding on the spot. A view missing inside the content area
 * therefore fails there, before the button and toolbar are checked. ActivityMainBinding calls bind
 * on this layout's root when binding the main screen.
 */
package renvinor.binbir.oyunkutusu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import renvinor.binbir.oyunkutusu.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the included content area, which gives access to its views through this
   * object.
   */
  @NonNull
  public final ContentMainBinding contentMain;

  @NonNull
  public final FloatingActionButton floatingBtn;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentMainBinding contentMain, @NonNull FloatingActionButton floatingBtn,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.floatingBtn = floatingBtn;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentMain;
      View contentMain = rootView.findViewById(id);
      if (contentMain == null) {
        break missingId;
      }
      // Throws from ContentMainBinding if any of its required views is absent.
      ContentMainBinding binding_contentMain = ContentMainBinding.bind(contentMain);

      id = R.id.floatingBtn;
      FloatingActionButton floatingBtn = rootView.findViewById(id);
      if (floatingBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or the cast fails.
      return new AppBarMainBinding((CoordinatorLayout) rootView, binding_contentMain, floatingBtn,
          toolbar);
    }
    // Reached only when a lookup returned null; id holds that lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
