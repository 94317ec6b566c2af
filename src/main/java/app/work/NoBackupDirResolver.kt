/*
 * Hands back the context's directory whose files are excluded from backup.
 */
package app.work

import android.content.Context
import java.io.File

object NoBackupDirResolver {

    fun getNoBackupFilesDir(context: Context): File {
        return context.noBackupFilesDir
    }
}
