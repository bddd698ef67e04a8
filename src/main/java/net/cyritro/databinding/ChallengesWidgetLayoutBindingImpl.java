/*
 * Concrete binding for challenges_widget_layout that fills five slots. Slot 0 is the root
 * LinearLayout, slot 1 is the binding of the included frame_not_found_loader, and slots 2 to 4 are
 * the views listed in sViewsWithIds. Its own dirty flag is guarded by synchronized(this), and each
 * state method also reaches the nested binding. invalidateAll invalidates it, hasPendingBindings
 * asks it, and j() runs executeBindingsOn on it after clearing the flag.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class ChallengesWidgetLayoutBindingImpl extends ChallengesWidgetLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside slot 0 and its binding goes to slot 1. The size 5 matches the
        // slot count passed in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"frame_not_found_loader"},
            new int[] {1},
            new int[] {R.layout.frame_not_found_loader});
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots. For example, R.id.txtWidgetTitleChallenges lands in slot 2,
        // which the private constructor passes as txtWidgetTitleChallenges.
        sViewsWithIds.put(R.id.txtWidgetTitleChallenges, 2);
        sViewsWithIds.put(R.id.txtWidgetSeeAllChallenges, 3);
        sViewsWithIds.put(R.id.rvChallenges, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ChallengesWidgetLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChallengesWidgetLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's field order rather than slot order: 1,
        // 0, 4, 3, 2.
        super(bindingComponent, root
            , (FrameNotFoundLoaderBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as contained in this one, after the superclass has stored
        // it.
        setContainedBinding(this.fmNotFoundLoader);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must follow super, because invalidateAll dereferences fmNotFoundLoader.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        fmNotFoundLoader.invalidateAll();
        r();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending when only the nested binding is dirty, even if this binding's own flag
        // is 0.
        if (fmNotFoundLoader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void j() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(fmNotFoundLoader);
    }
}
