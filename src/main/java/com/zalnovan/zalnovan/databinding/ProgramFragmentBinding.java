/*
 * Binds the fragment screen, which has a list, a progress indicator, a retry button, an extended
 * add button and a nested empty-state layout. bind resolves the children in order. When it reaches
 * programLoadStateLayout it delegates to ProgramEmptyStateLayoutBinding.bind, so the nested views
 * are checked before progressBar and recyclerView. The same root ConstraintLayout object is held
 * twice: privately as rootView_ for getRoot, and publicly as rootView.
 */
package com.zalnovan.zalnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalnovan.zalnovan.R;

public final class ProgramFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same instance as the public rootView field below, since both
   * are cast from the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ExtendedFloatingActionButton addProgfab;

  @NonNull
  public final Button btnRetry;

  /**
   * A child binding rather than a raw view; its own fields give access to the views inside the
   * included layout.
   */
  @NonNull
  public final ProgramEmptyStateLayoutBinding programLoadStateLayout;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootView;

  private ProgramFragmentBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ExtendedFloatingActionButton addProgfab, @NonNull Button btnRetry,
      @NonNull ProgramEmptyStateLayoutBinding programLoadStateLayout,
      @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.addProgfab = addProgfab;
    this.btnRetry = btnRetry;
    this.programLoadStateLayout = programLoadStateLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ProgramFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.program_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.addProgfab;
      ExtendedFloatingActionButton addProgfab = ViewBindings.findChildViewById(rootView, id);
      if (addProgfab == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.programLoadStateLayout;
      // Looked up as a plain View because only its children matter here. If one of those children
      // is missing, the nested bind throws its own NullPointerException naming that child's ID,
      // before this method checks progressBar.
      View programLoadStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (programLoadStateLayout == null) {
        break missingId;
      }
      ProgramEmptyStateLayoutBinding binding_programLoadStateLayout = ProgramEmptyStateLayoutBinding.bind(programLoadStateLayout);

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This local shares its name with the private field but is the same object as the first
      // constructor argument, so rootView_ and rootView end up referring to one view.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new ProgramFragmentBinding((ConstraintLayout) rootView, addProgfab, btnRetry,
          binding_programLoadStateLayout, progressBar, recyclerView, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
