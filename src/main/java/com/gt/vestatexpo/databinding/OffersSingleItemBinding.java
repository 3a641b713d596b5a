/*
 * Gives typed access to the six views of the offers_single_item layout, and offers ways to get an
 * instance: inflating that layout, or binding a view already inflated from it. Each overload
 * without a component passes DataBindingUtil's default component to its deprecated twin, which
 * does the work through ViewDataBinding. The concrete subclass supplies the views through the
 * protected constructor.
 */
package com.gt.vestatexpo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gt.vestatexpo.R;

/**
 * Binding for offers_single_item; fields are in alphabetical order, as the Impl passes them.
 */
public abstract class OffersSingleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyOffers;

  @NonNull
  public final ImageView mainOfferV;

  @NonNull
  public final Button overLayView;

  @NonNull
  public final CardView parentCV;

  @NonNull
  public final ImageView playIV;

  @NonNull
  public final TextView titleOffers;

  /**
   * _localFieldCount is handed on to ViewDataBinding as the number of observed fields the subclass
   * tracks.
   */
  protected OffersSingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyOffers, ImageView mainOfferV, Button overLayView, CardView parentCV,
      ImageView playIV, TextView titleOffers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyOffers = bodyOffers;
    this.mainOfferV = mainOfferV;
    this.overLayView = overLayView;
    this.parentCV = parentCV;
    this.playIV = playIV;
    this.titleOffers = titleOffers;
  }

  /**
   * attachToRoot follows LayoutInflater: when true the view is added to root, and when false root,
   * if given, only supplies layout parameters.
   */
  @NonNull
  public static OffersSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OffersSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OffersSingleItemBinding>inflateInternal(inflater, R.layout.offers_single_item, root, attachToRoot, component);
  }

  @NonNull
  public static OffersSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OffersSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view gets no parent layout parameters and is not attached.
    return ViewDataBinding.<OffersSingleItemBinding>inflateInternal(inflater, R.layout.offers_single_item, null, false, component);
  }

  @NonNull
  public static OffersSingleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OffersSingleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type.
    return (OffersSingleItemBinding)bind(component, view, R.layout.offers_single_item);
  }
}
