/*
 * CustomButton with the primary background drawable and text colour; built in code, it gets its
 * text only from setText.
 */
package net.cyritro.libuniversiacore.custombuttons;

import android.content.Context;
import android.util.AttributeSet;

import net.cyritro.R;

/** The app's primary button. */
public class CustomButtonPrimary extends CustomButton {
    public CustomButtonPrimary(Context context) {
        this(context, null);
    }

    public CustomButtonPrimary(Context context, AttributeSet attrs) {
        super(context, attrs, R.drawable.core_button_primary, R.color.core_button_primary_text);
    }
}
