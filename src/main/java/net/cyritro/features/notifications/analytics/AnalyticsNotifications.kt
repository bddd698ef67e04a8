/*
 * Builds the Bundles of parameters that the notification screens hand to analytics logging.
 * Screen-view bundles carry screen name, class, scope, environment and language. Click bundles
 * carry action, recipients and item details. Every member sits in the companion object and creates
 * a new Bundle on each call or property read. Environment, language and the list-screen scope are
 * read from BaseAnalytics at that moment.
 */
package net.cyritro.features.notifications.analytics

import android.os.Bundle

import com.twincoders.twinpush.sdk.entities.InboxNotification
import com.twincoders.twinpush.sdk.notifications.PushNotification

import net.cyritro.global.models.CommercialNotification
import net.cyritro.global.models.Notification
import net.cyritro.utils.global.BaseAnalytics

class AnalyticsNotifications : BaseAnalytics() {
    companion object{

        /**
         * Reports the same screen_name as getParamsNotifDetailScreenView, so a push-sourced detail
         * view and a fetched detail view are logged as one screen. Scope is fixed to "private"
         * instead of being read from BaseAnalytics.scope.
         */
        fun getParamsNotifInboxDetailScreenView(pushNotification: PushNotification): Bundle {
            val bundle = Bundle()
            bundle.putString("screen_name", "/notificaciones/mi bandeja/detalle")
            bundle.putString("screen_class", "notificaciones")
            bundle.putString("item_id", pushNotification.id.toString())
            bundle.putString("item_name", pushNotification.title)
            bundle.putString("scope", "private")
            bundle.putString("environment", BaseAnalytics.environment)
            bundle.putString("event_language", BaseAnalytics.language)

            return bundle
        }

        /**
         * Recomputed on every read, so it picks up the current BaseAnalytics.scope, environment
         * and language.
         */
        val paramsShowNotifications: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("screen_name", "/notificaciones/mi bandeja")
                bundle.putString("screen_class", "notificaciones")
                bundle.putString("scope", BaseAnalytics.scope)
                bundle.putString("environment", BaseAnalytics.environment)
                bundle.putString("event_language", BaseAnalytics.language)
                return bundle
            }

        /**
         * Holds only an action, with no screen or item fields.
         */
        val paramsOpenNotifications: Bundle
            get() = Bundle().apply {
                putString("action", "abrir buzon notificaciones")
            }

        /**
         * Accepts null at any level. The string template turns a missing id into the text "null",
         * while item_name stores an actual null. For example, a null argument gives item_id =
         * "null" and item_name = null.
         */
        fun getParamsClickNotification(notification: InboxNotification?): Bundle {
            val bundle = Bundle()
            bundle.putString("item_id", "${notification?.notification?.id}")
            bundle.putString("item_name", notification?.notification?.title)
            bundle.putString("recipients", "notificaciones")
            bundle.putString("action", "abrir notificacion buzon")
            return bundle
        }

        /**
         * Used by NotificationsActivity's back arrow together with the "event_click" event name.
         */
        val paramsClickBack: Bundle
            get() = Bundle().apply {
                putString("action", "volver atras")
                putString("recipients", "notificaciones")
            }

        /**
         * Same recipients as paramsClickBack, but the action names a return to the commercial
         * inbox.
         */
        val paramsClickBackToInbox: Bundle
            get() = Bundle().apply {
                putString("action", "volver al buzon comercial")
                putString("recipients", "notificaciones")
            }

        ///////////////////////////////////////////////////////////////////
        ///////////////Paramas of Comervcial Notifications ///////////////
        ///////////////////////////////////////////////////////////////////

        val paramsShowCommercialNotifications: Bundle
            get() {
                // Mirrors paramsShowNotifications for the benefits list screen. Only screen_name
                // differs.
                val bundle = Bundle()
                bundle.putString("screen_name", "/notificaciones/mis beneficios")
                bundle.putString("screen_class", "notificaciones")
                bundle.putString("scope", BaseAnalytics.scope)
                bundle.putString("environment", BaseAnalytics.environment)
                bundle.putString("event_language", BaseAnalytics.language)
                return bundle
            }

        /**
         * Handles null the same way as getParamsClickNotification. A null argument yields item_id
         * "null" and a null item_name.
         */
        fun getParamsClickCommercialNotif(commercialNotification: CommercialNotification?): Bundle {
            val bundle = Bundle()
            bundle.putString("item_id", "${commercialNotification?.id}")
            bundle.putString("item_name", commercialNotification?.title)
            bundle.putString("recipients", "notificaciones")
            bundle.putString("action", "abrir notificacion comercial buzon")
            return bundle
        }

        /**
         * The argument is non-null, but the id still goes through a template, so a null id would
         * be stored as "null". Scope is fixed to "private", as in the other detail views.
         */
        fun getParamsCommNotifDetailScreenView(commNotification: CommercialNotification): Bundle {
            val bundle = Bundle()
            bundle.putString("screen_name", "/notificaciones/mis beneficios/detalle")
            bundle.putString("screen_class", "notificaciones")
            bundle.putString("item_id", "${commNotification.id}")
            bundle.putString("item_name", commNotification.title)
            bundle.putString("scope", "private")
            bundle.putString("environment", BaseAnalytics.environment)
            bundle.putString("event_language", BaseAnalytics.language)
            return bundle
        }

        /**
         * Builds the same set of keys as the push-based detail bundle, taking its values from a
         * Notification model.
         */
        fun getParamsNotifDetailScreenView(notification: Notification): Bundle {
            val bundle = Bundle()
            bundle.putString("screen_name", "/notificaciones/mi bandeja/detalle")
            bundle.putString("screen_class", "notificaciones")
            bundle.putString("item_id", "${notification.id}")
            bundle.putString("item_name", notification.title)
            bundle.putString("scope", "private")
            bundle.putString("environment", BaseAnalytics.environment)
            bundle.putString("event_language", BaseAnalytics.language)
            return bundle
        }
    }


}
