package app.utils.speech

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

/** Reads text aloud through the system's TextToSpeech, in Chinese. */
class SpeechUtils private constructor(context: Context) {
    private var ready = false
    private val tts = TextToSpeech(context.applicationContext) { status ->
        ready = status == TextToSpeech.SUCCESS
    }

    fun speak(text: String) {
        if (!ready) return
        tts.language = Locale.CHINESE
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "weather")
    }

    fun release() {
        tts.stop()
        tts.shutdown()
        instance = null
    }

    companion object {
        private var instance: SpeechUtils? = null

        @JvmStatic
        fun getInstance(context: Context): SpeechUtils =
            instance ?: SpeechUtils(context).also { instance = it }
    }
}
