/*
 * Exposes the views of the item_project_list layout, two image views and two text views, as typed
 * final fields. The static inflate and bind overloads fix the layout resource and default to the
 * library's binding component. The data binding library creates the concrete subclass, which
 * passes the located views to the protected constructor.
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
 * Binding for item_project_list; fields are in alphabetical order, as the Impl passes them.
 */
public abstract class ItemProjectListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView contactIV;

  @NonNull
  public final TextView devNameTV;

  @NonNull
  public final ImageView mainOfferV;

  @NonNull
  public final TextView titleTV;

  /**
   * Arguments come in field order, contactIV first, regardless of where each view sits in the
   * layout.
   */
  protected ItemProjectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView contactIV, TextView devNameTV, ImageView mainOfferV, TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactIV = contactIV;
    this.devNameTV = devNameTV;
    this.mainOfferV = mainOfferV;
    this.titleTV = titleTV;
  }

  @NonNull
  public static ItemProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only takes layout parameters from
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProjectListBinding>inflateInternal(inflater, R.layout.item_project_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new root is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProjectListBinding>inflateInternal(inflater, R.layout.item_project_list, null, false, component);
  }

  @NonNull
  public static ItemProjectListBinding bind(@NonNull View view) {
    // Wraps an existing item_project_list root using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProjectListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProjectListBinding)bind(component, view, R.layout.item_project_list);
  }
}
