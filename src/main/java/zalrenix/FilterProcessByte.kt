/*
 * Runs an NV21 camera frame through a GPU filter chain and returns the result as YUV420SP or RGBA
 * bytes, with optional face detection feeding a face effect filter. The blocking entry points
 * setSizeSync, setSizeOnGlThread, renderNv21, processImage, applyFilterTypeSync and releaseSync
 * post a runnable to GlThread and wait until it sets its done flag. initWithSize has to run first:
 * it creates the textures, the framebuffer, scaleFilter and currentFilter that rendering,
 * loadImage and applyFilterType use, and release deletes those GL objects. Each frame is uploaded
 * to textureIds[0] and passed to inputFilter with outputFrame, and the texture picked from
 * outputFrame's chain is read back through fboId into reused buffers.
 */
package zalrenix

import android.opengl.GLES20
import com.tencent.filter.BaseFilter
import com.tencent.filter.GLSLRender
import com.tencent.filter.QImage
import com.tencent.ttpic.util.AlgoUtils

open class FilterProcessByte : FilterProcess() {
    /**
     * Result of the last renderNv21Frame run on GlThread; renderNv21 returns it after waiting, so
     * it is rgbaBuffer or yuvBuffer itself.
     */
    private var renderedBytes: ByteArray? = null

    /**
     * Render and readback size; set by initWithSize and setSizeOnGlThread, and used by renderFrame
     * and readPixelsToYuv instead of renderNv21Frame's own width and height.
     */
    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * Face detection readback at quarter size, width*height*4 bytes; for example, 720x1280 gives
     * 180x320, so 230,400 bytes.
     */
    private var quarterRgba = ByteArray(0)
    /**
     * Readback buffers are reused across frames and returned directly, so the next frame
     * overwrites the bytes a caller received unless the caller copies them.
     */
    private var rgbaBuffer = ByteArray(0)
    private var yuvBuffer = ByteArray(0)
    private var rgbaTemp = ByteArray(0)
    private var yuvTemp = ByteArray(0)

    private var encodedData = "mee388x1701998624x1769171299x1746955887x1885890409x1869375008x171668577x1918989856x1735289209x1667593760x1702109234x1920300152x1869562725x1852400754x996504673x1853169674x1919903337x1634934893x1701605485x541340274x1970302569x1634552180x1700029799x1920300152x168442725x1852793632x1830843507x540308577x1986948963x1769173605x1025535599x1952541984x774973492x538979376x741355056x538976288x808726065x757083186x808922672x774974513x757083184x875769392x757083188x825699888x538979380x842346032x774974521x538979376x926363185x538979378x741355056x757080096x943205936x741354550x808333344x774905900x807414832x992555054x1870012426x1830839401x678324577x2065697321x538976266x1702240288x2032153699x1025537653x2019914784x1701999988x1764246578x1953853550x1734438217x2019906661x1701999988x1702109228x1920300152x1869562725x1852400754x694514785x538970683x1981816864x540238693x543319922x2032672829x706770549x1852793632x1936876918x695103337x2054780974x538970683x1730158624x1917214572x1866688353x544370540x1702240317x1915237475x539779687x691023409x2099251771x"
    private var inputFilter = BaseFilter(encodedData)
    private var gpuFilter= BaseFilter(GLSLRender.a)
    private var beautyFilter = FilterFactory.createFilter(224)
    private lateinit var currentFilter: BaseFilter
    private var yuvImage = QImage()
    private var passFilter = BaseFilter(GLSLRender.a)
    private var outputFilter = BaseFilter(GLSLRender.a)
    private var zoomRatio = 1.0f

