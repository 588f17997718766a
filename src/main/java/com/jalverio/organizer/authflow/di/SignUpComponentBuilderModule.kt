/*
 * Contributes the SignUpFragment entry to the builder map keyed by fragment class. The build
 * method searches ancestor fragments for a HasChildDependencies holder. It falls back to the
 * activity, then the application, and throws if none qualifies. It then reads the
 * SignUpDependencies entry from the chosen holder and passes it to the generated component
 * builder.
 */
package com.jalverio.organizer.authflow.di

import androidx.fragment.app.Fragment
import com.jalverio.organizer.authflow.ui.SignUpFragment
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import kotlin.jvm.JvmStatic

@Module
object SignUpComponentBuilderModule {
    @Provides
    @IntoMap
    @ClassKey(SignUpFragment::class)
    @JvmStatic
    fun provideSignUpComponentBuilder(): InjectorBuilder<*> {
        return object : InjectorBuilder<SignUpFragment> {
            override fun build(target: SignUpFragment): Injector<SignUpFragment> {
                val fragment: Fragment = target
                // Nearest parent fragment providing child dependencies, then the activity, then the application
                var parentFragment = fragment.parentFragment
                // Skips ancestors that are not holders; the first holder found wins even if a
                // holder exists higher up.
                while (parentFragment != null && parentFragment !is HasChildDependencies) {
                    parentFragment = parentFragment.parentFragment
                }
                // Order matters: a holder fragment shadows a holder activity, which in turn
                // shadows a holder application.
                val dependenciesHolder = when {
                    parentFragment != null -> parentFragment as HasChildDependencies
                    fragment.activity is HasChildDependencies -> fragment.activity as HasChildDependencies
                    fragment.activity?.application is HasChildDependencies ->
                        fragment.activity?.application as HasChildDependencies
                    else -> throw IllegalStateException(
                        "Can't find suitable ${HasChildDependencies::class.java.simpleName} for $fragment"
                    )
                }
                // The lookup uses SignUpDependencies' Class as its key; an absent entry becomes
                // null, and the non-null cast then throws before any component is created.
                return DaggerSignUpComponent.builder()
                    .signUpDependencies(
                        dependenciesHolder.dependencies[SignUpDependencies::class.java] as SignUpDependencies
                    )
                    .build()
            }
        }
    }
}
