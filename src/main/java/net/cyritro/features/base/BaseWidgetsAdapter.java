package net.cyritro.features.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.cyritro.features.dashboard.activities.helper.CombinedPositionHelper;
import net.cyritro.libuniversiacore.BaseItem;

/**
 * What the dashboard's section adapters share: the layout family, the context, the whole list of
 * customisable widgets, this section's own widgets, and where this section starts in the whole list.
 */
public abstract class BaseWidgetsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Integer mAppStyle;
    protected Context mContext;
    protected List<BaseItem> mCustomizableWidgets;
    protected List<BaseItem> mAdapterWidgets;
    protected CombinedPositionHelper mCombinedPositionHelper;
    protected int mOffset;

    /** The section's own widgets (the sortable sections count their own lists). */
    @Override
    public int getItemCount() {
        return mAdapterWidgets == null ? 0 : mAdapterWidgets.size();
    }
}