    /**
     * Index 0 holds the uploaded camera frame; the ids are generated in initWithSize and deleted
     * in release, so they stay 0 until initWithSize runs.
     */
    private var textureIds = IntArray(2) { 0 }
    /**
     * Index 0 is passed with frameBufferC in the first face pass and then handed to algoFilter;
     * index 1 is passed with frameBufferB and read back at quarter size.
     */
    private var yuvTextureIds = IntArray(3) { 0 }
    private var algoFilter = DownscaleFilter.getInstance()
    private var cpuFilter = BaseFilter(GLSLRender.a)
    private var frameBufferA = RenderFrame()
    private var frameBufferB = RenderFrame()
    private var frameBufferC = RenderFrame()
    /**
     * Framebuffer used for reading back the final texture; generated in initWithSize and deleted
     * in release.
     */
    private var fboId = IntArray(1) { 0 }
    private val debugTiming = RenderSettings.getInstance().isEnabled()
    private var sampleRatio = 1.0

    /**
     * When true, the readback is converted to YUV420SP (width*height*3/2 bytes); when false, the
     * RGBA bytes (width*height*4) are returned.
     */
    var useYuvOutput = true

    private var sizeReady = false
    private var initReady = false
    private var startTimes: LongArray = LongArray(5) { 0 }
    private var endTimes: LongArray = LongArray(5) { 0 }
    private var costTimes: LongArray = LongArray(5) { 0 }
    private var stageIds: IntArray = IntArray(5) { 0 }

    private fun traceStep(step: Int) {
    }

    private fun traceStepNamed(step: Int, name: String) {
    }

    /**
     * Deletes GL textures and the framebuffer, so it needs the GL context on GlThread, as
     * releaseSync arranges; the face filter is released only when it reports ready.
     */
    override fun release() {
        super.release()
        frameBufferA.clear()
        frameBufferB.clear()
        frameBufferC.clear()
        GLES20.glDeleteTextures(textureIds.size, textureIds, 0)
        GLES20.glDeleteTextures(yuvTextureIds.size, yuvTextureIds, 0)
        inputFilter.a()
        gpuFilter.a()
        algoFilter.a()
        cpuFilter.a()
        beautyFilter.a()
        passFilter.d()
        GLES20.glDeleteFramebuffers(1, fboId, 0)

        if (faceFilter?.isReady() == true) {
            faceFilter?.release()
        }
    }

    // Runs on the GL thread and blocks the caller until it has finished.
    fun setSizeOnGlThread(width: Int, height: Int) {
        // The flag is reset before posting, so a value left over from an earlier call can't skip
        // the wait.
        sizeReady = false
        val runnable = object : Runnable {
            override fun run() {
                viewWidth = width
                viewHeight = height
                outputFrame.clear()
                // Inside the object expression, this is the runnable, so the flag is set and
                // notified under the same monitor the caller waits on.
                synchronized(this) {
                    sizeReady = true
                    (this as Object).notifyAll()
                }
            }
        }
        GlThread.getInstance().post(runnable)
        // Checking the flag under the runnable's monitor lets the caller skip the wait if the
        // runnable has already finished, and a runnable still running can't notify until wait has
        // released the monitor; the other blocking methods repeat this pattern.
        synchronized(runnable) {
            if (!sizeReady) {
                try {
                    (runnable as Object).wait()
                } catch (e: InterruptedException) {
                }
            }
        }
    }

    fun releaseSync() {
        releaseDone = false
        val runnable = object : Runnable {
            override fun run() {
                release()
                synchronized(this) {
                    releaseDone = true
                    (this as Object).notifyAll()
                }
            }
        }
        GlThread.getInstance().post(runnable)
        synchronized(runnable) {
            if (!releaseDone) {
                try {
                    (runnable as Object).wait()
                } catch (e: InterruptedException) {
                }
            }
        }
    }

    fun setSizeSync(width: Int, height: Int) {
        initReady = false
        val runnable = object : Runnable {
            override fun run() {
                initWithSize(width, height)
                synchronized(this) {
                    initReady = true
                    (this as Object).notifyAll()
                }
            }
        }
        GlThread.getInstance().post(runnable)
        synchronized(runnable) {
            if (!initReady) {
                try {
                    (runnable as Object).wait()
                } catch (e: InterruptedException) {
                }
            }
        }
    }

