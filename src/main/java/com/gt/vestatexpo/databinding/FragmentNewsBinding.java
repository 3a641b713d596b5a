/*
 * Typed holder for fragment_news: it exposes the progress bar, the news list, the search view and
 * the binding of the included toolbar layout, and offers static inflate and bind entry points.
 * Each overload without a component passes DataBindingUtil's default component to its deprecated
 * twin, which calls ViewDataBinding for R.layout.fragment_news.
 */
package com.gt.vestatexpo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gt.vestatexpo.R;

/**
 * Binding for fragment_news; fields are in alphabetical order, as the Impl passes them.
 */
public abstract class FragmentNewsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final RecyclerView newsRV;

  @NonNull
  public final SearchView searchViewId;

  /**
   * A binding for the included tool_bar layout, not a View. FragmentNewsBindingImpl forwards
   * invalidation, pending checks and its lifecycle owner to it.
   */
  @NonNull
  public final ToolBarBinding toolbarLayout;

  protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar mProgressBar, RecyclerView newsRV, SearchView searchViewId,
      ToolBarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mProgressBar = mProgressBar;
    this.newsRV = newsRV;
    this.searchViewId = searchViewId;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so no parent layout params are applied.
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, null, false, component);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a fragment_news root that is already inflated; the included toolbar's binding is
    // built along with it.
    return (FragmentNewsBinding)bind(component, view, R.layout.fragment_news);
  }
}
