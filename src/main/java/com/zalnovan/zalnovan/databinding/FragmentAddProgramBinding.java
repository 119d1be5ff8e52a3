/*
 * Holds typed references to the views of the add-program form, so callers never look them up by
 * id. `inflate` creates the layout and passes its root to `bind`. `bind` resolves the five
 * required children in order and either builds the binding or throws, naming the first id it could
 * not find. `getRoot` returns the LinearLayout that contains them all.
 */
package com.zalnovan.zalnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zalnovan.zalnovan.R;

/**
 * Binding for fragment_add_program, the form for a new program. The plan radio buttons
 * (freeradioButton, goldRadioButton) are read through radioGroupPlane's checked id, so they have
 * no fields.
 */
public final class FragmentAddProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox archiveCheckBox;

  @NonNull
  public final TextView planInfoTv;

  @NonNull
  public final RadioGroup radioGroupPlane;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextInputLayout titleOutlinedTextField;

  /**
   * Private, so instances come only from bind, after every child lookup returned non-null.
   */
  private FragmentAddProgramBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox archiveCheckBox, @NonNull TextView planInfoTv,
      @NonNull RadioGroup radioGroupPlane, @NonNull Button saveButton,
      @NonNull TextInputLayout titleOutlinedTextField) {
    this.rootView = rootView;
    this.archiveCheckBox = archiveCheckBox;
    this.planInfoTv = planInfoTv;
    this.radioGroupPlane = radioGroupPlane;
    this.saveButton = saveButton;
    this.titleOutlinedTextField = titleOutlinedTextField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout params are not resolved against any container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below, so root
    // stays the layout's own root. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_add_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddProgramBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block to the single error path, with id still
    // set to the view that was absent. For example, if saveButton is missing, id equals
    // R.id.saveButton at the break.
    missingId: {
      id = R.id.archiveCheckBox;
      CheckBox archiveCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (archiveCheckBox == null) {
        break missingId;
      }

      id = R.id.planInfoTv;
      TextView planInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (planInfoTv == null) {
        break missingId;
      }

      id = R.id.radioGroupPlane;
      RadioGroup radioGroupPlane = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPlane == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.titleOutlinedTextField;
      TextInputLayout titleOutlinedTextField = ViewBindings.findChildViewById(rootView, id);
      if (titleOutlinedTextField == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentAddProgramBinding((LinearLayout) rootView, archiveCheckBox, planInfoTv,
          radioGroupPlane, saveButton, titleOutlinedTextField);
    }
    // Turns the numeric id into its resource name, so the message shows the id as written in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
