/*
 * Binds fragment_program_details. inflate builds the layout and bind collects six children: the
 * archive checkbox, three TextViews, the name input layout and the update button. bind wraps them
 * with the LinearLayout root in a holder whose fields are final. bind returns a binding only when
 * every view is present and otherwise throws naming the first missing view.
 */
package com.zalnovan.zalnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zalnovan.zalnovan.R;

/**
 * Binding for fragment_program_details, the edit form of one program.
 */
public final class FragmentProgramDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox archiveCheckBox;

  /**
   * archiveTv, planTv and typeTv are plain TextViews, so their content is set directly with
   * setText, unlike the name field, which goes through its TextInputLayout.
   */
  @NonNull
  public final TextView archiveTv;

  /**
   * Editable text sits inside this layout and is reached through getEditText, which can be null.
   */
  @NonNull
  public final TextInputLayout inputNameLayout;

  @NonNull
  public final TextView planTv;

  @NonNull
  public final Button programBtnUpdate;

  @NonNull
  public final TextView typeTv;

  /**
   * Private and called only from bind after all six lookups succeed.
   */
  private FragmentProgramDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox archiveCheckBox, @NonNull TextView archiveTv,
      @NonNull TextInputLayout inputNameLayout, @NonNull TextView planTv,
      @NonNull Button programBtnUpdate, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.archiveCheckBox = archiveCheckBox;
    this.archiveTv = archiveTv;
    this.inputNameLayout = inputNameLayout;
    this.planTv = planTv;
    this.programBtnUpdate = programBtnUpdate;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller adds the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_program_details, parent, false);
    // attachToParent true with a null parent throws from addView.
    if (attachToParent) {
      // The freshly inflated root has no parent, which addView requires.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks to the throw with id left at that view. If archiveCheckBox and
    // archiveTv are found but inputNameLayout is not, id is R.id.inputNameLayout, and planTv,
    // programBtnUpdate and typeTv are never looked up.
    missingId: {
      // archiveCheckBox comes first in this fixed order, so it is the one reported when it is
      // missing along with any later view.
      id = R.id.archiveCheckBox;
      CheckBox archiveCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (archiveCheckBox == null) {
        break missingId;
      }

      id = R.id.archiveTv;
      TextView archiveTv = ViewBindings.findChildViewById(rootView, id);
      if (archiveTv == null) {
        break missingId;
      }

      id = R.id.inputNameLayout;
      TextInputLayout inputNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputNameLayout == null) {
        break missingId;
      }

      id = R.id.planTv;
      TextView planTv = ViewBindings.findChildViewById(rootView, id);
      if (planTv == null) {
        break missingId;
      }

      id = R.id.programBtnUpdate;
      Button programBtnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (programBtnUpdate == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentProgramDetailsBinding((LinearLayout) rootView, archiveCheckBox, archiveTv,
          inputNameLayout, planTv, programBtnUpdate, typeTv);
    }
    // getResourceName converts the failing id into its qualified name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null, so a caller holding a binding can use every field without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
