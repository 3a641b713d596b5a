/*
 * Exposes the views of the item_media_videos layout, an image view named mainIV and a text view
 * named titleTV, as typed final fields. Inflate overloads create a new view tree and bind
 * overloads wrap an existing one. Both supply the layout resource, plus the default binding
 * component unless one is given, and the data binding library builds the concrete subclass.
 */
package com.gt.vestatexpo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gt.vestatexpo.R;

/**
 * Binding for item_media_videos; fields are in alphabetical order, as the Impl passes them.
 */
public abstract class ItemMediaVideosBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mainIV;

  @NonNull
  public final TextView titleTV;

  /**
   * Views are supplied by the subclass after it finds them; _localFieldCount counts the fields it
   * observes.
   */
  protected ItemMediaVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mainIV, TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainIV = mainIV;
    this.titleTV = titleTV;
  }

  @NonNull
  public static ItemMediaVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMediaVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMediaVideosBinding>inflateInternal(inflater, R.layout.item_media_videos, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMediaVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the root is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMediaVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMediaVideosBinding>inflateInternal(inflater, R.layout.item_media_videos, null, false, component);
  }

  @NonNull
  public static ItemMediaVideosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMediaVideosBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning a binding made for item_media_videos.
    return (ItemMediaVideosBinding)bind(component, view, R.layout.item_media_videos);
  }
}
