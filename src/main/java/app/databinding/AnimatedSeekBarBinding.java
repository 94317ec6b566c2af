/*
 * Abstract data-binding class for a layout with a Lottie animation view, an IndicatorSeekBar and
 * three text labels. The constructor stores each view in a public final field and passes 0 as the
 * base constructor's third argument. The static inflate builds an instance from the
 * fragment_set_time_limit layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.warkiz.widget.IndicatorSeekBar;

import databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import io.dalberia.socialx.R;

public abstract class AnimatedSeekBarBinding extends ViewDataBinding {
    public static final int bindingCount;
    public final LottieAnimationView animationView;
    public final IndicatorSeekBar seekBar;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    
    static {
        bindingCount = 0;
    }
    
    public AnimatedSeekBarBinding(final Object bindingComponent, final View view, final LottieAnimationView animationView, final IndicatorSeekBar seekBar, final TextView labelOne, final TextView labelTwo, final TextView labelThree) {
        super(bindingComponent, view, 0);
        this.animationView = animationView;
        this.seekBar = seekBar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    /**
     * Root and attachToRoot go straight to DataBindingUtil.inflate. With attachToRoot false, the
     * inflated view comes back without being added to root.
     */
    public static AnimatedSeekBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_set_time_limit, root, attachToRoot);
    }
}
