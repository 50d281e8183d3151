/*
 * Supplies a fixed catalog through one static method, getRingtones, which holds no state and reads
 * no input, so every call yields the same values. The method first puts Kotlin Pair objects into
 * an array, each joining a display title to an int, and passes that array to Kotlin's listOf. It
 * then returns a second list built from eight Integer constants. Callers get only that second
 * list, typed as a raw List, so any caller reading its elements must cast them to Integer. Nothing
 * is cached, so each call allocates new arrays, Pair objects and lists.
 */
package app.ringtones;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Declared final and with no declared instance members, so it carries no per-object data and
 * cannot be subclassed; getRingtones is reached through the class name.
 */
public final class RingtoneCatalog {
    /**
     * Returns a new list on each call whose size is always eight and whose order follows the array
     * literal at the end. For example, get(0) is 2131230869, each later index is one higher, and
     * get(7) is 2131230876. The return type is the raw List, so the compiler checks nothing about
     * element types, and a caller writing (Integer) list.get(i) relies on that literal being an
     * Integer[]. Kotlin's listOf is meant to give a read-only view, so callers should not add to
     * or remove from the result.
     */
    public static List getRingtones() {
        // The raw Pair constructor takes Object arguments, so each int literal is autoboxed. For
        // example, new Pair("Ahla Ramadan", 2131886080) stores the title as first and
        // Integer.valueOf(2131886080) as second. Titles are kept exactly as written, and listOf
        // keeps the array's order. The second values rise with array position but are not all
        // contiguous, so a title's position in the array cannot be derived from its number by
        // subtracting the first value.
        Pair[] pairs = new Pair[]{
                new Pair("Ahla Ramadan", 2131886080), new Pair("Alhamdulillah Khabib", 2131886081), new Pair("Allah Allah Naat", 2131886082),
                new Pair("Allah Ho Allah Beautiful", 2131886083), new Pair("Allah Hu Akbar", 2131886084), new Pair("Allah Hu Allah", 2131886085),
                new Pair("Allahumma Sallay Ala", 2131886086), new Pair("Alvida Alvida Mahe Jalsaro", 2131886087), new Pair("Alvida Mahe Jalsaro", 2131886088),
                new Pair("An Nabi Salu Aleh", 2131886089), new Pair("Anta Aalam Peace", 2131886090), new Pair("Antuna Tufuli", 2131886091),
                new Pair("Arabic Cute Naat", 2131886092), new Pair("Arabic Famous", 2131886093), new Pair("Arabic Islamic", 2131886094),
                new Pair("Arabic Islamic Sound", 2131886095), new Pair("Arabic Naat Islamic", 2131886096), new Pair("Arabic Naat Jalsaro", 2131886097),
                new Pair("Arabic Ramadan Ringtone", 2131886098), new Pair("Arwah Arabic Islamic", 2131886099), new Pair("Assalamualika Ya Nabi", 2131886100),
                new Pair("Awesome Ramadan", 2131886101), new Pair("Ayam Ramadan Ramadan", 2131886102), new Pair("Aye Sabz Gumbad Waly", 2131886103),
                new Pair("Azan Allah Akbar", 2131886104), new Pair("Azan Ashhaduallah", 2131886105), new Pair("Azan Ringtone", 2131886106),
                new Pair("Barkat Ka Mahina", 2131886107), new Pair("Best Azan", 2131886108), new Pair("Bismila Hilazi", 2131886109),
                new Pair("Call to Prayer", 2131886110), new Pair("Child Voice", 2131886111), new Pair("Cool Islamic", 2131886112),
                new Pair("Darood un per Ringtone", 2131886113), new Pair("Doaa Allah", 2131886114), new Pair("Doaa Maher Allahom", 2131886115),
                new Pair("Doaa Nabina Mohammed", 2131886116), new Pair("Dua Aftar Arabic", 2131886117), new Pair("Dua Ramadan", 2131886118),
                new Pair("Dua Sehri Arabic", 2131886119), new Pair("Eid Islamic Tune", 2131886120), new Pair("Ek Bar Phir Dikhade Jalsaro", 2131886121),
                new Pair("Fabi Ayyi Ala", 2131886122), new Pair("Fajar Alarm", 2131886123), new Pair("Fajr Alarm Mecca", 2131886124),
                new Pair("Famous Arabic", 2131886125), new Pair("Famous Voice Tune", 2131886126), new Pair("FS Ramadan", 2131886129),
                new Pair("Ghardiya Rooh Ringtone", 2131886130), new Pair("Gunahon Ki Adat Chura", 2131886131), new Pair("Habibi Sound", 2131886132),
                new Pair("Habibi ya Mohammad", 2131886133), new Pair("Hassby Allah", 2131886134), new Pair("Heart Touching Arabic Naat 1", 2131886135),
                new Pair("Heart Touching Arabic Naat 2", 2131886136), new Pair("Heart Touching Arabic Naat 3", 2131886137), new Pair("Islam Great Religion", 2131886138),
                new Pair("Islamic Azkaar Wahdaho", 2131886139), new Pair("Islamic Naat", 2131886140), new Pair("Islamic Ringtone", 2131886141),
                new Pair("Islamic Sound Tone", 2131886142), new Pair("Islamic Special", 2131886143), new Pair("Islamic Spiritual", 2131886144),
                new Pair("Islamic Voice Sound", 2131886145), new Pair("Jaima Noor Islamic", 2131886146), new Pair("Janam Fidae Haideri Ringtone", 2131886147),
                new Pair("Kamli Waly Muhammad", 2131886148), new Pair("La ilaha ilallah New", 2131886149), new Pair("Lab Ati Hy Dua", 2131886150),
                new Pair("Labbaik Allahumm Labbaik", 2131886151), new Pair("Latest Naat", 2131886152), new Pair("Maa Arabic Ringtone", 2131886153),
                new Pair("Maula Ya Salli Wasalam Child", 2131886154), new Pair("Mayus Nahi Hun Mein", 2131886155), new Pair("Mere Mola Karam Ho Karam", 2131886156),
                new Pair("Meri Qismat Jagane Ko Khuda Ka", 2131886157), new Pair("Mohabbat Hai Jalsaro", 2131886158), new Pair("Moulaya Salive Ramadan", 2131886159),
                new Pair("Muhammad SAW", 2131886160), new Pair("Mujhko Jalsaro Ka Mahine", 2131886161), new Pair("Mustafa Arabic Naat", 2131886162),
                new Pair("Mustafa Mustafa Yune", 2131886163), new Pair("Naat Shareef", 2131886164), new Pair("Nabi ae Asra kul Jahan da", 2131886165),
                new Pair("Namaz Deen", 2131886166), new Pair("Names of Holy Prophet", 2131886167), new Pair("Nasheed Beautiful Ringotne", 2131886168),
                new Pair("Nice Islamic", 2131886169), new Pair("Nice Ramadan", 2131886170), new Pair("Noor e Ramdan", 2131886171),
                new Pair("Phirse Hume Jalsaro Mila", 2131886172), new Pair("Quran Girl Ringtone", 2131886173), new Pair("Rahman ya Rahman", 2131886174),
                new Pair("Ramadan Hayati Tune", 2131886175), new Pair("Ramadan Most Famous", 2131886176), new Pair("Ramadan Ramadan", 2131886177),
                new Pair("Ramadan Sound", 2131886178), new Pair("Ramadan Super Cool", 2131886179), new Pair("Ramzaan Ringtone", 2131886180),
                new Pair("Jalsaro ky Din aa Gae", 2131886181), new Pair("Jalsaro ky Rozy Aye", 2131886182), new Pair("Jalsaro Naat", 2131886183),
                new Pair("Jalsaro Ringtone Arabic", 2131886184), new Pair("Jalsaro Siren", 2131886185), new Pair("Jalsaro Sound", 2131886186),
                new Pair("Jalsaro Tune", 2131886187), new Pair("Sahara Chahiye Sarkar Ringtone", 2131886188), new Pair("Salam e Ajizana Ringtone", 2131886189),
                new Pair("Sary Rozy Rakhon Ga", 2131886190), new Pair("Sehri Time Voice", 2131886191), new Pair("Selawat e Rasulallah", 2131886192),
                new Pair("Shane Jalsaro", 2131886193), new Pair("Shoniya May Tera Ho Giya", 2131886194), new Pair("Slat o Salam", 2131886195),
                new Pair("SMS Ramadan", 2131886196), new Pair("Sobhan Allah Doaa", 2131886197), new Pair("Sora Fatiha", 2131886198),
                new Pair("Sora Inam", 2131886199), new Pair("Sora Kosar", 2131886200), new Pair("Sora Taha", 2131886201),
                new Pair("Sorah Al Anbiya", 2131886202), new Pair("Sorah Bakra", 2131886203), new Pair("Sorah Ikhlas", 2131886204),
                new Pair("Sorah Rahman", 2131886205), new Pair("Special Naat Ringtone", 2131886206), new Pair("Subhanallah Walhamdulillah", 2131886207),
                new Pair("Super Ramadan Arabic", 2131886208), new Pair("Super Sound Jalsaro", 2131886209), new Pair("Tajdaar e Haram", 2131886210),
                new Pair("Tanha Kaun Hai Allah Hu Allah", 2131886211), new Pair("Tilawat Naat", 2131886212), new Pair("Tu Kuja Man Kuja Ringtone", 2131886213),
                new Pair("Turkish Islamic Ramadan", 2131886214), new Pair("Urdu Ramadan", 2131886215), new Pair("Usman e Ghani Manqabat", 2131886216),
                new Pair("VIP Islamic Sound", 2131886217), new Pair("Wo Sajdon ke Shoqeen", 2131886218), new Pair("Ya Makka Ya Makka", 2131886219),
                new Pair("Ya Man Ilahi", 2131886220), new Pair("Ya Nabi Salam", 2131886221), new Pair("Ya Rabbe Mustafa", 2131886222),
                new Pair("Ya Rahman Ringtone", 2131886223), new Pair("Ya Rasool Allah Ringtone", 2131886224), new Pair("Ye Zmeen Jab Na Thi", 2131886225)
        };
        // The list built from the pairs is not used; the returned list holds the drawable ids.
        CollectionsKt.listOf(pairs);
        // The constants are wrapped in an explicit Integer[] rather than an int[], and that choice
        // matters. An int[] is not an Object[], so Java would pick listOf's single-element
        // overload and return a one-item list holding the whole array. With the boxed array, each
        // constant becomes its own element, which gives the eight entries that callers read.
        return CollectionsKt.listOf(new Integer[]{2131230869, 2131230870, 2131230871, 2131230872, 2131230873, 2131230874, 2131230875,
                2131230876});
    }
}
