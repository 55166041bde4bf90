/*
 * Builds the end-of-session summary from the repository's session state and saves the session
 * through the repository. Init starts collecting repository state and then asks the repository to
 * restore any active session. Each emission recomputes the counts and elapsed time against the
 * current clock, while companionCount, isComplete and notes keep what the user set through the
 * update functions. finish reads those fields from the current state, calls endSession, and
 * reports either completion or an error message through uiState.
 */
package com.ixrilia.android.feature.session

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.ixrilia.android.core.data.model.SessionState
import com.ixrilia.android.core.data.model.effectiveElapsedSeconds
import com.ixrilia.android.core.data.repository.SessionRepository
import javax.inject.Inject
import kotlin.time.Clock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

// 负责结束观鸟流程的摘要数据与保存 - 观察 SessionRepository，暴露活动时间/物种/数量，并调用 endSession 完成保存
@HiltViewModel
class EndSessionViewModel @Inject constructor(
    private val sessionRepository: SessionRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(EndSessionUiState())
    val uiState: StateFlow<EndSessionUiState> = _uiState.asStateFlow()

    init {
        observeActiveSession()
        // 先尝试把活动观鸟快照恢复回仓库，失败时只记录日志。
        restoreActiveSessionIfNeeded()
    }

    private fun observeActiveSession() {
        viewModelScope.launch {
            sessionRepository.state.collect { state ->
                val activeState = state as? SessionState.Active
                val now = Clock.System.now()

                _uiState.update { current ->
                    if (activeState == null) {
                        current.copy(
                            speciesCount = 0,
                            totalCount = 0,
                            elapsedSeconds = 0L,
                            startTime = null,
                            endTime = now,
                        )
                    } else {
                        // Species are distinct speciesIds and the total sums the counts, so
                        // observations (A,2), (A,3), (B,1) give 2 species and 6 birds. Elapsed
                        // time and endTime share one now taken per emission, so they only refresh
                        // when the repository emits.
                        current.copy(
                            speciesCount = activeState.observations.map { it.speciesId }.toSet().size,
                            totalCount = activeState.observations.sumOf { it.count },
                            elapsedSeconds = effectiveElapsedSeconds(activeState.session, now),
                            startTime = activeState.session.startTime,
                            endTime = now,
                        )
                    }
                }
            }
        }
    }

    private fun restoreActiveSessionIfNeeded() {
        viewModelScope.launch {
            runCatching {
                sessionRepository.restoreActiveSession()
            }.onFailure { throwable ->
                Timber.w(throwable, "Failed to restore active session for end screen")
            }
        }
    }

    fun finish() {
        val current = _uiState.value
        // The check reads the state before the coroutine sets isSaving, so a call made while a
        // save is underway returns early.
        if (current.isSaving) return

        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true, error = null) }
            runCatching {
                // Zero companions and notes that are empty after trimming are sent as null. Other
                // notes go trimmed, so "  hi " becomes "hi".
                sessionRepository.endSession(
                    companionCount = current.companionCount.takeIf { it > 0 },
                    isComplete = current.isComplete,
                    notes = current.notes.trim().takeIf { it.isNotEmpty() },
                )
            }.onSuccess { session ->
                _uiState.update {
                    it.copy(
                        isSaving = false,
                        // 返回 null 表示当前没有可结束的观鸟。
                        completed = session != null,
                        error = if (session == null) "没有进行中的观鸟" else null,
                    )
                }
            }.onFailure { throwable ->
                Timber.w(throwable, "Failed to end session")
                // On failure, completed keeps its previous value and a fixed message is shown.
                _uiState.update {
                    it.copy(
                        isSaving = false,
                        error = "结束观鸟失败",
                    )
                }
            }
        }
    }

    fun updateCompanionCount(value: Int) {
        _uiState.update {
            it.copy(
                companionCount = value.coerceIn(0, 20),
                error = null,
            )
        }
    }

    fun updateIsComplete(value: Boolean) {
        _uiState.update { it.copy(isComplete = value) }
    }

    fun updateNotes(value: String) {
        _uiState.update { it.copy(notes = value) }
    }
}
