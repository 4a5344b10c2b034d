/*
 * Runs upstream work on the shared I/O pool and delivers results on the Android main thread.
 */
package com.gardavia.common.model.rx.scheduler

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class IoMainScheduler<T : Any> : BaseScheduler<T>(Schedulers.io(), AndroidSchedulers.mainThread())
