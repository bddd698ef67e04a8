/*
 * Supplies the concrete binding for news_video_detail_activity, which declares no bindable
 * variables or expressions. The static table sViewsWithIds maps 20 view ids to slots 1 through 20.
 * The public constructor passes that table, with a count of 21, to ViewDataBinding.o. It hands the
 * resulting array to the private constructor, which casts each slot by position into the
 * superclass fields, slot 0 becoming the CoordinatorLayout newVideoItemFragment. The only mutable
 * state is mDirtyFlags, which invalidateAll sets to 1, j clears to 0 and hasPendingBindings tests
 * for non-zero, each under the instance lock.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class NewsVideoDetailActivityBindingImpl extends NewsVideoDetailActivityBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a distinct slot. These slot numbers must match the bindings[] indexes used
        // in the private constructor, and the highest slot (20) must stay below the count of 21
        // passed in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.newVideoDetailAppBar, 1);
        sViewsWithIds.put(R.id.newVideoItemCollapsingToolbar, 2);
        sViewsWithIds.put(R.id.rlNewVideoHeader, 3);
        sViewsWithIds.put(R.id.newVideoItemImgHeader, 4);
        sViewsWithIds.put(R.id.overlayHeaderNewVideo, 5);
        sViewsWithIds.put(R.id.imgCurvedToNewVideoDetail, 6);
        sViewsWithIds.put(R.id.newVideoItemToolbar, 7);
        sViewsWithIds.put(R.id.fabPlayNewVideo, 8);
        sViewsWithIds.put(R.id.icShareNewVideo, 9);
        sViewsWithIds.put(R.id.nestedScrollNewVideo, 10);
        sViewsWithIds.put(R.id.llNewVideoContent, 11);
        sViewsWithIds.put(R.id.newVideoItemTitle, 12);
        sViewsWithIds.put(R.id.newVideoHeaderContent, 13);
        sViewsWithIds.put(R.id.newVideoItemAuthor, 14);
        sViewsWithIds.put(R.id.llNewVideoDateCategory, 15);
        sViewsWithIds.put(R.id.newVideoItemDate, 16);
        sViewsWithIds.put(R.id.tvNewVideoCategSeparator, 17);
        sViewsWithIds.put(R.id.newVideoItemCategory, 18);
        sViewsWithIds.put(R.id.newVideoItemDescription, 19);
        sViewsWithIds.put(R.id.fmRelatedNews, 20);
    }

    public NewsVideoDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the highest slot, 20, plus one, which leaves index 0 free for
        // newVideoItemFragment.
        this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private NewsVideoDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are by position: for example, bindings[8] becomes fabPlayNewVideo and bindings[20]
        // becomes fmRelatedNews. A slot whose view has another type would make its cast throw
        // ClassCastException during construction.
        super(bindingComponent, root
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (androidx.fragment.app.FragmentContainerView) bindings[20]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.view.View) bindings[5]
            , (net.cyritro.libuniversiacore.CoreAspectRatioRelativeLayoutDimen) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        this.newVideoItemFragment.setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag key, so a later
        // lookup of that key on the root finds this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, so mDirtyFlags is lowered to 1 only after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this keeps writes to mDirtyFlags from interleaving with j or
        // hasPendingBindings. r() is called after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        r();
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
        // Returns true for every id and value without storing anything, since this class declares
        // no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void j() {
        // Uses the same lock as invalidateAll, so hasPendingBindings reports false after this
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set. Field initializers run after super(...) returns, so the
     * invalidateAll at the end of the constructor then lowers the value to 1. Any non-zero value
     * counts as pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
