/*
 * Builds the concrete binding for the onboarding finish layout and keeps it in step with the four
 * nested bindings it contains. The include table gives the root one camera include at slot 5, and
 * the bullet container at slot 1 three list-item includes at slots 2 to 4. The fourteen plain
 * views take slots 6 to 19. invalidateAll, hasPendingBindings, setLifecycleOwner and j each handle
 * this binding's own dirty word first, then forward to the same four nested bindings in the same
 * order. A change reported by the camera binding as local field 0, field 0 sets flag 0x1.
 */
package net.cyritro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import net.cyritro.R;

public class OnboardtuiFinishFragmentBindingImpl extends OnboardtuiFinishFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Entry 0 is the root, with its include landing in slot 5; entry 1 is the bullet
        // container, with three list-item includes in slots 2, 3 and 4. The size 20 must match the
        // count the constructor requests.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"appcrue_camera"},
            new int[] {5},
            new int[] {net.cyritro.R.layout.appcrue_camera});
        sIncludes.setIncludes(1, 
            new String[] {"onboardtui_listitem", "onboardtui_listitem", "onboardtui_listitem"},
            new int[] {2, 3, 4},
            new int[] {net.cyritro.R.layout.onboardtui_listitem,
                net.cyritro.R.layout.onboardtui_listitem,
                net.cyritro.R.layout.onboardtui_listitem});
        // The ids take slots 6 to 19, after the include slots, so 14 ids plus slots 0 to 5 fill
        // exactly 20 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlResultBiometrics, 6);
        sViewsWithIds.put(R.id.tvTopText, 7);
        sViewsWithIds.put(R.id.tvUnderText, 8);
        sViewsWithIds.put(R.id.tvTextPhoto, 9);
        sViewsWithIds.put(R.id.lyPhotoNavButtons, 10);
        sViewsWithIds.put(R.id.ivPreviousImage, 11);
        sViewsWithIds.put(R.id.vpImages, 12);
        sViewsWithIds.put(R.id.lyNotFound, 13);
        sViewsWithIds.put(R.id.ivNextImage, 14);
        sViewsWithIds.put(R.id.tvDescription, 15);
        sViewsWithIds.put(R.id.lyImageButtons, 16);
        sViewsWithIds.put(R.id.btnGallery, 17);
        sViewsWithIds.put(R.id.btnCamera, 18);
        sViewsWithIds.put(R.id.btnNext, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final net.cyritro.databinding.OnboardtuiListitemBinding mboundView1;
    @Nullable
    private final net.cyritro.databinding.OnboardtuiListitemBinding mboundView11;
    @Nullable
    private final net.cyritro.databinding.OnboardtuiListitemBinding mboundView12;

    public OnboardtuiFinishFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Must request at least 20 slots, since the casts below read up to bindings[19]; any
        // smaller array would throw ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, o(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private OnboardtuiFinishFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not the slot numbers: btnCamera is slot 18,
        // btnGallery 17 and btnNext 19.
        super(bindingComponent, root
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[17]
            , (net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (net.cyritro.utils.views.NotFoundRelativeLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (net.cyritro.databinding.AppcrueCameraBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        // The bullet container and root come from the include table, not from sViewsWithIds, and
        // their tags are reset to null here.
        this.llBullets.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 2 to 4 hold bindings rather than views because the include table marks them as
        // included layouts; each one is passed to s right after assignment, and so is the camera
        // binding.
        this.mboundView1 = (net.cyritro.databinding.OnboardtuiListitemBinding) bindings[2];
        s(this.mboundView1);
        this.mboundView11 = (net.cyritro.databinding.OnboardtuiListitemBinding) bindings[3];
        s(this.mboundView11);
        this.mboundView12 = (net.cyritro.databinding.OnboardtuiListitemBinding) bindings[4];
        s(this.mboundView12);
        s(this.rlCameraOnboard);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidateAll bit and 0x1 is reserved for camera changes; assignment
                // drops any earlier 0x1, so flags of 0x1 become 0x2.
                mDirtyFlags = 0x2L;
        }
        // The nested calls come after the lock is released, so this binding's monitor is never
        // held while another binding runs.
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        rlCameraOnboard.invalidateAll();
        r();
    }

    @Override
    public boolean hasPendingBindings() {
        // The result is true if this word is nonzero or any nested binding has pending work,
        // checked in order and stopping at the first true.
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
        if (rlCameraOnboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object variable) {
        // Only local field 0, the camera include, is handled; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeRlCameraOnboard((net.cyritro.databinding.AppcrueCameraBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeRlCameraOnboard(net.cyritro.databinding.AppcrueCameraBinding RlCameraOnboard, int fieldId) {
        // Any other field id reported by the camera binding returns false and leaves the flags
        // unchanged.
        switch (fieldId) {
            // 0 marks a change of the whole included binding
            case 0: {
                synchronized(this) {
                        // OR keeps an earlier invalidateAll bit: flags of 0x2 become 0x3.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The base class gets the owner first, then each of the four nested bindings gets the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        rlCameraOnboard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void j() {
        // Clears this binding's word before passing each nested binding to k, in the same order
        // used by the other forwarding methods.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        androidx.databinding.ViewDataBinding.k(mboundView1);
        androidx.databinding.ViewDataBinding.k(mboundView11);
        androidx.databinding.ViewDataBinding.k(mboundView12);
        androidx.databinding.ViewDataBinding.k(rlCameraOnboard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rlCameraOnboard
        flag 1 (0x2L): invalidateAll
        flag mapping end*/
}
