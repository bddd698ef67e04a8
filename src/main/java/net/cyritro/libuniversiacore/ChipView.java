/*
 * Draws a tappable chip with text and an icon that switches between an enabled look and a disabled
 * look. init inflates one of two layouts, chosen by the layout mode, and finds the container, text
 * and icon views. initView then installs the default backgrounds and calls setChipEnabled(false).
 * Backgrounds are layer-list drawables whose fill shape the setChipBackgroundColor methods
 * recolor. setChipEnabled swaps background, typeface, text color and, optionally, icon visibility
 * according to mEnabled. Taps on the container go to a chip-specific listener that receives this
 * view.
 */
package net.cyritro.libuniversiacore;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class ChipView extends RelativeLayout {

    /**
     * changeTypeFace maps UNDERLINE to underlined text in the normal style.
     */
    public enum ChipTextType {
        BOLD, ITALY, UNDERLINE, NORMAL
    }

    /**
     * Chooses the layout in init; only the ChipView(Context, ChipModeLayout) constructor can
     * select CARD, because every constructor calls init immediately.
     */
    public enum ChipModeLayout {
        CARD, VIEW
    }

    /**
     * setChipEnabled applies this while the chip is enabled, and mChipTextDisabledType while it
     * is disabled.
     */
    public ChipTextType mChipTextEnabledType = ChipTextType.BOLD;
    public ChipTextType mChipTextDisabledType = ChipTextType.NORMAL;
    /**
     * While true, setChipEnabled leaves icon visibility alone; when false, the icon is shown only
     * for an enabled chip.
     */
    public boolean hideSelectedChipIcon = true;
    /**
     * setChipEnabled overwrites this with its argument before reading it, so a value from
     * toggleChipIconVisibility does not decide visibility there.
     */
    private boolean mIconVisibleFlag;


    /**
     * Returns the resource drawable tinted with a color resource, or the untinted drawable when no
     * color id is given or the drawable cannot be loaded.
     */
    private Drawable tintDrawable(Integer disResource, int resource) {
        Drawable drawable = AppCompatResources.getDrawable(this.getContext(), resource);
        if (disResource == null || drawable == null) return drawable;
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable,
                ContextCompat.getColor(this.getContext(), disResource));
        wrappedDrawable.invalidateSelf();
        return wrappedDrawable;
    }

    /**
     * Chip background
     */
    private Drawable mBackgroundDrawableEnabled;
    private Integer mTextDisabledColor = Color.parseColor("#000000");
    /**
     * Chip item layout
     */
    private RelativeLayout mChipItem;
    /**
     * Field initializers run after super(...) but before the constructor body, so the mode
     * constructor's assignment replaces this VIEW default before init reads it.
     */
    private ChipModeLayout mChipMode = ChipModeLayout.VIEW;


    /**
     * Loads the disabled layer-list, recolors its fill layer, stores it and applies whichever
     * background matches mEnabled. A null or empty string falls back to
     * mBackgroundDisabledDefColor; any other string must be accepted by Color.parseColor, such as
     * "#RRGGBB", or it throws.
     */
    public void setChipBackgroundColorDisabled(String disabledColor) {
        LayerDrawable layerDrawable = (LayerDrawable) getContext().getDrawable(R.drawable.core_chip_background_disabled);
        mBackgroundDrawableDisabled = layerDrawable;
        // mutate gives this drawable its own state, so recoloring it does not affect other
        // drawables loaded from the same resource.
        GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.promoFillShapeDisabled).mutate();
        if (disabledColor != null && !disabledColor.isEmpty())
            gradientDrawable.setColor(Color.parseColor(disabledColor));
        else
            gradientDrawable.setColor(Color.parseColor(mBackgroundDisabledDefColor));
        layerDrawable.setDrawableByLayerId(R.drawable.core_chip_background_disabled, gradientDrawable);
        mBackgroundDrawableDisabled = layerDrawable;
        if (mChipMode == ChipModeLayout.CARD) {
            mChipItem.findViewById(R.id.chipContainer).setBackground(mEnabled ? mBackgroundDrawableEnabled : mBackgroundDrawableDisabled);
        } else {
            mChipItem.setBackground(mEnabled ? mBackgroundDrawableEnabled : mBackgroundDrawableDisabled);
        }

    }

    private String mBackgroundEnabledDefColor = "#CCCCCC";

    private String mBackgroundDisabledDefColor = "#FFFFFF";

    /**
     * Same steps for the enabled background, with mBackgroundEnabledDefColor as the default;
     * unlike the Integer overload, it always sets the background on mChipItem itself.
     */
    public void setChipBackgroundColorEnabled(String enabledColor) {
        LayerDrawable layerDrawable = (LayerDrawable) getContext().getDrawable(R.drawable.core_chip_background_enabled);
        mBackgroundDrawableEnabled = layerDrawable;
        GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.promoFillShapeEnabled).mutate();

        if (enabledColor != null && !enabledColor.isEmpty())
            gradientDrawable.setColor(Color.parseColor(enabledColor));
        else
            gradientDrawable.setColor(Color.parseColor(mBackgroundEnabledDefColor));

        layerDrawable.setDrawableByLayerId(R.drawable.core_chip_background_enabled, gradientDrawable);
        mBackgroundDrawableEnabled = layerDrawable;
        mChipItem.setBackground(mEnabled ? layerDrawable : mBackgroundDrawableDisabled);
    }

    /**
     * Only stores the color; the text picks it up on the next setChipEnabled call.
     * Color.parseColor throws on a null or malformed string.
     */
    public void setDisabledTextColor(String disabledColor) {
        mTextDisabledColor = Color.parseColor(disabledColor);
    }

    public void setEnabledTextColor(String enabledColor) {
        mTextEnabledColor = Color.parseColor(enabledColor);
    }

    public void setDisabledTextColor(int disabledColor) {
        mTextDisabledColor = disabledColor;
    }

    public void setEnabledTextColor(int enabledColor) {
        mTextEnabledColor = enabledColor;
    }

    /**
     * Drawable used when mChipItem is disabled
     */
    private Drawable mBackgroundDrawableDisabled;
    /**
     * Chip icon
     */
    private Drawable mChipIcon;
    /**
     * Chip text
     */
    private String mChipText;
    private TextView mChipTextView;
    /**
     * Text color when mChipText is enabled
     */
    private Integer mTextEnabledColor = Color.parseColor("#000000");
    /**
     * If false, the chip is disabled
     */
    private boolean mEnabled;
    /**
     * Chip icon
     */
    private ImageView mChipImage;
    /**
     * On chip press listener
     */
    private OnClickListener mListener;

    public ChipView(Context context, ChipModeLayout chipMode) {
        super(context);
        this.mChipMode = chipMode;
        init(context);
    }

    public ChipView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Variant taking a color string: a null or empty color returns the drawable untinted.
     */
    private Drawable tintDrawable(String disEnabledColor, int resource) {
        Drawable drawable = AppCompatResources.getDrawable(this.getContext(), resource);
        if (StringUtils.isEmptyOrNull(disEnabledColor) || drawable == null) return drawable;
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(disEnabledColor));
        return wrappedDrawable;
    }

    /**
     * A null color falls back to the cvDefaultBackgroundEnabled color resource rather than the
     * string default.
     */
    public void setChipBackgroundColorEnabled(Integer enabledColor) {
        LayerDrawable layerDrawable = (LayerDrawable) getContext().getDrawable(R.drawable.core_chip_background_enabled);
        mBackgroundDrawableEnabled = layerDrawable;
        GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.promoFillShapeEnabled).mutate();
        if (enabledColor != null)
            gradientDrawable.setColor(enabledColor);
        else gradientDrawable.setColor(getContext().getColor(R.color.cvDefaultBackgroundEnabled));

        layerDrawable.setDrawableByLayerId(R.drawable.core_chip_background_enabled, gradientDrawable);
        mBackgroundDrawableEnabled = layerDrawable;
        if (mChipMode == ChipModeLayout.CARD) mChipItem
                .findViewById(R.id.chipContainer)
                .setBackground(mEnabled ? mBackgroundDrawableEnabled : mBackgroundDrawableDisabled);
        else mChipItem.setBackground(mEnabled ? layerDrawable : mBackgroundDrawableDisabled);
    }

    public void setChipBackgroundColorDisabled(Integer disabledColor) {
        LayerDrawable layerDrawable = (LayerDrawable) getContext().getDrawable(R.drawable.core_chip_background_disabled);
        mBackgroundDrawableDisabled = layerDrawable;
        GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.promoFillShapeDisabled).mutate();
        if (disabledColor != null)
            gradientDrawable.setColor(disabledColor);
        else gradientDrawable.setColor(getContext().getColor(R.color.cvDefaultBackgroundDisabled));

        layerDrawable.setDrawableByLayerId(R.drawable.core_chip_background_disabled, gradientDrawable);
        mBackgroundDrawableDisabled = layerDrawable;
        mChipItem.setBackground(mEnabled ? mBackgroundDrawableEnabled : layerDrawable);
    }

    public ChipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ChipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflating with attachToRoot true adds the layout as children of this view and returns this
     * view, so the following findViewById calls search those new children.
     */
    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            View view;
            if (mChipMode == ChipModeLayout.VIEW) {
                view = inflater.inflate(R.layout.core_chip_filter_layout, this, true);
            } else {
                view = inflater.inflate(R.layout.core_chip_filter_card_layout, this, true);
            }
            mChipItem = view.findViewById(R.id.chipContainer);
            mChipTextView = view.findViewById(R.id.chipText);
            mChipImage = view.findViewById(R.id.chipIcon);
            initView();
        }
    }

    /**
     * Both backgrounds must exist before setChipEnabled(false) picks the disabled one, so each new
     * chip starts disabled with the default colors.
     */
    private void initView() {
        mChipItem.setOnClickListener(this::onChipClick);
        setChipBackgroundColorEnabled("");
        setChipBackgroundColorDisabled("");
        setChipEnabled(false);
    }

    /**
     * The listener receives this ChipView, not the inner container that was tapped.
     */
    private void onChipClick(View view) {
        if (mListener != null) {
            mListener.onClick(this);
        }
    }

    /**
     * The underline flag is cleared first so that switching away from UNDERLINE removes it; a null
     * typeface with a style gives the default family in that style.
     */
    public void changeTypeFace() {
        ChipTextType type = mEnabled ? mChipTextEnabledType : mChipTextDisabledType;
        mChipTextView.setPaintFlags(mChipTextView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        if (type == ChipTextType.BOLD) {
            mChipTextView.setTypeface(null, Typeface.BOLD);
        } else if (type == ChipTextType.ITALY) {
            mChipTextView.setTypeface(null, Typeface.ITALIC);
        } else if (type == ChipTextType.UNDERLINE) {
            mChipTextView.setTypeface(null, Typeface.NORMAL);
            mChipTextView.setPaintFlags(mChipTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            mChipTextView.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * In CARD mode the drawable goes on the chipBackground child rather than the container; a null
     * drawable falls back to the default-colored layer-list.
     */
    public void setChipBackgroundDisabled(Drawable background) {
        mBackgroundDrawableDisabled = background;
        if (background != null) {
            if (mChipMode == ChipModeLayout.CARD)
                mChipItem.findViewById(R.id.chipBackground).setBackground(background);
            else mChipItem.setBackground(background);
        } else setChipBackgroundColorDisabled("");
    }

    public void setChipBackgroundEnabled(Drawable background) {
        mBackgroundDrawableEnabled = background;
        if (background != null) {
            if (mChipMode == ChipModeLayout.CARD)
                mChipItem.findViewById(R.id.chipBackground).setBackground(background);
            else mChipItem.setBackground(background);
        } else setChipBackgroundColorEnabled("");
    }

    /**
     * Icon visibility follows isEnabled only when hideSelectedChipIcon is false. If setting the
     * text color fails, the exception is swallowed and the previous color stays.
     */
    public void setChipEnabled(boolean isEnabled) {
        this.mIconVisibleFlag = isEnabled;
        mEnabled = isEnabled;
        if (isEnabled) {
            mChipItem.setBackground(mBackgroundDrawableEnabled);
        } else {
            mChipItem.setBackground(mBackgroundDrawableDisabled);
        }

        changeTypeFace();

        try {
            mChipTextView.setTextColor(isEnabled ? mTextEnabledColor : mTextDisabledColor);
        } catch (Exception e) {
            e.getMessage();
        }

        if (!hideSelectedChipIcon)
            mChipImage.setVisibility(this.mIconVisibleFlag ? VISIBLE : GONE);
    }

    /**
     * The height in dp is converted to pixels for the screen's density.
     */
    public ChipView setChipHeight(float heightDp) {
        ViewGroup.LayoutParams params = mChipItem.getLayoutParams();
        // Example: 32 dp at density 2.0 gives 64 px, and at density 1.5 gives 48 px.
        params.height = Math.round(heightDp * getResources().getDisplayMetrics().density);
        mChipItem.setLayoutParams(params);
        return this;
    }

    /**
     * A null icon hides the image view and a non-null one is shown. The visibility flag is also
     * recorded, but setChipEnabled overwrites it later.
     */
    public ChipView setChipIcon(Drawable chipIcon) {
        mChipIcon = chipIcon;
        if (mChipIcon == null) {
            mChipImage.setVisibility(GONE);
        } else {
            mChipImage.setVisibility(VISIBLE);
            mChipImage.setImageDrawable(mChipIcon);
        }
        toggleChipIconVisibility(mChipIcon != null);
        return this;
    }

    /**
     * Each null argument keeps its current margin, and values are in pixels, not dp. The
     * container's layout params must be MarginLayoutParams for the cast to succeed.
     */
    public void setChipMargins(Integer leftPx, Integer rightPx, Integer topPx, Integer bottomPx) {
        if (mChipItem != null) {
            MarginLayoutParams params = (MarginLayoutParams) mChipItem.getLayoutParams();
            params.leftMargin = leftPx != null ? leftPx : params.leftMargin;
            params.rightMargin = rightPx != null ? rightPx : params.rightMargin;
            params.topMargin = topPx != null ? topPx : params.topMargin;
            params.bottomMargin = bottomPx != null ? bottomPx : params.bottomMargin;
            mChipItem.setLayoutParams(params);
        }
    }

    public ChipView setChipText(String chipText) {
        mChipText = chipText;
        mChipTextView.setText(mChipText);
        return this;
    }

    /**
     * TextView.setTextSize(float) reads the value in sp.
     */
    public void setChipTextSize(float chipTextSize) {
        mChipTextView.setTextSize(chipTextSize);
    }

    public ChipView setClickListener(OnClickListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Takes effect on the next changeTypeFace or setChipEnabled call.
     */
    public void setDisabledTextType(ChipTextType chipTextType) {
        mChipTextDisabledType = chipTextType;
    }

    public void setEnabledTextType(ChipTextType chipTextType) {
        mChipTextEnabledType = chipTextType;
    }

    @Override
    public String toString() {
        return "ChipView{" +
                "mChipIcon=" + mChipIcon +
                ", mChipText='" + mChipText + '\'' +
                ", mListener=" + mListener +
                ", mEnabled=" + mEnabled +
                ", mBackgroundDrawableEnabled=" + mBackgroundDrawableEnabled +
                ", mBackgroundDrawableDisabled=" + mBackgroundDrawableDisabled +
                ", mChipItem=" + mChipItem +
                ", mChipTextView=" + mChipTextView +
                ", mChipImage=" + mChipImage +
                '}';
    }

    public String getChipText() {
        return mChipText;
    }

    public OnClickListener getListener() {
        return mListener;
    }

    /**
     * Reports the flag from setChipEnabled, not the View enabled state set through setEnabled.
     */
    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    /**
     * Only records the flag; no view changes here.
     */
    public void toggleChipIconVisibility(boolean isVisible) {
        mIconVisibleFlag = isVisible;
    }

    /**
     * Separate from View.OnClickListener so that the callback receives the ChipView itself.
     */
    public interface OnClickListener {
        void onClick(ChipView chip);
    }

}
