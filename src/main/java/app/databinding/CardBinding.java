/*
 * Abstract binding that holds one Material card view in a public final field and passes 0 as the
 * base constructor's third argument.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    
    public CardBinding(final Object bindingComponent, final View view, final MaterialCardView cardView) {
        super(bindingComponent, view, 0);
        this.cardView = cardView;
    }
}
