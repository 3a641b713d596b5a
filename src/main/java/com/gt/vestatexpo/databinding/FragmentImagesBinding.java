/*
 * Exposes the fragment_images layout as typed fields: the imagesRV RecyclerView, a progress bar, a
 * CardView and a SearchView. The inflate overloads create the views from the layout, and bind
 * wraps a tree that already exists. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants, which call into
 * ViewDataBinding with R.layout.fragment_images.
 */
package com.gt.vestatexpo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gt.vestatexpo.R;

public abstract class FragmentImagesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView imagesRV;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final CardView searchCardView;

  /**
   * The framework android.widget.SearchView, not an AppCompat one, so query listeners come from
   * the android.widget package.
   */
  @NonNull
  public final SearchView searchViewId;

  /**
   * Stores each view after ViewDataBinding has recorded the component, root and count of observed
   * fields; all arguments should be non-null.
   */
  protected FragmentImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView imagesRV, ProgressBar mProgressBar, CardView searchCardView,
      SearchView searchViewId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagesRV = imagesRV;
    this.mProgressBar = mProgressBar;
    this.searchCardView = searchCardView;
    this.searchViewId = searchViewId;
  }

  @NonNull
  public static FragmentImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters; with attachToRoot true, the views are also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImagesBinding>inflateInternal(inflater, R.layout.fragment_images, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout parameters are not applied, and the caller must attach
    // the returned view.
    return ViewDataBinding.<FragmentImagesBinding>inflateInternal(inflater, R.layout.fragment_images, null, false, component);
  }

  @NonNull
  public static FragmentImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_images tree.
    return (FragmentImagesBinding)bind(component, view, R.layout.fragment_images);
  }
}
