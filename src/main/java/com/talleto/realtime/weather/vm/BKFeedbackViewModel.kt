/*
 * Sends a feedback bean through the repository on the IO dispatcher and publishes the returned
 * string to feedback for observers. Only a Success result is published; any other result is
 * dropped, so observers get no change.
 */
package com.talleto.realtime.weather.vm

import androidx.lifecycle.MutableLiveData
import com.talleto.realtime.weather.bean.BKFeedbackBean
import com.talleto.realtime.weather.bean.base.BKResultData
import com.talleto.realtime.weather.repository.BKFeedbackRepository
import com.talleto.realtime.weather.vm.base.BKBaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class BKFeedbackViewModel(private val feedbackRepository: BKFeedbackRepository) : BKBaseViewModel() {
    val feedback: MutableLiveData<String> = MutableLiveData()

    /**
     * Returning the Job lets callers cancel or await the request.
     */
    fun getFeedback(bean: BKFeedbackBean): Job = launchUI {
        when (val result = withContext(Dispatchers.IO) {
            feedbackRepository.feedback(bean)
        }) {
            is BKResultData.Success -> {
                feedback.value = result.data
            }

            else -> {}
        }
    }
}
