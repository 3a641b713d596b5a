/*
 * Concrete activity_pdf binding that owns a nested toolbar binding and keeps it in step with
 * itself. mapBindings fills four slots: 0 is the root container, 1 the binding of the included
 * tool_bar layout, 2 the PDF view and 3 the progress bar. The toolbar is observed as local field
 * 0, so its changes set bit 0 of mDirtyFlags, while bit 1 marks a full rebind. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the toolbar as well.
 */
package com.gt.vestatexpo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.github.barteksc.pdfviewer.PDFView;
import com.gt.vestatexpo.BR;
import com.gt.vestatexpo.R;

public class ActivityPdfBindingImpl extends ActivityPdfBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized for all four slots; the include is registered under slot 0 because the root container
    // is the parent of the included tool_bar layout, whose binding lands in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"tool_bar"},
        new int[] {1},
        new int[] {R.layout.tool_bar});
    sViewsWithIds = new SparseIntArray();
    // Only the plain views need id entries; slot 1 is filled through the include declaration
    // above.
    sViewsWithIds.put(R.id.pdfView, 2);
    sViewsWithIds.put(R.id.mProgressBar, 3);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityPdfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: root, included toolbar, PDF view and progress bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityPdfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A count of 1 reserves the one observed field, used for toolbarLayout.
    super(bindingComponent, root, 1
        , (ProgressBar) bindings[3]
        , (PDFView) bindings[2]
        , (ToolBarBinding) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links toolbarLayout to this binding as its container before the first rebind is requested.
    setContainedBinding(this.toolbarLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 means rebind everything; the toolbar is invalidated too so both layouts refresh
        // together.
        mDirtyFlags = 0x2L;
    }
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the toolbar counts as pending for this binding, even when its own flags are
    // zero.
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included toolbar observes with the same lifecycle as its parent.
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is toolbarLayout; any other id is ignored and reported as no change.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarLayout((ToolBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarLayout(ToolBarBinding ToolbarLayout, int fieldId) {
    // Only a BR._all change, meaning the whole toolbar binding, sets bit 0; returning true reports
    // that the change affects this binding.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Clears this binding's flags and then runs the toolbar's pending bindings, since the parent
    // binds no expressions of its own.
    executeBindingsOn(toolbarLayout);
  }
  /**
   * invalidateAll replaces this with 0x2 at the end of construction.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbarLayout
      flag 1 (0x2L): null
    flag mapping end*/
}
