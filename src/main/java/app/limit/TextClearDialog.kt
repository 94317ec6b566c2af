package app.limit

import android.widget.EditText

/** A dialog whose input LimitClickListener (kind 0) empties, telling the dialog afterwards. */
interface TextClearDialog {
    val editText: EditText?
    fun onTextCleared()
}
