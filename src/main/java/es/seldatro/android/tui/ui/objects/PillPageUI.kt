/*
 * Mutable pill page: title, Base64 image, HTML content and a labelled link.
 */
package es.seldatro.android.tui.ui.objects

class PillPageUI(
    var pageId: Int?, var title: String?, var image: String?, var content: String?, var link: String?,
    var textLink: String?
)
