/*
 * Binds destination_fragment's views. inflate creates the layout and passes its root to bind. bind
 * looks up the add button, retry button, circular progress indicator and recycler view, then
 * builds the holder. Any absent view stops bind with an exception, so every public field of a
 * returned binding is non-null and final.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalnovan.zalnovan.R;

/**
 * Binding for destination_fragment, the paged destination list with its loading indicator, retry
 * button and add button.
 */
public final class DestinationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addDesFab;

  @NonNull
  public final Button btnRetry;

  /**
   * Declared as CircularProgressIndicator, so the layout's progressBar view must be that class;
   * the lookup result is assigned without an instanceof check, and any other class fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, once all four children have been found.
   */
  private DestinationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addDesFab, @NonNull Button btnRetry,
      @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addDesFab = addDesFab;
    this.btnRetry = btnRetry;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout instance that bind received, so the caller gets the whole
    // tree these fields belong to.
    return rootView;
  }

  @NonNull
  public static DestinationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestinationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.destination_fragment, parent, false);
    // attachToParent true with a null parent throws from addView.
    if (attachToParent) {
      // The subtree is complete before this add, so bind sees the same views whether or not the
      // root is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DestinationFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.addDesFab;
      FloatingActionButton addDesFab = ViewBindings.findChildViewById(rootView, id);
      if (addDesFab == null) {
        break missingId;
      }

      // The resource id is btn_retry while the field is btnRetry; the lookup uses only the id, so
      // renaming the field does not change which view is found.
      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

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

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new DestinationFragmentBinding((ConstraintLayout) rootView, addDesFab, btnRetry,
          progressBar, recyclerView);
    }
    // Reached only through one of the four breaks. id then names the first view missing in the
    // order addDesFab, btn_retry, progressBar, recyclerView, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
