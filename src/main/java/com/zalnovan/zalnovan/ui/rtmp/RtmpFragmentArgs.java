/*
 * Carries the RTMP screen's two required navigation arguments, a Data value under "items" and a
 * String under "streamUrl", in one untyped map. An instance comes from fromBundle or
 * fromSavedStateHandle, which reject a missing or null value, or from the nested Builder, whose
 * constructor and setters enforce the same non-null rule. toBundle and toSavedStateHandle write
 * the map back out under the same literal keys. Every method repeats those key strings, so
 * renaming one in a single place breaks reading or writing elsewhere.
 */
package com.zalnovan.zalnovan.ui.rtmp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.zalnovan.zalnovan.buisness.datasource.network.programs.responses.read.Data;

import java.io.Serializable;
import java.util.HashMap;

public class RtmpFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; it starts empty and is filled only by the static readers
   * or by the Builder's copy.
   */
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  /**
   * Private so that instances come only from the static readers or from Builder.build.
   */
  private RtmpFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RtmpFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries into this object's own map, so later Builder setters do not change
    // an instance that was already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static RtmpFragmentArgs fromBundle(Bundle bundle) {
    RtmpFragmentArgs __result = new RtmpFragmentArgs();
    // Unparcelling a custom Parcelable needs a class loader that can see the app's classes;
    // without this, reading items can fail with a class-not-found error.
    bundle.setClassLoader(RtmpFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("items")) {
      // This depends only on the Data class, not on the value, so it either fails on every call or
      // never does.
      if (!Parcelable.class.isAssignableFrom(Data.class) && !Serializable.class.isAssignableFrom(Data.class)) {
        throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Data items;
      // bundle.get returns Object, so a value stored under items with another type fails here with
      // ClassCastException.
      items = (Data) bundle.get("items");
      if (items == null) {
        throw new IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("items", items);
    } else {
      throw new IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("streamUrl")) {
      String streamUrl;
      // containsKey has already passed, so a null here means the stored value is null or is not a
      // String, and both cases are rejected below.
      streamUrl = bundle.getString("streamUrl");
      if (streamUrl == null) {
        throw new IllegalArgumentException("Argument \"streamUrl\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("streamUrl", streamUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"streamUrl\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static RtmpFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    RtmpFragmentArgs __result = new RtmpFragmentArgs();
    if (savedStateHandle.contains("items")) {
      Data items;
      // The generic get is cast to Data on assignment, so a value of another type throws
      // ClassCastException here.
      items = savedStateHandle.get("items");
      if (items == null) {
        throw new IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("items", items);
    } else {
      throw new IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("streamUrl")) {
      String streamUrl;
      streamUrl = savedStateHandle.get("streamUrl");
      if (streamUrl == null) {
        throw new IllegalArgumentException("Argument \"streamUrl\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("streamUrl", streamUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"streamUrl\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Data getItems() {
    // Cast back from the raw map; never null for an instance made by the readers or the Builder,
    // which both refuse null.
    return (Data) arguments.get("items");
  }

  @SuppressWarnings("unchecked")
  public String getStreamUrl() {
    return (String) arguments.get("streamUrl");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("items")) {
      Data items = (Data) arguments.get("items");
      if (Parcelable.class.isAssignableFrom(Data.class) || items == null) {
        __result.putParcelable("items", (Parcelable) Parcelable.class.cast(items));
      } else if (Serializable.class.isAssignableFrom(Data.class)) {
        __result.putSerializable("items", (Serializable) Serializable.class.cast(items));
      } else {
        throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("streamUrl")) {
      String streamUrl = (String) arguments.get("streamUrl");
      __result.putString("streamUrl", streamUrl);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("items")) {
      Data items = (Data) arguments.get("items");
      if (Parcelable.class.isAssignableFrom(Data.class) || items == null) {
        __result.set("items", (Parcelable) Parcelable.class.cast(items));
      } else if (Serializable.class.isAssignableFrom(Data.class)) {
        __result.set("items", (Serializable) Serializable.class.cast(items));
      } else {
        throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("streamUrl")) {
      String streamUrl = (String) arguments.get("streamUrl");
      __result.set("streamUrl", streamUrl);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RtmpFragmentArgs that = (RtmpFragmentArgs) object;
    if (arguments.containsKey("items") != that.arguments.containsKey("items")) {
      return false;
    }
    if (getItems() != null ? !getItems().equals(that.getItems()) : that.getItems() != null) {
      return false;
    }
    if (arguments.containsKey("streamUrl") != that.arguments.containsKey("streamUrl")) {
      return false;
    }
    if (getStreamUrl() != null ? !getStreamUrl().equals(that.getStreamUrl()) : that.getStreamUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each null value counts as 0, so with both values null the result is 31 * (31 * 1 + 0) + 0 =
    // 961; equal objects get equal hashes because the same two values feed both methods.
    int result = 1;
    result = 31 * result + (getItems() != null ? getItems().hashCode() : 0);
    result = 31 * result + (getStreamUrl() != null ? getStreamUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RtmpFragmentArgs{"
        + "items=" + getItems()
        + ", streamUrl=" + getStreamUrl()
        + "}";
  }

  /**
   * Mutable staging area for creating arguments in code; build copies its map, so one Builder can
   * produce several independent instances.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    /**
     * Both values are required up front, so any Builder made this way already satisfies the
     * non-null rule that fromBundle checks.
     */
    public Builder(Data items, String streamUrl) {
      if (items == null) {
        throw new IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("items", items);
      if (streamUrl == null) {
        throw new IllegalArgumentException("Argument \"streamUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("streamUrl", streamUrl);
    }

    @SuppressWarnings("unchecked")
    public Builder(RtmpFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public RtmpFragmentArgs build() {
      // Each call snapshots the current map, so instances built before and after a setter call
      // hold different values.
      RtmpFragmentArgs result = new RtmpFragmentArgs(arguments);
      return result;
    }

    /**
     * Returns this for chaining; rejecting null keeps the built instance within the same rule the
     * readers enforce.
     */
    public Builder setItems(Data items) {
      if (items == null) {
        throw new IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("items", items);
      return this;
    }

    public Builder setStreamUrl(String streamUrl) {
      if (streamUrl == null) {
        throw new IllegalArgumentException("Argument \"streamUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("streamUrl", streamUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Data getItems() {
      return (Data) arguments.get("items");
    }

    @SuppressWarnings("unchecked")
    public String getStreamUrl() {
      return (String) arguments.get("streamUrl");
    }
  }
}
