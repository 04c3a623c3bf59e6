package zlc.season.rxdownload3.core

import io.reactivex.functions.Consumer

/** Adapts a Kotlin function to an RxJava [Consumer]. */
internal class RealMissionConsumer(private val function:(Any)->Unit) : Consumer<Any>{
    override fun accept(t: Any?) {
        // A null item throws NullPointerException here, because function takes a non-null Any.
        function(t!!)
    }

}
