/*
 * CustomButton with the secondary background drawable and text colour; built in code, it gets its
 * text only from setText.
 */
package net.cyritro.libuniversiacore.custombuttons;

import android.content.Context;
import android.util.AttributeSet;

import net.cyritro.R;

/** The app's secondary button. */
public class CustomButtonSecondary extends CustomButton {
    public CustomButtonSecondary(Context context) {
        this(context, null);
    }

    public CustomButtonSecondary(Context context, AttributeSet attrs) {
        super(context, attrs, R.drawable.core_button_secondary, R.color.core_button_secondary_text);
    }
}
