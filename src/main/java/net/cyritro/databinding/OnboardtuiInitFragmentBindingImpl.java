/*
 * Builds the concrete binding for the onboarding init layout and forwards invalidation, pending
 * checks, lifecycle owner and j to three list-item bindings. These three are included under the
 * benefits container at slot 1. The include table puts them at slots 2 to 4, and 19 plain view ids
 * take slots 5 to 23, for a 24-slot array whose slot 0 is the root. The root has no include of its
 * own and p declines every change notice, so invalidateAll only ever assigns bit 0x1.
 */
package net.cyritro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import net.cyritro.R;

public class OnboardtuiInitFragmentBindingImpl extends OnboardtuiInitFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only entry 1, the benefits container, has includes; no include sits on the root here, so
        // slot 5 goes to a plain view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"onboardtui_listitem", "onboardtui_listitem", "onboardtui_listitem"},
            new int[] {2, 3, 4},
            new int[] {net.cyritro.R.layout.onboardtui_listitem,
                net.cyritro.R.layout.onboardtui_listitem,
                net.cyritro.R.layout.onboardtui_listitem});
        // The 19 ids fill slots 5 to 23; together with slots 0 to 4 that gives the 24 requested by
        // the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ibClose, 5);
        sViewsWithIds.put(R.id.ivLogoUni, 6);
        sViewsWithIds.put(R.id.tvInitialText, 7);
        sViewsWithIds.put(R.id.ivInitial, 8);
        sViewsWithIds.put(R.id.tvBenefitsText, 9);
        sViewsWithIds.put(R.id.llActButtons, 10);
        sViewsWithIds.put(R.id.btnNext, 11);
        sViewsWithIds.put(R.id.btnMaybeLater, 12);
        sViewsWithIds.put(R.id.lyMaskDark, 13);
        sViewsWithIds.put(R.id.lyTerms, 14);
        sViewsWithIds.put(R.id.cvTerms, 15);
        sViewsWithIds.put(R.id.ibCloseTerms, 16);
        sViewsWithIds.put(R.id.tvNoquiero, 17);
        sViewsWithIds.put(R.id.tvTermsTitle, 18);
        sViewsWithIds.put(R.id.tvTermsDescriptionText, 19);
        sViewsWithIds.put(R.id.scrollTerms, 20);
        sViewsWithIds.put(R.id.tvTermsText, 21);
        sViewsWithIds.put(R.id.checkAccept, 22);
        sViewsWithIds.put(R.id.btnSignup, 23);
    }
    // views
    @Nullable
    private final net.cyritro.databinding.OnboardtuiListitemBinding mboundView1;
    @Nullable
    private final net.cyritro.databinding.OnboardtuiListitemBinding mboundView11;
    @Nullable
    private final net.cyritro.databinding.OnboardtuiListitemBinding mboundView12;

    public OnboardtuiInitFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must cover bindings[23], the highest slot read below, so 24 is the minimum.
        this(bindingComponent, root, o(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private OnboardtuiInitFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor's alphabetical list, e.g. btnMaybeLater is
        // slot 12 and btnNext slot 11.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[23]
            , (android.widget.CheckBox) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            );
        // The benefits container is found through the include table rather than sViewsWithIds, and
        // its tag is reset to null here, as is the root's further down.
        this.lyBenefitsContainer.setTag(null);
        // Slots 2 to 4 are the three list-item bindings, each handed to s as soon as it is stored.
        this.mboundView1 = (net.cyritro.databinding.OnboardtuiListitemBinding) bindings[2];
        s(this.mboundView1);
        this.mboundView11 = (net.cyritro.databinding.OnboardtuiListitemBinding) bindings[3];
        s(this.mboundView11);
        this.mboundView12 = (net.cyritro.databinding.OnboardtuiListitemBinding) bindings[4];
        s(this.mboundView12);
        this.rlContent.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x1, the only bit defined here; the three nested bindings are
                // invalidated after the lock is released.
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        r();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's word first, then each list-item binding in turn, returning at the
        // first one with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The base class receives the owner first, then each of the three list-item bindings gets
        // the same one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void j() {
        // Clears the word before passing each of the three list-item bindings to k, in the same
        // order as invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        androidx.databinding.ViewDataBinding.k(mboundView1);
        androidx.databinding.ViewDataBinding.k(mboundView11);
        androidx.databinding.ViewDataBinding.k(mboundView12);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
        flag mapping end*/
}
