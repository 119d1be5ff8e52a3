/*
 * View model that exposes the server's app version as a StateFlow. The flow starts at Loading, and
 * each value emitted by the repository flow replaces it.
 */
package com.zalnovan.zalnovan.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnovan.zalnovan.buisness.datasource.network.VersionResponse
import com.zalnovan.zalnovan.buisness.datasource.network.util.NetworkStatusTracker
import com.zalnovan.zalnovan.buisness.domain.util.ApiResult
import com.zalnovan.zalnovan.buisness.intractors.MainRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MainViewModel
@Inject
constructor(
    networkStatusTracker: NetworkStatusTracker,
    private val mainRepository: MainRepository
) : ViewModel() {

    private val _versionStateFlow = MutableStateFlow<ApiResult<VersionResponse>>(ApiResult.Loading())

    /**
     * The server's app version, asked once when the view model is built.
     */
    val versionStateFlow: StateFlow<ApiResult<VersionResponse>> = _versionStateFlow

    init {
        // The collection is cancelled with viewModelScope when the view model is cleared.
        viewModelScope.launch {
            // Each emission overwrites the last, so collectors see only the newest result.
            mainRepository.appVersion().collect { _versionStateFlow.value = it }
        }
    }
}
