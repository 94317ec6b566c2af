/*
 * Abstract binding that holds a Material card view and an image view as public final fields. The
 * base constructor receives 0 as its third argument.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

import databinding.ViewDataBinding;

public abstract class CardWithImageBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final ImageView icon;
    
    public CardWithImageBinding(final Object bindingComponent, final View view, final MaterialCardView cardView, final ImageView imageView) {
        super(bindingComponent, view, 0);
        this.cardView = cardView;
        // The imageView argument is stored as icon.
        this.icon = imageView;
    }
}
