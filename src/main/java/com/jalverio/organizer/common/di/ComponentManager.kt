/*
 * Injects objects using builders registered by runtime class, and builders must be assigned before
 * any inject call. Targets without a registered builder are skipped silently. The named variant
 * caches each injector by name, so later targets reuse it until clearInjector drops it.
 */
package com.jalverio.organizer.common.di

import android.util.Log

object ComponentManager {
    lateinit var builders: Map<Class<*>, InjectorBuilder<*>>

    private val injectors = hashMapOf<String, Injector<*>>()

    fun <T : Any> T.inject() {
        val builder: InjectorBuilder<T> = (builders[this::class.java]
                as? InjectorBuilder<T>) ?: return
        builder.build(this).inject(this)
    }

    fun <T : Any> T.inject(injectorName: String) {
        val builder: InjectorBuilder<T> = (builders[this::class.java]
                as? InjectorBuilder<T>) ?: return

        // Build or inject failures are printed and logged, never rethrown, so the target can stay
        // uninjected.
        try {
            getOrPutInjector(injectorName, builder).inject(this)
        } catch (exception: Exception) {
            exception.printStackTrace()
            Log.e("CompM", "$injectorName: ${exception.localizedMessage}")
        }
    }

    fun <T> T.getOrPutInjector(
        injectorName: String,
        injectorBuilder: InjectorBuilder<T>
    ): Injector<T> {
        return injectors.getOrPut(injectorName) {
            injectorBuilder.build(this)
        } as Injector<T>
    }

    fun <T : Any> getInjector(injectorName: String): Injector<T> {
        return injectors.getValue(injectorName) as Injector<T>
    }

    fun clearInjector(injectorName: String) {
        injectors.remove(injectorName)
    }
}
