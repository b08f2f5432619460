/*
 * Runs LocalFilesLoader for the PDF screen on the IO dispatcher, suspending the caller until
 * loading finishes.
 */
package app.pdf

import com.zenvevex.converter.shakal.PDFActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadFilesCoroutine(activity: PDFActivity) {
    withContext(Dispatchers.IO) {
        LocalFilesLoader(activity, null).invokeSuspend(Unit)
    }
}
