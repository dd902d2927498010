/*
 * Hilt module that binds the MainActivityRepository interface to MainActivityRepositoryImpl in the
 * application-wide component.
 */
package com.dalvatec.text_split_android.di

import com.dalvatec.text_split_android.repositories.MainActivityRepository
import com.dalvatec.text_split_android.repositories.MainActivityRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object MainActivityRepositoryModule {
    /**
     * Scoped to the singleton component, so all injection points share one instance for the app's
     * lifetime.
     */
    @Provides
    @Singleton
    fun provideMainActivityRepository(
    ): MainActivityRepository {
        return MainActivityRepositoryImpl()
    }
}
