/*
 * Fills the result screen binding. The static table numbers its eleven views with ids from 1 to
 * 11, and the public constructor asks for a twelve-slot array. The private constructor casts slots
 * 1 to 11 into the superclass fields in table order and slot 0 into the root ScrollView. Pending
 * work is a single long under the instance lock: invalidateAll sets it to 1, j() clears it, and
 * hasPendingBindings checks for nonzero. With no variables, setVariable and p ignore their inputs.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/** Concrete binding for onboardtui_result_fragment: no variables; the views with ids are looked up once. */
public class OnboardtuiResultFragmentBindingImpl extends OnboardtuiResultFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * -1 already counts as pending until invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 1 because slot 0 is the root; each number is the pBindings index
        // read in the private constructor.
        sViewsWithIds.put(R.id.ibClose, 1);
        sViewsWithIds.put(R.id.tvTopText, 2);
        sViewsWithIds.put(R.id.tvUnderText, 3);
        sViewsWithIds.put(R.id.ivTuiCard, 4);
        sViewsWithIds.put(R.id.tvTextPhoto, 5);
        sViewsWithIds.put(R.id.tvDescription, 6);
        sViewsWithIds.put(R.id.lyPromoData, 7);
        sViewsWithIds.put(R.id.llPromoText, 8);
        sViewsWithIds.put(R.id.tvPromoText, 9);
        sViewsWithIds.put(R.id.ivPromoImage, 10);
        sViewsWithIds.put(R.id.btnWantIt, 11);
    }

    public OnboardtuiResultFragmentBindingImpl(@Nullable DataBindingComponent pBindingComponent, @NonNull View pRoot) {
        // 12 slots: the root at 0 plus the eleven table entries.
        this(pBindingComponent, pRoot, ViewDataBinding.o(pBindingComponent, pRoot, 12, sIncludes, sViewsWithIds));
    }

    private OnboardtuiResultFragmentBindingImpl(DataBindingComponent pBindingComponent, View pRoot, Object[] pBindings) {
        // Each cast follows the table. For example, btnWantIt maps to 11, so pBindings[11] is cast
        // to CustomButtonPrimary and passed last.
        super(pBindingComponent, pRoot
            , (android.widget.ImageButton) pBindings[1]
            , (android.widget.TextView) pBindings[2]
            , (android.widget.TextView) pBindings[3]
            , (android.widget.ImageView) pBindings[4]
            , (android.widget.TextView) pBindings[5]
            , (android.widget.TextView) pBindings[6]
            , (android.widget.LinearLayout) pBindings[7]
            , (android.widget.LinearLayout) pBindings[8]
            , (android.widget.TextView) pBindings[9]
            , (android.widget.ImageView) pBindings[10]
            , (net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary) pBindings[11]);
        mboundView0 = (android.widget.ScrollView) pBindings[0];
        mboundView0.setTag(null);
        // The keyed tag lets the binding be read back from the root view.
        pRoot.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs only after every view field has been assigned.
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
        // False for every input, as nothing is observed.
        return false;
    }

    @Override
    public boolean setVariable(int aVariableId, @Nullable Object aVariable)  {
        // True for any id; the value is discarded.
        return true;
    }
}
