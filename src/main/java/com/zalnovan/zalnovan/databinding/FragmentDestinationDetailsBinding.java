/*
 * Maps fragment_destination_details to typed fields. inflate creates the layout, and bind locates
 * the title input, the update button and the proxy and rotation checkboxes. The returned holder
 * keeps those four views plus the LinearLayout root for as long as the caller keeps it. The
 * binding adds no listeners and no state of its own.
 */
package com.zalnovan.zalnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zalnovan.zalnovan.R;

/**
 * Binding for fragment_destination_details, the edit form of one destination.
 */
public final class FragmentDestinationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The text is read or prefilled through this layout's getEditText, which can return null when no
   * EditText is inside.
   */
  @NonNull
  public final TextInputLayout desDetailsTitleTextField;

  @NonNull
  public final Button destinationBtnUpdate;

  @NonNull
  public final CheckBox proxyDetailsCheckBox;

  @NonNull
  public final CheckBox rotationDetailsCheckBox;

  /**
   * Private and called only from bind, once every required child is present.
   */
  private FragmentDestinationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout desDetailsTitleTextField, @NonNull Button destinationBtnUpdate,
      @NonNull CheckBox proxyDetailsCheckBox, @NonNull CheckBox rotationDetailsCheckBox) {
    this.rootView = rootView;
    this.desDetailsTitleTextField = desDetailsTitleTextField;
    this.destinationBtnUpdate = destinationBtnUpdate;
    this.proxyDetailsCheckBox = proxyDetailsCheckBox;
    this.rotationDetailsCheckBox = rotationDetailsCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDestinationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached and the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDestinationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_destination_details, parent, false);
    // attachToParent true with a null parent throws from addView.
    if (attachToParent) {
      // The root was inflated with attach false, so it has no parent yet and addView can take it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDestinationDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this block skips the return and reaches the throw. With the title field and
    // update button found but proxyDetailsCheckBox missing, id stays R.id.proxyDetailsCheckBox and
    // rotationDetailsCheckBox is never looked up.
    missingId: {
      // Lookups go in this fixed order; when several views are missing, only the first in this
      // order is reported.
      id = R.id.desDetailsTitleTextField;
      TextInputLayout desDetailsTitleTextField = ViewBindings.findChildViewById(rootView, id);
      if (desDetailsTitleTextField == null) {
        break missingId;
      }

      id = R.id.destinationBtnUpdate;
      Button destinationBtnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (destinationBtnUpdate == null) {
        break missingId;
      }

      id = R.id.proxyDetailsCheckBox;
      CheckBox proxyDetailsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (proxyDetailsCheckBox == null) {
        break missingId;
      }

      id = R.id.rotationDetailsCheckBox;
      CheckBox rotationDetailsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rotationDetailsCheckBox == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentDestinationDetailsBinding((LinearLayout) rootView,
          desDetailsTitleTextField, destinationBtnUpdate, proxyDetailsCheckBox,
          rotationDetailsCheckBox);
    }
    // getResourceName gives the qualified name for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null, so callers need no null check on the binding or its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
