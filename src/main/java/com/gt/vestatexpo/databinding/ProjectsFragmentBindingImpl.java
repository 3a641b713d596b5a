/*
 * Concrete binding for projects_fragment that also owns the binding of the included tool_bar
 * layout. The static tables put the root at slot 0, the included toolbar at slot 1 and the four
 * id-mapped views at slots 2 to 5. The constructor casts those slots into the base fields and
 * registers the toolbar as a contained binding. Invalidation, pending checks, the lifecycle owner
 * and executeBindings are each forwarded to toolbarLayout, so the nested binding stays in step
 * with the parent.
 */
package com.gt.vestatexpo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.gt.vestatexpo.BR;
import com.gt.vestatexpo.R;

public class ProjectsFragmentBindingImpl extends ProjectsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 is the total slot count, matching the size passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits under the view at index 0 (the root); its tag "tool_bar" goes to slot 1
        // and is bound with R.layout.tool_bar.
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {1},
            new int[] {R.layout.tool_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchCardView, 2);
        sViewsWithIds.put(R.id.searchViewId, 3);
        sViewsWithIds.put(R.id.projectsRV, 4);
        sViewsWithIds.put(R.id.mProgressBar, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 marks a change reported by the toolbar binding and bit 0x2 a full invalidation; -1L
     * sets both until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ProjectsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProjectsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, the toolbar binding, which onFieldChange sees as field 0.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.SearchView) bindings[3]
            , (com.gt.vestatexpo.databinding.ToolBarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar's container, so rebinds the toolbar requests are routed
        // through this binding.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which also drops any 0x1; the toolbar is invalidated on its own
                // in the next step.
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
        // A clean parent still reports pending work while the toolbar has unexecuted bindings.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so both bindings share one lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is tracked; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.gt.vestatexpo.databinding.ToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(ToolBarBinding ToolbarLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a change to a single
        // property returns false and leaves the flags unchanged.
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
        // Flags are cleared before the toolbar's bindings run, so anything flagged during that run
        // stays pending for the next pass.
        executeBindingsOn(toolbarLayout);
    }
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
