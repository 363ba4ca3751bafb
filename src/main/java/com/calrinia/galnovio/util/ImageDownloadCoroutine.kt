package com.calrinia.galnovio.util

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import o7.J_2
import o7.K_2
import o7.M_2
import o7.N_2

suspend fun ImageDownloadCoroutine(
    context: Context,
    url: String,
    name: String,
    onError: () -> Unit,
    onResult: (File) -> Unit
): File? {
    val httpClient = K_2(J_2().apply {
        a(30L, TimeUnit.SECONDS)
        b(60L, TimeUnit.SECONDS)
        A = p7.b_2.b(60L, TimeUnit.SECONDS)
        f = true
    })

    val request: N_2 = M_2().apply { g(url) }.b()

    // The request runs on the caller's dispatcher.
    val response = s7.j_2(httpClient, request, false).f()
    val responseBody = response.i

    return response.use {
        // Unlike the other error path, onError here runs on the caller's dispatcher, not Main.
        if (!response.b()) {
            onError()
            return null
        }

        val input = responseBody?.byteStream()
        // The same name always maps to the same file, which is overwritten.
        val file = File(context.filesDir, "$name.jpg")
        var outputStream: FileOutputStream? = null

        try {
            outputStream = FileOutputStream(file)
            val buffer = ByteArray(4096)
            var bytesRead: Int
            // A null body makes read yield null, treated as -1, so an empty file is still passed
            // to onResult.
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
            // Close failures are only logged; the file already reported is still returned.
            try {
                input?.close()
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
