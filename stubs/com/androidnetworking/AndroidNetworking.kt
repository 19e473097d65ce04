// Stand-in for Fast Android Networking (not served): GETs that OkHttp fetches and Gson parses,
// answered on the main thread.
package com.androidnetworking

import android.os.Handler
import android.os.Looper
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

private val client = OkHttpClient()

object AndroidNetworking {
    @JvmStatic
    fun get(url: String) = ANRequest(url)
}

class ANRequest(private val url: String) {
    /**
     * setTag and setPriority ignore their arguments here; in Fast Android Networking the tag lets
     * requests be cancelled together and the priority orders queued requests.
     */
    fun setTag(tag: Any) = this
    fun setPriority(priority: Priority) = this
    fun build() = this

    fun <T> getAsObject(type: Class<T>, listener: ParsedRequestListener<T>) =
        fetch(listener) { Gson().fromJson(it, type) }

    fun <T> getAsObjectList(type: Class<T>, listener: ParsedRequestListener<@JvmSuppressWildcards List<T>>) =
        fetch(listener) { Gson().fromJson<List<T>>(it, TypeToken.getParameterized(List::class.java, type).type) }

    // A failed connection, a non-2xx answer or a body that doesn't parse reach onError.
    private fun <R> fetch(listener: ParsedRequestListener<R>, parse: (String) -> R?) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                val body = client.newCall(Request.Builder().url(url).build()).execute().use {
                    if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                    it.body!!.string()
                }
                val result = parse(body) ?: throw IOException("empty answer")
                main.post { listener.onResponse(result) }
            } catch (e: Exception) {
                main.post { listener.onError(ANError(e)) }
            }
        }.start()
    }
}
