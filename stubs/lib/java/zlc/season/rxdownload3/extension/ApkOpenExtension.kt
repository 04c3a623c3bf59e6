// Stand-in for RxDownload3's ApkOpenExtension (zlc.season.rxdownload3), which no registry serves: starts the app
// that the downloaded APK installed, through its launch intent.
package zlc.season.rxdownload3.extension

import android.content.Context
import android.content.Intent
import zlc.season.rxdownload3.core.Status
import java.io.File

class ApkOpenExtension : Extension {
    override fun apply(context: Context, file: File, status: Status, emit: (Status) -> Unit) {
        val pkg = packageOf(context, file) ?: return
        val launch = context.packageManager.getLaunchIntentForPackage(pkg) ?: return
        context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
