/*
 * Builds the parameter Bundles that the promotions screens hand to analytics logging, one factory
 * function per tracked event, each returning a fresh Bundle with no shared state between calls.
 * Two shapes recur: screen-view bundles carry screen_name and screen_class plus the scope,
 * environment and event_language context values, while interaction bundles carry an action text
 * and recipients set to "ventajas". Functions that describe a single promotion add the same item
 * fields (id, title, category list, commercial category, product and subproduct). A single private
 * helper flattens the category list, so every event formats it the same way.
 */
package net.cyritro.features.promotions.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import net.cyritro.global.models.Promotion
import net.cyritro.libuniversiacore.ChipView
import net.cyritro.utils.global.BaseAnalytics

/**
 * Holds no instance state; every function sits in the companion object, so callers invoke them on
 * the class name. The unqualified scope, environment and language values are read at each call, so
 * a bundle reflects whatever they hold at that moment.
 */
class AnalyticsPromotions : BaseAnalytics() {

    companion object {

        /**
         * Screen view for the privacy policy. The flag picks which of two screen paths is
         * reported: the notifications path when true and the promotions path when false.
         */
        fun getParamsShowDisclaimer(isShownNotifsFragment: Boolean): Bundle {
            val bundle = Bundle()
            if (isShownNotifsFragment) {
                bundle.putString(
                    "screen_name",
                    "/notificaciones/mis beneficios/privacidad/politica de privacidad"
                )
            } else {
                bundle.putString("screen_name", "/ventajas/privacidad/politica de privacidad de ventajas")
            }
            // Written after the branch, so both screen paths report the same "privacidad" class.
            bundle.putString("screen_class", "privacidad")

            // In this file these three context keys appear only on screen-view bundles;
            // interaction bundles such as the ones below leave them out.
            bundle.putString("scope", scope)
            bundle.putString("environment", environment)
            bundle.putString("event_language", language)

            return bundle
        }

        /**
         * Fixed interaction event: a two-entry bundle whose action text marks entry from the
         * widget, as opposed to the home entry built by getParamsOpenPromotions.
         */
        fun getParamsSeeMorePromotions(): Bundle {
            return bundleOf(
                "action" to "abrir acceso ventajas widget",
                "recipients" to "ventajas"
            )
        }

        fun getParamsOpenPromotions(): Bundle {
            return bundleOf(
                "action" to "abrir acceso ventajas home",
                "recipients" to "ventajas"
            )
        }

        /**
         * Cancel and accept of the conditions explanation differ only in the action text, so a
         * report can tell the two outcomes apart by that key alone.
         */
        fun getParamsCancelExplanation(): Bundle {
            return bundleOf(
                "action" to "cerrar condiciones de ventajas",
                "recipients" to "ventajas"
            )
        }

        fun getParamsAcceptExplanation(): Bundle {
            return bundleOf(
                "action" to "ver y aceptar condiciones de ventajas",
                "recipients" to "ventajas"
            )
        }

        fun getParamsClosePromotions(): Bundle {
            return bundleOf(
                "action" to "atras ventajas",
                "recipients" to "ventajas"
            )
        }

        /**
         * Built with bundleOf and then extended with putString, which works because bundleOf
         * returns an ordinary mutable Bundle.
         */
        fun getParamsPromotionsScreenView(): Bundle {
            val bundle = bundleOf(
                "screen_name" to "/ventajas",
                "screen_class" to "ventajas"
            )

            bundle.putString("environment", environment)
            bundle.putString("event_language", language)
            bundle.putString("scope", scope)

            return bundle
        }

        /**
         * Uses the same flag as getParamsShowDisclaimer: true reports closing the notifications
         * variant of the privacy policy, false the general one. Recipients is set after the
         * branch, so both cases carry it.
         */
        fun getParamsCloseDisclaimer(isShownNotifsFragment: Boolean): Bundle {
            val bundle = Bundle()

            if (isShownNotifsFragment) {
                bundle.putString("action", "cerrar politica de privacidad de notificaciones de ventajas")
            } else {
                bundle.putString("action", "cerrar politica de privacidad de ventajas")
            }

            bundle.putString("recipients", "ventajas")

            return bundle
        }

        /**
         * Same branching as getParamsCloseDisclaimer with acceptance wording, so an accept event
         * pairs with the screen path chosen by the same flag value in getParamsShowDisclaimer.
         */
        fun getParamsAcceptDisclaimer(isShownNotifsFragment: Boolean): Bundle {
            val bundle = Bundle()

            if (isShownNotifsFragment) {
                bundle.putString("action", "acepto la politica de privacidad de notificaciones de ventajas")
            } else {
                bundle.putString("action", "acepto la politica de privacidad de ventajas")
            }

            bundle.putString("recipients", "ventajas")

            return bundle
        }

        fun getParamsShowDisclaimerExplanation(): Bundle {
            val bundle = bundleOf(
                "screen_name" to "/ventajas/privacidad",
                "screen_class" to "privacidad"
            )

            bundle.putString("scope", scope)
            bundle.putString("environment", environment)
            bundle.putString("event_language", language)

            return bundle
        }

        fun getParamsClosePromoDetail(): Bundle {
            return bundleOf(
                "action" to "atras detalle ventaja",
                "recipients" to "ventajas"
            )
        }

        fun getParamsOpenCommercialNotifs(): Bundle {
            return bundleOf(
                "action" to "abrir buzon notificaciones ventajas",
                "recipients" to "ventajas"
            )
        }

        /**
         * Push-open event. The notification id, name and target are required. Content id,
         * commercial category, product and subproduct may be null, in which case putString stores
         * a null value under the key rather than leaving the key out.
         */
        fun getParamsCommercialPushNotification(
            notifIdentifier: String,
            notifName: String,
            contentIdentifier: String?,
            target: String,
            commercialCategory: String?,
            product: String?,
            subproduct: String?
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("item_id_push", notifIdentifier)
            bundle.putString("item_name_push", notifName)
            // Links the push to a promotion's content id when one is supplied.
            bundle.putString("item_id_promotion", contentIdentifier)
            bundle.putString("action", "abrir notificacion push")
            bundle.putString("notification_target", target)
            bundle.putString("recipients", "ventajas")
            bundle.putString("commercialCategory", commercialCategory)
            bundle.putString("product", product)
            bundle.putString("subproduct", subproduct)

            return bundle
        }

        /**
         * Screen view whose path sits under the notifications branch, one level above the path
         * getParamsShowDisclaimer reports when its flag is true.
         */
        fun getParamsShowNotSubscribed(): Bundle {
            val bundle = bundleOf(
                "screen_name" to "/notificaciones/mis beneficios/privacidad",
                "screen_class" to "privacidad"
            )

            bundle.putString("scope", scope)
            bundle.putString("environment", environment)
            bundle.putString("event_language", language)

            return bundle
        }

        /**
         * Category filter tap. item_name is the chip's displayed text and item_category is the
         * string form of the chip's tag, so whatever object is set as the tag decides the reported
         * category value.
         */
        fun getParamsFilterChipClicked(chipView: ChipView): Bundle {
            val bundle = Bundle()
            bundle.putString("action", "filtro de categorias")
            bundle.putString("item_name", chipView.getChipText())
            bundle.putString("item_category", chipView.tag.toString())
            bundle.putString("recipients", "ventajas")

            return bundle
        }

        /**
         * Tap on a promotion in the list. A null promotion still yields a complete bundle: item_id
         * becomes the text "null" because toString on a null receiver returns that, item_category
         * becomes an empty string, and the remaining item keys hold null values.
         */
        fun getParamsClickListPromoItem(promo: Promotion?): Bundle {

            val bundle = Bundle()
            bundle.putString("item_category", getCategoriesAsStringJsonArray(promo))
            bundle.putString("item_id", promo?.id.toString())
            bundle.putString("item_name", promo?.title)
            bundle.putString("commercialCategory", promo?.commercialCategory)
            bundle.putString("product", promo?.product)
            bundle.putString("subproduct", promo?.subproduct)
            bundle.putString("recipients", "ventajas")
            bundle.putString("action", "abrir ventaja listado")

            return bundle
        }

        /**
         * Detail screen view combining the screen-view shape with the promotion item fields, so it
         * carries both the context keys and the promotion's identity. A null promotion is handled
         * as in getParamsClickListPromoItem.
         */
        fun getParamsPromoDetailScreenView(promo: Promotion?): Bundle {
            val bundle = bundleOf(
                "screen_name" to "/ventajas/detalle",
                "screen_class" to "ventajas"
            )
            bundle.putString("item_category", getCategoriesAsStringJsonArray(promo))
            bundle.putString("item_id", promo?.id.toString())
            bundle.putString("item_name", promo?.title)
            bundle.putString("commercialCategory", promo?.commercialCategory)
            bundle.putString("product", promo?.product)
            bundle.putString("subproduct", promo?.subproduct)
            bundle.putString("scope", scope)
            bundle.putString("environment", environment)
            bundle.putString("event_language", language)

            return bundle
        }

        /**
         * Featured-carousel open. It takes a non-null Promotion, so the fields are read directly
         * without safe calls; otherwise it matches getParamsClickListPromoItem except for its
         * action text.
         */
        fun getParamsOpenCarrouselPromo(promo: Promotion): Bundle {

            val bundle = Bundle()
            bundle.putString("item_category", getCategoriesAsStringJsonArray(promo))
            bundle.putString("item_id", promo.id.toString())
            bundle.putString("item_name", promo.title)
            bundle.putString("commercialCategory", promo.commercialCategory)
            bundle.putString("product", promo.product)
            bundle.putString("subproduct", promo.subproduct)
            bundle.putString("recipients", "ventajas")
            bundle.putString("action", "abrir ventaja destacada")

            return bundle
        }

        /**
         * Super promo screen view built from an empty Bundle rather than bundleOf. The result has
         * the same screen and context keys as the other screen views, plus the item fields.
         */
        fun getParamsShowSuperPromo(superPromo: Promotion): Bundle {
            val bundle = Bundle()
            bundle.putString("screen_name", "/ventajas/superpromo")
            bundle.putString("screen_class", "ventajas")

            bundle.putString("item_category", getCategoriesAsStringJsonArray(superPromo))
            bundle.putString("item_id", superPromo.id.toString())
            bundle.putString("item_name", superPromo.title)
            bundle.putString("commercialCategory", superPromo.commercialCategory)
            bundle.putString("product", superPromo.product)
            bundle.putString("subproduct", superPromo.subproduct)

            bundle.putString("scope", scope)
            bundle.putString("environment", environment)
            bundle.putString("event_language", language)

            return bundle
        }

        /**
         * This open event and the close event below share the item fields and differ only in their
         * action text, so opens and dismissals of the same item_id can be compared.
         */
        fun getParamsOpenSuperPromo(superPromo: Promotion): Bundle {
            val bundle = Bundle()
            bundle.putString("action", "abrir superpromo")

            bundle.putString("item_category", getCategoriesAsStringJsonArray(superPromo))
            bundle.putString("item_id", superPromo.id.toString())
            bundle.putString("item_name", superPromo.title)
            bundle.putString("commercialCategory", superPromo.commercialCategory)
            bundle.putString("product", superPromo.product)
            bundle.putString("subproduct", superPromo.subproduct)
            bundle.putString("recipients", "ventajas")

            return bundle
        }

        fun getParamsCloseSuperPromo(superPromo: Promotion): Bundle {
            val bundle = Bundle()
            bundle.putString("action", "cerrar superpromo")

            bundle.putString("item_category", getCategoriesAsStringJsonArray(superPromo))
            bundle.putString("item_id", superPromo.id.toString())
            bundle.putString("item_name", superPromo.title)
            bundle.putString("commercialCategory", superPromo.commercialCategory)
            bundle.putString("product", superPromo.product)
            bundle.putString("subproduct", superPromo.subproduct)
            bundle.putString("recipients", "ventajas")

            return bundle
        }

        fun getParamsSeeUnicash(): Bundle {
            return bundleOf(
                "action" to "abrir unicash",
                "recipients" to "ventajas"
            )
        }

        /**
         * Carousel open. The flag chooses the action text (the related-promotions carousel when
         * true, the home carousel when false), and the item fields follow the nullable-promotion
         * rules of getParamsClickListPromoItem.
         */
        fun getParamsSeeRelatedPromotionFromWidget(
            relatedPromotions: Boolean,
            promo: Promotion?
        ): Bundle {
            val bundle = Bundle()
            if (relatedPromotions) {
                bundle.putString("action", "abrir ventaja carrusel relacionadas")
            } else {
                bundle.putString("action", "abrir ventaja carrusel home")
            }
            bundle.putString("item_category", getCategoriesAsStringJsonArray(promo))
            bundle.putString("item_id", promo?.id.toString())
            bundle.putString("item_name", promo?.title)
            bundle.putString("commercialCategory", promo?.commercialCategory)
            bundle.putString("product", promo?.product)
            bundle.putString("subproduct", promo?.subproduct)
            bundle.putString("recipients", "ventajas")

            return bundle
        }

        fun getParamsSubscribeToBenefits(): Bundle {
            return bundleOf("action" to "ver y suscribirte a beneficios", "recipients" to "ventajas")
        }

        /**
         * Promotion button tap, identified by link_text and link_url alongside the item fields.
         * This bundle has no action key.
         */
        fun getParamsPromoButtonClicked(
            buttonUrl: String,
            buttonText: String,
            promo: Promotion?
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("item_category", getCategoriesAsStringJsonArray(promo))
            bundle.putString("item_id", promo?.id.toString())
            bundle.putString("item_name", promo?.title)
            bundle.putString("commercialCategory", promo?.commercialCategory)
            bundle.putString("product", promo?.product)
            bundle.putString("subproduct", promo?.subproduct)
            bundle.putString("link_text", buttonText)
            bundle.putString("link_url", buttonUrl)
            bundle.putString("recipients", "ventajas")

            return bundle
        }

        /**
         * Share event: starts from bundleOf with the action and is then filled like the other
         * promotion events.
         */
        fun getParamsPromoDetailShare(promo: Promotion?): Bundle {
            val bundle = bundleOf("action" to "compartir ventaja")
            bundle.putString("item_category", getCategoriesAsStringJsonArray(promo))
            bundle.putString("item_id", promo?.id.toString())
            bundle.putString("item_name", promo?.title)
            bundle.putString("commercialCategory", promo?.commercialCategory)
            bundle.putString("product", promo?.product)
            bundle.putString("subproduct", promo?.subproduct)
            bundle.putString("recipients", "ventajas")

            return bundle
        }

        /**
         * Formats category ids as a bracketed list using joinToString's default ", " separator;
         * for example, ids 3 and 7 give "[3, 7]" and a single id 5 gives "[5]". It returns an
         * empty string, not "[]", when the promotion is null, its id list is null, or the list is
         * empty.
         */
        private fun getCategoriesAsStringJsonArray(promotion: Promotion?): String {
            // Comparing with true folds both the null-promotion case and the null-list case into
            // the else branch along with the empty list.
            return if (promotion?.promotionsCategoriesIds?.isNotEmpty() == true) {
                "[" + promotion.promotionsCategoriesIds?.joinToString() + "]"
            } else ""
        }
    }
}
