/*
 * Exposes the views of the blogs_single_item layout as typed fields: three text views, three image
 * views and the parentCV container. The inflate overloads create the views from the layout, and
 * bind wraps a tree that already exists. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants, which call into
 * ViewDataBinding with R.layout.blogs_single_item.
 */
package com.gt.vestatexpo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gt.vestatexpo.R;

public abstract class BlogsSingleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTV;

  @NonNull
  public final TextView developerTV;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView mainIV;

  /**
   * In the concrete binding this field holds the root view of the layout, not a child of it.
   */
  @NonNull
  public final ConstraintLayout parentCV;

  @NonNull
  public final ImageView playIV;

  @NonNull
  public final TextView titleTV;

  /**
   * Stores each view after ViewDataBinding has recorded the component, root and count of observed
   * fields; all arguments should be non-null.
   */
  protected BlogsSingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTV, TextView developerTV, ImageView imageView2, ImageView mainIV,
      ConstraintLayout parentCV, ImageView playIV, TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTV = contentTV;
    this.developerTV = developerTV;
    this.imageView2 = imageView2;
    this.mainIV = mainIV;
    this.parentCV = parentCV;
    this.playIV = playIV;
    this.titleTV = titleTV;
  }

  @NonNull
  public static BlogsSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters; with attachToRoot true, the new views are also added to
    // it at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlogsSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlogsSingleItemBinding>inflateInternal(inflater, R.layout.blogs_single_item, root, attachToRoot, component);
  }

  @NonNull
  public static BlogsSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlogsSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters declared on the XML root are not applied, and the
    // caller must attach the returned root itself.
    return ViewDataBinding.<BlogsSingleItemBinding>inflateInternal(inflater, R.layout.blogs_single_item, null, false, component);
  }

  @NonNull
  public static BlogsSingleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlogsSingleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a blogs_single_item tree.
    return (BlogsSingleItemBinding)bind(component, view, R.layout.blogs_single_item);
  }
}
