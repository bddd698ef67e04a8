/*
 * Connects the biometrics onboarding layout to its typed binding. The static table gives the
 * webview and ibClose ids slots 1 and 2, and the public constructor asks for a three-slot array
 * that also holds the root view. The private constructor casts each slot into place, then marks
 * the binding pending. That pending state is a single long guarded by the instance lock:
 * invalidateAll sets it to 1, j() clears it, and hasPendingBindings tests it for nonzero.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/** Concrete binding for onboardtui_biometrics_fragment: no variables; the views with ids are looked up once. */
public class OnboardtuiBiometricsFragmentBindingImpl extends OnboardtuiBiometricsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts at -1, so any nonzero value already reads as pending before the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root, so views with ids are numbered from 1; these numbers are
        // the pBindings indexes read in the private constructor.
        sViewsWithIds.put(R.id.webview, 1);
        sViewsWithIds.put(R.id.ibClose, 2);
    }

    public OnboardtuiBiometricsFragmentBindingImpl(@Nullable DataBindingComponent pBindingComponent, @NonNull View pRoot) {
        // 3 slots: the root plus the two views listed in sViewsWithIds.
        this(pBindingComponent, pRoot, ViewDataBinding.o(pBindingComponent, pRoot, 3, sIncludes, sViewsWithIds));
    }

    /**
     * The casts must agree with the table: webview maps to 1, so pBindings[1] becomes the WebView,
     * and ibClose maps to 2, giving the ImageButton.
     */
    private OnboardtuiBiometricsFragmentBindingImpl(DataBindingComponent pBindingComponent, View pRoot, Object[] pBindings) {
        super(pBindingComponent, pRoot
            , (android.webkit.WebView) pBindings[1]
            , (android.widget.ImageButton) pBindings[2]);
        mboundView0 = (android.widget.FrameLayout) pBindings[0];
        mboundView0.setTag(null);
        // Stores this binding on the root under the dataBinding key so it can be read back from
        // the view.
        pRoot.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, after every field has been assigned.
        invalidateAll();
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
        // False for every index and field id, since this layout observes nothing.
        return false;
    }

    @Override
    public boolean setVariable(int aVariableId, @Nullable Object aVariable)  {
        // Returns true for any id and discards the value, as the layout declares no variables.
        return true;
    }
}
