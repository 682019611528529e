/*
 * Gives activities and fragments ViewModels held in one process-wide ViewModelStore rather than
 * their own, so every caller asking for the same type gets the same instance, which outlives any
 * single screen. The store is created lazily on first access through the private delegate. Each
 * extension returns a ViewModelLazy that resolves the model on first read, using
 * NewInstanceFactory when no factory is given.
 */
package com.talrevo.base.vmbase

import androidx.activity.ComponentActivity
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import kotlin.Lazy

private val applicationViewModelStoreDelegate = lazy {
    ViewModelStore()
}

val applicationViewModelStore: ViewModelStore by applicationViewModelStoreDelegate

@MainThread
inline fun <reified VM : ViewModel> ComponentActivity.applicationViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // NewInstanceFactory needs the ViewModel class to have a public no-argument constructor;
    // models with dependencies must pass a factory.
    val factoryPromise = factoryProducer ?: {
        ViewModelProvider.NewInstanceFactory()
    }

    return ViewModelLazy(VM::class, { applicationViewModelStore }, factoryPromise)
}


@MainThread
inline fun <reified VM : ViewModel> Fragment.applicationViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    val factoryPromise = factoryProducer ?: {
        ViewModelProvider.NewInstanceFactory()
    }

    return ViewModelLazy(VM::class, { applicationViewModelStore }, factoryPromise)
}
