package app.listener;

/** Owner of a SeekBarLayout's finished drags: SeekBarLayout writes the setting on its behalf. */
public interface SeekChangeListener {
}
