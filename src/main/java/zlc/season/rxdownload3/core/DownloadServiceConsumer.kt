package zlc.season.rxdownload3.core

import io.reactivex.functions.Consumer

/** Adapts a Kotlin function to an RxJava [Consumer]. */
internal class DownloadServiceConsumer(private val function:(Any)->Any) : Consumer<Any>{
    /**
     * The result of function is discarded, since Consumer.accept returns nothing.
     */
    override fun accept(t: Any?) {
        function(t!!)
    }

}
