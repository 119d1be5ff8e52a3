/*
 * Binds the three views of the code-request form: the phone input, the code request button and the
 * toLoginFragment button. `inflate` creates the layout without attaching through the inflater,
 * adds it to parent only on request, and passes it to `bind`. `bind` resolves the children in
 * declaration order and throws at the first one absent. So a layout lacking both buttons reports
 * otpRequestBtn.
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
 * Binding for fragment_request_code, where a one-time sign-in code is requested by cellphone
 * number.
 */
public final class FragmentRequestCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout cellphoneTextInputLayout;

  @NonNull
  public final Button otpRequestBtn;

  @NonNull
  public final Button toLoginFragment;

  /**
   * Private. Every field is non-null, because bind reaches this only after all three lookups
   * succeed.
   */
  private FragmentRequestCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout cellphoneTextInputLayout, @NonNull Button otpRequestBtn,
      @NonNull Button toLoginFragment) {
    this.rootView = rootView;
    this.cellphoneTextInputLayout = cellphoneTextInputLayout;
    this.otpRequestBtn = otpRequestBtn;
    this.toLoginFragment = toLoginFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached view with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true to the inflater would return parent instead of the layout root, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_request_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestCodeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cellphoneTextInputLayout;
      TextInputLayout cellphoneTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellphoneTextInputLayout == null) {
        break missingId;
      }

      id = R.id.otpRequestBtn;
      Button otpRequestBtn = ViewBindings.findChildViewById(rootView, id);
      if (otpRequestBtn == null) {
        break missingId;
      }

      id = R.id.toLoginFragment;
      Button toLoginFragment = ViewBindings.findChildViewById(rootView, id);
      if (toLoginFragment == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentRequestCodeBinding((LinearLayout) rootView, cellphoneTextInputLayout,
          otpRequestBtn, toLoginFragment);
    }
    // The failure surfaces as a NullPointerException, so code that catches a missing view must
    // catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
