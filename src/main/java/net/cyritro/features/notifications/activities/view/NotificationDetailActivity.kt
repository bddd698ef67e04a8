/*
 * Shows a single notification in one of two layouts, chosen once in onCreate by which extras keys
 * are present. The chosen layout's title, date and body views are kept in fields so that the
 * shared show() can fill either layout. A notification passed whole in the extras is shown at
 * once. One passed only by id is fetched through the repository, whose answer comes back through
 * the listener overrides below. Those overrides post their view work with runOnUiThread, and an
 * error only replaces the title with a generic message.
 */
package net.cyritro.features.notifications.activities.view

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import net.cyritro.R
import net.cyritro.databinding.NotificationsCommDetailActivityBinding
import net.cyritro.databinding.NotificationsDetailActivityBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.notifications.activities.repository.NotificationDetailRepository
import net.cyritro.features.notifications.analytics.AnalyticsNotifications
import net.cyritro.global.models.CommercialNotification
import net.cyritro.global.models.Notification
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.network.RepositoryFactory
import org.ocpsoft.prettytime.PrettyTime
import java.util.Date

/**
 * One notification opened: an inbox one (NOTIFICATION_DETAIL_KEY, or NOTIFICATION_ID_KEY from a
 * push, fetched by id), which is then marked read, or a commercial one (COMMERCIAL_NOTIFICATION_*).
 */
class NotificationDetailActivity : BaseActivity(), NotificationDetailRepository.NotificationDetailListener,
    NotificationDetailRepository.CommNotificationDetailListener {

    /**
     * Set in onCreate before any fetch starts, and the listener methods use it afterwards, so it
     * must stay initialised first.
     */
    private lateinit var mRepository: NotificationDetailRepository
    /**
     * These three views come from whichever binding onCreate inflated, and stay null until then;
     * show() and onNotificationError write through them null-safely.
     */
    private var mTitle: android.widget.TextView? = null
    private var mDate: android.widget.TextView? = null
    private var mBody: android.widget.TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRepository = RepositoryFactory.getInstance().getRepository(NotificationDetailRepository::class.java)
        val extras = intent.extras ?: Bundle()
        // The commercial layout is chosen when either commercial key is merely present, even if
        // its value is null.
        val commercial = extras.containsKey("COMMERCIAL_NOTIFICATION_DETAIL_KEY") ||
                extras.containsKey("COMMERCIAL_NOTIFICATION_ID_KEY")
        // Both bindings expose views with the same names, so each branch copies them into the
        // shared fields and yields its toolbar as the value of the if.
        val toolbar = if (commercial) {
            val binding: NotificationsCommDetailActivityBinding =
                DataBindingUtil.setContentView(this, R.layout.notifications_comm_detail_activity)
            mTitle = binding.tvNotificationDetailTitle
            mDate = binding.tvNotificationDetailDate
            mBody = binding.tvNotificationDetailBody
            binding.tbToolbarNotificationDetail
        } else {
            val binding: NotificationsDetailActivityBinding =
                DataBindingUtil.setContentView(this, R.layout.notifications_detail_activity)
            mTitle = binding.tvNotificationDetailTitle
            mDate = binding.tvNotificationDetailDate
            mBody = binding.tvNotificationDetailBody
            binding.tbToolbarNotificationDetail
        }
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The back arrow logs the return to the inbox before handing the press to the dispatcher,
        // so the event is recorded even when the activity then finishes.
        toolbar.setNavigationOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                logAnalyticsNew(AnalyticsNotifications.paramsClickBackToInbox, "event_click")
                onBackPressedDispatcher.onBackPressed()
            }
        })

        val notification = BundleCompat.getParcelable(extras, "NOTIFICATION_DETAIL_KEY", Notification::class.java)
        val commNotification =
            BundleCompat.getParcelable(extras, "COMMERCIAL_NOTIFICATION_DETAIL_KEY", CommercialNotification::class.java)
        // Whole objects are tried first, because they need no network call; ids are tried after
        // them, inbox before commercial. When no key matches, nothing is fetched and the texts
        // stay empty under the toolbar.
        when {
            notification != null -> onNotificationReceived(notification)
            commNotification != null -> onCommNotificationReceived(commNotification)
            extras.getString("NOTIFICATION_ID_KEY") != null ->
                mRepository.getNotification(extras.getString("NOTIFICATION_ID_KEY")!!, this)
            extras.getString("COMMERCIAL_NOTIFICATION_ID_KEY") != null ->
                mRepository.getCommercialNotification(extras.getString("COMMERCIAL_NOTIFICATION_ID_KEY")!!, this)
        }
    }

    /**
     * Called directly from onCreate on the main thread, or later by the repository. runOnUiThread
     * runs the block at once in the first case and posts it otherwise. markAsRead stays outside
     * that block and runs on the calling thread, only for an unread notification that has an id.
     */
    override fun onNotificationReceived(notification: Notification) {
        runOnUiThread {
            show(notification.title, notification.body, notification.date)
            logAnalyticsNew(AnalyticsNotifications.getParamsNotifDetailScreenView(notification), "screen_view")
        }
        if (!notification.isRead) notification.id?.let { mRepository.markAsRead(it) }
    }

    override fun onCommNotificationReceived(notification: CommercialNotification) {
        runOnUiThread {
            show(notification.title, notification.body, notification.date)
            logAnalyticsNew(AnalyticsNotifications.getParamsCommNotifDetailScreenView(notification), "screen_view")
        }
    }

    /**
     * The error code is not used; the title shows the generic error text, and the date and body
     * keep whatever they held.
     */
    override fun onNotificationError(code: Int) {
        runOnUiThread { mTitle?.setText(R.string.WIDGET_ERROR_BODY) }
    }

    override fun onCommNotificationError(code: Int) = onNotificationError(code)

    /**
     * Any null argument leaves its view empty. For example, a date of 1700000000 has 10 digits and
     * becomes 1700000000000 ms, while a 13-digit value is used as it is; PrettyTime then shows the
     * result relative to now.
     */
    private fun show(title: String?, body: String?, date: Long?) {
        mTitle?.text = title
        // The body is parsed as HTML in compact mode, so its tags become styled text rather than
        // showing literally.
        mBody?.text = body?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) }
        // Dates under 13 digits are in seconds, as in the lists.
        mDate?.text = date?.let { PrettyTime().format(Date(if (it.toString().length < 13) it * 1000L else it)) }
    }
}
