/*
 * Runs RenameFileTask on the IO dispatcher with the file, its list position, the rename binding
 * and the dialog, suspending the caller until done.
 */
package app.pdf

import android.app.Dialog
import bindings.AbstractRenameBinding
import com.zenvevex.converter.shakal.PDFActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RenameFileCoroutine(pdfFile: File, binding: AbstractRenameBinding, activity: PDFActivity, position: Int, dialog: Dialog) {
    withContext(Dispatchers.IO) {
        RenameFileTask(pdfFile, binding, activity, position, dialog, null).invokeSuspend(Unit)
    }
}
