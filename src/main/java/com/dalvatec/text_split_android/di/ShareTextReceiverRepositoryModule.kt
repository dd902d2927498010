/*
 * Hilt module in the app-wide component that binds the ShareTextReceiverRepository interface to
 * its no-argument implementation.
 */
package com.dalvatec.text_split_android.di

import com.dalvatec.text_split_android.repositories.ShareTextReceiverRepository
import com.dalvatec.text_split_android.repositories.ShareTextReceiverRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ShareTextReceiverRepositoryModule {
    /**
     * Hilt creates the impl once, on first request, and then reuses it for every injection of
     * ShareTextReceiverRepository.
     */
    @Provides
    @Singleton
    fun provideShareTextReceiverRepository(
    ): ShareTextReceiverRepository {
        return ShareTextReceiverRepositoryImpl()
    }
}
