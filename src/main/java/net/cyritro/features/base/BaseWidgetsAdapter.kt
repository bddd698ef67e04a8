package net.cyritro.features.base

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.features.dashboard.activities.helper.CombinedPositionHelper
import net.cyritro.libuniversiacore.BaseItem

/**
 * What the dashboard's section adapters share: the layout family, the context, the whole list of
 * customisable widgets, this section's own widgets, and where this section starts in the whole list.
 */
abstract class BaseWidgetsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    protected var mAppStyle: Int? = null
    protected var mContext: Context? = null
    protected var mCustomizableWidgets: List<BaseItem?>? = null
    protected var mAdapterWidgets: List<BaseItem>? = null
    protected var mCombinedPositionHelper: CombinedPositionHelper? = null
    protected var mOffset: Int = 0
}
