/*
 * Abstract binding with a single Material card view field, set once by the constructor, which
 * passes 0 as the base's third argument.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import databinding.ViewDataBinding;

public abstract class CardOnlyBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    
    public CardOnlyBinding(final Object bindingComponent, final View view, final MaterialCardView cardView) {
        super(bindingComponent, view, 0);
        this.cardView = cardView;
    }
}
