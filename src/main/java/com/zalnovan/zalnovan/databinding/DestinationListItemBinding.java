/*
 * Holds one destination row's CardView root and the image and text views inside it. inflate
 * creates a destination_list_item view and passes it to bind. bind can also wrap a row view that
 * already exists. In both cases a missing child stops construction with a NullPointerException
 * that names it.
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

/**
 * Binding for destination_list_item, one row of DestinationFragment's list. The root must be a
 * CardView.
 */
public final class DestinationListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView destinationImageView;

  @NonNull
  public final TextView destinationTV;

  /**
   * Private, so the only way in is bind, which calls this only after both children are found.
   */
  private DestinationListItemBinding(@NonNull CardView rootView,
      @NonNull ImageView destinationImageView, @NonNull TextView destinationTV) {
    this.rootView = rootView;
    this.destinationImageView = destinationImageView;
    this.destinationTV = destinationTV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DestinationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row root gets no LayoutParams from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestinationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that attaching happens only through addView below and only
    // when attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.destination_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DestinationListItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups go in field order: destinationImageView, then destinationTV. A null result breaks
    // out with id still set to the view being searched.
    missingId: {
      id = R.id.destinationImageView;
      ImageView destinationImageView = ViewBindings.findChildViewById(rootView, id);
      if (destinationImageView == null) {
        break missingId;
      }

      id = R.id.destinationTV;
      TextView destinationTV = ViewBindings.findChildViewById(rootView, id);
      if (destinationTV == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here.
      return new DestinationListItemBinding((CardView) rootView, destinationImageView,
          destinationTV);
    }
    // If the image view exists but destinationTV does not, id is R.id.destinationTV here, and its
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
