/*
 * Tests three time rules: when stamina counts as full and how many seconds remain until it is, how
 * often the review prompt is offered and when it stops, and when an interstitial ad may show. The
 * review and ad rules run against real cache-backed repositories on a plain Android Application
 * chosen through @Config, so the app's own Application class is not used.
 */
package com.abc.kamacho2.domain.model

import com.abc.kamacho2.data.cache.AdCacheImpl
import com.abc.kamacho2.data.cache.ReviewCacheImpl
import com.abc.kamacho2.data.repository.ad.AdDataRepositoryImpl
import com.abc.kamacho2.data.repository.review.ReviewDataRepositoryImpl
import com.abc.kamacho2.domain.model.mydata.Stamina
import com.abc.kamacho2.domain.model.remoteconfig.RemoteConfigValue
import com.abc.kamacho2.domain.repository.remoteconfig.RemoteConfigApiRepository
import com.abc.kamacho2.domain.usecase.ad.SaveLastInterstitialAdShowTimeUseCaseImpl
import com.abc.kamacho2.domain.usecase.ad.ShouldShowInterstitialAdUseCaseImpl
import com.abc.kamacho2.domain.usecase.review.FinishReviewUseCaseImpl
import com.abc.kamacho2.domain.usecase.review.SaveLastShowReviewTimeUseCaseImpl
import com.abc.kamacho2.domain.usecase.review.ShouldShowReviewUseCaseImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimingRulesTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Times here are in seconds, the same unit the save use cases are given below.
     */
    private val now = System.currentTimeMillis() / 1000

    @Test
    fun staminaIsMaxWhenFullAndRecoversOnePointPerInterval() {
        assertTrue(Stamina(10, 10, 0, 60).isMax)
        assertFalse(Stamina(9, 10, 20, 60).isMax)
        // the next point in 20 s, then one more every 60 s
        assertEquals(20, Stamina(9, 10, 20, 60).timeToRecoveryMax)
        // Worked example: 10 − 7 = 3 points are missing. The first point comes in 20 s and the
        // other two take 60 s each, so 20 + 2 × 60 = 140.
        assertEquals(2 * 60 + 20, Stamina(7, 10, 20, 60).timeToRecoveryMax)
    }

    @Test
    fun reviewIsOfferedTwoDaysAfterTheLastUntilFinished() {
        val repository = ReviewDataRepositoryImpl(ReviewCacheImpl(context))
        val shouldShow = ShouldShowReviewUseCaseImpl(repository)
        // With no time saved yet, the review is offered.
        assertTrue(shouldShow())
        // 100 s short of two days, so the review is not offered yet.
        SaveLastShowReviewTimeUseCaseImpl(repository)(now - 2 * 24 * 60 * 60 + 100)
        assertFalse(shouldShow())
        // Exactly two days counts as due. The use case reads the clock after now was taken, so
        // elapsed time only adds to the gap.
        SaveLastShowReviewTimeUseCaseImpl(repository)(now - 2 * 24 * 60 * 60)
        assertTrue(shouldShow())
        // Once finished, the review stays off whatever time has passed.
        FinishReviewUseCaseImpl(repository)()
        assertFalse(shouldShow())
    }

    @Test
    fun interstitialNeedsTheRemoteFlagAndTheRemoteInterval() {
        var show = false
        val remoteConfig = object : RemoteConfigApiRepository {
            override suspend fun fetch() {}
            // True only for ShowInterstitial and only while show is set, so the test can switch
            // the remote flag partway through.
            override fun getBoolean(key: RemoteConfigValue) = key == RemoteConfigValue.ShowInterstitial && show
            // The interval is 600 s. Every other integer key reads 0.
            override fun getInt(key: RemoteConfigValue) = if (key == RemoteConfigValue.InterstitialInterval) 600 else 0
            override fun getLong(key: RemoteConfigValue) = getInt(key).toLong()
            override fun getString(key: RemoteConfigValue) = ""
        }
        // Registers the same fake in a fresh Koin context. stopKoin in finally clears that context
        // even when an assertion fails, so a later test can start its own.
        startKoin { modules(listOf(module { single<RemoteConfigApiRepository> { remoteConfig } })) }
        try {
            val repository = AdDataRepositoryImpl(AdCacheImpl(context))
            val shouldShow = ShouldShowInterstitialAdUseCaseImpl(repository, remoteConfig)
            // With the flag off, no ad is shown even though none has been shown before.
            assertFalse(shouldShow())
            show = true
            assertTrue(shouldShow())
            // 500 s ago is inside the 600 s interval, so no ad yet.
            SaveLastInterstitialAdShowTimeUseCaseImpl(repository)(now - 500)
            assertFalse(shouldShow())
            // At exactly 600 s the ad is due again.
            SaveLastInterstitialAdShowTimeUseCaseImpl(repository)(now - 600)
            assertTrue(shouldShow())
        } finally {
            stopKoin()
        }
    }
}
