/*
 * Exposes the views of the inventory_single_item layout, two text views and two image views, as
 * typed final fields. Static inflate and bind overloads choose the layout resource and, by
 * default, the library's default binding component. The data binding library then creates the
 * concrete subclass, which hands the located views to the protected constructor.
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
 * Binding for inventory_single_item; fields are in alphabetical order, as the Impl passes them.
 */
public abstract class InventorySingleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView locationTV;

  @NonNull
  public final ImageView mainOfferV;

  @NonNull
  public final ImageView playIV;

  @NonNull
  public final TextView titleOffers;

  /**
   * Parameters arrive in field order, not in the order the views sit in the layout.
   */
  protected InventorySingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView locationTV, ImageView mainOfferV, ImageView playIV, TextView titleOffers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationTV = locationTV;
    this.mainOfferV = mainOfferV;
    this.playIV = playIV;
    this.titleOffers = titleOffers;
  }

  @NonNull
  public static InventorySingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // true for attachToRoot adds the inflated view to root; false takes only layout parameters
    // from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InventorySingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InventorySingleItemBinding>inflateInternal(inflater, R.layout.inventory_single_item, root, attachToRoot, component);
  }

  @NonNull
  public static InventorySingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InventorySingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InventorySingleItemBinding>inflateInternal(inflater, R.layout.inventory_single_item, null, false, component);
  }

  @NonNull
  public static InventorySingleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InventorySingleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated inventory_single_item root and casts the library's result to this
    // type.
    return (InventorySingleItemBinding)bind(component, view, R.layout.inventory_single_item);
  }
}
