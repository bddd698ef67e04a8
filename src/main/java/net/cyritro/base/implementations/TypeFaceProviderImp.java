/*
 * Applies a font loaded from the app's assets, and optionally a text size, to every text view in a
 * view tree or to a Paint. The overloads that take a resource id first look up a subview and throw
 * TypeFaceProviderException when the root or that subview is null; they then hand off to the
 * recursive tree walk. The overloads without a size pass 0, which means the current size is kept.
 * Each font is created once per identifier and kept in a static cache shared by all instances.
 * Exceptions raised while applying a font are caught and dropped.
 */
package net.cyritro.base.implementations;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import es.seldatro.android.commons.core.interfaces.ITypeFaceProvider;
import es.seldatro.android.commons.core.interfaces.TypeFaceProviderException;

import java.util.HashMap;

public class TypeFaceProviderImp implements ITypeFaceProvider {


    public static final String TYPEFACE_FOLDER = "fonts";

    public static final String TYPEFACE_EXTENSION = ".otf";

    /**
     * Identifiers are asset file base names: FONT_BOLD resolves through getTypeFace to
     * "fonts/OpenSans-Bold.otf".
     */
    public static final String FONT_ITALIC = "OpenSans-Italic";

    public static final String FONT_REGULAR = "OpenSans-Regular";

    public static final String FONT_BOLD = "OpenSans-Bold";

    public static final String FONT_BOLD_ITALIC = "OpenSans-BoldItalic";

    public static final String FONT_SEMIBOLD = "OpenSans-SemiBold" ;

    public static final String FONT_SEMIBOLD_ITALIC = "OpenSans-SemiBoldItalic" ;

    public static final String FONT_EXTRABOLD = "OpenSans-ExtraBold" ;

    public static final String FONT_EXTRABOLD_ITALIC = "OpenSans-ExtraBoldItalic" ;

    public static final String FONT_LIGHT = "OpenSans-Light" ;

    public static final String FONT_LIGHT_ITALIC = "OpenSans-LightItalic" ;

    /**
     * Static, so one cache serves every instance; entries are never removed.
     */
    private static final HashMap<String, Typeface> sTypeFaces = new HashMap<String, Typeface>(4);

    @Override
    public void overrideFonts(Context context, View rootView, int resourceId, String fontIdentifier,float fontIdentifierSize) throws TypeFaceProviderException {

        if (rootView == null) {
            throw new TypeFaceProviderException("rooView cannot be null");
        }

        // resourceId may name a container, whose descendant text views all change, or a single
        // text view.
        View parent = rootView.findViewById(resourceId);
        if (parent == null) {
            throw new TypeFaceProviderException("Make sure you are in the correct layout. The view does not exists in " + rootView.getClass());
        }
        overrideFonts(context, parent, fontIdentifier,fontIdentifierSize);
    }

    @Override
    public void overrideFonts(Context context, View rootView, int resourceId, String fontIdentifier) throws TypeFaceProviderException {
       // A size of 0 is the marker that leaves the text size as it is.
       overrideFonts(context,rootView,resourceId,fontIdentifier,0);

    }

    @Override
    public void overrideFonts(Context context, View rootView, String fontIdentifier, float fontIdentifierSize) throws TypeFaceProviderException {
        // Every recursive call has its own try, so an exception from one child is swallowed inside
        // that child's call and the loop still goes on to its siblings.
        try {
            // The walk is depth-first; views that are neither groups nor text views are skipped.
            if (rootView instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) rootView;
                for (int i = 0; i < group.getChildCount(); i++) {
                    overrideFonts(context, group.getChildAt(i), fontIdentifier,fontIdentifierSize);
                }
            } else if (rootView instanceof TextView) {
                TextView tv = (TextView) rootView;
                tv.setTypeface(getTypeFace(context, fontIdentifier));
                // TextView.setTextSize(float) takes scaled pixels (sp).
                if(fontIdentifierSize!=0)
                    tv.setTextSize(fontIdentifierSize);
            } else if (rootView instanceof EditText) {
                EditText tv = (EditText) rootView;
                tv.setTypeface(getTypeFace(context, fontIdentifier));
                if(fontIdentifierSize!=0)
                    tv.setTextSize(fontIdentifierSize);
            } else if (rootView instanceof Button) {
                Button tv = (Button) rootView;
                tv.setTypeface(getTypeFace(context, fontIdentifier));
                if(fontIdentifierSize!=0)
                    tv.setTextSize(fontIdentifierSize);
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void overrideFonts(Context context, View rootView, String fontIdentifier) throws TypeFaceProviderException {
        overrideFonts(context,rootView,fontIdentifier,0);
    }

    @Override
    public void overrideFonts(Context context, Paint paint, String fontIdentifier, float fontIdentifierSize) throws TypeFaceProviderException{
        try {
            paint.setTypeface(getTypeFace(context, fontIdentifier));
            // Paint.setTextSize takes raw pixels, so the same number gives a different size than
            // on a TextView.
            if(fontIdentifierSize!=0)
                paint.setTextSize(fontIdentifierSize);
        } catch (Exception e) {

        }
    }

    @Override
    public void overrideFonts(Context context, Paint paint, String fontIdentifier) throws TypeFaceProviderException {
        overrideFonts(context,paint,fontIdentifier,0);
    }

    /**
     * On a cache miss the asset path is built and the font created: "OpenSans-Regular" becomes
     * "fonts/OpenSans-Regular.otf". If the asset cannot be read, createFromAsset throws before the
     * put, so nothing is cached and the next call tries again.
     */
    private static Typeface getTypeFace(Context context, String fontIdentifier) {

        Typeface tf = sTypeFaces.get(fontIdentifier);
        if (tf == null) {
            String fontFileName = TYPEFACE_FOLDER + "/" + fontIdentifier + TYPEFACE_EXTENSION;
            tf = Typeface.createFromAsset(context.getAssets(), fontFileName);
            sTypeFaces.put(fontIdentifier, tf);
        }
        return tf;
    }

    /**
     * The getters expose four of the identifier constants, so callers can pass them back into
     * overrideFonts.
     */
    @Override
    public String getFontItalic() {
        return FONT_ITALIC;
    }

    @Override
    public String getFontRegular() {
        return FONT_REGULAR;
    }

    @Override
    public String getFontBold() {
        return FONT_BOLD;
    }

    @Override
    public String getFontExtraBold() {
        return FONT_EXTRABOLD;
    }
}
