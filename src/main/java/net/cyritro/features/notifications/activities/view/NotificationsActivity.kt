/*
 * Hosts the notifications screen. onCreate inflates the data-bound layout, styles the toolbar from
 * the intent extras, and then adds a NotificationsFragment whose arguments are copied from those
 * same extras. setupToolbar must run after the binding is assigned because it reads the toolbar
 * and title views through mBinding. The back arrow logs an analytics event before it hands control
 * to the back-press dispatcher.
 */
package net.cyritro.features.notifications.activities.view

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil

import androidx.appcompat.R

import net.cyritro.databinding.NotificationsActivityBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.notifications.analytics.AnalyticsNotifications
import net.cyritro.features.notifications.fragments.mvvm.view.NotificationsFragment
import net.cyritro.libuniversiacore.OnSafeClickListener

class NotificationsActivity : BaseActivity() {

    /**
     * Assigned in onCreate before setupToolbar reads it. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: NotificationsActivityBinding
    private var mToolbar: Toolbar? = null

    companion object {
        const val TAG = "NotificationsActivity"
    }

    /**
     * Copies only the recognised keys into a new Bundle, so a null or unrelated input yields an
     * empty Bundle. It also sets the activity title as a side effect when a title is present.
     */
    private fun setupArguments(pActivityParameters: Bundle?): Bundle {
        val vArguments = Bundle()

        if (pActivityParameters != null && pActivityParameters.containsKey("mDestinytitle")) {
            val vTitle: String? = pActivityParameters.getString("mDestinytitle")
            vArguments.putString("mDestinytitle", vTitle)
            setTitle(vTitle)
        }

        if (pActivityParameters != null && pActivityParameters.containsKey("message_id")) {
            val vMessageId: String? = pActivityParameters.getString("message_id")
            vArguments.putString("message_id", vMessageId)
        }

        // The two keys are exclusive here. If both are present, only "notifications" is forwarded
        // and the commercial one is dropped.
        if (pActivityParameters != null && pActivityParameters.containsKey("notifications")) {
            val vNotifications: Parcelable? = pActivityParameters.getParcelable("notifications")
            vArguments.putParcelable("notifications", vNotifications)
        } else if (pActivityParameters != null && pActivityParameters.containsKey("notificationsCommercial")) {
            val vNotificationsComm: Parcelable? =
                pActivityParameters.getParcelable("notificationsCommercial")
            vArguments.putParcelable("notificationsCommercial", vNotificationsComm)
        }

        return vArguments
    }

    private fun setupToolbar() {
        mToolbar = mBinding.tbToolbarNotifications
        setSupportActionBar(mToolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mToolbar?.setTitleTextColor(Color.WHITE)
        // Tints the AppCompat back arrow white with SRC_ATOP so it matches the title colour. A
        // null drawable leaves the indicator set to null.
        val vUpArrow: Drawable? =
            ResourcesCompat.getDrawable(resources, R.drawable.abc_ic_ab_back_material, theme)
        vUpArrow?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            Color.WHITE, BlendModeCompat.SRC_ATOP
        )

        supportActionBar?.setHomeAsUpIndicator(vUpArrow)
        val vFromRecommender = intent.extras
        // The title view gets a fixed string resource, not the passed mDestinytitle value. The key
        // only decides whether the title is shown.
        if (vFromRecommender != null && vFromRecommender.containsKey("mDestinytitle")) {
            supportActionBar?.setDisplayShowTitleEnabled(true)
            mBinding.tvToolbarNotificationsTitle.text =
                getString(net.cyritro.us.R.string.MY_PROFILE_NOTIFICATIONS)
        } else {
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        mToolbar?.setNavigationOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                logAnalyticsNew(
                    AnalyticsNotifications.paramsClickBack,
                    "event_click"
                )
                // Delegates to the dispatcher so any registered back callbacks run before the
                // activity finishes.
                onBackPressedDispatcher.onBackPressed()
            }
        })
    }

    private fun showNotificationsFragment() {
        val vArguments = setupArguments(intent.extras)
        // After recreation the fragment manager restores the tagged fragment, and this check stops
        // a second copy from being stacked on top of it.
        if (supportFragmentManager.findFragmentByTag("NotificationsFragment") != null) return
        supportFragmentManager.beginTransaction()
            .add(
                net.cyritro.R.id.flNotificationsContainer,
                NotificationsFragment.newInstance(vArguments),
                "NotificationsFragment"
            )
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, net.cyritro.R.layout.notifications_activity)

        /* we must load toolbar */
        setupToolbar()
        showNotificationsFragment()
    }

}
