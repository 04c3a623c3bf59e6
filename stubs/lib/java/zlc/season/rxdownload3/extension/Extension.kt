// Stand-in for RxDownload3's extension type (zlc.season.rxdownload3), which no registry serves: an action on a
// mission's downloaded file that may report new statuses through emit.
package zlc.season.rxdownload3.extension

import android.content.Context
import zlc.season.rxdownload3.core.Status
import java.io.File

interface Extension {
    fun apply(context: Context, file: File, status: Status, emit: (Status) -> Unit)
}

internal fun packageOf(context: Context, file: File): String? =
        if (!file.exists()) null
        else runCatching { context.packageManager.getPackageArchiveInfo(file.path, 0)?.packageName }.getOrNull()
