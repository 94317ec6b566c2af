package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The runtime's androidx.databinding.ViewDataBinding with what the app's mapper and bindings call
 * on it: mapBindings, setRootTag and mContainingBinding opened to the mapper, and setVariable and
 * onFieldChange answered for bindings that declare no variables and observe no fields.
 */
public abstract class ViewDataBinding extends androidx.databinding.ViewDataBinding {
    /** The binding whose layout includes this one; rebind requests go to it. */
    public ViewDataBinding mContainingBinding;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
        } else {
            super.requestRebind();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
