/*
 * Shows a "general" push with only a title and a body in its own layout; the toolbar's up arrow
 * simply goes back. The single NOTIFICATION_GENERAL_KEY extra is read first as a Parcelable and,
 * only when that is absent, as a Serializable.
 */
package net.cyritro.features.notifications.activities.view

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import com.twincoders.twinpush.sdk.notifications.PushNotification
import net.cyritro.R
import net.cyritro.databinding.NotificationsGeneralDetailFragmentBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.global.models.FirebaseNotification

/**
 * A "general" push opened: its title and text, from NOTIFICATION_GENERAL_KEY (a FirebaseNotification,
 * or a TwinPush PushNotification).
 */
class NotificationGeneralActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: NotificationsGeneralDetailFragmentBinding =
            DataBindingUtil.setContentView(this, R.layout.notifications_general_detail_fragment)
        setSupportActionBar(binding.tbToolbarNotificationDetail)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.tbToolbarNotificationDetail.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Without extras, the screen keeps its toolbar and empty texts.
        val extras = intent.extras ?: return
        val firebase = BundleCompat.getParcelable(extras, "NOTIFICATION_GENERAL_KEY", FirebaseNotification::class.java)
        @Suppress("DEPRECATION")
        val push = if (firebase == null) extras.getSerializable("NOTIFICATION_GENERAL_KEY") as PushNotification? else null
        // The Firebase fields win. A TwinPush object supplies its title and its message as the
        // body.
        binding.tvNotificationDetailTitle.text = firebase?.title ?: push?.title
        binding.tvNotificationDetailBody.text = firebase?.alert ?: push?.message
    }
}
