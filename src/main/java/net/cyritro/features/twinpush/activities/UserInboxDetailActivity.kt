/*
 * Shows one push inbox notification passed in the "NOTIF_DETAIL_MODE" intent extra. onCreate
 * inflates the data-bound layout, makes the toolbar's up arrow go through the back dispatcher,
 * fills the title and HTML-rendered body, then logs a screen_view analytics event. Without the
 * extra, the fields stay empty and nothing is logged.
 */
package net.cyritro.features.twinpush.activities

import android.os.Bundle
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import com.twincoders.twinpush.sdk.notifications.PushNotification
import net.cyritro.R
import net.cyritro.databinding.NotificationsTwinpushDetailActivityBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.notifications.analytics.AnalyticsNotifications

/** One notification of the push service's inbox opened (NOTIF_DETAIL_MODE: its PushNotification). */
class UserInboxDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: NotificationsTwinpushDetailActivityBinding =
            DataBindingUtil.setContentView(this, R.layout.notifications_twinpush_detail_activity)
        setSupportActionBar(binding.tbToolbarNotificationDetail)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.tbToolbarNotificationDetail.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // getSerializableExtra(String) is deprecated on newer API levels. The cast to a nullable
        // type gives null when the extra is absent instead of throwing.
        @Suppress("DEPRECATION")
        val notification = intent.getSerializableExtra("NOTIF_DETAIL_MODE") as PushNotification?
        if (notification != null) {
            binding.tvNotificationDetailTitle.text = notification.title
            // A null message leaves the body null through let. Compact HTML mode turns tags into
            // styled spans rather than showing them as text.
            binding.tvNotificationDetailBody.text =
                notification.message?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) }
            // Logged only once a notification was found, so an empty screen records no view.
            logAnalyticsNew(AnalyticsNotifications.getParamsNotifInboxDetailScreenView(notification), "screen_view")
        }
    }
}
