/*
 * Ties the auth_fragment layout to typed view references. inflate builds the view tree and hands
 * its root to bind. bind finds the login button, both text input layouts and the request-screen
 * button, then wraps them with the root in one holder whose fields never change. A caller gets
 * either a complete binding or an exception, never a binding with a missing view.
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
 * Binding for auth_fragment, the password sign-in screen.
 */
public final class AuthFragmentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as LinearLayout so callers can use
   * layout-specific methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextInputLayout cellphoneTextInputLayout;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final Button toRequestFragmentBtn;

  /**
   * Private, so every instance comes from bind after all four lookups have succeeded.
   */
  private AuthFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull TextInputLayout cellphoneTextInputLayout,
      @NonNull TextInputLayout passwordTextInputLayout, @NonNull Button toRequestFragmentBtn) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cellphoneTextInputLayout = cellphoneTextInputLayout;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.toRequestFragmentBtn = toRequestFragmentBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes in the XML have nothing to resolve
    // against, so the container the caller adds it to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.auth_fragment, parent, false);
    // attachToParent true with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // A break from this labeled block skips the return and falls to the throw, with id still
    // holding the view not found; if btnLogin exists but cellphoneTextInputLayout does not, id is
    // R.id.cellphoneTextInputLayout at the break.
    missingId: {
      id = R.id.btnLogin;
      // findChildViewById searches the children of rootView, not rootView itself, so a root
      // carrying this id does not satisfy the check.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cellphoneTextInputLayout;
      TextInputLayout cellphoneTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellphoneTextInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordTextInputLayout;
      TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.toRequestFragmentBtn;
      Button toRequestFragmentBtn = ViewBindings.findChildViewById(rootView, id);
      if (toRequestFragmentBtn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new AuthFragmentBinding((LinearLayout) rootView, btnLogin, cellphoneTextInputLayout,
          passwordTextInputLayout, toRequestFragmentBtn);
    }
    // getResourceName turns the int id into its package-qualified resource name, so the message
    // names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
