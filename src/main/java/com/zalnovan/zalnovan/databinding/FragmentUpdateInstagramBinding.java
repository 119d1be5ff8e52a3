/*
 * Binds the fragment_update_instagram layout to typed references. inflate() builds the tree,
 * optionally adds it to a parent, and passes its root to bind(). bind() looks up twelve required
 * views in a fixed order, and only once all of them are found does it cast the root to
 * ConstraintLayout and call the private constructor. The resulting object only holds final
 * references; reading or changing the views is left to its caller.
 */
package com.zalnovan.zalnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnovan.zalnovan.R;

/**
 * Instances come only from bind() or inflate(), since the constructor is private and every field
 * is final.
 */
public final class FragmentUpdateInstagramBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot(); no public field
   * duplicates it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox autoConnectCheckBox;

  @NonNull
  public final TextView autoConnectTv;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CheckBox enableCommentCheckBox;

  @NonNull
  public final TextView enableCommentTV;

  @NonNull
  public final Button instagramLoginButton;

  /**
   * Holds the TextInputLayout wrapper rather than the text field; the field inside is reached
   * through getEditText(), which may return null.
   */
  @NonNull
  public final TextInputLayout instagramPasswordTextInputLayout;

  @NonNull
  public final TextInputLayout instagramUsernameInputLayout;

  @NonNull
  public final CheckBox proxyCheckBox;

  /**
   * Typed as MaterialCheckBox, unlike the other check boxes. A plain CheckBox under this id would
   * pass the null check in bind() but fail with ClassCastException at assignment.
   */
  @NonNull
  public final MaterialCheckBox rotationCheckBox;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Stores views that bind() has already verified as non-null; it does no checking of its own.
   */
  private FragmentUpdateInstagramBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox autoConnectCheckBox, @NonNull TextView autoConnectTv,
      @NonNull CardView cardView3, @NonNull CheckBox enableCommentCheckBox,
      @NonNull TextView enableCommentTV, @NonNull Button instagramLoginButton,
      @NonNull TextInputLayout instagramPasswordTextInputLayout,
      @NonNull TextInputLayout instagramUsernameInputLayout, @NonNull CheckBox proxyCheckBox,
      @NonNull MaterialCheckBox rotationCheckBox, @NonNull TextView textView8,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.autoConnectCheckBox = autoConnectCheckBox;
    this.autoConnectTv = autoConnectTv;
    this.cardView3 = cardView3;
    this.enableCommentCheckBox = enableCommentCheckBox;
    this.enableCommentTV = enableCommentTV;
    this.instagramLoginButton = instagramLoginButton;
    this.instagramPasswordTextInputLayout = instagramPasswordTextInputLayout;
    this.instagramUsernameInputLayout = instagramUsernameInputLayout;
    this.proxyCheckBox = proxyCheckBox;
    this.rotationCheckBox = rotationCheckBox;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateInstagramBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateInstagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself. Any attachment
    // is done separately below, while a given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_update_instagram, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first missing view, so only that one id
   * appears in the exception even if later ones are also absent.
   */
  @NonNull
  public static FragmentUpdateInstagramBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.autoConnectCheckBox;
      CheckBox autoConnectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (autoConnectCheckBox == null) {
        break missingId;
      }

      id = R.id.autoConnectTv;
      TextView autoConnectTv = ViewBindings.findChildViewById(rootView, id);
      if (autoConnectTv == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.enableCommentCheckBox;
      CheckBox enableCommentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (enableCommentCheckBox == null) {
        break missingId;
      }

      id = R.id.enableCommentTV;
      TextView enableCommentTV = ViewBindings.findChildViewById(rootView, id);
      if (enableCommentTV == null) {
        break missingId;
      }

      id = R.id.instagramLoginButton;
      Button instagramLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (instagramLoginButton == null) {
        break missingId;
      }

      id = R.id.instagramPasswordTextInputLayout;
      TextInputLayout instagramPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (instagramPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.instagramUsernameInputLayout;
      TextInputLayout instagramUsernameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (instagramUsernameInputLayout == null) {
        break missingId;
      }

      id = R.id.proxyCheckBox;
      CheckBox proxyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (proxyCheckBox == null) {
        break missingId;
      }

      id = R.id.rotationCheckBox;
      MaterialCheckBox rotationCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rotationCheckBox == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after all twelve lookups succeed. A root of another
      // class therefore throws ClassCastException rather than the missing-view exception.
      return new FragmentUpdateInstagramBinding((ConstraintLayout) rootView, autoConnectCheckBox,
          autoConnectTv, cardView3, enableCommentCheckBox, enableCommentTV, instagramLoginButton,
          instagramPasswordTextInputLayout, instagramUsernameInputLayout, proxyCheckBox,
          rotationCheckBox, textView8, textView9);
    }
    // id is left at the id whose lookup returned null. Its resource name, in package:type/entry
    // form, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
