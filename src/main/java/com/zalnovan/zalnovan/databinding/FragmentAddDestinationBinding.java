/*
 * Connects fragment_add_destination to code. inflate builds the form, and bind collects three text
 * input layouts, two checkboxes and the save button under the LinearLayout root. Callers read
 * entered values and checkbox states through these references and attach their own listener to the
 * save button. The binding holds no data beyond the view references. bind either returns all six
 * children or throws.
 */
package com.zalnovan.zalnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zalnovan.zalnovan.R;

/**
 * Binding for fragment_add_destination, the form for a new destination.
 */
public final class FragmentAddDestinationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextInputLayout wraps the editable field, so typed text is reached through getEditText,
   * which returns null if the layout contains no EditText.
   */
  @NonNull
  public final TextInputLayout keyStreamdesTextField;

  @NonNull
  public final CheckBox proxyCheckBox;

  @NonNull
  public final CheckBox rotationCheckBox;

  @NonNull
  public final Button saveDesButton;

  @NonNull
  public final TextInputLayout streamUrldesTextField;

  @NonNull
  public final TextInputLayout titledesTextField;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has passed.
   */
  private FragmentAddDestinationBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout keyStreamdesTextField, @NonNull CheckBox proxyCheckBox,
      @NonNull CheckBox rotationCheckBox, @NonNull Button saveDesButton,
      @NonNull TextInputLayout streamUrldesTextField, @NonNull TextInputLayout titledesTextField) {
    this.rootView = rootView;
    this.keyStreamdesTextField = keyStreamdesTextField;
    this.proxyCheckBox = proxyCheckBox;
    this.rotationCheckBox = rotationCheckBox;
    this.saveDesButton = saveDesButton;
    this.streamUrldesTextField = streamUrldesTextField;
    this.titledesTextField = titledesTextField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false leaves the root detached; the caller is then responsible for
    // adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_add_destination, parent, false);
    // attachToParent true with a null parent throws from addView.
    if (attachToParent) {
      // The root was inflated without attaching, so it has no parent yet, which addView requires.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDestinationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block to the throw. If the first five views are found
    // but titledesTextField is missing, id is left at R.id.titledesTextField and the message names
    // it.
    missingId: {
      // The lookups run in this fixed order, and the order decides which view the error names:
      // with proxyCheckBox and saveDesButton both missing, only proxyCheckBox is reported and
      // saveDesButton is never looked up.
      id = R.id.keyStreamdesTextField;
      TextInputLayout keyStreamdesTextField = ViewBindings.findChildViewById(rootView, id);
      if (keyStreamdesTextField == null) {
        break missingId;
      }

      id = R.id.proxyCheckBox;
      CheckBox proxyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (proxyCheckBox == null) {
        break missingId;
      }

      id = R.id.rotationCheckBox;
      CheckBox rotationCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rotationCheckBox == null) {
        break missingId;
      }

      id = R.id.saveDesButton;
      Button saveDesButton = ViewBindings.findChildViewById(rootView, id);
      if (saveDesButton == null) {
        break missingId;
      }

      id = R.id.streamUrldesTextField;
      TextInputLayout streamUrldesTextField = ViewBindings.findChildViewById(rootView, id);
      if (streamUrldesTextField == null) {
        break missingId;
      }

      id = R.id.titledesTextField;
      TextInputLayout titledesTextField = ViewBindings.findChildViewById(rootView, id);
      if (titledesTextField == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentAddDestinationBinding((LinearLayout) rootView, keyStreamdesTextField,
          proxyCheckBox, rotationCheckBox, saveDesButton, streamUrldesTextField, titledesTextField);
    }
    // getResourceName maps the id back to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller cannot hold a partly filled binding whose
    // fields break later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
