/*
 * Shows the Compose PermissionScreen, wrapped in AppTheme, as the fragment's view by returning a
 * ComposeView.
 */
package permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.accessibility.PermissionScreen
import app.theme.AppTheme

/** The wizard's permissions page: PermissionScreen asks for usage access, then for the accessibility service. */
class PermissionFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it ends
            // with the fragment's view and not when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { AppTheme(false, null) { PermissionScreen() } }
        }
}
