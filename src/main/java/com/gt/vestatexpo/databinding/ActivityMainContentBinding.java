/*
 * Exposes the views of the activity_main_content layout as typed final fields and offers static
 * ways to get a binding. The inflate overloads create the views from the layout, while bind wraps
 * a view tree that already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants, which call into
 * ViewDataBinding with R.layout.activity_main_content. A concrete subclass supplies the view
 * references through the protected constructor.
 */
package com.gt.vestatexpo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gt.vestatexpo.R;

public abstract class ActivityMainContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomImagesLi;

  @NonNull
  public final ImageView bottomLeftBg;

  @NonNull
  public final ImageView bottomRightBg;

  @NonNull
  public final ImageView centerBg;

  @NonNull
  public final ConstraintLayout centerConstraintLayout;

  @NonNull
  public final Button enterFairButton;

  @NonNull
  public final ConstraintLayout topImagesLi;

  @NonNull
  public final ImageView topLeftBg;

  @NonNull
  public final ImageView topRightBg;

  protected ActivityMainContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomImagesLi, ImageView bottomLeftBg, ImageView bottomRightBg,
      ImageView centerBg, ConstraintLayout centerConstraintLayout, Button enterFairButton,
      ConstraintLayout topImagesLi, ImageView topLeftBg, ImageView topRightBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomImagesLi = bottomImagesLi;
    this.bottomLeftBg = bottomLeftBg;
    this.bottomRightBg = bottomRightBg;
    this.centerBg = centerBg;
    this.centerConstraintLayout = centerConstraintLayout;
    this.enterFairButton = enterFairButton;
    this.topImagesLi = topImagesLi;
    this.topLeftBg = topLeftBg;
    this.topRightBg = topRightBg;
  }

  /**
   * root supplies the layout parameters for the new views and, when attachToRoot is true, receives
   * them as children.
   */
  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainContentBinding>inflateInternal(inflater, R.layout.activity_main_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent, so the caller must attach the
    // returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, the layout parameters declared on the XML root are not
    // applied until the caller adds the view to a parent.
    return ViewDataBinding.<ActivityMainContentBinding>inflateInternal(inflater, R.layout.activity_main_content, null, false, component);
  }

  @NonNull
  public static ActivityMainContentBinding bind(@NonNull View view) {
    // Use this when the views were inflated elsewhere, for example by setContentView, and only a
    // binding around them is needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the lookup can match the view to this layout; the cast assumes the
    // view is the root of an activity_main_content tree.
    return (ActivityMainContentBinding)bind(component, view, R.layout.activity_main_content);
  }
}
