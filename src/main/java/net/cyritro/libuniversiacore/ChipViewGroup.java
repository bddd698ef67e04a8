/*
 * Keeps its own list of the chips added through addChipItem alongside the view children, and
 * installs the group's tap handler on each chip. The handler reads and flips each chip's enabled
 * state. getEnabledChips rebuilds the enabled subset from that list in insertion order.
 * Multiselect is on by default.
 */
package net.cyritro.libuniversiacore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of filter chips. A tap toggles the chip (with multiselect off, enabling one disables the
 * others), runs the chip's own listener, and tells the group's listener which chip was tapped and
 * which chips are now enabled.
 */
public class ChipViewGroup extends LinearLayout {

    public interface OnChipItemClickListener {
        void onChipClicked(ChipView chipView);

        void onChipsEnabledChanged(List<ChipView> chipsEnabled);
    }

    /**
     * With the default of true, any number of chips may be on until setMultiselectEnabled(false)
     * is called.
     */
    private boolean mMultiselect = true;
    private OnChipItemClickListener mListener;
    private final List<ChipView> mChips = new ArrayList<>();

    public ChipViewGroup(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ChipViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setMultiselectEnabled(boolean multiselect) {
        mMultiselect = multiselect;
    }

    public void setItemClickListener(OnChipItemClickListener listener) {
        mListener = listener;
    }

    public void addChipItem(ChipView chip) {
        mChips.add(chip);
        addView(chip);
        // A later setOnClickListener on the chip would replace this handler, and the tap would no
        // longer toggle the chip or notify the group.
        chip.setOnClickListener(v -> onChipTapped(chip));
    }

    private void onChipTapped(ChipView chip) {
        // The new state is the inverse of isEnabled, read before anything changes. Example in
        // single select, with A on and B off: tapping B turns A off, then B on; tapping B again
        // turns it off and leaves no chip on.
        boolean enable = !chip.isEnabled();
        if (enable && !mMultiselect) {
            for (ChipView other : mChips) {
                if (other != chip && other.isEnabled()) {
                    other.setChipEnabled(false);
                }
            }
        }
        chip.setChipEnabled(enable);
        // Runs after the toggle, so the chip's own listener sees the new state.
        ChipView.OnClickListener own = chip.getListener();
        if (own != null) {
            own.onClick(chip);
        }
        if (mListener != null) {
            mListener.onChipClicked(chip);
            // The list is rebuilt after the toggle, so it already reflects this tap.
            mListener.onChipsEnabledChanged(getEnabledChips());
        }
    }

    public List<ChipView> getEnabledChips() {
        List<ChipView> enabled = new ArrayList<>();
        for (ChipView c : mChips) {
            if (c.isEnabled()) {
                enabled.add(c);
            }
        }
        return enabled;
    }
}
