/*
 * Turns the fragment_rtmp layout into typed view references. The inflate() overloads build the
 * view tree, optionally add it to a parent, and pass its root to bind(). bind() can also be called
 * directly on a tree that is already inflated. It looks up twelve required views by id, casts the
 * root, and hands everything to the private constructor. If any required view is absent, bind()
 * throws instead of returning a partly filled object.
 */
package com.zalnovan.zalnovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zalnovan.zalnovan.R;
import com.pedro.rtplibrary.view.OpenGlView;

/**
 * Every field is final and is set once by the private constructor, so instances come only from
 * bind() or the inflate() overloads.
 */
public final class FragmentRtmpBinding implements ViewBinding {
  /**
   * Value returned by getRoot(). bind() puts the same cast root here and in the public rootView
   * field, so both always refer to one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final OpenGlView OpenGlView;

  @NonNull
  public final Button bRecord;

  @NonNull
  public final MaterialButton bStartStop;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView liveLabel;

  @NonNull
  public final MaterialButton micButton;

  @NonNull
  public final RecyclerView normalRecyclerView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * Not looked up by id: bind() fills it from the cast of the view it was given, the same object
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rtmpRecyclerView;

  @NonNull
  public final Button settingFab;

  @NonNull
  public final TextView stateConnectionTv;

  @NonNull
  public final MaterialButton switchCamera;

  /**
   * Receives only views that bind() has already checked against null, and stores them without
   * further checks.
   */
  private FragmentRtmpBinding(@NonNull LinearLayout rootView_, @NonNull OpenGlView OpenGlView,
      @NonNull Button bRecord, @NonNull MaterialButton bStartStop, @NonNull Guideline guideline4,
      @NonNull TextView liveLabel, @NonNull MaterialButton micButton,
      @NonNull RecyclerView normalRecyclerView, @NonNull LinearProgressIndicator progressBar,
      @NonNull LinearLayout rootView, @NonNull RecyclerView rtmpRecyclerView,
      @NonNull Button settingFab, @NonNull TextView stateConnectionTv,
      @NonNull MaterialButton switchCamera) {
    this.rootView_ = rootView_;
    this.OpenGlView = OpenGlView;
    this.bRecord = bRecord;
    this.bStartStop = bStartStop;
    this.guideline4 = guideline4;
    this.liveLabel = liveLabel;
    this.micButton = micButton;
    this.normalRecyclerView = normalRecyclerView;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.rtmpRecyclerView = rtmpRecyclerView;
    this.settingFab = settingFab;
    this.stateConnectionTv = stateConnectionTv;
    this.switchCamera = switchCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentRtmpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRtmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_rtmp, parent, false);
    // Passing true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in a fixed order and the check stops at the first absent one, so when several
   * are missing only the earliest is reported. A view found with an unexpected class fails with
   * ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentRtmpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.OpenGlView;
      OpenGlView OpenGlView = ViewBindings.findChildViewById(rootView, id);
      if (OpenGlView == null) {
        break missingId;
      }

      id = R.id.b_record;
      Button bRecord = ViewBindings.findChildViewById(rootView, id);
      if (bRecord == null) {
        break missingId;
      }

      id = R.id.b_start_stop;
      MaterialButton bStartStop = ViewBindings.findChildViewById(rootView, id);
      if (bStartStop == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.live_label;
      TextView liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }

      id = R.id.micButton;
      MaterialButton micButton = ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.normalRecyclerView;
      RecyclerView normalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (normalRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Runs only after the first eight lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here, before the remaining four ids are checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.rtmpRecyclerView;
      RecyclerView rtmpRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rtmpRecyclerView == null) {
        break missingId;
      }

      id = R.id.settingFab;
      Button settingFab = ViewBindings.findChildViewById(rootView, id);
      if (settingFab == null) {
        break missingId;
      }

      id = R.id.stateConnectionTv;
      TextView stateConnectionTv = ViewBindings.findChildViewById(rootView, id);
      if (stateConnectionTv == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      MaterialButton switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      // The root is passed twice, once as getRoot()'s value and once as the public rootView field.
      return new FragmentRtmpBinding((LinearLayout) rootView, OpenGlView, bRecord, bStartStop,
          guideline4, liveLabel, micButton, normalRecyclerView, progressBar, rootView_,
          rtmpRecyclerView, settingFab, stateConnectionTv, switchCamera);
    }
    // id still holds the last id tried, which is the missing one. getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
