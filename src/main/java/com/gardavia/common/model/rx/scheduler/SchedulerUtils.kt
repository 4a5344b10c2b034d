/*
 * Gives a new I/O-to-main transformer on each call, typed to the stream's element.
 */
package com.gardavia.common.model.rx.scheduler

object SchedulerUtils{

    fun <T : Any> ioToMain(): IoMainScheduler<T> {
        return IoMainScheduler()
    }


}
