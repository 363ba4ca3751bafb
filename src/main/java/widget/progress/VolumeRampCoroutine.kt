package widget.progress

import kotlinx.coroutines.delay

// Steps the music stream once per iteration, 100 ms apart
suspend fun VolumePanel.rampVolume(from: Int, to: Int, direction: Int
) {
    // Runs |from - to| steps, so equal values adjust nothing; direction sets the sign.
    repeat(Math.abs(from - to)) {
        audioManager.adjustStreamVolume(3, direction, 0)
        delay(100L)
    }
}
