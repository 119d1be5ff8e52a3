/*
 * Turns the account_fragment layout into one holder for its root and four child views. Both
 * inflate overloads end in bind, which finds each child below the root and either builds the
 * binding or throws with the name of the first child it could not find. So every instance has all
 * its fields set, and getRoot returns the same view that bind was given.
 */
package com.zalnovan.zalnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovan.zalnovan.R;

/**
 * Binding for account_fragment: wallet balance, program and destination counts and the account
 * menu list.
 */
public final class AccountFragmentBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, typed as the layout's root class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView accountRv;

  @NonNull
  public final TextView ballance;

  @NonNull
  public final TextView desCount;

  @NonNull
  public final TextView tvCount;

  /**
   * Private, so instances come only from bind, and only after every lookup succeeded; none of
   * these fields is ever null.
   */
  private AccountFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView accountRv,
      @NonNull TextView ballance, @NonNull TextView desCount, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.accountRv = accountRv;
    this.ballance = ballance;
    this.desCount = desCount;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater generates no LayoutParams for the root, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams; attaching happens
    // below through addView. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw, with id still holding
    // the resource id that was just tried.
    missingId: {
      id = R.id.accountRv;
      RecyclerView accountRv = ViewBindings.findChildViewById(rootView, id);
      if (accountRv == null) {
        break missingId;
      }

      id = R.id.ballance;
      TextView ballance = ViewBindings.findChildViewById(rootView, id);
      if (ballance == null) {
        break missingId;
      }

      id = R.id.desCount;
      TextView desCount = ViewBindings.findChildViewById(rootView, id);
      if (desCount == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new AccountFragmentBinding((LinearLayout) rootView, accountRv, ballance, desCount,
          tvCount);
    }
    // For example, a layout without ballance passes the accountRv lookup and stops at the second
    // one, so id is R.id.ballance and the message ends with id/ballance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
