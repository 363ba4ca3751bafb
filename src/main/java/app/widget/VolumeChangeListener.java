package app.widget;

/** Told when a VolumeSeekBar is dragged (music.MusicPanelView). */
public interface VolumeChangeListener {
}
