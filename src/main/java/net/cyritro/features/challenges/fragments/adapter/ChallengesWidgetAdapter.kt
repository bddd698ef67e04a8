package net.cyritro.features.challenges.fragments.adapter

import android.content.Context
import net.cyritro.features.challenges.fragments.listener.IChallengesClickListener
import net.cyritro.features.dashboard.activities.widgets.WidgetItemsAdapter
import net.cyritro.global.models.Challenge
import net.cyritro.network.responses.ChallengesResponse

/** The challenges widget's items, leaving out the challenge being shown (excluded). */
class ChallengesWidgetAdapter(context: Context?, challenges: ChallengesResponse, excluded: Challenge?,
                              listener: IChallengesClickListener) :
    WidgetItemsAdapter<Challenge>(challenges.mChallengesList.filter { it.id != excluded?.id }.toMutableList(),
        { if (it.participated) "${it.title} ✓" else it.title }, { listener.onClickChallenge(it) }) {

    /** Marks the challenge as taken part in and redraws its row. */
    fun updateChallengeParticipated(challenge: Challenge?) {
        val position = items.indexOfFirst { it.id == challenge?.id }
        if (position >= 0) {
            items[position].participated = true
            notifyItemChanged(position)
        }
    }
}
