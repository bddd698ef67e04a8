/*
 * Tests the design settings: the colour selector activity is opened from the settings screen and
 * an item is clicked, which must close the selector and set the chosen colour on the global colour
 * provider in CommonsBase. ColorViewModel then builds its palette from that provider, or from
 * colour resources when no provider is set. The provider is static, so it is reset before each
 * test to keep one test's choice out of the next.
 */
package es.seldatro.android.commons.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.ColorProvider;
import es.seldatro.android.commons.design.colorselector.UniversityColorActivity;
import es.seldatro.android.commons.ui.ColorPalette;
import es.seldatro.android.commons.ui.ColorViewModel;
import es.seldatro.android.commons.utils.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job C1: pick a university's colour and see it applied. */
@RunWith(RobolectricTestRunner.class)
public class DesignSettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noProvider() {
        CommonsBase.setColorProvider(null);
    }

    private View pickUniversity(Intent intent, int position) {
        // The selector is started with the intent the settings screen would send, so the
        // colour_type extra decides which colour slot is set.
        UniversityColorActivity selector = Robolectric.buildActivity(UniversityColorActivity.class, intent).setup().get();
        RecyclerView list = selector.findViewById(R.id.colorRecyclerView);
        // A RecyclerView only creates item views once measured and laid out; without this,
        // findViewByPosition finds no view to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View item = list.getLayoutManager().findViewByPosition(position);
        item.performClick();
        // Clicking an item must close the selector, which is how the choice is confirmed.
        assertTrue(selector.isFinishing());
        return item;
    }

    @Test
    public void pickingAUniversityAppliesItsPrimaryColour() {
        var design = Robolectric.buildActivity(DesignSettingsActivity.class).setup();
        design.get().findViewById(R.id.primaryColorButton).performClick();
        Intent next = shadowOf(design.get()).getNextStartedActivity();
        assertEquals(UniversityColorActivity.class.getName(), next.getComponent().getClassName());

        View item = pickUniversity(next, 0);
        assertEquals("Universidad de Sevilla", ((TextView) item.findViewById(R.id.universityName)).getText().toString());

        int sevilla = Color.parseColor("#A6192E");
        // The provider stores the colour as an Integer, hence the boxed comparison.
        assertEquals(Integer.valueOf(sevilla), CommonsBase.getColorProvider().getColorPrimary());
        ColorPalette palette = new ColorViewModel(app).getColorPalette().getValue();
        assertEquals(sevilla, palette.getBasePrimary());
    }

    @Test
    public void aUniversityWithoutColourGivesGreyAndResetDropsTheChoice() {
        // This extra sends the choice to the dark-mode base colour rather than the primary colour.
        Intent intent = new Intent(app, UniversityColorActivity.class).putExtra("color_type", "simulador_dark_mode_color");
        // Row 8 is a university with no colour of its own, so grey is used in its place.
        pickUniversity(intent, 8);
        assertEquals(Integer.valueOf(Color.GRAY), CommonsBase.getColorProvider().getDarkModeBaseColor());

        var design = Robolectric.buildActivity(DesignSettingsActivity.class).setup().get();
        // Reset removes the provider altogether rather than restoring default values.
        design.findViewById(R.id.resetButton).performClick();
        assertNull(CommonsBase.getColorProvider());
    }

    @Test
    public void paletteRolesComeFromTheirColours() {
        // With no provider set, each palette role is taken straight from its colour resource.
        ColorPalette light = new ColorViewModel(app).getColorPalette().getValue();
        assertEquals(color(R.color.dioid_text_default), light.getTextDefault());
        assertEquals(color(R.color.dioid_background_tertiary), light.getBackgroundTertiary());
        assertEquals(color(R.color.dioid_background_default), light.getBackgroundDefault());
        assertEquals(color(R.color.dioid_icon_default), light.getIconDefault());
        assertEquals(color(R.color.dioid_border_alternative), light.getBorderAlternative());

        // With dark mode forced and a red base colour, the brand and main action roles both take
        // that base colour.
        ColorProvider dark = new ColorProvider();
        dark.setForceDarkMode(true);
        dark.setDarkModeBaseColor(Color.RED);
        CommonsBase.setColorProvider(dark);
        ColorPalette palette = new ColorViewModel(app).getColorPalette().getValue();
        assertEquals(Color.RED, palette.getBrand());
        assertEquals(Color.RED, palette.getActionMain());
    }

    private int color(int id) {
        return ContextCompat.getColor(app, id);
    }
}
