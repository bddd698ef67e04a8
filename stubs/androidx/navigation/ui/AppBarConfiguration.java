/*
 * Stand-in for androidx.navigation.ui.AppBarConfiguration (navigation-ui is not served here):
 * the set of top-level destinations, which show no Up arrow. Only the members the app calls.
 */
package androidx.navigation.ui;

import androidx.annotation.NonNull;
import androidx.navigation.NavGraph;

import java.util.HashSet;
import java.util.Set;

public final class AppBarConfiguration {
    private final Set<Integer> topLevelDestinations;

    private AppBarConfiguration(Set<Integer> topLevelDestinations) {
        this.topLevelDestinations = topLevelDestinations;
    }

    @NonNull
    public Set<Integer> getTopLevelDestinations() {
        return topLevelDestinations;
    }

    public static final class Builder {
        private final Set<Integer> ids = new HashSet<>();

        public Builder(@NonNull int... topLevelDestinationIds) {
            for (int id : topLevelDestinationIds) {
                ids.add(id);
            }
        }

        /** The graph's start destination is the only top-level destination. */
        public Builder(@NonNull NavGraph navGraph) {
            ids.add(navGraph.getStartDestinationId());
        }

        @NonNull
        public AppBarConfiguration build() {
            return new AppBarConfiguration(ids);
        }
    }
}
