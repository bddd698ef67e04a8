/*
 * Binds the spec_activity layout. A static table maps nine view ids to slot indices,
 * ViewDataBinding.o fills a ten-slot array from the root view, and the private constructor casts
 * each slot to its widget type and passes all ten to SpecActivityBinding. After tagging the root
 * with this binding it marks everything dirty, and from then on mDirtyFlags, guarded by the
 * instance lock, decides what hasPendingBindings reports until j() zeroes it.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Concrete binding for spec_activity. It has no variables, so dirty tracking is one pending bit. */
public class SpecActivityBindingImpl extends SpecActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The value -1 sets every bit; invalidateAll at the end of construction overwrites it with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot index, using 1 to 9 because slot 0 holds the root. For
        // example, R.id.btnStartScan maps to 2, and pBindings[2] is then cast to
        // CustomButtonPrimary.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(net.cyritro.R.id.appBarSpec, 1);
        sViewsWithIds.put(net.cyritro.R.id.btnStartScan, 2);
        sViewsWithIds.put(net.cyritro.R.id.ivSpecLogo, 3);
        sViewsWithIds.put(net.cyritro.R.id.rlNotFoundLayoutSpec, 4);
        sViewsWithIds.put(net.cyritro.R.id.rlSpecCont, 5);
        sViewsWithIds.put(net.cyritro.R.id.tbSpec, 6);
        sViewsWithIds.put(net.cyritro.R.id.tvAuthUserField, 7);
        sViewsWithIds.put(net.cyritro.R.id.tvSpecMessage, 8);
        sViewsWithIds.put(net.cyritro.R.id.tvSpecReading, 9);
    }

    public SpecActivityBindingImpl(@Nullable DataBindingComponent pBindingComponent, @NonNull View pRoot) {
        // 10 is the slot count: the root at 0 plus the nine indices in sViewsWithIds. Adding an id
        // means raising this number and extending the super call.
        this(pBindingComponent, pRoot, ViewDataBinding.o(pBindingComponent, pRoot, 10, sIncludes, sViewsWithIds));
    }

    private SpecActivityBindingImpl(DataBindingComponent pBindingComponent, View pRoot, Object[] pBindings) {
        // Arguments follow the super constructor's order, not slot order: root slot 0, cast to
        // RelativeLayout, comes between slots 4 and 5. A slot holding a view of another type makes
        // its cast throw ClassCastException.
        super(pBindingComponent, pRoot
            , (com.google.android.material.appbar.AppBarLayout) pBindings[1]
            , (net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary) pBindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) pBindings[3]
            , (net.cyritro.utils.views.NotFoundRelativeLayout) pBindings[4]
            , (android.widget.RelativeLayout) pBindings[0]
            , (android.widget.RelativeLayout) pBindings[5]
            , (androidx.appcompat.widget.Toolbar) pBindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) pBindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) pBindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) pBindings[9]
            );
        // Clears the tag on rlSpec, replacing whatever the layout put there.
        this.rlSpec.setTag(null);
        pRoot.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must come after the super call, because the pending state is set only once all views are
        // handed over.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero, whether 1 or the initial -1, means pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        r();
    }

    @Override
    public final void j() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean p(int aIndex, int aFieldId, Object aObject) {
        // Returns false for every index, field id and object.
        return false;
    }

    @Override
    public boolean setVariable(int aVariableId, @Nullable Object aVariable)  {
        // No variable is kept; every id reports true.
        boolean variableSet = true;
        return variableSet;
    }
}
