// Stand-in for RxDownload3's statuses (zlc.season.rxdownload3), which no registry serves: bytes done and total,
// the subclass telling the state of a mission.
package zlc.season.rxdownload3.core

open class Status(var downloadSize: Long = 0L, var totalSize: Long = 0L) {
    constructor(status: Status) : this(status.downloadSize, status.totalSize)

    override fun toString() = "${javaClass.simpleName}($downloadSize/$totalSize)"
}

class Normal(status: Status) : Status(status)
class Waiting(status: Status) : Status(status)
class Downloading(status: Status) : Status(status)
class Suspend(status: Status) : Status(status)
class Failed(status: Status, val throwable: Throwable) : Status(status)
class Succeed(status: Status) : Status(status)
class Deleted(status: Status) : Status(status)
