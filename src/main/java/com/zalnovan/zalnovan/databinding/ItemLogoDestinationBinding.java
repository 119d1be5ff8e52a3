/*
 * Wraps an inflated card layout and gives typed access to its logo image and title text, so
 * callers avoid repeated view lookups. Both inflate overloads end in bind, which finds each child
 * under the root. The only constructor is private, so every instance comes from bind with both
 * children present.
 */
package com.zalnovan.zalnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovan.zalnovan.R;

public final class ItemLogoDestinationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to CardView, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView logoDesImageView;

  @NonNull
  public final TextView logoTitleTv;

  private ItemLogoDestinationBinding(@NonNull CardView rootView,
      @NonNull ImageView logoDesImageView, @NonNull TextView logoTitleTv) {
    this.rootView = rootView;
    this.logoDesImageView = logoDesImageView;
    this.logoTitleTv = logoTitleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogoDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogoDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a given parent supply layout params for the root
    // without attaching it. The addView below does the attaching, so passing attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_logo_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogoDestinationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.logoDesImageView;
      ImageView logoDesImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoDesImageView == null) {
        break missingId;
      }

      id = R.id.logoTitleTv;
      TextView logoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (logoTitleTv == null) {
        break missingId;
      }

      return new ItemLogoDestinationBinding((CardView) rootView, logoDesImageView, logoTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
