package app.dialogs

import android.app.Dialog
import android.content.Context

/** A notice that SignInClickListener (mode 1) dismisses; nothing in the app shows one. */
class NoticeDialog(context: Context) : Dialog(context)
