// Stand-in for RxDownload3's ApkInstallExtension (zlc.season.rxdownload3), which no registry serves: asks the system
// to install the downloaded APK (Installing) and reports Installed when the system adds the APK's package.
package zlc.season.rxdownload3.extension

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import zlc.season.rxdownload3.core.Status
import java.io.File

class ApkInstallExtension : Extension {
    class Installing(status: Status) : Status(status)
    class Installed(status: Status) : Status(status)

    override fun apply(context: Context, file: File, status: Status, emit: (Status) -> Unit) {
        if (!file.exists()) return
        val pkg = packageOf(context, file)
        if (pkg != null) {
            val filter = IntentFilter(Intent.ACTION_PACKAGE_ADDED).apply { addDataScheme("package") }
            context.registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(c: Context, intent: Intent) {
                    if (intent.data?.schemeSpecificPart != pkg) return
                    context.unregisterReceiver(this)
                    emit(Installed(status))
                }
            }, filter)
        }
        context.startActivity(Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
        emit(Installing(status))
    }

    companion object {
        internal fun installed(context: Context, file: File): Boolean {
            val pkg = packageOf(context, file) ?: return false
            return runCatching { context.packageManager.getPackageInfo(pkg, 0) }.isSuccess
        }
    }
}
