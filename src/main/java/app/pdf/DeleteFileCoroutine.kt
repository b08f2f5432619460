/*
 * Deletes a PDF off the main thread: when the file exists, DeleteFileTask runs on the IO
 * dispatcher, and otherwise nothing happens.
 */
package app.pdf

import com.zenvevex.converter.shakal.PDFActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DeleteFileCoroutine(pdfFile: File, activity: PDFActivity) {
    if (pdfFile.exists()) {
        withContext(Dispatchers.IO) {
            DeleteFileTask(pdfFile, activity, null).invokeSuspend(Unit)
        }
    }
}
