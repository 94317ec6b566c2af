package z1;

import android.view.View;

import databinding.ViewDataBinding;

/** The base of the app's own binding classes: the runtime's ViewDataBinding as the mapper uses it. */
public abstract class BaseDataBinding extends ViewDataBinding {
    protected BaseDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
