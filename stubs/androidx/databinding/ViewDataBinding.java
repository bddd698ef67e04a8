// Stand-in for the androidx data-binding runtime's ViewDataBinding (databinding-runtime is not served here).
// Only the members that the generated *Binding / *BindingImpl classes of this app call, under both the
// plain names and the short names the generated sources use (i = bind, n = inflate, o = mapBindings,
// j = executeBindings, k = executeBindingsOn, p = onFieldChange, r = requestRebind, s = setContainedBinding).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

/**
 * The binding keeps its root, its component and the binding that contains it; pending work runs
 * through hasPendingBindings and executeBindings, and only one rebind is posted to the main
 * Handler until it runs. This stub registers no observable or LiveData listeners and adds no
 * lifecycle observer, so bindings skipped while the owner is below STARTED run only on a later
 * rebind request or executePendingBindings call.
 */
public abstract class ViewDataBinding implements ViewBinding {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View mRoot;
    protected final DataBindingComponent mBindingComponent;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
    }

    protected ViewDataBinding(View root, int localFieldCount, Object bindingComponent) {
        this(bindingComponent, root, localFieldCount);
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    /** executeBindings: the generated classes override one of the two names. */
    protected void executeBindings() {
    }

    public void j() {
        executeBindings();
    }

    /** onFieldChange: the generated classes override one of the two names. */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean p(int localFieldId, int fieldId, Object object) {
        return onFieldChange(localFieldId, object, fieldId);
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
            return;
        }
        executeBindingsInternal();
    }

    /**
     * There is no re-entry guard here, so executePendingBindings called from inside
     * executeBindings runs again at once; the library defers such a call to another rebind.
     */
    private void executeBindingsInternal() {
        if (hasPendingBindings()) {
            j();
        }
    }

    /** executeBindingsOn: runs an included binding's pending bindings from its parent's pass. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other != null) {
            other.executeBindingsInternal();
        }
    }

    public static void k(ViewDataBinding other) {
        executeBindingsOn(other);
    }

    /** requestRebind: bindings run on the main thread's next turn, or at once on it when no owner stops them. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (mLifecycleOwner != null
                && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // The library schedules rebinds on the Choreographer's next frame where it is available;
        // this stub always posts to a Handler.
        MAIN.post(mRebindRunnable);
    }

    public void r() {
        requestRebind();
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    public void s(ViewDataBinding included) {
        setContainedBinding(included);
    }

    protected void setRootTag(View view) {
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    protected void setRootTag(View[] views) {
        for (View v : views) {
            setRootTag(v);
        }
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null && hasPendingBindings()) {
            requestRebind();
        }
    }

    /**
     * In this stub unbind only clears the root's binding tag, so getBinding finds nothing
     * afterwards; the library's unbind unregisters the binding's field listeners.
     */
    public void unbind() {
        mRoot.setTag(androidx.databinding.library.R.id.dataBinding, null);
    }

    /** The binding already made for a view, if any. */
    static ViewDataBinding getBinding(View v) {
        if (v == null) {
            return null;
        }
        Object tag = v.getTag(androidx.databinding.library.R.id.dataBinding);
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    // ---- inflate / bind (static helpers the generated Binding classes call) ----

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent,
                                                     boolean attachToParent, @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    public static ViewDataBinding n(LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent,
                                    boolean attachToParent, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(view, layoutId, (DataBindingComponent) bindingComponent);
    }

    public static ViewDataBinding i(View view, int layoutId, @Nullable Object bindingComponent) {
        return bind(bindingComponent, view, layoutId);
    }

    // ---- mapBindings: the views of a layout into the generated class's slots ----

    /**
     * Walks the tree under root. A view lands in slot N when its tag is "binding_N" (or, for the root,
     * "layout/NAME_N"), or when its id is in viewsWithIds; an included data-binding layout (its root tagged
     * "layout/NAME_0") found directly under a slot that has includes is bound and its binding stored at the
     * include's slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          @Nullable IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    public static Object[] o(Object bindingComponent, View root, int numBindings,
                             @Nullable IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
        return mapBindings((DataBindingComponent) bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        int index = -1;
        Object tagObj = view.getTag();
        String tag = tagObj instanceof String ? (String) tagObj : null;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            index = trailingNumber(tag);
            if (index < 0) {
                index = 0;
            }
        } else if (tag != null && tag.startsWith("binding_")) {
            index = trailingNumber(tag);
        }
        if (index >= 0 && index < bindings.length) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            if (!isRoot || tag == null || !tag.startsWith("layout")) {
                view.setTag(null);
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int slot = viewsWithIds.get(view.getId(), -1);
            if (slot >= 0 && bindings[slot] == null) {
                bindings[slot] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        boolean[] used = null;
        for (int c = 0; c < group.getChildCount(); c++) {
            View child = group.getChildAt(c);
            boolean isInclude = false;
            if (index >= 0 && includes != null && includes.layouts[index] != null
                    && child.getTag() instanceof String && ((String) child.getTag()).startsWith("layout/")) {
                String childTag = (String) child.getTag();
                String name = childTag.substring("layout/".length());
                int us = name.lastIndexOf('_');
                if (us > 0) {
                    name = name.substring(0, us);
                }
                String[] names = includes.layouts[index];
                if (used == null) {
                    used = new boolean[names.length];
                }
                for (int k = 0; k < names.length; k++) {
                    if (!used[k] && names[k].equals(name)) {
                        used[k] = true;
                        int slot = includes.indexes[index][k];
                        if (bindings[slot] == null) {
                            bindings[slot] = DataBindingUtil.bind(child, includes.layoutIds[index][k], component);
                        }
                        isInclude = true;
                        break;
                    }
                }
            }
            if (!isInclude) {
                mapBindings(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int trailingNumber(String tag) {
        int i = tag.lastIndexOf('_');
        if (i < 0) {
            return -1;
        }
        try {
            return Integer.parseInt(tag.substring(i + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The layouts included under each slot of a generated binding. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
