/*
 * Opens the promotions screen from a Benefits menu item on the home and checks its list, paging,
 * link and analytics events against the inherited test backend. openPromotions adds the menu item,
 * builds the home, clicks the matching TextView in the home list and builds PromotionsActivity
 * from the intent the home started. The first test fills the backend with one featured and twelve
 * ordinary promotions; the second leaves it empty and then ends the session.
 */
package net.cyritro.features.promotions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.R;
import net.cyritro.features.dashboard.HomeBackendTest;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.promotions.activities.mvvm.view.PromotionsActivity;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The promotions row: the stand-in's promotions page by page, one's button opening its link. */
@RunWith(RobolectricTestRunner.class)
public class PromotionsScreenTest extends HomeBackendTest {

    private PromotionsActivity openPromotions() throws InterruptedException {
        backend.addMenuItem("p1", "Benefits", "promotions");
        HomeActivity home = home(new Intent());
        ViewGroup list = home.findViewById(R.id.start_home_list);
        // Each direct TextView child whose text is Benefits is clicked; children of other view
        // types are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof TextView && "Benefits".equals(((TextView) list.getChildAt(i)).getText().toString())) {
                list.getChildAt(i).performClick();
            }
        }
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PromotionsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PromotionsActivity.class, next).setup().visible().get();
    }

    @Test
    public void listsThePromotionsPageByPageAndAButtonOpensItsLink() throws Exception {
        // Promotion 100 is the only one added with true, and the list is expected to show it
        // first.
        backend.promotions.addPromotion(100, "Summer sale", "travel", "https://partner.example/summer", true);
        for (int i = 1; i <= 12; i++) {
            backend.promotions.addPromotion(i, "Offer " + i, "books", "https://partner.example/offer" + i, false);
        }
        PromotionsActivity screen = openPromotions();
        RecyclerView list = screen.findViewById(R.id.rvPromotions);
        await(() -> texts(list).contains("Offer 1"));
        assertEquals("Summer sale", texts(list).get(0));
        // Each poll scrolls down 400 px so the list asks for more pages, until all 13 promotions
        // are loaded.
        await(() -> {
            list.scrollBy(0, 400);
            return list.getAdapter().getItemCount() == 13;
        });
        // Position 12 is the last of the 13 rows, Offer 12, since the featured one takes position
        // 0.
        list.scrollToPosition(12);
        await(() -> list.getLayoutManager().findViewByPosition(12) != null);
        View offer12 = list.getLayoutManager().findViewByPosition(12);
        assertEquals("Offer 12", texts(offer12).get(0));
        offer12.findViewById(R.id.itemPromoContent).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The link opened is the promotion's URL with a user query parameter appended, here t-ana.
        assertEquals("https://partner.example/offer12?user=t-ana", link.getDataString());

        // The inherited logged helper is asked for each event with one parameter: screen views for
        // the list and its featured section, the item picked by id, and the link click.
        assertTrue(logged("screen_view", "screen_name", "/ventajas"));
        assertTrue(logged("screen_view", "screen_name", "/ventajas/superpromo"));
        assertTrue(logged("select_item", "item_id", "12"));
        assertTrue(logged("event_click", "link_url", "https://partner.example/offer12?user=t-ana"));
    }

    @Test
    public void anEmptyListShowsTheNoDataPanelAndAnExpiredSessionLogsOut() throws Exception {
        PromotionsActivity screen = openPromotions();
        TextView panel = screen.findViewById(R.id.tvNotFoundTitle);
        await(() -> screen.findViewById(R.id.rlNotFoundLayout).getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.NO_DATA_BODY), panel.getText().toString());

        // Ending the stored session on the backend makes the next screen's request fail as an
        // expired session.
        backend.endSession(AppCrueCryptedPrefs.getInstance().getLastStoredToken());
        PromotionsActivity again = Robolectric.buildActivity(PromotionsActivity.class).setup().get();
        // The expired session clears the stored token, and the new screen shows the no-internet
        // text in its panel instead of the data.
        await(() -> AppCrueCryptedPrefs.getInstance().getLastStoredToken() == null);
        assertEquals(again.getString(R.string.NO_INTERNET_BODY),
                ((TextView) again.findViewById(R.id.tvNotFoundTitle)).getText().toString());
        assertNull(AppCrueCryptedPrefs.getInstance().getLastStoredToken());
    }
}
