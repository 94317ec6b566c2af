package app.dialogs

import android.app.Dialog
import android.content.Context

/** A settings dialog that FocusPreferenceFragment keeps open until its view goes. */
open class PreferenceDialog(context: Context, theme: Int) : Dialog(context, theme)
