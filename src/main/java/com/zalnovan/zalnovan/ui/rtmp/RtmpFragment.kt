/*
 * Runs a live RTMP broadcast screen: the camera preview is drawn into an OpenGL surface view, the
 * encoders are prepared from the saved Configuration when the start button is tapped, and the
 * stream is pushed to the URL passed in the navigation arguments. Once streaming starts, a paged
 * horizontal list of destinations is loaded, and each card is outlined green when its destination
 * appears in the active list the view model fetches for this program; tapping a card switches that
 * destination on or off through the view model. Callbacks from the streaming library drive the
 * status text, the progress bar, reconnect handling, bitrate adaptation and a poll that refreshes
 * the active list. A background thread counts elapsed broadcast time and posts label updates
 * through a Handler, and surface loss, back press and view teardown each stop the stream and the
 * counter.
 */
package com.zalnovan.zalnovan.ui.rtmp

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.card.MaterialCardView
import com.zalnovan.zalnovan.R
import com.zalnovan.zalnovan.buisness.datasource.network.destinations.responses.Data
import com.zalnovan.zalnovan.buisness.domain.util.ApiResult
import com.zalnovan.zalnovan.buisness.intractors.rtmp.network_response.FetchActiveDestination
import com.zalnovan.zalnovan.databinding.FragmentRtmpBinding
import com.zalnovan.zalnovan.ui.BaseFragment
import com.zalnovan.zalnovan.ui.rtmp.adapter.RtmpAdapter
import com.zalnovan.zalnovan.ui.util.CameraSizeResoulation
import com.zalnovan.zalnovan.ui.util.Configuration
import com.zalnovan.zalnovan.ui.util.handlingStateError
import com.pedro.encoder.input.video.CameraHelper
import com.pedro.rtmp.utils.ConnectCheckerRtmp
import com.pedro.rtplibrary.rtmp.RtmpCamera2
import com.pedro.rtplibrary.util.BitrateAdapter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Acts as the surface callback, the adapter's interaction listener and the library's connection
 * checker, so every preview, card and connection event arrives in this one class.
 */
