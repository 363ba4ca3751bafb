package app.datastore

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import ads.config.RemoteConfig
import app.tasks.SkipJob
import com.norravo.common.ads.adapter.splash.BaseSplashActivity
import com.calrinia.galnovio.screen.activity.AnimationEditActivity
import com.calrinia.galnovio.screen.activity.BackgroundActivity
import com.calrinia.galnovio.screen.activity.BackgroundImageActivity
import com.calrinia.galnovio.screen.activity.CustomPositionActivity
import com.calrinia.galnovio.screen.activity.MainActivity
import com.calrinia.galnovio.screen.activity.SettingLanguageActivity
import com.lanrivio.base.startpage.startpage.BaseStartCustomActivity
import kotlinx.coroutines.launch

class AdCallbackWrapper(
    val source: Any?,
    val kind: Int,
) : () -> Any? {

    fun computeValue(): Int =
        when (kind) {
            // The Long from RemoteConfig is narrowed with toInt, so values outside the Int range
            // wrap.
            4 -> (source as BaseSplashActivity)
                .getLayoutResId()
                .let { RemoteConfig.getInstance().getLong(it.toLong(), "splash_ads_type") }
                .toInt()
            else -> error("kind $kind has no value")
        }

    override operator fun invoke(): Any? =
        when (kind) {
            // computeValue switches on kind again; only 4 takes the splash branch.
            4 -> computeValue()
            // Kind 11 takes the skip branch of dispatchClose; every kind here returns Unit.
            else -> dispatchClose()
        }

    fun dispatchClose() {
        when (kind) {
            5 -> (source as AnimationEditActivity).also {
                it.sendDataResult()
                it.finish()
            }
            6 -> (source as BackgroundActivity).also {
                // The result is sent only when the background state was saved; finish runs either
                // way.
                if (it.stateSaveBackground) {
                    it.sendDataResult()
                }
                it.finish()
            }
            7 -> (source as BackgroundImageActivity).finish()
            8 -> (source as CustomPositionActivity).also {
                it.sendDataResult()
                it.finish()
            }
            9 -> (source as SettingLanguageActivity).also {
                it.startActivity(
                    Intent(it, MainActivity::class.java).apply {
                        // CLEAR_TASK with NEW_TASK clears the current task, so MainActivity
                        // becomes its only activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    },
                )
                it.finish()
            }
            else -> (source as BaseStartCustomActivity).also {
                // The click event is logged before the job launches; lifecycleScope cancels the
                // job if the activity is destroyed.
                it.pushActionEvent("click", "btn_skip")
                it.lifecycleScope.launch(block = SkipJob(it, null))
            }
        }
    }
}
