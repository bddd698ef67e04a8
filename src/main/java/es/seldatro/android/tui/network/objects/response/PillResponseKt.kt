/*
 * Copies a pill response into a PillEntity, rebuilding its page list inside the entity's
 * PillPageList wrapper.
 */
@file:JvmName("PillResponseKt")

package es.seldatro.android.tui.network.objects.response

import es.seldatro.android.tui.network.objects.PillPage
import es.seldatro.android.tui.room.objects.PillEntity
import java.util.ArrayList

fun PillResponse.toPillDao(): PillEntity {
    val pillEntity = PillEntity()
    pillEntity.pillId = this.pillId
    pillEntity.title = this.title
    pillEntity.icon = this.icon
    pillEntity.iconColor = this.iconColor
    pillEntity.context = this.context
    // An absent list stays null, while an empty list gives a wrapper holding an empty list, so the
    // two cases stay apart.
    if (this.pillPageList != null) {
        val pillPageList = PillEntity.PillPageList()
        val lstPage = ArrayList<PillPage>()
        for (pillPage in this.pillPageList!!) {
            // Each page is copied field by field into a new PillPage, so the entity holds no page
            // objects from the response, and order is kept.
            val page = PillPage()
            page.pageId = pillPage.pageId
            page.title = pillPage.title
            page.image = pillPage.image
            page.content = pillPage.content
            page.link = pillPage.link
            page.textLink = pillPage.textLink
            lstPage.add(page)
        }
        pillPageList.pillPageList = lstPage
        pillEntity.pillPageList = pillPageList
    } else {
        pillEntity.pillPageList = null
    }

    return pillEntity
}