    /**
     * Needs a current GL context: it generates two plus three textures and one framebuffer, each
     * freed in release, and it sets the filter type to 5 before building options, which
     * applyFilterType later compares against.
     */
    fun initWithSize(width: Int, height: Int) {
        super.initFilters()
        val minSide = Math.min(width, height).toFloat()
        viewWidth = width
        viewHeight = height
        GLES20.glGenTextures(textureIds.size, textureIds, 0)
        GLES20.glGenTextures(yuvTextureIds.size, yuvTextureIds, 0)

        inputFilter.a(true, viewWidth, viewHeight)
        algoFilter.e()
        gpuFilter.e()
        cpuFilter.e()
        beautyFilter.a(true, viewWidth, viewHeight)
        // currentFilter is lateinit and first assigned here, so loadImage and applyFilterType
        // throw UninitializedPropertyAccessException if they are called before initWithSize.
        currentFilter = beautyFilter.c()

        filterParams.filterType = 5
        val filterOptions = filterParams.toParamMap()
        beautyFilter.a(filterOptions)
        filterOptions.clear()

        passFilter.e()

        inputFilter.a(beautyFilter, null)
        // scaleFilter is created here, so loadImage, which calls scaleFilter.a at its start, also
        // depends on initWithSize having run.
        scaleFilter = BaseFilter(GLSLRender.a)
        scaleFilter.a(true, viewWidth, viewHeight)
        currentFilter.a(scaleFilter, null)
        scaleFilter.c().a(outputFilter, null)
        scaleFilter.c().r = (1.0f / zoomRatio)
        GLES20.glGenFramebuffers(1, fboId, 0)
    }

    private var renderDone = false

    /**
     * Blocks until GlThread has run renderNv21Frame at viewWidth x viewHeight; data should hold
     * NV21 for that size, which is width*height*3/2 bytes, for example 460,800 for 640x480.
     */
    fun renderNv21(data: ByteArray): ByteArray? {
        traceStep(1)
        renderDone = false
        val request = object : Runnable {
            override fun run() {
                renderedBytes = renderNv21Frame(data, viewWidth, viewHeight)
                synchronized(this) {
                    renderDone = true
                    (this as Object).notifyAll()
                }
            }
        }
        GlThread.getInstance().post(request)
        synchronized(request) {
            if (!renderDone) {
                try {
                    (request as Object).wait()
                } catch (e: InterruptedException) {
                }
            }
        }
        traceStepNamed(1, "renderNoGlThread")
        return renderedBytes
    }

    // Follows the frame chain while the frame two steps ahead still has a texture,
    // then returns the texture id of the frame reached.
    protected fun getChainValue(chain: RenderFrame?): Int {
        // For a chain A->B->C where C has a nonzero texture, this stops at B and returns B's
        // texture; if C's texture is 0, it returns A's texture; a null chain returns 0.
        var node = chain
        while (node != null) {
            val next = node.next
            if (next == null || next.next == null || next.next!!.textureId() == 0) {
                break
            }
            node = next
        }
        return node?.textureId() ?: 0
    }

    /**
     * The width and height passed in size the NV21 conversion only; the readback below always uses
     * viewWidth and viewHeight.
     */
    fun renderNv21Frame(yuvData: ByteArray, width: Int, height: Int): ByteArray {
        var rgbaData = rgbaTemp
        if (rgbaData.size != width * height * 4) {
            rgbaData = ByteArray(width * height * 4)
            rgbaTemp = rgbaData
        }

        var outputData = yuvTemp
        if (outputData.size != width * height * 4) {
            outputData = ByteArray(width * height * 4)
            yuvTemp = outputData
        }

        traceStep(0)
        // Converts the NV21 bytes into yuvImage and uploads it into textureIds[0], which
        // renderFrame passes to inputFilter.
        yuvImage.YUV420sp2YUV(yuvData, width, height)
        GLSLRender.nativeTextImage(yuvImage, textureIds[0])
        traceStepNamed(0, "YUVNV21TORGBA")

        traceStep(2)
        renderFrame()
        // A result of 0 means the frame reached in outputFrame's chain has no texture.
        val frameResult = getChainValue(outputFrame)
        traceStepNamed(2, "beginOpenGLRender")

        return readPixelsToYuv(frameResult, viewWidth, viewHeight)
    }

