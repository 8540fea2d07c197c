/*
 * Builds media codec adapters, choosing an asynchronous adapter on newer platforms and a
 * synchronous fallback otherwise. It also reads text assets through the same Context.
 */
package app.assets

import app.ads2.IntParamCallback
import android.content.Context
import async.AsyncAdapterFactory
import codec.CodecConfiguration
import common.MediaLog
import common.MediaUtil
import encoding.TextCharsets
import mime.MimeTypes
import resources.ResourceProvider
import support.TextStreams
import threads.CodecThreadSupplier
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class AssetMediaCodecFactory(@JvmField val context: Context?) : CodecAdapterFactory, ResourceProvider {

    @Throws(IOException::class)
    fun readAsset(file: String): String {
        // context must be non-null here, or the !! throws. use closes the reader, and the stream
        // with it, even when reading fails.
        val inputStream = context!!.assets.open(file)
        BufferedReader(InputStreamReader(inputStream, TextCharsets.defaultCharset), 8192).use { bufferedReader ->
            return TextStreams.readText(bufferedReader)
        }
    }

    @Throws(IOException::class)
    override fun createCodecAdapter(
        configurationInfo: CodecConfiguration
    ): CodecAdapter {
        val sdkInt = MediaUtil.SDK_INT
        // Asynchronous adapters from API 31, or from API 28 on Amazon TV devices.
        if (sdkInt >= 23) {
            val context = this.context
            if (sdkInt >= 31 ||
                (context != null && sdkInt >= 28 &&
                    context.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen"))
            ) {
                // The cast throws ClassCastException if the configuration's format is of another
                // type.
                val trackType =
                    MimeTypes.trackTypeOf((configurationInfo.format as io.bidmachine.media3.common.b_2).n)
                MediaLog.log(
                    "Creating an asynchronous MediaCodec adapter for track type " +
                        MediaUtil.trackTypeName(trackType)
                )
                return AsyncAdapterFactory(
                    CodecThreadSupplier(trackType, 2),
                    CodecThreadSupplier(trackType, 3)
                ).createCodecAdapter(configurationInfo)
            }
        }
        // Handles every case the checks above did not match.
        val adapter = IntParamCallback(1)
        return adapter.createCodecAdapter(configurationInfo)
    }
}
