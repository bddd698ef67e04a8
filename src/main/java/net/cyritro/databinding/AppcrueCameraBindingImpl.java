/*
 * Builds the camera binding from a root view. A static table gives ten view ids the slots 1 to 10.
 * mapBindings fills an 11-slot array whose slot 0 holds panelCamera, and the private constructor
 * casts each slot into the matching superclass field. A single dirty flag tracks pending work: it
 * starts at -1, invalidateAll sets it to 1, and j clears it to 0.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;

public class AppcrueCameraBindingImpl extends AppcrueCameraBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    // Slot numbers must match the casts in the private constructor: R.id.btnChangePhoto maps to 9,
    // and bindings[9] becomes btnChangePhoto.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ibCloseCam, 1);
    sViewsWithIds.put(R.id.viewFinder, 2);
    sViewsWithIds.put(R.id.view6, 3);
    sViewsWithIds.put(R.id.ivPreviewImage, 4);
    sViewsWithIds.put(R.id.viewBorder, 5);
    sViewsWithIds.put(R.id.btnTake, 6);
    sViewsWithIds.put(R.id.controlButtons, 7);
    sViewsWithIds.put(R.id.btnRepeat, 8);
    sViewsWithIds.put(R.id.btnChangePhoto, 9);
    sViewsWithIds.put(R.id.btnUsePhoto, 10);
  }

  public AppcrueCameraBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the ten mapped ids plus slot 0 for the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private AppcrueCameraBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (CustomButtonPrimary) bindings[9],
        (CustomButtonPrimary) bindings[8], (AppCompatImageButton) bindings[6], (CustomButtonPrimary) bindings[10],
        (LinearLayoutCompat) bindings[7], (ImageButton) bindings[1], (AppCompatImageView) bindings[4],
        (ConstraintLayout) bindings[0], (View) bindings[3], (View) bindings[5], (PreviewView) bindings[2]);
    this.panelCamera.setTag(null);
    // The root is tagged with this binding under the data-binding id, which is the tag
    // DataBindingUtil.getBinding reads.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the only dirty bit this binding uses.
        mDirtyFlags = 0x1L;
    }
    r();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Right after construction the flag is 1, so this reports pending work until j clears it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean p(int localFieldId, int fieldId, Object object) {
    // No observed fields exist, so every change notice returns false.
    return false;
  }

  @Override
  public final void j() {
    synchronized(this) {
      // Only the flag is cleared; no view is touched, and hasPendingBindings returns false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
}
