/*
 * Singleton callback that puts an OptionsBuilder through one fixed sequence: clear, empty
 * listeners, no-op handler, pause, bind NONE, start, stop, reset, resume.
 */
package com.free.vpn.proxy.hotspot

object OptionsConfigurator : (OptionsBuilder) -> Unit {
    override fun invoke(optionsBuilder: OptionsBuilder) {
        optionsBuilder.clearAll()
        optionsBuilder.setListeners(EmptyListeners.INSTANCE)
        optionsBuilder.handleEvent(NoOpEventHandler.INSTANCE)
        optionsBuilder.pause()
        optionsBuilder.bind(SynthesisMode.NONE)
        optionsBuilder.start()
        optionsBuilder.stop()
        optionsBuilder.reset()
        optionsBuilder.resume()
    }
}
