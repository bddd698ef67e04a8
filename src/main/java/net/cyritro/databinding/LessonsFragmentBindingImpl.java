/*
 * Concrete binding for lessons_fragment with no variables or expressions. Its static table assigns
 * ids to slots 1 to 21, and slot 0 becomes the ScrollView. The constructor casts each of the 22
 * slots, passes them to the abstract parent in field order and then registers itself on the root
 * under the dataBinding tag key. A long of dirty flags, guarded by the instance lock, tracks a
 * pending binding pass: invalidateAll sets it to 1, j clears it and hasPendingBindings tests it.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class LessonsFragmentBindingImpl extends LessonsFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frameWidgets, 1);
    sViewsWithIds.put(R.id.llViewPagerWidgets, 2);
    sViewsWithIds.put(R.id.rlPagerViewModeChange, 3);
    sViewsWithIds.put(R.id.ivCarouselGrid, 4);
    sViewsWithIds.put(R.id.rvGridLessons, 5);
    sViewsWithIds.put(R.id.widgetsViewpager, 6);
    sViewsWithIds.put(R.id.viewPagerCountDots, 7);
    sViewsWithIds.put(R.id.rlNotFoundWidgetLayout, 8);
    sViewsWithIds.put(R.id.mySubjectsGlobal, 9);
    sViewsWithIds.put(R.id.llSubjectsHeader, 10);
    sViewsWithIds.put(R.id.txtSubjecsAcademicTitle, 11);
    sViewsWithIds.put(R.id.rvLessonsSubjects, 12);
    sViewsWithIds.put(R.id.llSubjects, 13);
    sViewsWithIds.put(R.id.ivArrowSub, 14);
    sViewsWithIds.put(R.id.subjectsTitle, 15);
    sViewsWithIds.put(R.id.separatorSubjects, 16);
    sViewsWithIds.put(R.id.llSubjectsTeacher, 17);
    sViewsWithIds.put(R.id.ivArrowTeacher, 18);
    sViewsWithIds.put(R.id.subjectsTeacherTitle, 19);
    sViewsWithIds.put(R.id.separatorSubTeacher, 20);
    sViewsWithIds.put(R.id.rlNotFoundLayout, 21);
  }

  /**
   * Begins at -1, but the constructor's invalidateAll replaces that with 1 before the object is
   * handed out.
   */
  private long mDirtyFlags = -1L;

  public LessonsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks for 22 slots, slot 0 plus the 21 ids in sViewsWithIds; changing the table means
    // changing this count and the indices below.
    this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private LessonsFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indices follow the table, not the parameter order. For example, slot 14 feeds ivArrowSub and
    // slot 18 feeds ivArrowTeacher; both are AppCompatImageView, so swapping them would still
    // compile but bind the wrong arrow.
    super(bindingComponent, root
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.ScrollView) bindings[0]
        , (net.cyritro.utils.views.NotFoundRelativeLayout) bindings[21]
        , (net.cyritro.utils.views.NotFoundWidgetRelativeLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.view.View) bindings[20]
        , (android.view.View) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.viewpager2.widget.ViewPager2) bindings[6]
        );
    this.nestedScroolViewLessons.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Leaves the dirty flags at 1, so hasPendingBindings is true for a freshly built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
    boolean variableSet = true;
      // Any variableId is accepted and the value discarded, with true returned.
      return variableSet;
  }

  @Override
  public final void j() {
    synchronized(this) {
      // Zero here is the only value that makes hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
  @Override
  public final boolean p(int localFieldId, int fieldId, Object object) {
    // With no cases, every localFieldId reaches default and returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