    fun renderFrame() {
        // The face pass runs only when a face filter is attached; without one, the frame goes
        // straight to the final inputFilter call below.
        if (faceFilter != null) {
            // The value from inputFilter.i() is passed back to inputFilter.a before the face work
            // and again with null after it, bracketing the detection.
            val expressionScope = inputFilter.i()
            inputFilter.a(expressionScope)
            inputFilter.a(cpuFilter, null)
            inputFilter.a(textureIds[0], viewWidth, viewHeight, yuvTextureIds[0], rotation, frameBufferC)

            // Face detection works on a quarter-size copy of the frame.
            val quarterWidth = (viewWidth * 0.25).toInt()
            // Sizes truncate, so a 1078-pixel side gives 269, and quarterRgba is reallocated only
            // when the product changes.
            val quarterHeight = (viewHeight * 0.25).toInt()
            FaceDetector.getInstance().prepare()
            if (quarterRgba.size != quarterWidth * quarterHeight * 4) {
                quarterRgba = ByteArray(quarterWidth * quarterHeight * 4)
            }
            algoFilter.a(yuvTextureIds[0], quarterWidth, quarterHeight, yuvTextureIds[1], rotation, frameBufferB)
            GlTextureUtils.readPixels(yuvTextureIds[1], quarterWidth, quarterHeight, quarterRgba, frameBufferB.framebufferId())
            FaceDetector.getInstance().detect(quarterRgba, quarterWidth, quarterHeight)

            // refresh is not called inline on this thread; it is posted through runAsync.
            if (FaceDetector.getInstance().needsRefresh()) {
                FaceDetector.getInstance().runAsync(object : Runnable {
                    override fun run() {
                        FaceDetector.getInstance().refresh()
                    }
                })
            }
            // Only face index 0 is passed on, together with features computed from its points and
            // the detector's status.
            val facePoints = FaceDetector.getInstance().facePoints(0)
            faceFilter?.updateFace(facePoints, FacePointUtils.computeFeatures(facePoints), FaceDetector.getInstance().faceStatus())

            inputFilter.a(expressionScope, null)
        }

        // Final pass: the uploaded frame is passed at view size times zoomRatio (720x1280 stays
        // 720x1280 at 1.0) together with outputFrame, which renderNv21Frame then searches.
        inputFilter.a(textureIds[0], (viewWidth * zoomRatio).toInt(), (viewHeight * zoomRatio).toInt(), -2, rotation, outputFrame)

        if (debugTiming) {
            outputFrame.clear()
            frameBufferB.clear()
            frameBufferC.clear()
        }
    }

    /**
     * Buffers are reallocated only when the size changes: 640x480 needs 1,228,800 RGBA bytes and
     * 460,800 YUV bytes, and odd sizes round down, so 3x3 gives 13 YUV bytes.
     */
    private fun readPixelsToYuv(textureId: Int, width: Int, height: Int): ByteArray {
        if (rgbaBuffer.size != width * height * 4) {
            rgbaBuffer = ByteArray(width * height * 4)
        }
        if (yuvBuffer.size != width * height * 3 / 2) {
            yuvBuffer = ByteArray(width * height * 3 / 2)
        }

        traceStep(3)
        GlTextureUtils.readPixels(textureId, width, height, rgbaBuffer, fboId[0])
        traceStepNamed(3, "saveTextureToRgbBuffer")

        return if (useYuvOutput) {
            traceStep(4)
            AlgoUtils.RGBA2YUV420SP3(rgbaBuffer, yuvBuffer, width, height)
            traceStepNamed(4, "RGBA2YUV420SP3")
            yuvBuffer
        } else {
            rgbaBuffer
        }
    }

    var processReady = false
    var processResult = false

