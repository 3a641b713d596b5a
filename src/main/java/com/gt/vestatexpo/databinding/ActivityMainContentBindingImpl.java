/*
 * Concrete activity_main_content binding that holds no variables and observes no fields. The
 * static table gives each view id a slot, mapBindings fills a ten-slot array from the view tree
 * with the root in slot 0, and the private constructor hands the slots to the superclass in its
 * parameter order. mDirtyFlags only records whether a rebind is due; executeBindings just clears
 * it because no expressions are bound.
 */
package com.gt.vestatexpo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gt.vestatexpo.R;

public class ActivityMainContentBindingImpl extends ActivityMainContentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 9 index the array that mapBindings returns; slot 0 belongs to the root, which
    // needs no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_Images_li, 1);
    sViewsWithIds.put(R.id.top_left_bg, 2);
    sViewsWithIds.put(R.id.top_right_bg, 3);
    sViewsWithIds.put(R.id.centerConstraintLayout, 4);
    sViewsWithIds.put(R.id.center_bg, 5);
    sViewsWithIds.put(R.id.enterFairButton, 6);
    sViewsWithIds.put(R.id.bottom_images_li, 7);
    sViewsWithIds.put(R.id.bottom_right_bg, 8);
    sViewsWithIds.put(R.id.bottom_left_bg, 9);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityMainContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: the root plus the nine mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityMainContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order: bindings[7], bottom_images_li, comes first because
    // the superclass takes bottomImagesLi first. The count of 0 means no observable fields are
    // tracked.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[7]
        , (ImageView) bindings[9]
        , (ImageView) bindings[8]
        , (ImageView) bindings[5]
        , (ConstraintLayout) bindings[4]
        , (Button) bindings[6]
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag and stands for a full rebind; requestRebind then schedules
        // executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables, so every id is reported as accepted and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flags, since there are no view updates to perform.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  /**
   * invalidateAll overwrites this with 0x1 at the end of construction, so the all-ones start value
   * lasts only until then.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
