/*
 * Builds the music card in code as a vertical stack of four weighted rows: the header (artwork,
 * texts, output icon), the position bar, the three buttons and the volume bar. Every size comes
 * from the size argument, so the card scales as a whole. setMetadata and setPlaybackState feed it
 * from a MediaController, and showEmpty resets it. Button clicks are sent as command strings
 * through mediaSessionHolder, looked up at click time, while both seek bars report to this view.
 */
package music;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.tasks.CoroutineScopes;
import app.widget.VolumeChangeListener;
import app.widget.VolumeSeekBar;
import gesture.CommandListener;
import gesture.MediaSessionHolder;

/**
 * The music card: the active media session's artwork, title and artist, its position (seek bar),
 * previous / play-pause / next, and the music volume. Buttons go to the session through
 * mediaSessionHolder (app.media.MusicControlCallback); the bars report through VolumeSeekBar.
 */
public final class MusicPanelView extends LinearLayout implements VolumeChangeListener {
    /**
     * The artwork view can be passed in, so the caller can keep its own reference to it.
     */
    public final ImageView artwork;
    public final TextView titleView;
    public final TextView artistView;
    public final ImageView outputIcon;
    public final VolumeSeekBar progressBar;
    public final VolumeSeekBar volumeBar;
    public final TextView previousButton;
    public final TextView playButton;
    public final TextView nextButton;
    public final AudioManager audioManager;
    public MediaSessionHolder mediaSessionHolder;
    public ViewVolumeHolder volumeHolder;
    /**
     * Set by setMetadata and cleared by showEmpty.
     */
    public MediaController mediaController;
    public int targetVolume;
    /**
     * Mirrors the last playback state given, and is false for a null state.
     */
    public boolean playing;

    /** The card as the edit screen's preview shows it: its own artwork view, no session. */
    public MusicPanelView(Context context, int size) {
        // The preview uses two fifths of size: size 500 gives 200, so the padding is 16 and the
        // artwork is 50 px square.
        this(context, size * 2 / 5, new ImageView(context));
    }

    public MusicPanelView(Context context, int size, ImageView artwork) {
        super(context);
        // The audio manager is kept for refreshVolume, which reads stream 3.
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Integer division: size 200 gives 16.
        int padding = size / 12;
        setOrientation(VERTICAL);
        setPadding(padding, padding, padding, padding);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        this.artwork = artwork;
        // The artwork is a square a quarter of size wide.
        header.addView(artwork, new LayoutParams(size / 4, size / 4));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = text(context, size / 11f, Color.WHITE);
        // The artist text is smaller than the title: size 200 gives about 15.4 px against 18.2 px.
        artistView = text(context, size / 13f, Color.parseColor("#B3FFFFFF"));
        texts.addView(titleView);
        texts.addView(artistView);
        // A width of 0 with weight 1 lets the texts take all the width the artwork and icon leave;
        // -2 is WRAP_CONTENT.
        LayoutParams textsParams = new LayoutParams(0, -2, 1f);
        textsParams.setMargins(padding / 2, 0, 0, 0);
        header.addView(texts, textsParams);
        outputIcon = new ImageView(context);
        outputIcon.setImageResource(2131231184);
        // The icon stays hidden until setPlaybackState reports headphones.
        outputIcon.setVisibility(GONE);
        header.addView(outputIcon, new LayoutParams(size / 8, size / 8));
        // Each row has a height of 0 with a weight, so the card's height splits 2 : 1 : 1.5 : 1,
        // and the header gets 2 of 5.5 parts.
        addView(header, new LayoutParams(-1, 0, 2f));

        progressBar = new VolumeSeekBar(context);
        // Both bars share this view as their listener.
        progressBar.setOnSeekBarChangeListener(this);
        addView(progressBar, new LayoutParams(-1, 0, 1f));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        previousButton = button(context, buttons, "Prev", size, "data_pre");
        playButton = button(context, buttons, "Play", size, "data_play");
        nextButton = button(context, buttons, "Next", size, "data_nex");
        addView(buttons, new LayoutParams(-1, 0, 1.5f));

        volumeBar = new VolumeSeekBar(context);
        volumeBar.setOnSeekBarChangeListener(this);
        addView(volumeBar, new LayoutParams(-1, 0, 1f));
        // The card starts in the no-session state, which also loads the current volume.
        showEmpty();
    }

