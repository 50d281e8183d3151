/*
 * Supplies the UI with a list of ringtones and a cycling "current ringtone" through two LiveData
 * streams. On construction it starts a background coroutine that pairs each hard-coded title and
 * string resource with a value from RingtoneCatalog.getRingtones(). That pass appends one
 * RingtoneItem per pair to the shared response's items and posts that list to progress once.
 * nextRingtone then steps through the same items list, wrapping at the end, and sets
 * currentRingtone. It reads items directly, so it sees only what the background pass has appended
 * so far, and it needs at least one item to exist.
 */
package com.jalsaro.ringtones.data.viewmodel.ringtones

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ringtones.RingtoneCatalog
import com.jalsaro.ringtones.R
import com.jalsaro.ringtones.presentation.main.ringtones.datamodel.RingtoneItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.RingtoneResponse

/**
 * Builds RingtoneItem entries from the response's catalog and publishes them through progress.
 * The response is shared, and this class writes into its list.
 *
 * currentIndex starts at 0, before any ringtone has been posted to currentRingtone.
 */
class RingtonesViewModel(val ringtoneResponse: RingtoneResponse) : ViewModel() {
    /**
     * Receives the whole list in a single postValue once the loop has finished, not item by item.
     */
    val progress = MutableLiveData<List<RingtoneItem>>()
    /**
     * Public and writable from outside; nextRingtone treats any value outside 0 until items.size
     * as a signal to restart at the first item.
     */
    var currentIndex = 0
    /**
     * Written only by nextRingtone through value, which LiveData requires on the main thread.
     */
    val currentRingtone = MutableLiveData<RingtoneItem>()

    init {
        // Runs as soon as the view model is built, on the IO dispatcher so the list building stays
        // off the main thread. fetchingRingtones is not a suspend function, so cancelling
        // viewModelScope does not stop a pass that has already started.
        viewModelScope.launch(Dispatchers.IO) { fetchingRingtones() }
    }

    /**
     * Advances to the following item in items and publishes it, wrapping from the last item back
     * to the first. It must be called on the main thread because it assigns currentRingtone.value.
     */
    fun nextRingtone() {
        val ringtones = ringtoneResponse.items
        // The range check decides the branch. With 5 items, currentIndex 4 goes to (4 + 1) % 5 =
        // 0, while currentIndex 7 or -1 takes the else branch. On an empty list 0 < 0 is false, so
        // the else branch runs and first() throws NoSuchElementException.
        val nextRingtone = if (currentIndex >= 0 && currentIndex < ringtones.size) {
            val newIndex = (currentIndex + 1) % ringtones.size
            Pair(newIndex, ringtones[newIndex])
        } else {
            // An out-of-range index restarts at position 0 rather than failing.
            Pair(0, ringtones.first())
        }
        // The index is stored before the LiveData is set, so an observer that reads currentIndex
        // during the change sees the new position.
        currentIndex = nextRingtone.first
        currentRingtone.value = nextRingtone.second
    }

