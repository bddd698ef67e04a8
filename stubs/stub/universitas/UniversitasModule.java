// Stand-in for the Universitas XXI module, which this tree does not hold and no registry serves: the app
// hands it the open parameters that UniversitasUtils builds; it shows the user, university, language and
// colours it was handed (the header in the primary colour, its text in the buttons' text colour).
package stub.universitas;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class UniversitasModule {

    private UniversitasModule() {
    }

    /** The module's screen for the parameters handed to it. */
    public static View open(Context context, Bundle params) {
        LinearLayout screen = new LinearLayout(context);
        screen.setOrientation(LinearLayout.VERTICAL);
        TextView header = line(screen, "Universitas XXI · " + params.getString("REF"));
        header.setBackgroundColor(Color.parseColor("#" + params.getString("PRIMARY_COLOR")));
        header.setTextColor(Color.parseColor("#" + params.getString("BUTTONS_TEXT_COLOR")));
        line(screen, "User: " + params.getString("USER_JWE"));
        line(screen, "Language: " + params.getString("LANG"));
        line(screen, "Dark mode: " + params.getBoolean("MODO_OSCURO"));
        line(screen, "Colours: #" + params.getString("PRIMARY_COLOR") + " #" + params.getString("SECONDARY_COLOR")
                + " #" + params.getString("TERTIARY_COLOR"));
        return screen;
    }

    private static TextView line(LinearLayout screen, String text) {
        TextView view = new TextView(screen.getContext());
        view.setText(text);
        view.setPadding(24, 12, 24, 12);
        screen.addView(view);
        return view;
    }
}
