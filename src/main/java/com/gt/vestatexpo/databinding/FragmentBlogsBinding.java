/*
 * Exposes the fragment_blogs layout as typed fields: a progress bar, the newsRV RecyclerView, a
 * CardView and a SearchView. The inflate overloads create the views from the layout, and bind
 * wraps a tree that already exists. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants, which call into
 * ViewDataBinding with R.layout.fragment_blogs.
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

public abstract class FragmentBlogsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final RecyclerView newsRV;

  @NonNull
  public final CardView searchCardView;

  /**
   * Typed as the framework android.widget.SearchView, so listeners must use that class's
   * interfaces, such as SearchView.OnQueryTextListener from the same package.
   */
  @NonNull
  public final SearchView searchViewId;

  /**
   * Stores each view after ViewDataBinding has recorded the component, root and count of observed
   * fields; all arguments should be non-null.
   */
  protected FragmentBlogsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar mProgressBar, RecyclerView newsRV, CardView searchCardView,
      SearchView searchViewId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mProgressBar = mProgressBar;
    this.newsRV = newsRV;
    this.searchCardView = searchCardView;
    this.searchViewId = searchViewId;
  }

  @NonNull
  public static FragmentBlogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters; with attachToRoot true, the views are also added to it,
    // which suits a fragment only when nothing else attaches them.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBlogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBlogsBinding>inflateInternal(inflater, R.layout.fragment_blogs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBlogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout parameters are not applied, and the caller must attach
    // the returned view.
    return ViewDataBinding.<FragmentBlogsBinding>inflateInternal(inflater, R.layout.fragment_blogs, null, false, component);
  }

  @NonNull
  public static FragmentBlogsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBlogsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_blogs tree.
    return (FragmentBlogsBinding)bind(component, view, R.layout.fragment_blogs);
  }
}
