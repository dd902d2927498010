/*
 * Hilt module in the app-wide component that supplies AppConfigRepository, building it from the
 * application Context rather than an Activity's.
 */
package com.dalvatec.text_split_android.di

import android.content.Context
import com.dalvatec.text_split_android.repositories.AppConfigRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object AppConfigRepositoryModule {

    /**
     * With no scope annotation, Hilt runs this for each injection, so every consumer gets its own
     * AppConfigRepository.
     */
    @Provides
    fun provideAppConfigRepository(
        @ApplicationContext context: Context
    ): AppConfigRepository {
        return AppConfigRepository(context)
    }
}
