/*
 * Binds one list row: a constraint layout containing a card, labels, a title, an image, a button,
 * three guidelines and a frame. bind looks up ten children in declaration order and takes
 * mainLayout from the root itself. A row can therefore fail only on a missing child, never on a
 * lookup of mainLayout. All fields are final and are set once by the private constructor, which
 * only bind reaches.
 */
package com.zalnovan.zalnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovan.zalnovan.R;

public final class ProgramListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView archiveTvLabel;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Button goToRtmpFragment;

  /**
   * Guidelines are invisible positioning helpers, yet they are bound and required like any other
   * child, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final AppCompatImageView isArchiveImageView;

  /**
   * The same object as the private rootView returned by getRoot, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView planLableTv;

  @NonNull
  public final AppCompatTextView titleTv;

  private ProgramListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView archiveTvLabel, @NonNull CardView cardView,
      @NonNull FrameLayout frameLayout, @NonNull Button goToRtmpFragment,
      @NonNull Guideline guideline3, @NonNull Guideline guideline5, @NonNull Guideline guideline6,
      @NonNull AppCompatImageView isArchiveImageView, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView planLableTv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.archiveTvLabel = archiveTvLabel;
    this.cardView = cardView;
    this.frameLayout = frameLayout;
    this.goToRtmpFragment = goToRtmpFragment;
    this.guideline3 = guideline3;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.isArchiveImageView = isArchiveImageView;
    this.mainLayout = mainLayout;
    this.planLableTv = planLableTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params that match its type, while false
    // keeps the row detached. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.program_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramListItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.archiveTvLabel;
      TextView archiveTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (archiveTvLabel == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The resource name differs from the field name, so a missing button is reported in the
      // exception message by its resource name ending in go_to_rtmpFragment, not goToRtmpFragment.
      id = R.id.go_to_rtmpFragment;
      Button goToRtmpFragment = ViewBindings.findChildViewById(rootView, id);
      if (goToRtmpFragment == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.isArchiveImageView;
      AppCompatImageView isArchiveImageView = ViewBindings.findChildViewById(rootView, id);
      if (isArchiveImageView == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself is this view. The cast fails
      // with ClassCastException only if the layout root is not a ConstraintLayout, and the same
      // cast is repeated for the constructor's first argument.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.planLableTv;
      TextView planLableTv = ViewBindings.findChildViewById(rootView, id);
      if (planLableTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ProgramListItemBinding((ConstraintLayout) rootView, archiveTvLabel, cardView,
          frameLayout, goToRtmpFragment, guideline3, guideline5, guideline6, isArchiveImageView,
          mainLayout, planLableTv, titleTv);
    }
    // id holds the last ID assigned before the break. For example, when guideline5 is absent, the
    // checks for archiveTvLabel through guideline3 have passed and the message names guideline5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
