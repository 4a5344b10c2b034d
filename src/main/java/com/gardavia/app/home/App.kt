/*
 * Application class for the home module; its body adds nothing to BaseApplication.
 */
package com.gardavia.app.home

import com.gardavia.common.BaseApplication

class App: BaseApplication() {

}