    private static TextView text(Context context, float size, int color) {
        TextView view = new TextView(context);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        view.setSingleLine();
        view.setEllipsize(TextUtils.TruncateAt.END);
        return view;
    }

    /**
     * Button labels use a twelfth of size, which is smaller than both texts.
     */
    private TextView button(Context context, LinearLayout row, String label, int size, String command) {
        TextView button = text(context, size / 12f, Color.WHITE);
        button.setText(label);
        button.setGravity(Gravity.CENTER);
        // mediaSessionHolder is read at click time, so a holder set after construction still gets
        // the clicks. With none set, clicks do nothing; a holder that isn't a CommandListener
        // throws.
        button.setOnClickListener(view -> {
            if (mediaSessionHolder != null) {
                ((CommandListener) mediaSessionHolder).handleCommand(command);
            }
        });
        row.addView(button, new LayoutParams(0, -1, 1f));
        return button;
    }

    /** No media session: the placeholder title, no artist, nothing to seek. */
    public void showEmpty() {
        mediaController = null;
        playing = false;
        titleView.setText("Not Playing");
        artistView.setText("");
        playButton.setText("Play");
        // Max 100 with progress 0 keeps the bar at its start when there is no session.
        progressBar.setMaxProgress(100);
        progressBar.setCurrentProgress(0);
        artwork.setImageResource(2131231243);
        refreshVolume();
    }

    public void setMetadata(MediaController controller, MediaMetadata metadata) {
        this.mediaController = controller;
        // The controller is stored even when metadata is null, and in that case the texts and max
        // keep their previous values.
        if (metadata == null) {
            return;
        }
        titleView.setText(metadata.getString(MediaMetadata.METADATA_KEY_TITLE));
        artistView.setText(metadata.getString(MediaMetadata.METADATA_KEY_ARTIST));
        long duration = metadata.getLong(MediaMetadata.METADATA_KEY_DURATION);
        // getLong returns 0 for a missing key, so an absent or zero duration falls back to 100 and
        // the max is never 0.
        progressBar.setMaxProgress(duration > 0 ? duration : 100);
    }

    public void setPlaybackState(PlaybackState state, boolean headphones) {
        // A null state counts as not playing.
        playing = state != null && state.getState() == PlaybackState.STATE_PLAYING;
        playButton.setText(playing ? "Pause" : "Play");
        if (state != null) {
            // A null state leaves the position bar where it was.
            updatePosition(state);
        }
        outputIcon.setVisibility(headphones ? VISIBLE : GONE);
    }

    /** While playing, the position moves on from the state's last update at its speed, up to the end. */
    public void updatePosition(PlaybackState state) {
        long position = state.getPosition();
        if (state.getState() == PlaybackState.STATE_PLAYING) {
            // Example: position 60000 ms, last update 2000 ms ago and speed 1.0 give 62000. At
            // speed 2 the result is 64000, and a paused state keeps 60000.
            position += (long) ((SystemClock.elapsedRealtime() - state.getLastPositionUpdateTime()) * state.getPlaybackSpeed());
        }
        // The position is clamped to the max: with a max of 180000, a computed 181000 shows as
        // 180000.
        progressBar.setCurrentProgress(Math.min(position, progressBar.getMaxProgress()));
    }

    public void refreshVolume() {
        // The max is reloaded each time as well, so the bar's range follows the stream's current
        // limits.
        volumeBar.setMaxProgress(audioManager.getStreamMaxVolume(3));
        volumeBar.setCurrentProgress(audioManager.getStreamVolume(3));
    }
}
