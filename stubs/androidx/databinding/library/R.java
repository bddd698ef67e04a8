// Stand-in for the R class of the data-binding runtime library (not served here): the view-tag key under
// which a root view keeps its binding. The id itself is defined in src/main/res/values/host_ids.xml.
package androidx.databinding.library;

public final class R {
    public static final class id {
        public static final int dataBinding = net.cyritro.R.id.dataBinding;
    }
}
