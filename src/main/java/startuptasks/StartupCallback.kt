/*
 * Wraps the startup fragment's checkRunnable so it can be posted as a Runnable of its own.
 * StartupFTCallback does the same for FragmentStartupFT, which the base constructor accepts as a
 * FragmentStartup.
 */
package startuptasks

import com.jalsaro.ringtones.presentation.startup.FragmentStartup
import com.jalsaro.ringtones.presentation.startup.FragmentStartupFT

/** The splash screen's poll as a callback; [kind] tells which call site made it. */
open class StartupCallback(private val fragment: FragmentStartup, val kind: Int) : Runnable {
    override fun run() = fragment.checkRunnable.run()
}

class StartupFTCallback(fragment: FragmentStartupFT, kind: Int) : StartupCallback(fragment, kind)
