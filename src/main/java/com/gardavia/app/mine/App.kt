/*
 * Application class that inherits all of its behaviour from BaseApplication and adds nothing.
 */
package com.gardavia.app.mine

import com.gardavia.common.BaseApplication

class App : BaseApplication() {

}
