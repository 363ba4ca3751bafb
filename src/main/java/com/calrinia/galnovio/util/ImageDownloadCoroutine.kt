/*
 * Downloads a URL into the app's private files directory as name.jpg and reports the outcome
 * through callbacks and the return value. It sends one blocking request. A failed status calls
 * onError and returns null. Otherwise the body is streamed to disk, and the file is both passed to
 * onResult on the main thread and returned.
 */
package com.calrinia.galnovio.util

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

suspend fun ImageDownloadCoroutine(
    context: Context,
    url: String,
    name: String,
    onError: () -> Unit,
    onResult: (File) -> Unit
): File? {
    val httpClient = OkHttpClient.Builder().apply {
        connectTimeout(30L, TimeUnit.SECONDS)
        readTimeout(60L, TimeUnit.SECONDS)
        writeTimeout(60L, TimeUnit.SECONDS)
        retryOnConnectionFailure(true)
    }.build()

    val request: Request = Request.Builder().apply { url(url) }.build()

    val response = httpClient.newCall(request).execute()
    val responseBody = response.body

    // use closes the response even on the early return just below.
    return response.use {
        if (!response.isSuccessful) {
            onError()
            return null
        }

        val input = responseBody?.byteStream()
        // An existing file with the same name is overwritten, because FileOutputStream truncates
        // it.
        val file = File(context.filesDir, "$name.jpg")
        var outputStream: FileOutputStream? = null

        try {
            outputStream = FileOutputStream(file)
            val buffer = ByteArray(4096)
            var bytesRead: Int
            // read returns -1 at the end of the stream, which ends the loop.
            while (input?.read(buffer).also { bytesRead = it ?: -1 } != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }
            outputStream.flush()

            // 结果回调
            withContext(Dispatchers.Main) {
                onResult(file)
            }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                onError()
            }
            null
        } finally {
            try {
                input?.close()
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
