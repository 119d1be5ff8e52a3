/*
 * Binds a destination row: a constraint layout holding a material card, an inner constraint
 * layout, a circular logo image and a name label. inflate creates the detached view tree, and bind
 * resolves the four children in order. bind builds the binding only when all four exist and
 * otherwise throws with the first missing ID. getRoot returns the root view that bind received,
 * cast to ConstraintLayout.
 */
package com.zalnovan.zalnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zalnovan.zalnovan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RtmpDestinationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView4;

  /**
   * A nested ConstraintLayout distinct from the root; bind finds it by R.id.constraintLayout among
   * the root's descendants, not from the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CircleImageView destinationLogoImageView;

  @NonNull
  public final TextView destinationNameTv;

  private RtmpDestinationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView4, @NonNull ConstraintLayout constraintLayout,
      @NonNull CircleImageView destinationLogoImageView, @NonNull TextView destinationNameTv) {
    this.rootView = rootView;
    this.cardView4 = cardView4;
    this.constraintLayout = constraintLayout;
    this.destinationLogoImageView = destinationLogoImageView;
    this.destinationNameTv = destinationNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtmpDestinationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params come from a container and nothing is attached; the caller
    // adds getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtmpDestinationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rtmp_destination_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtmpDestinationListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cardView4;
      MaterialCardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.destinationLogoImageView;
      // CircleImageView comes from an external library. The generic lookup returns it typed
      // without a cast, so a child with this ID of a different class fails with ClassCastException
      // at this assignment.
      CircleImageView destinationLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (destinationLogoImageView == null) {
        break missingId;
      }

      id = R.id.destinationNameTv;
      TextView destinationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (destinationNameTv == null) {
        break missingId;
      }

      return new RtmpDestinationListBinding((ConstraintLayout) rootView, cardView4, constraintLayout,
          destinationLogoImageView, destinationNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the full resource name of the failed ID, for example one ending in
    // id/cardView4 when the card is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
