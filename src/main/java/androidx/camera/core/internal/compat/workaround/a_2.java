/*
 * Lets one Comparator object stand in for three unrelated orderings. The int selector fixed at
 * construction picks the branch, and target is passed as the first argument to a static comparison
 * along with the two compared values. Selector 0 orders camera output configs and 1 orders
 * document view changes; any other value orders documents with target used as a Comparator.
 */
package androidx.camera.core.internal.compat.workaround;

import androidx.camera.core.impl.SessionConfig;

import com.google.firebase.firestore.core.DocumentViewChange;
import com.google.firebase.firestore.core.View;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentSet;

import java.util.Comparator;

/** Comparator that delegates to one of several comparisons, picked by {@code selector}. */
public final class a_2 implements Comparator {
    /**
     * Fixed per instance, so every compare call on one object takes the same branch.
     */
    public final int selector;
    public final Object target;

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        int i = this.selector;
        Object owner = this.target;
        switch (i) {
            case 0:
                return SurfaceSorter.a((SurfaceSorter) owner, (SessionConfig.OutputConfig) left, (SessionConfig.OutputConfig) right);
            case 1:
                return View.a((View) owner, (DocumentViewChange) left, (DocumentViewChange) right);
            // Reached for every selector other than 0 and 1, including negative ones, so target
            // must then be a Comparator or the cast throws ClassCastException on the first
            // compare.
            default:
                return DocumentSet.a((Comparator) owner, (Document) left, (Document) right);
        }
    }

    public a_2(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }
}
