// Stand-in for RxDownload3's helpers (zlc.season.rxdownload3), which no registry serves; Java sees them in UtilsKt.
package zlc.season.rxdownload3.helper

import io.reactivex.disposables.Disposable

fun dispose(disposable: Disposable?) {
    if (disposable != null && !disposable.isDisposed) disposable.dispose()
}
