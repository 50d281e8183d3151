/*
 * Gives classes that Koin does not construct, such as the player's completion listener, access to
 * shared objects. Each property resolves through inject() on its first read, and this component
 * returns that same object on every later read.
 */
package di

import com.jalsaro.ringtones.common.firebase.RemoteConfiguration
import com.jalsaro.ringtones.data.viewmodel.ringtones.RingtonesViewModel
import com.jalsaro.ringtones.data.viewmodel.tones.ToneDownloadViewModel
import com.jalsaro.ringtones.helpers.preferences.PrayerPreferences
import com.jalsaro.ringtones.presentation.extras.language.LanguageManager
import network.NetworkChecker
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The screens' way into the Koin graph; the screens call some members under several names. */
class PrayerDiComponent : KoinComponent {
    val prayerPreferences: PrayerPreferences by inject()
    /**
     * preferences() and preferenceStore() both read prayerPreferences, so all three names give one
     * object from a given component.
     */
    fun preferences() = prayerPreferences
    fun preferenceStore() = prayerPreferences

    val internetManager: NetworkChecker by inject()

    val remoteConfiguration: RemoteConfiguration by inject()

    val languageManager: LanguageManager by inject()

    val ringtonesViewModel: RingtonesViewModel by inject()

    val toneDownloadViewModel: ToneDownloadViewModel by inject()
}
