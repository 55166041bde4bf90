/*
 * Drives the birding-session screen by folding repository session state, species catalog queries,
 * hotspot lookups and voice recognition into one SessionUiState. Everything the screen reads comes
 * from _uiState. Public actions either edit it directly or launch a viewModelScope coroutine that
 * calls a repository and writes back either the result or a user-facing error text. The collector
 * started in init fills the species cache, hotspot history and the previously observed set
 * whenever the session changes. Starting a session is a chain of gates (location name, OEM guide,
 * background-location disclosure), and the dismiss handlers resume that chain.
 */
package com.ixrilia.android.feature.session

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.ixrilia.android.core.data.model.BirdObservation
import com.ixrilia.android.core.data.model.Hotspot
import com.ixrilia.android.core.data.model.SessionState
import com.ixrilia.android.core.data.model.Species
import com.ixrilia.android.core.data.model.SpeciesListSort
import com.ixrilia.android.core.data.repository.HotspotRepository
import com.ixrilia.android.core.data.repository.PrefsRepository
import com.ixrilia.android.core.data.repository.SessionRepository
import com.ixrilia.android.core.data.repository.SpeciesRepository
import com.ixrilia.android.core.location.LocationService
import com.ixrilia.android.core.voice.VoiceError
import com.ixrilia.android.core.voice.VoiceRecognitionService
import com.ixrilia.android.core.voice.VoiceRecognitionState
import com.ixrilia.android.shared.util.OemBrand
import com.ixrilia.android.shared.util.OemDetector
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.CancellationException
import javax.inject.Inject

/**
 * Session changes made through the repository come back only through the state collector. That is
 * why most actions below handle only the failure path.
 */
