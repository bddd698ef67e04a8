package net.cyritro.features.challenges.fragments.mvvm

/** Posted (sticky) when the user takes part in a challenge. */
class ChallengeParticipateEvent(val mChallengeId: Int)
