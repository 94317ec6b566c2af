/*
 * Abstract binding for the rating_custom_dialog layout that keeps a Material button, a CardView, a
 * RotationRatingBar and a label in public final fields. The base constructor gets 0 as its third
 * argument.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.willy.ratingbar.RotationRatingBar;

import databinding.ViewDataBinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import io.dalberia.socialx.R;

public abstract class RatingBinding extends ViewDataBinding {
    public static final int bindingCount;
    public final MaterialButton ratingButton;
    public final CardView ratingCard;
    public final RotationRatingBar ratingBar;
    public final TextView ratingLabel;
    
    static {
        bindingCount = 0;
    }
    
    public RatingBinding(final Object bindingComponent, final View view, final MaterialButton ratingButton, final CardView ratingCard, final RotationRatingBar ratingBar, final TextView ratingLabel) {
        super(bindingComponent, view, 0);
        this.ratingButton = ratingButton;
        this.ratingCard = ratingCard;
        this.ratingBar = ratingBar;
        this.ratingLabel = ratingLabel;
    }

    /**
     * Uses a null root and attachToRoot false, so the returned binding's root view has no parent
     * until the caller adds it.
     */
    public static RatingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.rating_custom_dialog, null, false);
    }
}
