/*
 * Routes clicks on the main screen to one fixed action chosen when the listener is built, so a
 * single class serves several buttons. The save path checks the name and optional password fields
 * on the main thread. It then builds the target file in the activity's lifecycle scope, shows the
 * loading dialog, and hands the work to SavePdfCoroutine on the IO dispatcher.
 */
package app.pdf

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
import androidx.lifecycle.lifecycleScope
import storage.AppDirs
import helpers.ToastHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zenvevex.converter.R
import com.zenvevex.converter.chako.CameraPickerActivity
import com.zenvevex.converter.shakal.MainActivity
import com.zenvevex.converter.shakal.PDFActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * kind selects the action: 0 collapses, 1 saves, 2 lists PDFs, 3 opens the camera, 4
 * opens the gallery, and any other value expands the sheet.
 */
class MainActivityClickListener (private val activity: MainActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {

        when (kind) {
            0 -> {
                // collapse the bottom sheet and hide the keyboard
                activity.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Uses the bottom sheet's window token, and flag 0 places no restriction on hiding
                // the keyboard.
                imm.hideSoftInputFromWindow(activity.binding.bottomSheetLayout.windowToken, 0)
            }

            1 -> {
                // validate the input and save the PDF
                if (activity.binding.pdfFileNameInput.text.toString().isEmpty()) {
                    ToastHelper.show(Toast.LENGTH_SHORT, activity.getString(R.string.enter_pdf_file_name))
                    return
                }
                // A password is required only while the switch is on; with the switch off, an
                // empty password field is accepted.
                if (activity.binding.pdfPasswordSwitch.isChecked && activity.binding.pdfPasswordInput.text.toString().isEmpty()) {
                    ToastHelper.show(Toast.LENGTH_SHORT, activity.getString(R.string.enter_pdf_password))
                    return
                }
                // lifecycleScope cancels the save if the activity is destroyed, and everything
                // before withContext runs on the main thread.
                activity.lifecycleScope.launch {
                    // The extension is appended to the raw input, so typing report yields
                    // report.pdf.
                    val pdfFileName = activity.binding.pdfFileNameInput.text.toString() + ".pdf"
                    // pdfDir is nullable and force-unwrapped, so it must be set before a save is
                    // clicked; mkdirs also creates any missing parent folders.
                    if (!AppDirs.pdfDir!!.exists()) {
                        AppDirs.pdfDir!!.mkdirs()
                    }
                    val pdfFile = File(AppDirs.pdfDir, pdfFileName)
                    // An existing file is never overwritten: the save stops with a toast before
                    // the loading dialog is shown.
                    if (pdfFile.exists()) {
                        ToastHelper.show(Toast.LENGTH_SHORT, activity.getString(R.string.file_name_exists))
                        return@launch
                    } else {
                        // The dialog is shown only if the activity is still alive and the dialog
                        // is not already visible, so it is never shown twice.
                        if (!activity.isFinishing && !(activity.loadingDialogLazy.value as Dialog).isShowing()) {
                            (activity.loadingDialogLazy.value as Dialog).show()
                        }
                        // The save task runs on the IO dispatcher, and the launch resumes on the
                        // main thread once it returns.
                        withContext(Dispatchers.IO) {
                            SavePdfCoroutine(pdfFile, activity, null).invokeSuspend(Unit)
                        }
                    }
                }
            }

            2 -> {
                // open the PDF list
                val pdf = Intent(activity, PDFActivity::class.java)
                activity.startActivity(pdf)
            }
            3 -> {
                // open the camera picker
                CameraPickerActivity.start(activity)
                val intent = Intent(activity, CameraPickerActivity::class.java)
                activity.startActivity(intent)
            }
            4 -> {
                // pick images from the gallery
                ToastHelper.show(Toast.LENGTH_SHORT, activity.getString(R.string.long_press_on_item_to_enable_multiple_selection_mode))
                // Limits the picker to images; the results arrive through the activity's
                // pickImageLauncher callback.
                activity.pickImageLauncher.launch(PickVisualMediaRequest.Builder().setMediaType(ImageOnly).build())
            }
            else -> {
                // expand the bottom sheet
                activity.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Expanding also reveals bottomSheetActiveView, while case 0 collapses the sheet
                // and leaves this view's visibility unchanged.
                activity.binding.bottomSheetActiveView.visibility = View.VISIBLE
            }
        }
    }
}
