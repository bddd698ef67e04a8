/*
 * Supplies ready-made analytics parameter bundles for the onboarding screens and actions, all kept
 * in the companion so they are used without an instance. Each property getter builds a new Bundle
 * on every read, so a caller can change the one it gets without affecting later reads. The
 * functions add values from the caller to fixed keys, and some keys are included only when a value
 * is present.
 */
package net.cyritro.features.onboardbiometrics.analytics

import android.os.Bundle

import androidx.core.os.bundleOf

import net.cyritro.utils.global.BaseAnalytics

@Suppress("unused")
class AnalyticsOnboard() : BaseAnalytics() {

    companion object {
        /**
         * Using a getter rather than a stored val means a new Bundle is built on each access.
         */
        val paramsInitScreenView: Bundle
            get() = bundleOf(
                "screen_name" to "/onboarding/paso1/bienvenida",
                "screen_class" to "onboarding"
            )


        // Sign up

        val paramsCloseTerms: Bundle
            get() = bundleOf(
                "action" to "cancel t&c"
            )

        val paramsSignUpScreenView: Bundle
            get() = bundleOf(
                "screen_name" to "/onboarding/paso2/terminos-y-condiciones",
                "screen_class" to "onboarding"
            )

        val paramsSignUp: Bundle
            get() = bundleOf(
                "action" to "registration"
            )

        /**
         * Shares analyticsNext with paramsNextTuiFinal, so the two always hold the same action
         * value.
         */
        val paramsNextOnboardInit: Bundle
            get() = analyticsNext()


        // Tui

        val paramsCloseTuiInit: Bundle
            get() = bundleOf(
                "action" to "back"
            )

        val paramsMaybeLaterTuiInit: Bundle
            get() = bundleOf(
                "action" to "exit"
            )

        val paramsTuiFinalScreenView: Bundle
            get() = bundleOf(
                "screen_name" to "/onboarding/paso8/foto-carnet",
                "screen_class" to "onboarding"
            )

        val paramsNextTuiFinal: Bundle
            get() = analyticsNext()

        /**
         * The BaseAnalytics values are read each time the getter runs, so the bundle reflects
         * their current values rather than those at class load.
         */
        val paramsResultScreenView: Bundle
            get() = bundleOf(
                "screen_name" to "/onboarding/paso9/confirmacion",
                "screen_class" to "onboarding",
                "scope" to BaseAnalytics.scope,
                "environment" to BaseAnalytics.environment,
                "event_language" to BaseAnalytics.language
            )

        val paramsCloseResult: Bundle
            get() = bundleOf(
                "action" to "close"
            )

        fun getParamsTuiWantIt(
            idPromotion: Int?,
            promotionTitle: String?,
            commercialCategory: String?,
            product: String?,
            subProduct: String?
        ): Bundle {
            // Because toString() is called on a nullable Int, a null id is stored as the text
            // "null", while 42 becomes "42".
            return bundleOf(
                "action" to "Lo quiero",
                "item_id" to idPromotion.toString(),
                "item_name" to promotionTitle,
                "recipients" to "ventajas"
            ).apply {
                // Each optional key is added only for a non-null, non-empty value. For example,
                // commercialCategory "" with product "x" adds only "product". The last key is
                // spelled "subproduct".
                if (!commercialCategory.isNullOrEmpty()) putString("commercialCategory", commercialCategory)
                if (!product.isNullOrEmpty()) putString("product", product)
                if (!subProduct.isNullOrEmpty()) putString("subproduct", subProduct)
            }
        }

        fun getParamsOnboardAmazon(errorMsg: String?): Bundle{
            // putString accepts a null, so error_message is always present, even when errorMsg is
            // null.
            return Bundle().apply {
                putString("error_field", "cyritro")
                putString("error_message", errorMsg)
                putString("form_id", "n/a")
                putString("form_name", "onboarding amazon")
            }
        }

        /**
         * Uses the same four keys as getParamsOnboardAmazon. Only the error_field and form_name
         * values differ.
         */
        fun getParamsErrorTalento(errorMsg: String?): Bundle{
            return bundleOf(
                "error_field" to "talento",
                "error_message" to errorMsg
            ).apply {
                putString("form_id", "n/a")
                putString("form_name", "onboarding talento")
            }
        }

        val paramsOpenCamera: Bundle
            get() = bundleOf(
                "action" to "camera"
            )

        val paramsOpenGallery: Bundle
            get() = bundleOf(
                "action" to "galery"
            )


        // Aux

        private fun analyticsNext(): Bundle {
            // A private helper, so only the two "next" properties in this companion produce this
            // bundle.
            return bundleOf(
                "action" to "next"
            )
        }
    }
}
