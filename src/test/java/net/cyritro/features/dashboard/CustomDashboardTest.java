/*
 * Two checks of the dashboard customisation. The first drives the home and CustomDashboardActivity
 * through reordering, deactivating and reactivating widgets, and checks that the home follows once
 * the user leaves the customisation. The second calls WidgetUtils.getActiveAndLockedWidgets
 * directly with different saved orders. Highlighted widgets form the top block, footers the bottom
 * block, and sortable widgets the middle list, which can be reordered and, when hideable, switched
 * off.
 */
package net.cyritro.features.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.R;
import net.cyritro.features.dashboard.activities.helper.ItemTouchHelperAdapter;
import net.cyritro.features.dashboard.activities.view.CustomDashboardActivity;
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.Footer;
import net.cyritro.libuniversiacore.Highlighted;
import net.cyritro.libuniversiacore.Sortable;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** H4: the dashboard customisation, reached from the home, and WidgetUtils' merge rule. */
@RunWith(RobolectricTestRunner.class)
public class CustomDashboardTest extends HomeBackendTest {

    /**
     * Reads the first visible text of each child the list has laid out, which is the row's widget
     * name.
     */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(texts(list.getChildAt(i)).get(0));
        }
        return out;
    }

    @Test
    public void reorderAndDeactivateAreSavedOnLeavingAndTheHomeFollowsThem() throws Exception {
        // The "app" widget Moodle is expected in neither the home nor the customisation lists.
        // Only a and b are hideable, so Calendar (c) gets no toggle.
        backend.addWidget("highlighted", "h", "Card", "tuiShortcut");
        backend.addWidget("sortable", "a", "Timetable", "timetable").addProperty("hideable", true);
        backend.addWidget("sortable", "b", "Library", "webview").addProperty("hideable", true);
        backend.addWidget("sortable", "m", "Moodle", "app");
        backend.addWidget("sortable", "c", "Calendar", "calendar");
        backend.addWidget("footer", "f", "Help", "webview");
        HomeActivity home = home(null);
        // The home ends its list with the "Customise" entry after the widgets.
        assertEquals(List.of("Card", "Timetable", "Library", "Calendar", "Help", "Customise"),
                texts(home.findViewById(R.id.start_home_list)));

        home.findViewById(R.id.dash_home_customise).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        // The customisation is built from the intent the home started, as the system would start
        // it.
        CustomDashboardActivity dashboard = Robolectric.buildActivity(CustomDashboardActivity.class, open).setup().get();
        RecyclerView active = dashboard.findViewById(R.id.rvWidgetsAct);
        assertEquals(List.of("Card"), names(dashboard.findViewById(R.id.rvWidgetsBlockTop)));
        assertEquals(List.of("Timetable", "Library", "Calendar"), names(active));
        assertEquals(List.of("Help"), names(dashboard.findViewById(R.id.rvWidgetsBlockBottom)));
        // the only widget that may not be hidden shows no toggle
        assertEquals(View.GONE, active.getChildAt(2).findViewById(R.id.icWidgetState).getVisibility());

        ((ItemTouchHelperAdapter) active.getAdapter()).onItemMove(0, 1);   // what a drag of the handle does
        // onItemMove(0, 1) swaps the first two rows: [Timetable, Library, Calendar] becomes
        // [Library, Timetable, Calendar].
        await(() -> names(active).equals(List.of("Library", "Timetable", "Calendar")));
        // Child 1 is now Timetable, and tapping its state icon moves it to the deactivated list.
        active.getChildAt(1).findViewById(R.id.icWidgetState).performClick();
        await(() -> names(dashboard.findViewById(R.id.rvWidgetsDeact)).equals(List.of("Timetable")));
        assertEquals(List.of("Library", "Calendar"), names(active));

        // Back saves the changes and starts the home again.
        dashboard.getOnBackPressedDispatcher().onBackPressed();
        Intent back = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        HomeActivity again = home(back);
        // The home drops Timetable and shows Library before Calendar.
        assertEquals(List.of("Card", "Library", "Calendar", "Help", "Customise"),
                texts(again.findViewById(R.id.start_home_list)));

        // the deactivated widget is offered again, and activating it appends it to the active ones
        again.findViewById(R.id.dash_home_customise).performClick();
        CustomDashboardActivity second = Robolectric.buildActivity(CustomDashboardActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        RecyclerView deactivated = second.findViewById(R.id.rvWidgetsDeact);
        assertEquals(List.of("Timetable"), names(deactivated));
        deactivated.getChildAt(0).findViewById(R.id.icWidgetState).performClick();
        RecyclerView active2 = second.findViewById(R.id.rvWidgetsAct);
        // Reactivating Timetable appends it after the active ones rather than putting it back in
        // first place.
        await(() -> names(active2).equals(List.of("Library", "Calendar", "Timetable")));
    }

    /**
     * Sets the id as the name too, so widgets can be told apart by id alone.
     */
    private static <T extends BaseItem> T widget(T item, String id) {
        item.setId(id);
        item.setName(id);
        return item;
    }

    @Test
    public void savedOrderWinsPerSectionAndUnsavedSectionsFollowTheService() {
        List<BaseItem> service = List.of(widget(new Highlighted(), "h"), widget(new Sortable(), "a"),
                widget(new Sortable(), "b"), widget(new Sortable(), "new"), widget(new Footer(), "f"));
        WidgetUtils utils = WidgetUtils.Companion.getInstance();
        // With no saved order here, the service's list comes back unchanged.
        assertEquals(service, utils.getActiveAndLockedWidgets(service));

        // saved [b, gone, a]: the saved ids the service still sends, in the saved order; a widget the
        // service adds to a saved section is not shown, one it no longer sends is dropped
        AppCrueCryptedPrefs.getInstance().saveActiveWidgets("[{\"id\":\"b\"},{\"id\":\"gone\"},{\"id\":\"a\"}]");
        // Expected order [h, b, a, f]: the saved [b, gone, a] keeps b before a, drops "gone", and
        // leaves out "new". The highlighted and footer sections were not saved and follow the
        // service.
        assertEquals(List.of(service.get(0), service.get(2), service.get(1), service.get(4)),
                utils.getActiveAndLockedWidgets(service));

        // A truncated JSON string cannot be read, so the service order is used again.
        AppCrueCryptedPrefs.getInstance().saveActiveWidgets("[{\"id\":");
        assertEquals(service, utils.getActiveAndLockedWidgets(service));
    }
}
