/*
 * Builds its view in code: a vertical LinearLayout padded 32 pixels on each side. It holds one
 * TextView for the title and one for the description of the Challenge read from the
 * CHALLENGES_DETAIL_KEY extra.
 */
package net.cyritro.features.challenges.activities.mvvm.view;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.cyritro.features.base.BaseActivity;
import net.cyritro.global.models.Challenge;

/** The challenge detail screen: the challenge it is opened with (its title and text). */
public class ChallengeDetailActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(32, 32, 32, 32);
        setContentView(content);
        Challenge challenge = getIntent().getParcelableExtra("CHALLENGES_DETAIL_KEY");
        // Without the extra, the screen stays an empty padded layout with the default title.
        if (challenge != null) {
            setTitle(challenge.getTitle());
            for (String text : new String[]{challenge.getTitle(), challenge.getDescription()}) {
                TextView view = new TextView(this);
                view.setText(text);
                content.addView(view);
            }
        }
    }
}
