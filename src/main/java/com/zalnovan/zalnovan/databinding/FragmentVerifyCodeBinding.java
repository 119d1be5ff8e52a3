/*
 * Maps the fragment_verify_code layout onto typed fields. inflate() creates the tree, optionally
 * adds it to a parent, and calls bind(). bind() finds thirteen required views by id, eight of them
 * Guideline instances, and casts the root. The root is stored twice: once privately for getRoot()
 * and once as the public rootView field. Any missing id ends in an exception rather than a partial
 * binding.
 */
package com.zalnovan.zalnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovan.zalnovan.R;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * All fields are final and assigned once through the private constructor, reached only from
 * bind().
 */
public final class FragmentVerifyCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind() fills it and the public rootView field with the same cast
   * object, so they never differ.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView imageView2;

  /**
   * Typed as OtpTextView. A view of another class under otp_view passes the null check but throws
   * ClassCastException when assigned in bind().
   */
  @NonNull
  public final OtpTextView otpView;

  /**
   * Filled from the cast root, not from an id lookup, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final Button toRequestFragmentBtn;

  @NonNull
  public final Button verifyButton;

  /**
   * Takes views that bind() has already found non-null and stores them unchecked.
   */
  private FragmentVerifyCodeBinding(@NonNull ConstraintLayout rootView_,
      @NonNull Guideline guideline11, @NonNull Guideline guideline13, @NonNull Guideline guideline14,
      @NonNull Guideline guideline15, @NonNull Guideline guideline16,
      @NonNull Guideline guideline17, @NonNull Guideline guideline18, @NonNull Guideline guideline6,
      @NonNull ImageView imageView2, @NonNull OtpTextView otpView, @NonNull ConstraintLayout rootView,
      @NonNull TextView textView5, @NonNull Button toRequestFragmentBtn,
      @NonNull Button verifyButton) {
    this.rootView_ = rootView_;
    this.guideline11 = guideline11;
    this.guideline13 = guideline13;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.guideline17 = guideline17;
    this.guideline18 = guideline18;
    this.guideline6 = guideline6;
    this.imageView2 = imageView2;
    this.otpView = otpView;
    this.rootView = rootView;
    this.textView5 = textView5;
    this.toRequestFragmentBtn = toRequestFragmentBtn;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root receives no layout params from a container and remains
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root itself. A non-null parent
    // only provides layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_verify_code, parent, false);
    // attachToParent set with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first missing id in this fixed order is reported; the lookups after it never run.
   */
  @NonNull
  public static FragmentVerifyCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = ViewBindings.findChildViewById(rootView, id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.guideline17;
      Guideline guideline17 = ViewBindings.findChildViewById(rootView, id);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.guideline18;
      Guideline guideline18 = ViewBindings.findChildViewById(rootView, id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.otp_view;
      OtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      // Reached only after the first ten lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here, before textView5, toRequestFragmentBtn and verifyButton
      // are checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.toRequestFragmentBtn;
      Button toRequestFragmentBtn = ViewBindings.findChildViewById(rootView, id);
      if (toRequestFragmentBtn == null) {
        break missingId;
      }

      id = R.id.verifyButton;
      Button verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // The same root object is passed as both the first and the twelfth argument, feeding
      // getRoot() and the public rootView field.
      return new FragmentVerifyCodeBinding((ConstraintLayout) rootView, guideline11, guideline13,
          guideline14, guideline15, guideline16, guideline17, guideline18, guideline6, imageView2,
          otpView, rootView_, textView5, toRequestFragmentBtn, verifyButton);
    }
    // id holds the id whose lookup failed. getResourceName renders it as package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
