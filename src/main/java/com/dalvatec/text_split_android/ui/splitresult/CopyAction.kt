/*
 * Turns a copy request for one item into a no-argument function that sends a Copy event carrying
 * its index and context.
 */
package com.dalvatec.text_split_android.ui.splitresult

import android.content.Context

internal class CopyAction(
  private val onUiEvent: (SplitResultViewModel.UiEvent) -> Unit,
  private val index: Int,
  private val context: Context,
) : () -> Unit {
  override fun invoke() {
    onUiEvent(SplitResultViewModel.UiEvent.Copy(index, context))
  }
}
