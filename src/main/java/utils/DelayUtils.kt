package utils

import org.koin.core.definition.indexKey
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import kotlin.reflect.KClass
import timing.Delay

/** Helpers under the names some callers use: the main-thread delay, and Koin's key for a definition. */
object DelayUtils {
    fun withDelay(delayMillis: Long, action: Runnable) = Delay.runAfter(delayMillis, action)

    /** The key Koin indexes a root-scope definition of [type] with [qualifier] under. */
    @JvmStatic
    fun mappingKey(type: KClass<*>, qualifier: Qualifier?): String = indexKey(type, qualifier, named("_root_"))
}
