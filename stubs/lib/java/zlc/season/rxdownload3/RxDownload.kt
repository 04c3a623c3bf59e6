// Stand-in for RxDownload3 (zlc.season.rxdownload3), which no registry serves: the entry point the app calls as
// RxDownload.INSTANCE. Each url has one mission; create gives its status stream, the others act on it when subscribed.
package zlc.season.rxdownload3

import com.soldeza.ffvideoplayer.FFVideoApp
import io.reactivex.Flowable
import io.reactivex.Maybe
import zlc.season.rxdownload3.core.Mission
import zlc.season.rxdownload3.core.RealMission
import zlc.season.rxdownload3.core.Status
import zlc.season.rxdownload3.extension.Extension
import java.util.concurrent.ConcurrentHashMap

object RxDownload {
    private val missions = ConcurrentHashMap<String, RealMission>()

    /** A mission of an earlier application (process) is dropped: the new one finds its state from the files. */
    private fun real(mission: Mission): RealMission = missions.compute(mission.url) { _, old ->
        if (old != null && old.context === FFVideoApp.getContext()) old else RealMission(mission).also { old?.stop() }
    }!!

    fun create(url: String): Flowable<Status> = create(Mission(url))
    fun create(mission: Mission): Flowable<Status> = real(mission).flowable()

    fun start(url: String): Maybe<Any> = start(Mission(url))
    fun start(mission: Mission): Maybe<Any> = Maybe.fromCallable { real(mission).start(); mission }

    fun stop(url: String): Maybe<Any> = stop(Mission(url))
    fun stop(mission: Mission): Maybe<Any> = Maybe.fromCallable { real(mission).stop(); mission }

    fun clear(url: String): Maybe<Any> = clear(Mission(url))
    fun clear(mission: Mission): Maybe<Any> = Maybe.fromCallable { real(mission).clear(); mission }

    fun extension(url: String, type: Class<out Extension>): Maybe<Any> = extension(Mission(url), type)
    fun extension(mission: Mission, type: Class<out Extension>): Maybe<Any> = Maybe.fromCallable {
        val real = real(mission)
        type.getDeclaredConstructor().newInstance().apply(real.context, real.file, real.status) { real.emit(it) }
        mission
    }
}
