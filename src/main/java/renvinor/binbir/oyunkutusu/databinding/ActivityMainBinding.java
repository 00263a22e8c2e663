/*
 * Binds the activity_main layout, whose root is a DrawerLayout holding an included app bar, a
 * navigation view and three further views. inflate creates the layout unattached and passes it to
 * bind, which resolves each view by ID and fails on the first missing one. The included app bar is
 * not held as a plain view: its root is passed to AppBarMainBinding.bind, which in turn binds the
 * content area. One call therefore builds the whole nested chain.
 */
package renvinor.binbir.oyunkutusu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

import renvinor.binbir.oyunkutusu.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarMainBinding appBarMain;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView mainVersionText;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ImageView rateBtn;

  @NonNull
  public final ImageView shareBtn;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding appBarMain,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView mainVersionText,
      @NonNull NavigationView navView, @NonNull ImageView rateBtn, @NonNull ImageView shareBtn) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.drawerLayout = drawerLayout;
    this.mainVersionText = mainVersionText;
    this.navView = navView;
    this.rateBtn = rateBtn;
    this.shareBtn = shareBtn;
  }

  @NonNull
  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here and the root is added separately. This keeps the parent's
    // layout parameters without attaching the view twice.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarMain;
      View appBarMain = rootView.findViewById(id);
      if (appBarMain == null) {
        break missingId;
      }
      // The nested bind can itself throw for a view missing inside the app bar, before any later
      // ID here is checked.
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      // The drawer is the root view itself rather than a child, so it needs no lookup or null
      // check. The cast fails if the layout's root is of another type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.mainVersionText;
      TextView mainVersionText = rootView.findViewById(id);
      if (mainVersionText == null) {
        break missingId;
      }

      // The layout ID is nav_view while the field is navView; it is the only looked-up name here
      // that differs from its ID.
      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.rateBtn;
      ImageView rateBtn = rootView.findViewById(id);
      if (rateBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, binding_appBarMain, drawerLayout,
          mainVersionText, navView, rateBtn, shareBtn);
    }
    // Reached only through a break, when id still holds the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
