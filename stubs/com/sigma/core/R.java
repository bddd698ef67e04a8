// Stand-in for the resource class of the Sigma core library (com.sigma.core, not served): the library's
// resources it re-exports from AppCompat, as the app's screens name them.
package com.sigma.core;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int abc_ic_ab_back_material = androidx.appcompat.R.drawable.abc_ic_ab_back_material;

        private drawable() {
        }
    }
}
