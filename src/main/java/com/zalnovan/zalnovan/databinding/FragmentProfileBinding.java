/*
 * Binds fragment_profile's edit form. inflate creates the layout and bind looks up the edit button
 * and the three text input layouts, storing them with the LinearLayout root. Reading and writing
 * the profile values happens through these references in calling code, not in the binding. A
 * returned binding always holds all four children; if any is missing, bind throws instead.
 */
package com.zalnovan.zalnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zalnovan.zalnovan.R;

/**
 * Binding for fragment_profile, the profile edit form.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button editProfileButton;

  /**
   * Each of the three TextInputLayouts wraps an editable field whose text is read through
   * getEditText, which returns null if none is inside.
   */
  @NonNull
  public final TextInputLayout profileEmailTextField;

  @NonNull
  public final TextInputLayout profileLasNameTextField;

  @NonNull
  public final TextInputLayout profileNameTextField;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull Button editProfileButton,
      @NonNull TextInputLayout profileEmailTextField,
      @NonNull TextInputLayout profileLasNameTextField,
      @NonNull TextInputLayout profileNameTextField) {
    this.rootView = rootView;
    this.editProfileButton = editProfileButton;
    this.profileEmailTextField = profileEmailTextField;
    this.profileLasNameTextField = profileLasNameTextField;
    this.profileNameTextField = profileNameTextField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the layout_ attributes on the XML root are not applied until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // attachToParent true with a null parent throws from addView.
    if (attachToParent) {
      // Safe from a double parent because the root was just inflated without being attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // A break here jumps past the return to the throw, leaving id at the lookup that failed. If
    // editProfileButton and profileEmailTextField are found but profileLasNameTextField is not,
    // the message names R.id.profileLasNameTextField.
    missingId: {
      // The fixed order of these four lookups decides which view the error reports when more than
      // one is missing.
      id = R.id.editProfileButton;
      Button editProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileButton == null) {
        break missingId;
      }

      id = R.id.profileEmailTextField;
      TextInputLayout profileEmailTextField = ViewBindings.findChildViewById(rootView, id);
      if (profileEmailTextField == null) {
        break missingId;
      }

      id = R.id.profileLasNameTextField;
      TextInputLayout profileLasNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (profileLasNameTextField == null) {
        break missingId;
      }

      id = R.id.profileNameTextField;
      TextInputLayout profileNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (profileNameTextField == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentProfileBinding((LinearLayout) rootView, editProfileButton,
          profileEmailTextField, profileLasNameTextField, profileNameTextField);
    }
    // Runs only after a break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
