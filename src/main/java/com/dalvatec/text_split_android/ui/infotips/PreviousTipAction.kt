/*
 * Function object that forwards each invocation to InfoTipsViewModel.previousTip, so it can be
 * passed wherever a () -> Unit handler is expected.
 */
package com.dalvatec.text_split_android.ui.infotips

internal class PreviousTipAction (private val viewModel:InfoTipsViewModel):()->Unit{
    override fun invoke() {
       viewModel.previousTip()
    }
    
}
