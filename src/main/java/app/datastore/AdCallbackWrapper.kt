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
// Imports of the library kinds below (copies of library internals, not app code): not compiled.
/*
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.savedStateHandlesVM
import app.net.SecureConnection
import app.query.SharedQueryHelper
import app.ref.RefHolder
import app.serialization.ContextualDescriptor
import app.serialization.DescriptorImpl
import app.serialization.PolymorphicDescriptorKind
import app.serialization.PolymorphicTypeSerializer
import app.serialization.buildDescriptor
import app.serialization.descriptorHashCode
import app.sqlite.DatabaseOpenHelper
import app.sqlite.SQLiteHelperProvider
import com.bumptech.glide.ArrayHelpers
import com.google.firebase.sessions.settings.SettingsCache
import java.io.File
import java.security.cert.X509Certificate
*/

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
                .let { RemoteConfig.getInstance().getLong(it, "splash_ads_type") }
                .toInt()
            // Library kind 15 (a copy of kotlinx.serialization internals, not app code): not compiled.
            /*
            else -> (source as DescriptorImpl).let {
                descriptorHashCode(it, it.typeParameterDescriptors)
            }
            */
            else -> error("kind $kind has no value")
        }

    override operator fun invoke(): Any? =
        when (kind) {
            // Library kinds 0–3 (copies of DataStore/lifecycle/Room/SQLite internals, not app code): not compiled.
            /*
            0 -> {
                val source = source as NightShiftUpdater
                val originalPath = (source.produceFile)()
                // The absolute path is the registry key, so a relative path and its absolute form
                // count as one file.
                val absolutePath = originalPath.absolutePath

                // The lock makes the check and the add one step, so two stores racing on one path
                // cannot both register.
                synchronized(NightShiftUpdater.activeFilesLock) {
                    if (!NightShiftUpdater.activeFiles.add(absolutePath)) {
                        error(
                            "There are multiple DataStores active for the same file: $originalPath. You " +
                                "should either maintain your DataStore as a singleton or confirm that " +
                                "there is no two DataStore's active on the same file (by confirming that " +
                                "the scope is cancelled).",
                        )
                    }
                }

                originalPath
            }
            1 -> (source as ViewModelStoreOwner).savedStateHandlesVM
            2 -> (source as SharedQueryHelper).compute()
            3 -> {
                val factory = source as SQLiteHelperProvider
                // The no-backup directory is used only when a name exists and useNoBackupDirectory
                // is set, which the !! below relies on.
                val openHelper = if (factory.name == null || !factory.useNoBackupDirectory) {
                    DatabaseOpenHelper(
                        factory.context,
                        factory.name,
                        RefHolder(null, 24),
                        factory.callback,
                        factory.allowDataLossOnRecovery,
                    )
                } else {
                    val context = factory.context
                    val parentFile = File(context.noBackupFilesDir, factory.name!!)
                    DatabaseOpenHelper(
                        factory.context,
                        parentFile.absolutePath,
                        RefHolder(null, 24),
                        factory.callback,
                        factory.allowDataLossOnRecovery,
                    )
                }
                // Applies to both branches, after the helper is built.
                openHelper.setWriteAheadLoggingEnabled(factory.writeAheadLoggingEnabled)
                openHelper
            }
            */
            // computeValue switches on kind again; only 4 takes the splash branch.
            4, 15 -> computeValue()
            // Kind 11 takes the skip branch of dispatchClose; every kind here returns Unit.
            5, 6, 7, 8, 9, 11 -> dispatchClose()
            // Library kinds 12 and up (copies of Firebase/kotlinx.serialization/OkHttp internals, not app code): not compiled.
            /*
            12 -> SettingsCache((source as SettingsDataStore))
            13 -> ArrayHelpers.convert(source as Array<Any?>)
            14 -> {
                val encoder = source as PolymorphicTypeSerializer
                ContextualDescriptor(
                    buildDescriptor(
                        "kotlinx.serialization.Polymorphic",
                        PolymorphicDescriptorKind,
                        emptyArray(),
                        SerializerAction(encoder, 21),
                    ),
                    encoder.baseClass,
                )
            }
            else -> {
                // A null handshake throws NullPointerException; every peer certificate must be an
                // X509Certificate or the cast fails.
                val peerCertificates = (source as SecureConnection).handshake!!.peerCertificates()
                peerCertificates.map { it as X509Certificate }
            }
            */
            else -> error("kind $kind is a library kind")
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
