/*
 * Binds a constraint layout holding a frame container, an image and a text view; it is used on its
 * own or nested inside ProgramFragmentBinding. bind checks containerState, imageView and textView6
 * in that order and builds the binding only when all three are found. When nested, the parent
 * binding calls bind on the included view, so a missing child here surfaces as an exception from
 * the parent's bind.
 */
package com.zalnovan.zalnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovan.zalnovan.R;

public final class ProgramEmptyStateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerState;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView textView6;

  private ProgramEmptyStateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerState, @NonNull AppCompatImageView imageView,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.containerState = containerState;
    this.imageView = imageView;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramEmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramEmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true and is added to parent
    // afterward, so parent must then be non-null.
    View root = inflater.inflate(R.layout.program_empty_state_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramEmptyStateLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.containerState;
      FrameLayout containerState = ViewBindings.findChildViewById(rootView, id);
      if (containerState == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all the child lookups have passed.
      return new ProgramEmptyStateLayoutBinding((ConstraintLayout) rootView, containerState,
          imageView, textView6);
    }
    // getResourceName turns the stored integer ID into its full resource name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