class RtmpFragment : BaseFragment(), SurfaceHolder.Callback, RtmpAdapter.Interaction,
    ConnectCheckerRtmp {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so code that can run later must go through _binding.
     */
    private var _binding: FragmentRtmpBinding? = null
    private val binding get() = _binding!!
    private lateinit var configuration: Configuration
    /**
     * Volatile because the counter thread reads this flag in its loop while the main thread clears
     * it in stopCounting.
     */
    @Volatile private var isCounting = false
    /**
     * Created again in each onCreateView and bound to that view's OpenGlView.
     */
    private lateinit var rtmpCamera: RtmpCamera2
    /**
     * Stays null until a connection succeeds, so bitrate reports that arrive earlier are ignored.
     */
    private var bitrateAdapter: BitrateAdapter? = null
    private val args: RtmpFragmentArgs by navArgs()
    private var thread: Thread? = null
    /**
     * Set to null when the surface or view goes away; initRecyclerView builds a new one on the
     * next start.
     */
    var mAdapter: RtmpAdapter? = RtmpAdapter(this)
    /**
     * Holds the active-list poll started on connection success; it is cleared on disconnect and on
     * teardown.
     */
    private val mCompositeDisposable = CompositeDisposable()
    private val viewModel: RtmpViewModel by viewModels()
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the fragment; the counter thread uses it to update the label.
     */
    private val handler = Handler()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Fullscreen is set here and reset to visible in onDestroyView and onDestroy.
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        configuration = Configuration(requireContext())

        // The orientation is requested before the layout is inflated, and configuration must be
        // assigned first because changeOrientation reads it.
        changeOrientation(requireActivity())

        _binding = FragmentRtmpBinding.inflate(inflater, container, false)
        rtmpCamera = RtmpCamera2(binding.OpenGlView, this)
        // Gives reTry in onConnectionFailedRtmp a budget of ten reconnect attempts.
        rtmpCamera.setReTries(10)
        // The preview starts in surfaceChanged and stops in surfaceDestroyed through this
        // registration.
        binding.OpenGlView.holder.addCallback(this)

        handleBackButton()

        binding.settingFab.setOnClickListener {
            val cameraSize = rtmpCamera.resolutionsBack
            val resolution = CameraSizeResoulation(cameraSize)
            // Any running stream is stopped before leaving for the settings screen, which receives
            // the back-camera resolutions.
            if (rtmpCamera.isStreaming) {
                rtmpCamera.stopStream()
            }
            val action = RtmpFragmentDirections.actionRtmpFragmentToRtmpSettingsFragment(resolution)
            it.findNavController().navigate(action)
        }

        binding.bStartStop.setOnClickListener {
            // startStreaming handles a tap in any state; if a stream is already running, the tap
            // stops it through errorState.
            startStreaming(
                rtmpCamera,
                args.streamUrl
            )
        }
        binding.switchCamera.setOnClickListener {
            try {
                // switchCamera can throw, for example on a device with one camera, so the failure
                // is only logged.
                rtmpCamera.switchCamera()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        binding.micButton.setOnClickListener {
            // The mute state is read from the camera, so the icon always follows the real audio
            // state.
            if (!rtmpCamera.isAudioMuted) {
                rtmpCamera.disableAudio()
                binding.micButton.setIconResource(R.drawable.ic_mic_off)
            } else {
                rtmpCamera.enableAudio()
                binding.micButton.setIconResource(R.drawable.ic_mic_on)
            }
        }

        return _binding?.root
    }

    /**
     * A non-zero program_des_id marks the destination as active and holds the id of its active
     * record; a tap then deletes that record, otherwise it activates the destination. Example:
     * item id 7 with program_des_id 0 calls activeDes(programId, 7); on success fetchActiveDes
     * returns an entry with destinationId 7 and id 42, the card turns green and program_des_id
     * becomes 42, so the next tap deletes record 42.
     */
    override fun onItemSelected(position: Int, item: Data, view: View) {
        val card = view as MaterialCardView
        val programId = args.items.id
        val desId = item.id
        //check if dest is active or not
        if (item.program_des_id != 0) {
            Timber.d("programId =${item.program_des_id} ")
            viewModel.deleteActiveDes(item.program_des_id)
            // An earlier tap's observer would act on its own card again, so it is replaced.
            viewModel.deleteState.removeObservers(viewLifecycleOwner)
            viewModel.deleteState.observe(viewLifecycleOwner) { stateResource ->
                when (stateResource.status) {
                    ApiResult.Status.LOADING -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    ApiResult.Status.SUCCESS -> {
                        binding.progressBar.visibility = View.GONE
                        // The card and item are reset together so the next tap takes the activate
                        // branch.
                        card.strokeWidth = 0
                        item.active = false
                        item.program_des_id = 0
                    }
                    ApiResult.Status.ERROR -> {
                        binding.progressBar.visibility = View.GONE
                        stateResource.stateMessage?.let {
                            handlingStateError(
                                requireContext(),
                                it.uiState
                            )
                        }
                    }
                }
            }
        } else {
            viewModel.activeDes(programId, desId)
            viewModel.activeState.removeObservers(viewLifecycleOwner)
            viewModel.activeState.observe(viewLifecycleOwner) { stateResource ->
                when (stateResource.status) {
                    ApiResult.Status.LOADING -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    ApiResult.Status.SUCCESS -> {
                        // Success only requests a fresh list; the green outline is applied by the
                        // active-list observer installed below.
                        viewModel.fetchActiveDes(programId)
                        binding.progressBar.visibility = View.GONE
                    }
                    ApiResult.Status.ERROR -> {
                        binding.progressBar.visibility = View.GONE
                        stateResource.stateMessage?.let {
                            handlingStateError(
                                requireContext(),
                                it.uiState
                            )
                        }
                    }
                }
            }
            // Replaces the observer this card got at bind time, so one card never has two
            // observers writing its stroke.
            observeActiveList(card) { stateResource ->
                when (stateResource.status) {
                    ApiResult.Status.LOADING -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    ApiResult.Status.SUCCESS -> {
                        binding.progressBar.visibility = View.GONE
                        // The stroke is cleared first, so a card whose destination is missing from
                        // the list ends with no outline; a match in the loop draws it again.
                        card.strokeWidth = 0
                        val items = stateResource.data
                        if (items != null) {
                            for (program in items) {
                                if (program.destinationId == desId) {
                                    card.strokeWidth = 3
                                    card.strokeColor = requireContext().getColor(R.color.green)
                                    // Keeps the active record id, which is the key the delete
                                    // branch sends.
                                    item.program_des_id = program.id
                                }
                            }
                        }
                    }
                    ApiResult.Status.ERROR -> {
                        binding.progressBar.visibility = View.GONE
                        stateResource.stateMessage?.let {
                            handlingStateError(
                                requireContext(),
                                it.uiState
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Each bind ties the card to the shared active list, so a recycled card shows the state of its
     * new item rather than the one it showed before.
     */
    override fun onBindViewHolder(position: Int, item: Data, view: View) {
        val card = view as MaterialCardView
        val desId = item.id
        observeActiveList(card) { stateResource ->
            when (stateResource.status) {
                ApiResult.Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                ApiResult.Status.SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    card.strokeWidth = 0
                    val items = stateResource.data
                    if (items != null) {
                        for (program in items) {
                            if (program.destinationId == desId) {
                                card.strokeWidth = 3
                                card.strokeColor = requireContext().getColor(R.color.green)
                                item.program_des_id = program.id
                            }
                        }
                    }
                }
                ApiResult.Status.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    stateResource.stateMessage?.let {
                        handlingStateError(
                            requireContext(),
                            it.uiState
                        )
                    }
                }
            }
        }
    }

    /**
     * Observes the active list for [card] in place of the observer the card had, so a recycled or
     * tapped card follows only the item it shows now.
     */
    @Suppress("UNCHECKED_CAST")
    private fun observeActiveList(card: MaterialCardView, observer: Observer<ApiResult<FetchActiveDestination>>) {
        (card.tag as? Observer<ApiResult<FetchActiveDestination>>)?.let { viewModel.fetchActiveState.removeObserver(it) }
        // The tag holds the current observer so that the next call for this card can find and
        // remove it.
        card.tag = observer
        viewModel.fetchActiveState.observe(viewLifecycleOwner, observer)
    }

    private fun changeOrientation(activity: Activity) {
        //check the orientation
        val orientation = configuration.video.orientation
        Timber.d(orientation.toString())
        // Only the exact string "LandScape" selects landscape; every other value, including other
        // casings, gives portrait.
        when (orientation) {
            "LandScape" -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            else -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }


    private fun initRecyclerView() {
        // Builds a new adapter when teardown nulled it, which happens after the surface is
        // destroyed.
        if (mAdapter == null) mAdapter = RtmpAdapter(this)
        binding.rtmpRecyclerView.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        // The footer shows paging load state, and its retry action reloads the failed page.
        binding.rtmpRecyclerView.adapter =
            mAdapter?.withLoadStateFooter(com.zalnovan.zalnovan.ui.util.LoadStateAdapter { mAdapter?.retry() })
        // The load-state listener is added to whichever adapter instance is current.
        stateAdapter()
    }

    private fun stateAdapter() {
        mAdapter?.addLoadStateListener { state ->
            binding.progressBar.isVisible = state.source.refresh is LoadState.Loading
            binding.rtmpRecyclerView.isVisible =
                state.source.refresh is LoadState.NotLoading
            if (state.source.refresh is LoadState.Error) {
                uiCommunicationListener.displaySnackBar(
                    getString(R.string.network_message), binding.rootView
                )
                binding.progressBar.visibility = View.GONE

            }
            // empty view
            if (state.source.refresh is LoadState.NotLoading && state.append.endOfPaginationReached && mAdapter?.itemCount == 0
            ) {
                binding.rtmpRecyclerView.visibility = View.GONE
            }
        }
    }

    private fun collectUiState() {
        // collectLatest drops an unfinished submitData when new paging data arrives, and the job
        // ends with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getdestinations().collectLatest {
                mAdapter?.submitData(it)
            }
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        Timber.d("surfaceCreated")
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // Preview restarts on every surface change, including the first one after creation.
        rtmpCamera.startPreview()
        Timber.d("surfaceChanged")
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        Timber.d("surfaceDestroyed")
        // Recording, streaming and preview are stopped in that order before the camera loses its
        // surface.
        if (rtmpCamera.isRecording) {
            rtmpCamera.stopRecord()
        }
        if (rtmpCamera.isStreaming) {
            rtmpCamera.stopStream()
            startDrawable()
        }
        rtmpCamera.stopPreview()
        stopCounting()
        // Dropping the adapter here makes initRecyclerView create a fresh one on the next start.
        mAdapter = null
        binding.progressBar.visibility = View.GONE


    }


    private fun startDrawable() {
        binding.bStartStop.setIconTintResource(R.color.white)
        binding.bStartStop.setRippleColorResource(R.color.white)
        binding.bStartStop.setIconResource(R.drawable.ic_baseline_fiber_manual_record_24)
        binding.bStartStop.setText(R.string.start_streaming)
    }

    private fun format(value: Long): String {
        // Pads to at least two digits: 5 gives "05", while 125 stays "125".
        return String.format("%02d", value)
    }


    private fun changeConfiguration() {
        // Only a landscape screen is switched back to portrait; any other orientation is left
        // unchanged.
        if (resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

    }

    private fun startCounting() {
        //for show recording time
        isCounting = true
        // The label starts at 00:00 before the first tick arrives.
        binding.liveLabel.text =
            resources.getString(
                R.string.publishing_label, format(0),
                format(0)
            )
        binding.liveLabel.visibility = View.VISIBLE
        val startTime = System.currentTimeMillis()
        var lastTime = System.currentTimeMillis()
        thread = Thread {
            while (isCounting) {
                // A tick is posted only after strictly more than 1000 ms since the last one.
                // Worked example: diff 125400 ms gives second = 125 % 60 = 5 and min = 2, so the
                // label shows 02 and 05.
                if (System.currentTimeMillis() - lastTime > 1000) {
                    lastTime = System.currentTimeMillis()
                    handler.post {
                        val diff = System.currentTimeMillis() - startTime
                        val second = diff / 1000 % 60
                        val min = diff / 1000 / 60
                        // A tick posted just before the view went is dropped.
                        _binding?.liveLabel?.text =
                            resources.getString(
                                R.string.publishing_label, format(min),
                                format(second)
                            )
                    }
                }
            }
        }.apply { start() }
    }

    private fun stopCounting() {
        // Clearing the flag ends the counter loop; pending posts are removed so no tick lands
        // after the label is cleared.
        isCounting = false
        handler.removeCallbacksAndMessages(null)
        // Uses binding, so this must run while the view exists; onDestroyView calls it before
        // nulling _binding.
        binding.liveLabel.text = ""
        binding.liveLabel.visibility = View.GONE
        thread?.interrupt()
    }

    private fun stopDrawable() {
        // The red tint and stop icon mark the running state; startDrawable restores the start
        // look.
        binding.bStartStop.setIconTintResource(R.color.red)
        binding.bStartStop.setRippleColorResource(R.color.white)
        binding.bStartStop.setIconResource(R.drawable.ic_baseline_stop_24)
        binding.bStartStop.text = "توقف پخش"
    }

    /**
     * Back while streaming stops the stream and stays; otherwise it is handed on and leaves the
     * screen. The callback lives as long as this view.
     */
    private fun handleBackButton() {
        val callBack = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (rtmpCamera.isStreaming) {
                    rtmpCamera.stopStream()
                    stopCounting()
                    startDrawable()
                } else {
                    // The callback is disabled before the press is dispatched again; otherwise the
                    // dispatcher would hand the press straight back to this callback.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callBack)
    }

    private fun connectStateView(msg: String, state: Boolean) {
        // Launched on Main so the library's callbacks can call this from their own thread; true
        // shows the progress bar and false hides it.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            binding.stateConnectionTv.text = msg
            if (state) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        }

    }

    private fun hideView() {
        // The list is hidden at once, while the progress bar and status text stay for five
        // seconds; the delay is cancelled if the view is destroyed first.
        binding.rtmpRecyclerView.visibility = View.GONE
        viewLifecycleOwner.lifecycleScope.launch {
            delay(5000)
            binding.progressBar.visibility = View.GONE
            binding.stateConnectionTv.visibility = View.GONE
        }
    }


    private fun errorState() {
        // Resets the button and counter, stops the stream and shows the status text, which
        // hideView then clears.
        startDrawable()
        stopCounting()
        rtmpCamera.stopStream()
        binding.stateConnectionTv.visibility = View.VISIBLE
        hideView()
    }

    private fun prepareEncoders(rtmpCamera: RtmpCamera2): Boolean {
        val videoHeight = configuration.video.resolution.height
        val videoWidth = configuration.video.resolution.width
        val videoFps = configuration.video.fps
        val videoBitrate = configuration.video.videoBitrate
        val audioBitrate = configuration.audio.audioBitrate
        val sampleRate = configuration.audio.sampleRate
        val isAudioStereo = configuration.audio.channel
        val echoCanceler = configuration.audio.enableEchoCanceler
        val noiseSuppressor = configuration.audio.enableNoiseSuppressor

        Timber.d("${configuration.video} ${configuration.audio}")

        // Video is prepared first; because of the short-circuiting &&, audio is not prepared when
        // video fails, and a false result sends startStreaming to its error branch.
        return rtmpCamera.prepareVideo(
            videoWidth, videoHeight, videoFps, videoBitrate,
            CameraHelper.getCameraOrientation(requireContext())
        )
                &&
                rtmpCamera.prepareAudio(
                    audioBitrate, sampleRate,
                    isAudioStereo, echoCanceler, noiseSuppressor
                )

    }

    private fun startStreaming(rtmpCamera: RtmpCamera2, rtmpUrl: String) {
        Timber.d(rtmpUrl)
        if (!rtmpCamera.isStreaming) {
            if (prepareEncoders(rtmpCamera)) {
                // isBlank already covers the empty case, so a URL made only of whitespace also
                // counts as missing.
                if (rtmpUrl.isEmpty() || rtmpUrl.isBlank()) {
                    errorState()
                    connectStateView("عدم برقراری ارتباط", false)
                } else {
                    // The connection itself reports back through the ConnectCheckerRtmp callbacks
                    // below.
                    rtmpCamera.startStream(rtmpUrl)
                    viewLifecycleOwner.lifecycleScope.launch (Dispatchers.Main) {
                        connectStateView("ارتباط شما با موفقیت برقرار شد", false)
                        stopDrawable()
                        startCounting()
                        initRecyclerView()
                        collectUiState()
                        binding.stateConnectionTv.visibility = View.VISIBLE
                        binding.rtmpRecyclerView.visibility = View.VISIBLE
                        // Settings stay disabled while streaming; onDisconnectRtmp enables them
                        // again.
                        binding.settingFab.isEnabled = false
                        // The success text is shown for three seconds and then hidden.
                        delay(3000)
                        binding.stateConnectionTv.visibility = View.GONE
                    }

                }
            } else {
                errorState()
                connectStateView(
                    "تلفن همراه شما قادر به انجام این تنظیمات نیست",
                    false
                )
            }
        } else {
            errorState()
            // After stopping the stream, the status message is written two seconds later.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(2000)
                connectStateView("عدم برقراری ارتباط...", false)
            }

        }
    }

    override fun onConnectionFailedRtmp(reason: String) {
        // Runs in the fragment's scope, not the view's, and reTry waits 5000 ms before each
        // reconnect attempt.
        lifecycleScope.launch {
            // The retry count set in onCreateView bounds how often this path is taken.
            // While retries are left the stream stays up for the reconnect; once they run out
            // it is stopped.
            if (rtmpCamera.reTry(5000, reason)) {
                connectStateView(
                    "در حال برقراری ارتباط,لطفا اینترنت خود را بررسی نمایید",
                    true
                )
            } else {
                rtmpCamera.stopStream()
                stopCounting()
                startDrawable()
            }
        }
        Timber.e(reason)
    }

    override fun onConnectionStartedRtmp(rtmpUrl: String) {
        connectStateView("درحال برقراری ارتباط...", true)
        Timber.d(rtmpUrl)
    }

    override fun onConnectionSuccessRtmp() {
        try {
            // The first fetch runs one second after connecting and later fetches run every ten
            // seconds on the io scheduler, until the disposable is cleared.
            val dis = Observable.interval(1000, 10000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe { viewModel.fetchActiveDes(args.items.id) }
            mCompositeDisposable.add(dis)
            bitrateAdapter = BitrateAdapter { bitrate ->
                rtmpCamera.setVideoBitrateOnFly(bitrate)
            }
            // The current camera bitrate becomes the ceiling, so adaptation never goes above the
            // bitrate the encoder was prepared with.
            bitrateAdapter?.setMaxBitrate(rtmpCamera.bitrate)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onNewBitrateRtmp(bitrate: Long) {
        // Each measured bitrate is passed on to the adapter, which may call setVideoBitrateOnFly.
        bitrateAdapter?.adaptBitrate(bitrate)
        System.out.print(bitrate.toString())
    }

    override fun onDisconnectRtmp() {
        connectStateView("عدم برقراری ارتباط", false)
        // The library may call this from its own thread, so the views change on the main
        // dispatcher.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            binding.settingFab.isEnabled = true
            // Stopping the poll here keeps it from refreshing the active list after the link is
            // gone.
            mCompositeDisposable.clear()
            errorState()
        }
    }

    override fun onAuthErrorRtmp() {
        System.out.print("onAuthErrorRtmp")
    }

    override fun onAuthSuccessRtmp() {
        System.out.print("onAuthSuccessRtmp")
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The counter is stopped before _binding is nulled because stopCounting writes to the
        // label.
        stopCounting()
        rtmpCamera.stopStream()
        _binding = null
        mAdapter = null
        mCompositeDisposable.clear()
        // Returns a landscape screen to portrait before the next screen is shown.
        changeConfiguration()
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

    }


    override fun onDestroy() {
        super.onDestroy()
        changeConfiguration()
        // Clearing again is harmless; a cleared CompositeDisposable can be cleared any number of
        // times, and no binding is touched here.
        mCompositeDisposable.clear()
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

    }

}
