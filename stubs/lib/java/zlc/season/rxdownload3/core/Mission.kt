// Stand-in for RxDownload3's Mission (zlc.season.rxdownload3), which no registry serves: what to download and where.
// An empty saveName means the url's last path segment; an empty savePath means the app's files folder.
package zlc.season.rxdownload3.core

open class Mission @JvmOverloads constructor(var url: String, var saveName: String = "", var savePath: String = "") {
    constructor(mission: Mission) : this(mission.url, mission.saveName, mission.savePath)
}
