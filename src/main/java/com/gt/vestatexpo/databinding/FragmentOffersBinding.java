/*
 * Exposes the views of the fragment_offers layout as typed final fields: a progress bar, a
 * RecyclerView and the binding object of an included toolbar layout. The static inflate and bind
 * overloads fix the layout resource and, unless given one, use the default binding component. They
 * then hand off to the data binding library, which creates the concrete subclass and passes the
 * found views into the protected constructor.
 */
package com.gt.vestatexpo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gt.vestatexpo.R;

/**
 * Binding for fragment_offers; fields are in alphabetical order, as the Impl passes them.
 */
public abstract class FragmentOffersBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final RecyclerView offersRV;

  /**
   * Holds a binding, not a view, so the toolbar's own views are reached through this object.
   */
  @NonNull
  public final ToolBarBinding toolbarLayout;

  /**
   * Subclasses call this with views already located in the inflated tree; _localFieldCount is how
   * many observed fields the subclass tracks.
   */
  protected FragmentOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar mProgressBar, RecyclerView offersRV, ToolBarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mProgressBar = mProgressBar;
    this.offersRV = offersRV;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOffersBinding>inflateInternal(inflater, R.layout.fragment_offers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root view is not attached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOffersBinding>inflateInternal(inflater, R.layout.fragment_offers, null, false, component);
  }

  @NonNull
  public static FragmentOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOffersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOffersBinding)bind(component, view, R.layout.fragment_offers);
  }
}