    /**
     * Builds one RingtoneItem per textRes entry, in list order, and appends them all to the shared
     * response's items. Nothing clears the list first, so the new items follow any that are
     * already there.
     */
    private fun fetchingRingtones() {
        val responses = ringtoneResponse
        val catalog: RingtoneCatalog = responses.catalog

        // Each pair holds a display name and the string resource passed as the first RingtoneItem
        // argument. An entry's position here becomes its position in items, and that position also
        // selects its audio value below.
        val textRes = listOf(
            Pair("Ahla Ramadan", R.string.ahla_ramadan),
            Pair("Alhamdulillah Khabib", R.string.Alhamdulillah_Khabib),
            Pair("Allah Allah Naat", R.string.allah_allah_naat),
            Pair("Allah Ho Allah Beautiful", R.string.Allah_Ho_Allah_Beautiful),
            Pair("Allah Hu Akbar", R.string.allah_hu_akbar),
            Pair("Allah Hu Allah", R.string.allah_hu_allah),
            Pair("Allahumma Sallay Ala", R.string.allahumma_sallay_ala),
            Pair("Alvida Alvida Mahe Jalsaro", R.string.alvida_alvida_mahe_jalsaro),
            Pair("Alvida Mahe Jalsaro", R.string.alvida_mahe_jalsaro),
            Pair("An Nabi Salu Aleh", R.string.an_nabi_salu_aleh),
            Pair("Anta Aalam Peace", R.string.anta_aalam_peace),
            Pair("Antuna Tufuli", R.string.antuna_tufuli),
            Pair("Arabic Cute Naat", R.string.arabic_cute_naat),
            Pair("Arabic Famous", R.string.arabic_famous),
            Pair("Arabic Islamic", R.string.arabic_islamic),
            Pair("Arabic Islamic Sound", R.string.arabic_islamic_sound),
            Pair("Arabic Naat Islamic", R.string.arabic_naat_islamic),
            Pair("Arabic Naat Jalsaro", R.string.arabic_naat_jalsaro),
            Pair("Arabic Ramadan Ringtone", R.string.arabic_ramadan_ringtone),
            Pair("Arwah Arabic Islamic", R.string.arwah_arabic_islamic),
            Pair("Assalamualika Ya Nabi", R.string.assalamualika_ya_nabi),
            Pair("Awesome Ramadan", R.string.awesome_ramadan),
            Pair("Ayam Ramadan Ramadan", R.string.ayam_ramadan_ramadan),
            Pair("Aye Sabz Gumbad Waly", R.string.aye_sabz_gumbad_waly),
            Pair("Azan Allah Akbar", R.string.azan_allah_akbar),
            Pair("Azan Ashhaduallah", R.string.azan_ashhaduallah),
            Pair("Azan Ringtone", R.string.azan_ringtone),
            Pair("Barkat Ka Mahina", R.string.barkat_ka_mahina),
            Pair("Best Azan", R.string.best_azan),
            Pair("Bismila Hilazi", R.string.bismila_hilazi),
            Pair("Call to Prayer", R.string.call_to_prayer),
            Pair("Child Voice", R.string.child_voice),
            Pair("Cool Islamic", R.string.cool_islamic),
            Pair("Darood un per Ringtone", R.string.darood_un_per_ringtone),
            Pair("Doaa Allah", R.string.doaa_allah),
            Pair("Doaa Maher Allahom", R.string.doaa_maher_allahom),
            Pair("Doaa Nabina Mohammed", R.string.doaa_nabina_mohammed),
            Pair("Dua Aftar Arabic", R.string.dua_aftar_arabic),
            Pair("Dua Ramadan", R.string.dua_ramadan),
            Pair("Dua Sehri Arabic", R.string.dua_sehri_arabic),
            Pair("Eid Islamic Tune", R.string.eid_islamic_tune),
            Pair("Ek Bar Phir Dikhade Jalsaro", R.string.ek_bar_phir_dikhade_jalsaro),
            Pair("Fabi Ayyi Ala", R.string.faibi_ayyi_ala),
            Pair("Fajar Alarm", R.string.fajar_alarm),
            Pair("Fajr Alarm Mecca", R.string.fajr_alarm_mecca),
            Pair("Famous Arabic", R.string.famous_arabic),
            Pair("Famous Voice Tune", R.string.famous_voice_tune),
            Pair("FS Ramadan", R.string.fs_ramadan),
            Pair("Ghardiya Rooh Ringtone", R.string.ghardiya_rooh_ringtone),
            Pair("Gunahon Ki Adat Chura", R.string.gunahon_ki_adat_chura),
            Pair("Habibi Sound", R.string.habibi_sound),
            Pair("Habibi ya Mohammad", R.string.habibi_ya_mohammad),
            Pair("Hassby Allah", R.string.hassby_allah),
            Pair("Heart Touching Arabic Naat 1", R.string.heart_touching_arabic_naat_1),
            Pair("Heart Touching Arabic Naat 2", R.string.heart_touching_arabic_naat_2),
            Pair("Heart Touching Arabic Naat 3", R.string.heart_touching_arabic_naat_3),
            Pair("Islam Great Religion", R.string.islam_great_religion),
            Pair("Islamic Azkaar Wahdaho", R.string.islamic_azkaar_wahdaho),
            Pair("Islamic Naat", R.string.islamic_naat),
            Pair("Islamic Ringtone", R.string.islamic_ringtone),
            Pair("Islamic Sound Tone", R.string.islamic_sound_tone),
            Pair("Islamic Special", R.string.islamic_special),
            Pair("Islamic Spiritual", R.string.islamic_spiritual),
            Pair("Islamic Voice Sound", R.string.islamic_voice_sound),
            Pair("Jaima Noor Islamic", R.string.jaima_noor_islamic),
            Pair("Janam Fidae Haideri Ringtone", R.string.janam_fidae_haideri_ringtone),
            Pair("Kamli Waly Muhammad", R.string.kamli_waly_muhammad),
            Pair("La ilaha ilallah New", R.string.la_ilaha_ilallah_new),
            Pair("Lab Ati Hy Dua", R.string.lab_ati_hy_dua),
            Pair("Labbaik Allahumm Labbaik", R.string.labbaik_allahumm_labbaik),
            Pair("Latest Naat", R.string.latest_naat),
            Pair("Maa Arabic Ringtone", R.string.maa_arabic_ringtone),
            Pair("Maula Ya Salli Wasalam Child", R.string.maula_ya_salli_wasalam_child),
            Pair("Mayus Nahi Hun Mein", R.string.mayus_nahi_hun_mein),
            Pair("Mere Mola Karam Ho Karam", R.string.mere_mola_karam_ho_karam),
            Pair("Meri Qismat Jagane Ko Khuda Ka", R.string.meri_qismat_jagane_ko_khuda_ka),
            Pair("Mohabbat Hai Jalsaro", R.string.mohabbat_hai_jalsaro),
            Pair("Moulaya Salive Ramadan", R.string.moulaya_salive_ramadan),
            Pair("Muhammad SAW", R.string.muhammad_saw),
            Pair("Mujhko Jalsaro Ka Mahine", R.string.mujhko_jalsaro_ka_mahine),
            Pair("Mustafa Arabic Naat", R.string.mustafa_arabic_naat),
            Pair("Mustafa Mustafa Yune", R.string.mustafa_mustafa_yune),
            Pair("Naat Shareef", R.string.naat_shareef),
            Pair("Nabi ae Asra kul Jahan da", R.string.nabi_ae_asra_kul_jahan_da),
            Pair("Namaz Deen", R.string.namaz_deen),
            Pair("Names of Holy Prophet", R.string.names_of_holy_prophet),
            Pair("Nasheed Beautiful Ringotne", R.string.nasheed_beautiful_ringotne),
            Pair("Nice Islamic", R.string.nice_islamic),
            Pair("Nice Ramadan", R.string.nice_ramadan),
            Pair("Noor e Ramdan", R.string.noor_e_ramdan),
            Pair("Phirse Hume Jalsaro Mila", R.string.phirse_hume_jalsaro_mila),
            Pair("Quran Girl Ringtone", R.string.quran_girl_ringtone),
            Pair("Rahman ya Rahman", R.string.rahman_ya_rahman),
            Pair("Ramadan Hayati Tune", R.string.ramadan_hayati_tune),
            Pair("Ramadan Most Famous", R.string.ramadan_most_famous),
            Pair("Ramadan Ramadan", R.string.ramadan_ramadan),
            Pair("Ramadan Sound", R.string.ramadan_sound),
            Pair("Ramadan Super Cool", R.string.ramadan_super_cool),
            Pair("Ramzaan Ringtone", R.string.ramzaan_ringtone),
            Pair("Jalsaro ky Din aa Gae", R.string.jalsaro_ky_din_aa_gae),
            Pair("Jalsaro ky Rozy Aye", R.string.jalsaro_ky_rozy_aye),
            Pair("Jalsaro Naat", R.string.jalsaro_naat),
            Pair("Jalsaro Ringtone Arabic", R.string.jalsaro_ringtone_arabic),
            Pair("Jalsaro Siren", R.string.jalsaro_siren),
            Pair("Jalsaro Sound", R.string.jalsaro_sound),
            Pair("Jalsaro Tune", R.string.jalsaro_tune),
            Pair("Sahara Chahiye Sarkar Ringtone", R.string.sahara_chahiye_sarkar_ringtone),
            Pair("Salam e Ajizana Ringtone", R.string.salam_e_ajizana_ringtone),
            Pair("Sary Rozy Rakhon Ga", R.string.sary_rozy_rakhon_ga),
            Pair("Sehri Time Voice", R.string.sehri_time_voice),
            Pair("Selawat e Rasulallah", R.string.selawat_e_rasulallah),
            Pair("Shane Jalsaro", R.string.shane_jalsaro),
            Pair("Shoniya May Tera Ho Giya", R.string.shoniya_may_tera_ho_giya),
            Pair("Slat o Salam", R.string.slat_o_salam),
            Pair("SMS Ramadan", R.string.sms_ramadan),
            Pair("Sobhan Allah Doaa", R.string.sobhan_allah_doaa),
            Pair("Sora Fatiha", R.string.sora_fatiha),
            Pair("Sora Inam", R.string.sora_inam),
            Pair("Sora Kosar", R.string.sora_kosar),
            Pair("Sora Taha", R.string.sora_taha),
            Pair("Sorah Al Anbiya", R.string.sorah_al_anbiya),
            Pair("Sorah Bakra", R.string.sorah_bakra),
            Pair("Sorah Ikhlas", R.string.sorah_ikhlas),
            Pair("Sorah Rahman", R.string.sorah_rahman),
            Pair("Special Naat Ringtone", R.string.special_naat_ringtone),
            Pair("Subhanallah Walhamdulillah", R.string.subhanallah_walhamdulillah),
            Pair("Super Ramadan Arabic", R.string.super_ramadan_arabic),
            Pair("Super Sound Jalsaro", R.string.super_sound_jalsaro),
            Pair("Tajdaar e Haram", R.string.tajdaar_e_haram),
            Pair("Tanha Kaun Hai Allah Hu Allah", R.string.tanha_kaun_hai_allah_hu_allah),
            Pair("Tilawat Naat", R.string.tilawat_naat),
            Pair("Tu Kuja Man Kuja Ringtone", R.string.tu_kuja_man_kuja_ringtone),
            Pair("Turkish Islamic Ramadan", R.string.turkish_islamic_ramadan),
            Pair("Urdu Ramadan", R.string.urdu_ramadan),
            Pair("Usman e Ghani Manqabat", R.string.usman_e_ghani_manqabat),
            Pair("VIP Islamic Sound", R.string.vip_islamic_sound),
            Pair("Wo Sajdon ke Shoqeen", R.string.wo_sajdon_ke_shoqeen),
            Pair("Ya Makka Ya Makka", R.string.ya_makka_ya_makka),
            Pair("Ya Man Ilahi", R.string.ya_man_ilahi),
            Pair("Ya Nabi Salam", R.string.ya_nabi_salam),
            Pair("Ya Rabbe Mustafa", R.string.ya_rabbe_mustafa),
            Pair("Ya Rahman Ringtone", R.string.ya_rahman_ringtone),
            Pair("Ya Rasool Allah Ringtone", R.string.ya_rasool_allah_ringtone),
            Pair("Ye Zmeen Jab Na Thi", R.string.ye_zmeen_jab_na_thi)
        )
        val resIds = listOf(
            R.drawable.ayam_ramdhan,
            R.drawable.alvida_mahe_ramdhan,
            R.drawable.famous_voice_tune,
            R.drawable.ek_bar_phir_dikhade_jalsaro,
            R.drawable.jalsaro_hai_muqadas,
            R.drawable.best_minute_ramadan,
            R.drawable.mustafa_mustafa_yune,
            R.drawable.sora_fatiha
        )

        // Entries beyond the catalog size reuse its values cyclically
        val allowed = RingtoneCatalog.getRingtones()
        // Destructures each pair into name and data while keeping the index that drives the cyclic
        // pick from allowed.
        textRes.forEachIndexed { index, (name, data) ->
            val audioRes = allowed[index % allowed.size] as Int
            // The arguments are passed in this order: string resource, catalog value, display
            // name, then false for every item built here.
            responses.items.add(RingtoneItem(data, audioRes, name, false))
        }

        // Uses postValue because this runs on an IO thread, where setting value directly is not
        // allowed. Observers receive the response's own items list, the same list nextRingtone
        // indexes into.
        progress.postValue(responses.items)
    }
}
