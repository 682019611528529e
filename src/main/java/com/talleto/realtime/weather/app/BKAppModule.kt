/*
 * Wires a Koin dependency graph where each of four view models gets its matching repository, and
 * all four repositories share one remote data source. The view model definitions resolve
 * repositories only from the repository module, so both modules must be loaded together.
 */
package com.talleto.realtime.weather.app

import com.talleto.realtime.weather.repository.BKFeedbackRepository
import com.talleto.realtime.weather.repository.BKMainRepository
import com.talleto.realtime.weather.repository.BKSplashRepository
import com.talleto.realtime.weather.repository.BKWeatherRepository
import com.talleto.realtime.weather.repository.datasource.BKRemoteDataSource
import com.talleto.realtime.weather.vm.BKFeedbackViewModel
import com.talleto.realtime.weather.vm.BKMainViewModel
import com.talleto.realtime.weather.vm.BKSplashViewModel
import com.talleto.realtime.weather.vm.BKWeatherViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin's viewModel definitions hand instances to the Android ViewModel store, so they survive
 * configuration changes rather than being rebuilt on each request.
 */
val viewModelModule = module {
    viewModel {
        BKFeedbackViewModel(get<BKFeedbackRepository>())
    }
    viewModel {
        BKSplashViewModel(get<BKSplashRepository>())
    }
    viewModel {
        BKMainViewModel(get<BKMainRepository>())
    }
    viewModel {
        BKWeatherViewModel(get<BKWeatherRepository>())
    }
}

val repositoryModule = module {
    // Declared as single, this one data source instance is what every get<BKRemoteDataSource>()
    // below receives.
    single {
        BKRemoteDataSource()
    }
    single {
        BKFeedbackRepository(get<BKRemoteDataSource>())
    }
    single {
        BKSplashRepository(get<BKRemoteDataSource>())
    }
    single {
        BKMainRepository(get<BKRemoteDataSource>())
    }
    single {
        BKWeatherRepository(get<BKRemoteDataSource>())
    }
}

/**
 * Loading only one of these modules leaves the get() calls in the other unresolved at creation
 * time.
 */
val appModule = listOf(
    viewModelModule,
    repositoryModule
)
