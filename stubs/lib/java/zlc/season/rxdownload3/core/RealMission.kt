// Stand-in for RxDownload3's mission runner (zlc.season.rxdownload3), which no registry serves: fetches a mission's
// url with OkHttp on an io thread into <savePath>/<saveName> (through a ".download" file that a restart resumes with
// a Range request) and publishes each status to the mission's stream, delivered on the main thread.
package zlc.season.rxdownload3.core

import android.content.Context
import com.soldeza.ffvideoplayer.FFVideoApp
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.FlowableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import zlc.season.rxdownload3.extension.ApkInstallExtension
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal class RealMission(private val mission: Mission) {
    val context: Context = FFVideoApp.getContext()
    val file = File(mission.savePath.ifEmpty { context.filesDir.path },
            mission.saveName.ifEmpty { mission.url.substringBefore('?').substringAfterLast('/').ifEmpty { "download" } })
    private val part = File(file.path + ".download")
    private val processor = BehaviorProcessor.create<Status>().toSerialized()
    private var download: Disposable? = null
    private var running = false
    /**
     * The first status is read only from the files on disk, whereas RxDownload3 can also keep each
     * mission's status in its own database.
     */
    @Volatile var status: Status = when {
        ApkInstallExtension.installed(context, file) -> ApkInstallExtension.Installed(Status(file.length(), file.length()))
        file.exists() -> Succeed(Status(file.length(), file.length()))
        part.exists() -> Suspend(Status(part.length(), 0))
        else -> Normal(Status())
    }
        private set

    init {
        processor.onNext(status)
    }

    fun flowable(): Flowable<Status> = processor.onBackpressureLatest().observeOn(AndroidSchedulers.mainThread())

    fun emit(s: Status) {
        status = s
        processor.onNext(s)
    }

    @Synchronized fun start() {
        if (file.exists() || running) return
        running = true
        emit(Waiting(status))
        // In this stub the whole file is fetched as one stream on one io thread, whereas
        // RxDownload3 can split a download into several byte ranges fetched in parallel.
        download = Flowable.create<Status>({ fetch(it) }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .subscribe(RealMissionConsumer { report(it as Status) },
                        DownloadServiceConsumer { report(Failed(status, it as Throwable)) })
    }

    /** Takes the download's statuses until it ends or is stopped (a stop can cross a status in flight). */
    @Synchronized private fun report(s: Status) {
        if (!running) return
        emit(s)
        if (s is Succeed || s is Failed) running = false
    }

    @Synchronized fun stop() {
        running = false
        download?.dispose()
        if (status is Waiting || status is Downloading) emit(Suspend(status))
    }

    @Synchronized fun clear() {
        running = false
        download?.dispose()
        part.delete()
        file.delete()
        emit(Deleted(Status()))
    }

    private fun fetch(emitter: FlowableEmitter<Status>) {
        try {
            val done = part.length()
            val request = Request.Builder().url(mission.url)
            if (done > 0) request.header("Range", "bytes=$done-")
            val call = client.newCall(request.build())
            emitter.setCancellable { call.cancel() }
            call.execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code()} for ${mission.url}")
                val body = response.body()!!
                var size = if (response.code() == 206) done else 0L
                val total = if (body.contentLength() < 0) 0L else size + body.contentLength()
                file.parentFile?.mkdirs()
                FileOutputStream(part, size > 0).use { out ->
                    val input = body.byteStream()
                    val buffer = ByteArray(8192)
                    while (!emitter.isCancelled) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                        size += n
                        emitter.onNext(Downloading(Status(size, total)))
                    }
                }
                if (emitter.isCancelled) return
                if (!part.renameTo(file)) throw IOException("cannot move $part to $file")
                emitter.onNext(Succeed(Status(size, size)))
                emitter.onComplete()
            }
        } catch (e: Throwable) {
            emitter.tryOnError(e)
        }
    }

    companion object {
        private val client = OkHttpClient()
    }
}
