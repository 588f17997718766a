/*
 * Contributes to a class-keyed map one InjectorBuilder per fragment type: ChatFlowFragment,
 * TaskInfoViewFragment and DocViewFragment. Each builder starts the matching generated component
 * and binds the fragment's id. It then walks up from the fragment to a HasChildDependencies host
 * and hands that host's ChatFlowDependencies entry to the component builder. All three components
 * therefore share one dependency contract and differ only in the fragment they inject. The lookup
 * reads parentFragment and activity, so it needs a fragment that is already attached.
 */
package com.jalverio.organizer.taskchatflow.di

import androidx.fragment.app.Fragment

import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder
import com.jalverio.organizer.taskchatflow.ui.ChatFlowFragment
import com.jalverio.organizer.taskchatflow.ui.DocViewFragment
import com.jalverio.organizer.taskchatflow.ui.TaskInfoViewFragment

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
object ChatFlowComponentBuilderModule {
    /**
     * ClassKey is the key callers use to pick a builder, so it must name the same class as the
     * InjectorBuilder type argument; the InjectorBuilder<*> return type lets all three entries
     * share one map value type.
     */
    @[Provides IntoMap ClassKey(ChatFlowFragment::class)]
    @JvmStatic
    fun providesChatFlowComponentBuilder(): InjectorBuilder<*> =
        object : InjectorBuilder<ChatFlowFragment> {
            // A target that is not a ChatFlowFragment throws ClassCastException,
            // which can only happen if the map key and this type disagree.
            override fun build(target: ChatFlowFragment): Injector<ChatFlowFragment> = target
                .let { fragment ->

                    DaggerChatFlowComponent.builder()
                        .id(fragment.id)
                        .apply {

                            val fragmentEntity: Fragment = fragment
                            // generateSequence starts at the direct parent and steps outward until
                            // parentFragment is null, so the nearest qualifying ancestor wins; for
                            // a fragment inside A inside B, with both implementing
                            // HasChildDependencies, A is used. Only when no ancestor qualifies is
                            // the activity tried, then the application. A detached fragment has a
                            // null activity, so every branch falls through to error, which throws
                            // IllegalStateException.
                            val dependencies = generateSequence(fragmentEntity.parentFragment) { it.parentFragment }
                                .firstOrNull { it is HasChildDependencies }
                                ?.let { it as HasChildDependencies }
                                ?: fragmentEntity.activity.takeIf { it is HasChildDependencies }
                                    ?.let { it as HasChildDependencies }
                                ?: fragmentEntity.activity?.application.takeIf { it is HasChildDependencies }
                                    ?.let { it as HasChildDependencies }
                                ?: error(
                                    "Can't find suitable ${HasChildDependencies::class.java.simpleName} " +
                                            "for $fragmentEntity"
                                )

                            // The host's map is keyed by class; a missing entry or a value of
                            // another type makes this cast throw, so every host the search can
                            // reach must register ChatFlowDependencies.
                            chatFlowDependencies(
                                dependencies.dependencies[ChatFlowDependencies::class.java] as ChatFlowDependencies
                            )
                        }.
                        build()
                }
        }

    /**
     * Same lookup as above, but it builds TaskInfoFlowComponent; this fragment still reads the
     * ChatFlowDependencies entry from its host.
     */
    @[Provides IntoMap ClassKey(TaskInfoViewFragment::class)]
    @JvmStatic
    fun providesTaskInfoFlowComponentBuilder(): InjectorBuilder<*> =
        object : InjectorBuilder<TaskInfoViewFragment> {
            override fun build(target: TaskInfoViewFragment): Injector<TaskInfoViewFragment> = target
                .let { fragment ->

                    DaggerTaskInfoFlowComponent.builder()
                        .id(fragment.id)
                        .apply {

                            val fragmentEntity: Fragment = fragment
                            // Same order: nearest ancestor fragment, then activity, then
                            // application, else IllegalStateException.
                            val dependencies = generateSequence(fragmentEntity.parentFragment) { it.parentFragment }
                                .firstOrNull { it is HasChildDependencies }
                                ?.let { it as HasChildDependencies }
                                ?: fragmentEntity.activity.takeIf { it is HasChildDependencies }
                                    ?.let { it as HasChildDependencies }
                                ?: fragmentEntity.activity?.application.takeIf { it is HasChildDependencies }
                                    ?.let { it as HasChildDependencies }
                                ?: error(
                                    "Can't find suitable ${HasChildDependencies::class.java.simpleName} " +
                                            "for $fragmentEntity"
                                )

                            chatFlowDependencies(
                                dependencies.dependencies[ChatFlowDependencies::class.java] as ChatFlowDependencies
                            )
                        }.
                        build()
                }
        }

    /**
     * Same pattern for DocViewFragment, producing DocViewFlowComponent.
     */
    @[Provides IntoMap ClassKey(DocViewFragment::class)]
    @JvmStatic
    fun providesDocViewFlowComponentBuilder(): InjectorBuilder<*> =
        object : InjectorBuilder<DocViewFragment> {
            override fun build(target: DocViewFragment): Injector<DocViewFragment> = target
                .let { fragment ->

                    DaggerDocViewFlowComponent.builder()
                        .id(fragment.id)
                        .apply {

                            val fragmentEntity: Fragment = fragment
                            // Identical search; a change to the lookup order has to be repeated in
                            // all three builders to keep them consistent.
                            val dependencies = generateSequence(fragmentEntity.parentFragment) { it.parentFragment }
                                .firstOrNull { it is HasChildDependencies }
                                ?.let { it as HasChildDependencies }
                                ?: fragmentEntity.activity.takeIf { it is HasChildDependencies }
                                    ?.let { it as HasChildDependencies }
                                ?: fragmentEntity.activity?.application.takeIf { it is HasChildDependencies }
                                    ?.let { it as HasChildDependencies }
                                ?: error(
                                    "Can't find suitable ${HasChildDependencies::class.java.simpleName} " +
                                            "for $fragmentEntity"
                                )

                            chatFlowDependencies(
                                dependencies.dependencies[ChatFlowDependencies::class.java] as ChatFlowDependencies
                            )
                        }.
                        build()
                }
        }
}
