/*
 * Exposes the views of the offer_bottom_sheet layout as typed final fields: four EditText inputs
 * (firstNameET, lastNameET, emailET, phoneET), a progress bar, and submit and cancel buttons. The
 * static inflate and bind overloads fix the layout resource and use the default binding component
 * unless given one. The data binding library then creates the concrete subclass, which passes the
 * located views into the protected constructor.
 */
package com.gt.vestatexpo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gt.vestatexpo.R;

/**
 * Binding for offer_bottom_sheet; fields are in alphabetical order, as the Impl passes them.
 */
public abstract class OfferBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText emailET;

  @NonNull
  public final EditText firstNameET;

  @NonNull
  public final EditText lastNameET;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final EditText phoneET;

  @NonNull
  public final Button submitButton;

  /**
   * All seven views arrive already located in the inflated tree; _localFieldCount is the number of
   * observed fields the subclass tracks.
   */
  protected OfferBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, EditText emailET, EditText firstNameET, EditText lastNameET,
      ProgressBar mProgressBar, EditText phoneET, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.emailET = emailET;
    this.firstNameET = firstNameET;
    this.lastNameET = lastNameET;
    this.mProgressBar = mProgressBar;
    this.phoneET = phoneET;
    this.submitButton = submitButton;
  }

  @NonNull
  public static OfferBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfferBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OfferBottomSheetBinding>inflateInternal(inflater, R.layout.offer_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static OfferBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfferBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OfferBottomSheetBinding>inflateInternal(inflater, R.layout.offer_bottom_sheet, null, false, component);
  }

  @NonNull
  public static OfferBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfferBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing offer_bottom_sheet root; the cast relies on the library building a binding
    // for that layout.
    return (OfferBottomSheetBinding)bind(component, view, R.layout.offer_bottom_sheet);
  }
}
