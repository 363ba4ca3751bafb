/*
 * Runs as a suspend function value taking a coroutine scope: invoke calls getAdSlot and then
 * onAdReady on the held activity, in that order, so onAdReady starts only after getAdSlot has
 * returned.
 */
package app.tasks

import com.lanrivio.base.startpage.startpage.BaseStartCustomActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Skip on the start theme step: waits for the step's ad slot, then continues as after Done,
 * without a new choice. The second argument is the completion of a started coroutine; the
 * launch passes none.
 */
class SkipJob(
    private val activity: BaseStartCustomActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getAdSlot()
        activity.onAdReady()
    }
}
