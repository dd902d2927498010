/*
 * Hilt module in the application-wide component that supplies InfoTipRepository as an
 * InfoTipRepositoryImpl.
 */
package com.dalvatec.text_split_android.di

import com.dalvatec.text_split_android.repositories.InfoTipRepository
import com.dalvatec.text_split_android.repositories.InfoTipRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object InfoTipRepositoryModule {
    @Provides
    @Singleton
    fun provideInfoTipRepository(
    ): InfoTipRepository {
        return InfoTipRepositoryImpl()
    }
}
