package net.cyritro.features.challenges.fragments.listener

import net.cyritro.global.models.Challenge

/** Told when a challenge is tapped. */
interface IChallengesClickListener {
    fun onClickChallenge(mChallenge: Challenge?)
}
