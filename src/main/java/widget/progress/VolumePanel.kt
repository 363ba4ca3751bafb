/*
 * Builds six labelled volume sliders, one per Android audio stream, inside the given
 * RelativeLayout, in two rows of three around a centred divider. All sizes come from one base
 * width computed in init. createSlider attaches a level indicator to each slider and sets the
 * slider's starting position from the stream's current volume. It also adds a text label above the
 * slider to the same layout. Slider ids derive from the stream type, so labels and neighbouring
 * sliders are positioned relative to them.
 */
package widget.progress

import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.media.session.MediaController
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.controlcenter.panel.ControlListener
import app.tasks.CoroutineScopes
import com.calrinia.galnovio.R

class VolumePanel(
    @JvmField val mLayout: RelativeLayout,
    @JvmField val mediaController: MediaController?
    ) {
    @JvmField val audioManager: AudioManager = mLayout.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    @JvmField var index: Int = 0
    @JvmField var view: View? = null

    init {
        // Screens flagged by the isHDPI boolean resource use half of displayWidth as the base for
        // every size below.
        val maxWidth = if (mLayout.context.resources.getBoolean(R.bool.isHDPI)) {
            CoroutineScopes.displayWidth(mLayout.context) /2
        } else {
            CoroutineScopes.displayWidth(mLayout.context)
        }

        // Sizes use integer division: for maxWidth 1000, a slider is 220 wide and 550 tall (5 *
        // 220 / 2), with an 80 side margin.
        val sliderWidth = 22 * maxWidth /100
        val sliderHeight = 5 * sliderWidth /2
        val sliderOffset = 8 * maxWidth /100
        // The second argument is the AudioManager stream type (0 voice call, 1 system, 2 ring, 3
        // music, 4 alarm, 5 notification), matching each label.
        val sliderPrincipal0: ProgressSlider = createSlider(sliderWidth, 0, R.string.CALL)
        val sliderPrincipal1: ProgressSlider = createSlider(sliderWidth, 1, R.string.SYSTEM)
        val sliderPrincipal2: ProgressSlider = createSlider(sliderWidth, 2, R.string.RING)
        val sliderPrincipal3: ProgressSlider = createSlider(sliderWidth, 3, R.string.MUSIC)
        val sliderPrincipal4: ProgressSlider = createSlider(sliderWidth, 4, R.string.ALARM)
        val sliderPrincipal5: ProgressSlider = createSlider(sliderWidth, 5, R.string.NOTIFICATION)


        // Centered divider; one row of sliders sits above it, the other below
        val space = View(mLayout.context)
        // The sliders' ABOVE and BELOW rules refer to this id, so it has to stay distinct from the
        // slider ids 1000 to 1005.
        space.id = 120
        // The divider height, 24% of maxWidth (240 for maxWidth 1000), sets the gap between the
        // two rows.
        val spaceParams = RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            24 * maxWidth /100
        )
        spaceParams.addRule(RelativeLayout.CENTER_VERTICAL)
        mLayout.addView(space, spaceParams)


        val params0 = RelativeLayout.LayoutParams(
            sliderWidth,
            sliderHeight
        )
        params0.addRule(RelativeLayout.CENTER_HORIZONTAL)
        params0.addRule(RelativeLayout.ABOVE, space.id)
        // Margins on each row's centred slider push its START_OF and END_OF neighbours
        // sliderOffset away on both sides.
        params0.setMargins(sliderOffset, 0, sliderOffset, 0)
        mLayout.addView(sliderPrincipal0, params0)

        val params1 = RelativeLayout.LayoutParams(sliderWidth, sliderHeight)
        params1.addRule(RelativeLayout.ABOVE, space.id)
        // This works because createSlider has already assigned slider 0's id.
        params1.addRule(RelativeLayout.START_OF, sliderPrincipal0.id)
        mLayout.addView(sliderPrincipal1, params1)

        val params2 = RelativeLayout.LayoutParams(sliderWidth, sliderHeight)
        params2.addRule(RelativeLayout.ABOVE, space.id)
        params2.addRule(RelativeLayout.END_OF, sliderPrincipal0.id)
        mLayout.addView(sliderPrincipal2, params2)

        val _3 = RelativeLayout.LayoutParams(sliderWidth, sliderHeight)
        _3.addRule(RelativeLayout.CENTER_HORIZONTAL)
        _3.addRule(RelativeLayout.BELOW, space.id)
        _3.setMargins(sliderOffset, 0, sliderOffset, 0)
        mLayout.addView(sliderPrincipal3, _3)

        val params4 = RelativeLayout.LayoutParams(sliderWidth, sliderHeight)
        params4.addRule(RelativeLayout.BELOW, space.id)
        params4.addRule(RelativeLayout.START_OF, sliderPrincipal3.id)
        mLayout.addView(sliderPrincipal4, params4)

        val params5 = RelativeLayout.LayoutParams(sliderWidth, sliderHeight)
        params5.addRule(RelativeLayout.BELOW, space.id)
        params5.addRule(RelativeLayout.END_OF, sliderPrincipal3.id)
        mLayout.addView(sliderPrincipal5, params5)

    }

    fun createSlider(size: Int, streamType: Int, res: Int): ProgressSlider {
        val progressSlider: ProgressSlider = ProgressSlider(mLayout.context)
        // The label's alignment rules and the neighbours' START_OF and END_OF rules all depend on
        // this id.
        progressSlider.id = 1000 + streamType
        progressSlider.alpha = 1f
        progressSlider.setOnProgressChange(ControlListener(this, 1))

            val levelIndicator: LevelIndicator = LevelIndicator(mLayout.context,
                CoroutineScopes.indicatorStyle(mLayout.context))

            progressSlider.levelIndicator = levelIndicator
            // The indicator's bottom margin is padding / 5. For size 220 that is 14 (73 / 5) on
            // isHDPI screens and 44 otherwise.
            val padding = if (levelIndicator.context.resources.getBoolean(R.bool.isHDPI)) {
                size / 3
            } else {
                size
            }
            val layoutParamsLevel = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                size /2
            )
            layoutParamsLevel.setMargins(0, 0, 0, padding /5)
            layoutParamsLevel.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            progressSlider.addView(levelIndicator, layoutParamsLevel)


        val progress = audioManager.getStreamVolume(streamType)
        val max = audioManager.getStreamMaxVolume(streamType)
        // Converts the volume to a 0 to 100 percentage with integer division, so 7 of 15 becomes
        // 46.
        var p = progress *100 / max
        progressSlider.setProgress(p)

        val textView = TextView(mLayout.context)
        textView.setTextColor(Color.WHITE)
        textView.setText(res)
        textView.setTypeface(ResourcesCompat.getFont(mLayout.context, R.font.balsamiq_sans_bold))
        // The text size is a pixel fraction of the slider width, about 29.3 px for size 220.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size /7.5f)
        textView.setGravity(Gravity.CENTER_HORIZONTAL)
        textView.isSingleLine = true
        val textLayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The label goes into the panel layout rather than the slider. It is held to the slider's
        // horizontal edges and sits above it with a size / 5 gap.
        textLayoutParams.addRule(RelativeLayout.ALIGN_START, progressSlider.id)
        textLayoutParams.addRule(RelativeLayout.ALIGN_END, progressSlider.id)
        textLayoutParams.addRule(RelativeLayout.ABOVE, progressSlider.id)
        textLayoutParams.setMargins(0, 0, 0, size /5)
        mLayout.addView(textView, textLayoutParams)

        return progressSlider
    }
}
