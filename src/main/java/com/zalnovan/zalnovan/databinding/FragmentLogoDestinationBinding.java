/*
 * Gives typed access to the single RecyclerView in the destination-type layout. `inflate` creates
 * the view detached, adds it to parent only on request, and hands the root to `bind`. `bind` finds
 * the list by id and either returns the binding or throws, naming the missing id.
 */
package com.zalnovan.zalnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovan.zalnovan.R;

/**
 * Binding for fragment_logo_destination, the grid of destination types.
 */
public final class FragmentLogoDestinationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView logoRecyclerView;

  /**
   * Called only from bind, once the list lookup has succeeded.
   */
  private FragmentLogoDestinationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView logoRecyclerView) {
    this.rootView = rootView;
    this.logoRecyclerView = logoRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_logo_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoDestinationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // With one required view, the only break out of this block comes from the list lookup.
    missingId: {
      id = R.id.logoRecyclerView;
      RecyclerView logoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (logoRecyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentLogoDestinationBinding((LinearLayout) rootView, logoRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