@HiltViewModel
class SessionViewModel @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val speciesRepository: SpeciesRepository,
    private val voiceRecognitionService: VoiceRecognitionService,
    private val locationService: LocationService,
    private val prefsRepository: PrefsRepository,
    private val hotspotRepository: HotspotRepository,
) : ViewModel() {
    /**
     * Every write goes through update, so coroutines finishing in any order merge into the latest
     * value instead of overwriting it with a stale copy.
     */
    private val _uiState = MutableStateFlow(SessionUiState())
    val uiState: StateFlow<SessionUiState> = _uiState.asStateFlow()
    /**
     * Each uiState value is narrowed to the active session, the search text and the record sort.
     * flatMapLatest cancels the running catalog query before starting one for the newest value.
     * WhileSubscribed(5_000) keeps the upstream alive for five seconds after the last collector
     * leaves.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val sessionSpecies: StateFlow<List<Species>> = _uiState
        .map { state -> Triple(state.active, state.sessionSpeciesQuery, state.recordSort) }
        .flatMapLatest { (active, query, sort) ->
            if (active == null) return@flatMapLatest flowOf(emptyList())
            // Only species with at least one observation in the active session are kept. Filtering
            // the query in the chosen record sort keeps the session list in that order and still
            // honours the search text.
            val recordedSpeciesIds = active.observations.map { it.speciesId }.toSet()
            // The filter runs only over what the catalog query returns, and that is capped at
            // SESSION_SPECIES_LIMIT. For example, with recorded ids {a, b} and catalog rows a, c,
            // b, the list becomes a, b in catalog order.
            speciesRepository.observeCatalogSpecies(query, sort, SESSION_SPECIES_LIMIT).map { species -> species.filter { it.id in recordedSpeciesIds } }
                .catch { error ->
                    Timber.w(error, "Failed to read session species")
                    // Only this query's flow ends, so the next session, query or sort change searches again.
                    emit(emptyList())
                }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = emptyList(),
        )
    /**
     * Unlike the session list, the picker is queried only while it is open, is always sorted by
     * frequency and is not limited to recorded species. Closing the picker switches to an empty
     * list.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pickerSpecies: StateFlow<List<Species>> = _uiState
        .map { state -> state.isPickerOpen to state.pickerQuery }
        .flatMapLatest { (pickerVisible, pickerQuery) ->
            if (!pickerVisible) return@flatMapLatest flowOf(emptyList())
            speciesRepository.observeCatalogSpecies(pickerQuery, SpeciesListSort.Frequency, SESSION_SPECIES_LIMIT)
                .catch { error ->
                    Timber.w(error, "Failed to read species picker")
                    // Only this query's flow ends, so typing again or reopening the picker starts
                    // a fresh query.
                    emit(emptyList())
                }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = emptyList(),
        )

    /**
     * Guards against overlapping recognition runs, because startVoiceRecognition ignores calls
     * while this job is active.
     */
    private var voiceJob: Job? = null
    /**
     * Replaced on every keystroke. Cancelling it is how the search debounce and the picker close
     * stop stale results.
     */
    private var hotspotSearchJob: Job? = null
    /**
     * Cancelled when a newer hotspot's history load starts, so only the latest hotspot writes
     * historySpeciesIds.
     */
    private var historyJob: Job? = null
    /**
     * Hotspot whose history was last requested, so repeated session emissions at the same hotspot
     * don't reload it. It is null while no session is active.
     */
    private var lastHistoryHotspotId: String? = null
    /**
     * Makes the previously observed set load once per active session. It is reset when the session
     * ends.
     */
    private var previouslyObservedLoaded = false

    /**
     * Collection is started before the restore is requested, so whatever state the restore
     * produces reaches the collector.
     */
    init {
        observeSessionState()
        restoreActiveSession()
    }

    private fun restoreActiveSession() {
        viewModelScope.launch {
            // A failed restore is only logged and no error text is shown.
            runCatching { sessionRepository.restoreActiveSession() }
                .onFailure { error -> Timber.w(error, "Failed to restore active session") }
        }
    }

    fun updateStartLocationName(value: String) {
        // Clearing error here removes the blank-name message as soon as the user types.
        _uiState.update { it.copy(startLocationName = value, error = null) }
    }

    fun updatePickerQuery(value: String) {
        _uiState.update { it.copy(pickerQuery = value) }
    }

    fun updateSessionSpeciesQuery(value: String) {
        _uiState.update { it.copy(sessionSpeciesQuery = value) }
    }

    fun updateRecordSort(value: SpeciesListSort) {
        _uiState.update { it.copy(recordSort = value) }
    }

    /**
     * Each gate stores what the screen must show and returns. The matching dismiss handler
     * re-reads the location name and continues the chain, so doStartSession runs only once every
     * gate is passed or skipped.
     */
    fun startSession() {
        // Trimming makes a name of only spaces count as blank.
        val locationName = _uiState.value.startLocationName.trim()
        if (locationName.isBlank()) {
            _uiState.update { it.copy(error = "请输入观鸟地点") }
            return
        }
        // OEM keepalive guidance, shown until the prompt has been marked as seen.
        val brand = OemDetector.detect()
        // An OTHER brand never gets the guide. Otherwise the guide shows on every start until the
        // prompt-seen flag is stored.
        val needsOem = brand != OemBrand.OTHER && !prefsRepository.oemKeepalivePromptSeen
        if (needsOem) {
            _uiState.update { it.copy(showOemGuide = brand) }
            return
        }
        // Background-location disclosure.
        val needsBg = !locationService.hasBackgroundLocationPermission() &&
            !prefsRepository.skippedBackgroundLocation
        // Once the user has chosen to skip, later starts pass straight through even without the
        // permission.
        if (needsBg) {
            _uiState.update { it.copy(showBackgroundLocationGuide = true) }
            return
        }
        doStartSession(locationName)
    }

    /** After the OEM guide is dismissed, continue to the background-location disclosure. */
    fun dismissOemGuide(skipped: Boolean) {
        // Only a skip is stored. A dismissal with skipped false shows the guide again on the next
        // start.
        if (skipped) prefsRepository.oemKeepalivePromptSeen = true
        _uiState.update { it.copy(showOemGuide = null) }
        // The name is read again, so if it was cleared while the guide was shown, nothing starts.
        val locationName = _uiState.value.startLocationName.trim()
        if (locationName.isNotBlank()) {
            // Same background-location gate as in startSession, so the disclosure can still follow
            // the OEM guide.
            if (!locationService.hasBackgroundLocationPermission() &&
                !prefsRepository.skippedBackgroundLocation
            ) {
                _uiState.update { it.copy(showBackgroundLocationGuide = true) }
            } else {
                doStartSession(locationName)
            }
        }
    }

    private fun doStartSession(locationName: String) {
        viewModelScope.launch {
            // isStarting is set inside the coroutine and reset on both success and failure.
            _uiState.update { it.copy(isStarting = true, error = null) }
            runCatching {
                sessionRepository.startSession(locationName = locationName)
            }.onSuccess {
                // The name field is emptied only on success, so after a failure the user can retry
                // without retyping.
                _uiState.update { state ->
                    state.copy(
                        startLocationName = "",
                        isStarting = false,
                        // Only show the background-location snackbar when
                        // we don't already hold the permission.
                        backgroundLocationDenied =
                            !locationService.hasBackgroundLocationPermission(),
                    )
                }
            }.onFailure { error ->
                Timber.w(error, "Failed to start session")
                _uiState.update { it.copy(isStarting = false, error = "开始观鸟失败") }
            }
        }
    }

    /**
     * Called when the background-location disclosure closes. The skip choice is stored, but the
     * session start continues either way.
     */
    fun dismissBackgroundLocationGuide(skipped: Boolean) {
        if (skipped) {
            prefsRepository.skippedBackgroundLocation = true
        }
        _uiState.update { it.copy(showBackgroundLocationGuide = false) }
        // Continue with session start regardless
        val locationName = _uiState.value.startLocationName.trim()
        // A blank name means there is nothing to start, so the disclosure just closes.
        if (locationName.isNotBlank()) {
            doStartSession(locationName)
        }
    }

    /**
     * Clears the flag that doStartSession sets when the permission was still missing after the
     * start.
     */
    fun dismissBackgroundLocationSnackbar() {
        _uiState.update { it.copy(backgroundLocationDenied = false) }
    }

    fun pauseSession() {
        viewModelScope.launch {
            // Success needs no handling here because the paused state comes back through the
            // session-state collector.
            runCatching { sessionRepository.pauseSession() }
                .onFailure { error ->
                    Timber.w(error, "Failed to pause session")
                    _uiState.update { it.copy(error = "暂停失败") }
                }
        }
    }

    fun continueSession() {
        viewModelScope.launch {
            // As with pause, the resumed state arrives through the collector, so only failure is
            // handled.
            runCatching { sessionRepository.continueSession() }
                .onFailure { error ->
                    Timber.w(error, "Failed to continue session")
                    _uiState.update { it.copy(error = "继续失败") }
                }
        }
    }

    /**
     * onCancelled runs only after the repository cancel succeeds and the session-scoped UI fields
     * are cleared. A failed cancel leaves the caller where it was.
     */
    fun cancelActiveSession(onCancelled: () -> Unit) {
        viewModelScope.launch {
            runCatching { sessionRepository.cancelActiveSession() }
                .onSuccess {
                    _uiState.update {
                        it.copy(
                            sessionSpeciesQuery = "",
                            voiceText = null,
                            pendingVoiceMatch = null,
                            error = null,
                        )
                    }
                    onCancelled()
                }
                .onFailure { error ->
                    Timber.w(error, "Failed to cancel active session")
                    _uiState.update { it.copy(error = "取消观鸟失败") }
                }
        }
    }

    fun openPicker() {
        // Opening the picker always starts from an empty query and clears any earlier error.
        _uiState.update { it.copy(isPickerOpen = true, pickerQuery = "", error = null) }
    }

    fun closePicker() {
        _uiState.update { it.copy(isPickerOpen = false, pickerQuery = "") }
    }

    /**
     * Records one bird from the session list and clears the session search so the full list shows
     * again.
     */
    fun recordSpecies(species: Species) {
        viewModelScope.launch {
            runCatching { recordSpeciesInternal(species, count = 1) }
                .onSuccess { _uiState.update { it.copy(sessionSpeciesQuery = "") } }
                .onFailure { error ->
                    Timber.w(error, "Failed to record species in active session")
                    _uiState.update { it.copy(error = "添加鸟种失败") }
                }
        }
    }

    /**
     * Records one bird from the picker, then closes it and caches the species so its row can
     * render without another lookup.
     */
    fun addSpecies(species: Species) {
        viewModelScope.launch {
            runCatching { recordSpeciesInternal(species, count = 1) }
                .onSuccess {
                    _uiState.update { state ->
                        state.copy(
                            isPickerOpen = false,
                            pickerQuery = "",
                            speciesById = state.speciesById + (species.id to species),
                        )
                    }
                }
                .onFailure { error ->
                    Timber.w(error, "Failed to add species to active session")
                    _uiState.update { it.copy(error = "添加鸟种失败") }
                }
        }
    }

    fun confirmPendingVoiceMatch() {
        // The pending match is read before launching, so the count written is the one on screen
        // when the user confirms.
        val pending = _uiState.value.pendingVoiceMatch ?: return
        viewModelScope.launch {
            runCatching {
                recordSpeciesInternal(pending.species, count = pending.count)
            }
                .onSuccess { _uiState.update { it.copy(pendingVoiceMatch = null, error = null) } }
                .onFailure { error ->
                    Timber.w(error, "Failed to confirm voice matched species")
                    _uiState.update { it.copy(error = "添加语音识别结果失败") }
                }
        }
    }

    /**
     * Works on the pending voice match only. For example, count 1 with delta -1 gives 0, which is
     * clamped to 1, and 9999 with delta +1 stays 9999.
     */
    fun adjustPendingVoiceCount(delta: Int) {
        _uiState.update { state ->
            val pending = state.pendingVoiceMatch ?: return@update state
            state.copy(
                pendingVoiceMatch = pending.copy(
                    count = (pending.count + delta).coerceIn(1, 9999),
                ),
            )
        }
    }

    fun dismissPendingVoiceMatch() {
        _uiState.update { it.copy(pendingVoiceMatch = null) }
    }

    fun decrementSpecies(speciesId: String) {
        // Uses the current snapshot and does nothing if there is no session or no observation for
        // that species.
        val active = _uiState.value.active ?: return
        val observation = active.observations.firstOrNull { it.speciesId == speciesId } ?: return
        decrement(observation)
    }

    /**
     * The new count comes from the observation passed in, not from a fresh read. A count of 9999
     * is written as 9999 again.
     */
    fun increment(observation: BirdObservation) {
        viewModelScope.launch {
            runCatching {
                sessionRepository.updateObservationCount(
                    id = observation.id,
                    count = (observation.count + 1).coerceAtMost(9999),
                )
            }.onFailure { error ->
                Timber.w(error, "Failed to increment observation")
                _uiState.update { it.copy(error = "更新数量失败") }
            }
        }
    }

    fun decrement(observation: BirdObservation) {
        viewModelScope.launch {
            runCatching {
                // A count of 1 or less deletes the observation rather than writing 0.
                if (observation.count <= 1) {
                    sessionRepository.deleteObservation(observation.id)
                } else {
                    sessionRepository.updateObservationCount(
                        id = observation.id,
                        count = observation.count - 1,
                    )
                }
            }.onFailure { error ->
                Timber.w(error, "Failed to decrement observation")
                _uiState.update { it.copy(error = "更新数量失败") }
            }
        }
    }

    fun deleteObservation(observation: BirdObservation) {
        viewModelScope.launch {
            runCatching { sessionRepository.deleteObservation(observation.id) }
                .onFailure { error ->
                    Timber.w(error, "Failed to delete observation")
                    _uiState.update { it.copy(error = "删除鸟种失败") }
                }
        }
    }

    // --- Hotspot picker ---

    fun openHotspotPicker() {
        // Search fields are reset, then nearby and custom hotspots load independently. They write
        // different fields, so the order they finish in doesn't matter.
        _uiState.update {
            it.copy(
                isHotspotPickerOpen = true,
                hotspotSearchQuery = "",
                hotspotSearchResults = emptyList(),
            )
        }
        loadNearbyHotspots()
        loadCustomHotspots()
    }

    fun closeHotspotPicker() {
        // Cancelling stops a delayed or running search from filling results after the picker is
        // gone.
        hotspotSearchJob?.cancel()
        _uiState.update {
            it.copy(
                isHotspotPickerOpen = false,
                hotspotSearchQuery = "",
                hotspotSearchResults = emptyList(),
                isSearchingHotspots = false,
            )
        }
    }

    /**
     * The query is stored at once so the field echoes typing. A search runs only if 300 ms pass
     * without another call. For example, typing "ab" quickly cancels the job for "a" during its
     * delay and searches only "ab".
     */
    fun updateHotspotSearchQuery(query: String) {
        _uiState.update { it.copy(hotspotSearchQuery = query) }
        hotspotSearchJob?.cancel()
        // A blank query clears results instead of searching.
        if (query.isBlank()) {
            _uiState.update { it.copy(hotspotSearchResults = emptyList(), isSearchingHotspots = false) }
            return
        }
        hotspotSearchJob = viewModelScope.launch {
            delay(300) // debounce
            _uiState.update { it.copy(isSearchingHotspots = true) }
            try {
                val results = hotspotRepository.searchHotspots(query)
                _uiState.update { it.copy(hotspotSearchResults = results, isSearchingHotspots = false) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Timber.w(e, "Hotspot search failed")
                _uiState.update { it.copy(isSearchingHotspots = false) }
            }
        }
    }

    fun selectHotspotFromPicker(hotspot: Hotspot) {
        // Without an active session this returns without closing the picker.
        val sessionId = _uiState.value.active?.session?.id ?: return
        // Stop any pending search
        hotspotSearchJob?.cancel()
        viewModelScope.launch {
            runCatching {
                // The hotspot's display name and id are passed to the repository together.
                sessionRepository.switchHotspot(sessionId, hotspot.displayName, hotspot.id)
            }.onSuccess {
                // The picker closes only after the switch succeeds. On failure it stays open with
                // the error text.
                _uiState.update {
                    it.copy(
                        isHotspotPickerOpen = false,
                        hotspotSearchQuery = "",
                        hotspotSearchResults = emptyList(),
                        isSearchingHotspots = false,
                    )
                }
            }.onFailure { error ->
                Timber.w(error, "Failed to switch hotspot")
                _uiState.update { it.copy(error = "切换观鸟点失败") }
            }
        }
    }

    // --- Custom hotspot management ---

    fun openCustomEditor(nameSeed: String) {
        // A null editingCustomHotspot marks the editor as create mode, and nameSeed prefills the
        // new name.
        _uiState.update {
            it.copy(showCustomEditor = true, editingCustomHotspot = null, customEditorNameSeed = nameSeed)
        }
    }

    fun openCustomEditorForEdit(hotspot: Hotspot) {
        _uiState.update {
            // Edit mode carries the hotspot being edited and drops any name seed.
            it.copy(showCustomEditor = true, editingCustomHotspot = hotspot, customEditorNameSeed = "")
        }
    }

    fun closeCustomEditor() {
        _uiState.update {
            it.copy(showCustomEditor = false, editingCustomHotspot = null, customEditorNameSeed = "")
        }
    }

    /**
     * After a successful save the new hotspot becomes the session's hotspot, which is skipped
     * silently when no session is active, and the custom list is reloaded. Failures are only
     * logged, so the editor stays open.
     */
    fun saveCustomHotspot(name: String, latitude: Double, longitude: Double) {
        viewModelScope.launch {
            runCatching { hotspotRepository.saveCustomHotspot(name, latitude, longitude) }
                .onSuccess { hotspot ->
                    closeCustomEditor()
                    selectHotspotFromPicker(hotspot)
                    loadCustomHotspots()
                }
                .onFailure { Timber.w(it, "Failed to save custom hotspot") }
        }
    }

    /**
     * An updated hotspot is saved and the list reloaded, but it is not reselected for the session.
     */
    fun updateCustomHotspot(id: String, name: String, latitude: Double, longitude: Double) {
        viewModelScope.launch {
            runCatching { hotspotRepository.updateCustomHotspot(id, name, latitude, longitude) }
                .onSuccess {
                    closeCustomEditor()
                    loadCustomHotspots()
                }
                .onFailure { Timber.w(it, "Failed to update custom hotspot") }
        }
    }

    /**
     * The list is reloaded only after a successful delete.
     */
    fun deleteCustomHotspot(hotspot: Hotspot) {
        viewModelScope.launch {
            runCatching { hotspotRepository.deleteCustomHotspot(hotspot.id) }
                .onSuccess { loadCustomHotspots() }
                .onFailure { Timber.w(it, "Failed to delete custom hotspot") }
        }
    }

    /**
     * The two fetches run one after the other. If either fails, neither field is updated, so the
     * list and its usage counts stay consistent with each other.
     */
    private fun loadCustomHotspots() {
        viewModelScope.launch {
            runCatching {
                val list = hotspotRepository.fetchCustomHotspots()
                val counts = hotspotRepository.fetchCustomHotspotUsageCounts()
                list to counts
            }.onSuccess { (list, counts) ->
                _uiState.update { it.copy(customHotspots = list, customHotspotUsageCounts = counts) }
            }.onFailure { Timber.w(it, "Failed to load custom hotspots") }
        }
    }

    /**
     * Recognition needs an active session, and a second call while a run is active is ignored.
     */
    fun startVoiceRecognition() {
        if (_uiState.value.active == null) return
        if (voiceJob?.isActive == true) return

        voiceJob = viewModelScope.launch {
            _uiState.update {
                it.copy(isListening = true, voiceText = "正在聆听...", error = null)
            }
            // A thrown error ends collection with an error text. The flow then completes normally,
            // so the listening flag is still cleared below.
            voiceRecognitionService.recognize()
                .catch {
                    _uiState.update { it.copy(error = "语音录入失败") }
                }
                .collect { value ->
                    when (value) {
                        is VoiceRecognitionState.Partial ->
                            _uiState.update { it.copy(voiceText = value.text) }
                        is VoiceRecognitionState.Error -> {
                            // An Error state shows its message but keeps collecting until the flow
                            // ends.
                            _uiState.update { it.copy(error = value.cause.toMessage()) }
                        }
                        is VoiceRecognitionState.Final -> {
                            // This suspends collection, so no further recognition results are
                            // handled until the species lookup has finished. A keyword without a
                            // species id ends like an unknown species.
                            value.speciesId?.let { handleKwsMatch(it, value.text) } ?: _uiState.update {
                                it.copy(isListening = false, voiceText = null, error = "未匹配到鸟种")
                            }
                        }
                    }
                }
            // Runs once the recognition flow completes, whether it finished or failed.
            _uiState.update { it.copy(isListening = false) }
        }
    }

    /**
     * A keyword match is not recorded directly. It becomes a pending match with count 1, which
     * confirmPendingVoiceMatch later writes. The recognized text is shown while the species is
     * fetched.
     */
    private suspend fun handleKwsMatch(speciesId: String, displayName: String) {
        _uiState.update { it.copy(voiceText = displayName) }
        runCatching { speciesRepository.fetchById(speciesId) }
            .onSuccess { species ->
                if (species != null) {
                    _uiState.update { state ->
                        state.copy(
                            speciesById = state.speciesById + (species.id to species),
                            isListening = false,
                            voiceText = null,
                            pendingVoiceMatch = VoiceConfirmationUiState(
                                species = species,
                                count = 1,
                                rawVoiceText = displayName,
                            ),
                            error = null,
                        )
                    }
                } else {
                    // An unknown species id ends listening with the same message as a keyword
                    // without an id.
                    _uiState.update {
                        it.copy(isListening = false, voiceText = null, error = "未匹配到鸟种")
                    }
                }
            }
            .onFailure { error ->
                Timber.w(error, "Failed to load KWS matched species")
                _uiState.update {
                    it.copy(isListening = false, voiceText = null, error = "语音识别失败")
                }
            }
    }

    /**
     * Asks the service to stop, then clears the listening flag and text itself rather than waiting
     * for the recognition job.
     */
    fun stopVoiceRecognition() {
        viewModelScope.launch {
            voiceRecognitionService.stop()
            _uiState.update { it.copy(isListening = false, voiceText = null) }
        }
    }

    /**
     * For each session state the collector stores it, reloads hotspot history when the hotspot id
     * changes, and loads the previously observed set once per session. It resets those trackers
     * when no session is active and fills the species cache. Because refreshObservationSpecies
     * suspends inside collect, the next emission waits until its lookups finish.
     */
    private fun observeSessionState() {
        viewModelScope.launch {
            sessionRepository.state.collect { sessionState ->
                val active = sessionState as? SessionState.Active
                _uiState.update { it.copy(sessionState = sessionState) }
                if (active != null && active.session.hotspotId != lastHistoryHotspotId) {
                    lastHistoryHotspotId = active.session.hotspotId
                    // History is requested only for a non-null hotspot id.
                    active.session.hotspotId?.let { loadHistorySpecies(it, active.session.id) }
                }
                if (active != null && !previouslyObservedLoaded) {
                    previouslyObservedLoaded = true
                    loadPreviouslyObservedSpecies()
                }
                // Resetting here makes the next session reload history and the previously observed
                // set, even at the same hotspot.
                if (active == null) {
                    lastHistoryHotspotId = null
                    previouslyObservedLoaded = false
                    // A pending voice match never outlives its session. The state is left
                    // untouched when there is nothing to clear.
                    _uiState.update { state ->
                        if (state.pendingVoiceMatch == null) state else state.copy(pendingVoiceMatch = null)
                    }
                }
                refreshObservationSpecies(sessionState)
            }
        }
    }

    /**
     * Cancelling first means that after quick hotspot switches only the latest history load
     * writes.
     */
    private fun loadHistorySpecies(hotspotId: String, sessionId: String) {
        historyJob?.cancel()
        historyJob = viewModelScope.launch {
            runCatching { sessionRepository.fetchHistorySpeciesIds(hotspotId, sessionId) }
                .onSuccess { ids ->
                    // Ensure history species are in the speciesById cache
                    val missingIds = ids.filter { it !in _uiState.value.speciesById }
                    val missing = missingIds.mapNotNull { id ->
                        speciesRepository.fetchById(id)?.let { id to it }
                    }
                    _uiState.update { it.copy(speciesById = it.speciesById + missing.toMap(), historySpeciesIds = ids, historyLoaded = true) }
                }
                .onFailure {
                    Timber.w(it, "Failed to load history species at hotspot")
                    // historyLoaded is set even on failure, so the screen stops waiting for
                    // history.
                    _uiState.update { state -> state.copy(historyLoaded = true) }
                }
        }
    }

    private fun loadPreviouslyObservedSpecies() {
        viewModelScope.launch {
            runCatching { sessionRepository.fetchPreviouslyObservedSpeciesIds() }
                .onSuccess { ids -> _uiState.update { it.copy(previouslyObservedSpeciesIds = ids) } }
                .onFailure { Timber.w(it, "Failed to load previously observed species") }
        }
    }

    private fun loadNearbyHotspots() {
        viewModelScope.launch {
            _uiState.update { it.copy(isHotspotLoading = true) }
            // A failed location lookup is treated like having no location, so userLocation becomes
            // null and no nearby fetch happens.
            val location = runCatching { locationService.getCurrentLocation() }.getOrNull()
            _uiState.update { it.copy(userLocation = location) }
            if (location == null) {
                // The loading flag is cleared on each exit path of this coroutine.
                _uiState.update { it.copy(isHotspotLoading = false) }
                return@launch
            }
            runCatching { hotspotRepository.fetchNearby(location.latitude, location.longitude) }
                .onSuccess { hotspots ->
                    _uiState.update { it.copy(nearbyHotspots = hotspots, isHotspotLoading = false) }
                }
                .onFailure { error ->
                    Timber.w(error, "Failed to load nearby hotspots")
                    _uiState.update { it.copy(isHotspotLoading = false) }
                }
        }
    }

    private suspend fun recordSpeciesInternal(species: Species, count: Int) {
        // Without an active session this returns without writing, and callers then run their
        // success handling.
        val active = _uiState.value.active ?: return
        val existing = active.observations.firstOrNull { it.speciesId == species.id }
        // A species gets one observation per session, so a repeat adds to the existing count. For
        // example, 9998 plus 3 gives 10001, which is stored as 9999.
        if (existing == null) {
            sessionRepository.appendObservation(
                sessionId = active.session.id,
                speciesId = species.id,
                count = count.coerceIn(1, 9999),
            )
        } else {
            sessionRepository.updateObservationCount(
                id = existing.id,
                count = (existing.count + count).coerceIn(1, 9999),
            )
        }
        // The species is cached so its row can render even before the session-state collector
        // catches up.
        _uiState.update { state ->
            state.copy(
                speciesById = state.speciesById + (species.id to species),
                error = null,
            )
        }
    }

    /**
     * Fetches, one at a time, species that are observed in the session but not yet in speciesById.
     * It checks the cache as it was when the call began and writes only if at least one species
     * was found.
     */
    private suspend fun refreshObservationSpecies(sessionState: SessionState) {
        val observations = when (sessionState) {
            is SessionState.Active -> sessionState.observations
            else -> emptyList()
        }
        val ids = observations.map { it.speciesId }.distinct()
        val missing = ids.filter { it !in _uiState.value.speciesById }
        if (missing.isEmpty()) return

        val loaded = missing.mapNotNull { id ->
            speciesRepository.fetchById(id)?.let { species -> id to species }
        }
        if (loaded.isNotEmpty()) {
            _uiState.update { state -> state.copy(speciesById = state.speciesById + loaded.toMap()) }
        }
    }

    /**
     * The when covers every VoiceError case without an else, so adding a case requires a message
     * here.
     */
    private fun VoiceError.toMessage(): String {
        return when (this) {
            VoiceError.NotAuthorized -> "请先允许麦克风权限"
            VoiceError.NotAvailable -> "语音录入暂不可用"
            VoiceError.NoSpeechDetected -> "没有识别到语音"
            VoiceError.ModelInitFailed -> "语音模型加载失败"
        }
    }

    private companion object {
        /**
         * Row cap passed to the catalog for both the session list and the picker.
         */
        const val SESSION_SPECIES_LIMIT = 20_000
    }
}
