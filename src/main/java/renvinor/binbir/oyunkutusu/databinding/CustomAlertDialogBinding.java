/*
 * Binds the custom_alert_dialog layout: a LinearLayout root with two ImageButtons. inflate creates
 * the view unattached, and bind looks up both buttons by ID, throwing for the first one missing.
 * The one-argument inflate uses no parent.
 */
package renvinor.binbir.oyunkutusu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import renvinor.binbir.oyunkutusu.R;

public final class CustomAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton customDialogCheckBtn;

  @NonNull
  public final ImageButton customDialogCloseBtn;

  private CustomAlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton customDialogCheckBtn, @NonNull ImageButton customDialogCloseBtn) {
    this.rootView = rootView;
    this.customDialogCheckBtn = customDialogCheckBtn;
    this.customDialogCloseBtn = customDialogCloseBtn;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, the inflater has no ViewGroup to build layout parameters for the root,
    // so its layout_width and layout_height are not applied.
    View root = inflater.inflate(R.layout.custom_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // The check button is looked up first, so if both buttons are missing the error names only the
    // check button.
    missingId: {
      id = R.id.customDialogCheckBtn;
      ImageButton customDialogCheckBtn = rootView.findViewById(id);
      if (customDialogCheckBtn == null) {
        break missingId;
      }

      id = R.id.customDialogCloseBtn;
      ImageButton customDialogCloseBtn = rootView.findViewById(id);
      if (customDialogCloseBtn == null) {
        break missingId;
      }

      // The cast fails unless the root is a LinearLayout.
      return new CustomAlertDialogBinding((LinearLayout) rootView, customDialogCheckBtn,
          customDialogCloseBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
