package net.cyritro.libuniversiacore.custombuttons;

import android.content.Context;
import android.util.AttributeSet;

import net.cyritro.R;

/** The app's secondary button (the variant laid out with an icon beside its text). */
public class CustomButtonSecondaryIcon extends CustomButton {
    public CustomButtonSecondaryIcon(Context context) {
        this(context, null);
    }

    public CustomButtonSecondaryIcon(Context context, AttributeSet attrs) {
        super(context, attrs, R.drawable.core_button_secondary, R.color.core_button_secondary_text);
    }
}
