/*
 * Declares a Dagger module that contributes no bindings.
 */
package com.order.calculator.di

import dagger.Module

@Module
interface MessageDeleteUseCaseModule
