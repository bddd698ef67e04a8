// Stand-in for androidx.navigation:navigation-ui (not served here): the members the app calls.
package androidx.navigation.ui;

import androidx.customview.widget.Openable;
import androidx.navigation.NavGraph;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds top-level destination ids, an openable layout and a fallback Up listener, set by the
 * Builder.
 */
public final class AppBarConfiguration {

    public interface OnNavigateUpListener {
        boolean onNavigateUp();
    }

    private final Set<Integer> topLevelDestinations;
    private final Openable openableLayout;
    private final OnNavigateUpListener fallbackOnNavigateUpListener;

    private AppBarConfiguration(Set<Integer> topLevelDestinations, Openable openableLayout,
                                OnNavigateUpListener fallbackOnNavigateUpListener) {
        this.topLevelDestinations = topLevelDestinations;
        this.openableLayout = openableLayout;
        this.fallbackOnNavigateUpListener = fallbackOnNavigateUpListener;
    }

    public Set<Integer> getTopLevelDestinations() {
        return topLevelDestinations;
    }

    public Openable getOpenableLayout() {
        return openableLayout;
    }

    public OnNavigateUpListener getFallbackOnNavigateUpListener() {
        return fallbackOnNavigateUpListener;
    }

    public static final class Builder {
        private final Set<Integer> topLevelDestinations = new HashSet<>();
        private Openable openableLayout;
        private OnNavigateUpListener fallbackOnNavigateUpListener;

        public Builder(int... topLevelDestinationIds) {
            for (int id : topLevelDestinationIds) {
                topLevelDestinations.add(id);
            }
        }

        /** The graph's start destination is the top level one. */
        public Builder(NavGraph navGraph) {
            // Unlike the library, a nested start graph is not followed down to its own start
            // destination.
            topLevelDestinations.add(navGraph.getStartDestinationId());
        }

        public Builder setOpenableLayout(Openable openableLayout) {
            this.openableLayout = openableLayout;
            return this;
        }

        public Builder setFallbackOnNavigateUpListener(OnNavigateUpListener listener) {
            this.fallbackOnNavigateUpListener = listener;
            return this;
        }

        public AppBarConfiguration build() {
            return new AppBarConfiguration(topLevelDestinations, openableLayout, fallbackOnNavigateUpListener);
        }
    }
}