    /**
     * Blocks like setSizeSync and returns what loadImage reported on GlThread; processReady and
     * processResult are public fields shared by every call.
     */
    fun processImage(path: String, width: Int, height: Int): Boolean {
        processReady = false
        val runnable = object : Runnable {
            override fun run() {
                processResult = loadImage(path, width, height)
                synchronized(this) {
                    processReady = true
                    (this as Object).notifyAll()
                }
            }
        }
        GlThread.getInstance().post(runnable)
        synchronized(runnable) {
            if (!processReady) {
                try {
                    (runnable as Object).wait()
                } catch (e: InterruptedException) {
                }
            }
        }
        return processResult
    }

    override fun loadImage(path: String, width: Int, height: Int): Boolean {
        filterParams.path = path
        filterParams.width = width
        filterParams.height = height
        scaleFilter.a(outputFilter)
        val loaded = super.loadImage(path, width, height)
        outputFrame.clear()
        frameBufferA.clear()
        // When the face filter is ready, its last filter feeds scaleFilter; otherwise
        // currentFilter does. This method reports whether the image was loaded.
        if (faceFilter?.isReady() == true) {
            faceFilter?.lastFilter()?.a(scaleFilter, null)
        } else {
            currentFilter.a(scaleFilter, null)
        }
        scaleFilter.c().a(outputFilter, null)
        scaleFilter.c().r = 1.0f / zoomRatio
        return loaded
    }

    var filterTypeReady = false
    fun applyFilterTypeSync(filterType: Int) {
        filterTypeReady = false
        val runnable = object : Runnable {
            override fun run() {
                applyFilterType(filterType)
                synchronized(this) {
                    filterTypeReady = true
                    (this as Object).notifyAll()
                }
            }
        }
        GlThread.getInstance().post(runnable)
        synchronized(runnable) {
            if (!filterTypeReady) {
                try {
                    (runnable as Object).wait()
                } catch (e: InterruptedException) {
                }
            }
        }
    }

    /**
     * Nothing happens when the type is unchanged. Type 0 swaps in passFilter, and a positive type
     * coming from 0 restores beautyFilter.c(); any other change, for example 3 to 7 or to a
     * negative type, keeps the current filter and only stores the type and rebuilds beautyFilter's
     * options.
     */
    override fun applyFilterType(filterType: Int) {
        if (filterParams.filterType != filterType) {
            if (filterType == 0) {
                currentFilter.a(null as BaseFilter?, null as IntArray?)
                inputFilter.a(passFilter, null)
                currentFilter = passFilter
                currentFilter.a(scaleFilter, null)
            } else if (filterType > 0 && filterParams.filterType == 0) {
                currentFilter.a(null as BaseFilter?, null as IntArray?)
                inputFilter.a(beautyFilter, null)
                currentFilter = beautyFilter.c()
                currentFilter.a(scaleFilter, null)
            }
            filterParams.filterType = filterType
            val opts = filterParams.toParamMap()
            beautyFilter.a(opts)
            opts.clear()
            outputFrame.clear()
            frameBufferA.clear()
        }
    }

    private var rotation: Double = 0.0
    var scale = 1f
    /**
     * When this is non-null, renderFrame runs face detection and passes the points to it; release
     * frees it only if isReady() is true.
     */
    var faceFilter: FaceEffectFilter? = null
    /**
     * Set by the runnable in releaseSync after release returns; it is public, so code outside this
     * class can read it.
     */
    var releaseDone = false

    companion object {
        private val TAG = FilterProcessByte::class.java.simpleName

        /**
         * Runs once when the class is initialized: mode is set to 0, then six native libraries
         * load in this order. They share one try, so a failing load skips the libraries listed
         * after it.
         */
        init {
            FilterSdkConfig.mode = 0
            // These calls are routed through NativeLibraryLoadAspect, which is woven in at build time.
            try {
                System.loadLibrary("image_filter_common")
                System.loadLibrary("image_filter_gpu")
                System.loadLibrary("format_convert")
                System.loadLibrary("algo_youtu_jni")
                System.loadLibrary("image_filter_cpu")
                System.loadLibrary("pitu_tools")
            } catch (e: UnsatisfiedLinkError) {
            } catch (e: RuntimeException) {
            } catch (e: Exception) {
            }
        }
    }
}
