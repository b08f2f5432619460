/*
 * Runs the home screen where the user builds a PDF from images. onCreate wires the grid of picked
 * images, the click and sheet listeners, the ad preload and the back handler, and may show a
 * rating prompt based on launch counters kept in preferences. onResume refreshes the saved-files
 * button and the default file name each time the screen returns. Picked files arrive through
 * addImages, which appends them to imageUris and pushes the whole list to the adapter. The
 * companion's showInstructions and the member showMakePdfButton switch between the two mutually
 * exclusive views.
 */
package com.zenvevex.converter.shakal

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper

import com.google.android.material.bottomsheet.BottomSheetBehavior

import com.zenvevex.converter.R

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import kotlin.jvm.internal.Ref

import picker.callbacks.CallbackDispatcher

import app.pdflist.ImageAdapter
import app.pdflist.DelegatingTouchListener

import images.ImageListener

import bindings.AbstractHomeBinding

import app.pdf.BaseActivity
import app.pdf.MainActivityClickListener
import app.pdf.QualityRadioListener
import app.pdf.DialogClickListener
import app.pdf.PdfSwipeCallback
import app.pdf.BottomSheetStateCallback
import app.pdf.PdfItemDeleteListener
import app.pdf.MainActivityHolder
import app.pdf.PasswordSwitchListener
import app.pdf.BackPressCallback

import app.helper.hideKeyboard
import ads.BannerAdHelper

import app.preload.Preloader

class MainActivity : BaseActivity(), ImageListener {

    lateinit var binding: AbstractHomeBinding
    var pendingLoad = false

    /**
     * Stays null until onCreate builds it, so addImages uses a safe call.
     */
    @JvmField var imageAdapter: ImageAdapter? = null
    lateinit var behavior: BottomSheetBehavior<*>
    /**
     * Starts at 3 each time the activity is created.
     */
    @JvmField var imageQuality = 3

    /**
     * Accumulates every Uri passed in through addImages for the life of the activity and is never
     * cleared in the code shown here.
     */
    @JvmField val imageUris = ArrayList<Uri>()
    @JvmField val reorderCallback = PdfSwipeCallback(this)
    /**
     * Built during construction from reorderCallback, which must be initialised first; the field
     * order above guarantees that.
     */
    @JvmField val itemTouchHelper = ItemTouchHelper(reorderCallback)

    /**
     * Registered as a field initialiser so registration happens before the activity starts, which
     * the result API requires.
     */
    val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(),
        CallbackDispatcher(5, this) as ActivityResultCallback<List<Uri>>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before any of the view wiring below reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        imageAdapter = ImageAdapter(
            PdfItemDeleteListener(this, 0),
            MainActivityHolder(this)
        )


        binding.imageRV.layoutManager =
            GridLayoutManager(this, 2)
        binding.imageRV.adapter = imageAdapter
        // Attached after the adapter is set, so drag and swipe gestures act on the populated grid.
        itemTouchHelper.attachToRecyclerView(binding.imageRV)

        setSupportActionBar(binding.homeToolBar)



        binding.savedFilesIB.setOnClickListener(MainActivityClickListener(this, 2))
        binding.cameraCV.setOnClickListener(MainActivityClickListener(this, 3))
        binding.galleryCV.setOnClickListener(MainActivityClickListener(this, 4))
        binding.makePDFLayout.setOnClickListener(MainActivityClickListener(this, 5))

        behavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        // With a peek height of 0, the collapsed state hides the sheet completely until something
        // expands it.
        behavior.peekHeight = 0
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED

        behavior.addBottomSheetCallback(BottomSheetStateCallback(this))


        binding.closeIV.setOnClickListener(MainActivityClickListener(this, 0))
        binding.imageQualityRG.setOnCheckedChangeListener(QualityRadioListener(this))
        binding.pdfPasswordSwitch.setOnCheckedChangeListener(PasswordSwitchListener(this))
        binding.convertBtn.setOnClickListener(MainActivityClickListener(this, 1))

        hideKeyboard(this)


        // Detaches the callback of a previously preloaded instance and drops it before loading a
        // fresh one for this activity.
        if (Preloader.current != null) {
            Preloader.current!!.setFullScreenContentCallback(null)
            Preloader.current = null
        }

        Preloader.load(this)


        val callback =
            BackPressCallback(this, 1)
        onBackPressedDispatcher.addCallback(this, callback)


        // onCreate also runs when the activity is recreated, for example on rotation, so this
        // counts creations, not just launches.
        val totalOpened = settings.preferences.getInt("totalOpened", 0)


        // The counter is written only while it is at most 1: the first creation stores 1, the
        // second stores 2, and from the third on this branch runs instead. The prompt therefore
        // needs at least three creations plus a PDF made and no opt-out.
        if (totalOpened > 1) {
            if (!settings.preferences
                    .getBoolean("neverShowRatingDialog", false)
                && settings.preferences.getBoolean("madeAtLeastOnePdf", false)
                && !isFinishing
            ) {
                // The listeners are built before the dialog exists, so they get this holder, which
                // is filled in just before show.
                val ratingDialog = Ref.ObjectRef<Dialog>()
                val builder =
                    buildMessageDialog(this, "", 1)
                val rateView = View.inflate(this, R.layout.rate_dialog, null)

                builder.setView(rateView)
                val rateContentTextView = rateView.findViewById<View>(R.id.rateTextView) as TextView


                // The message format takes the app name twice.
                rateContentTextView.text = getString(
                    R.string.rate_message,
                    getString(R.string.app_name), getString(R.string.app_name)
                )

                val ratingBarLayout = rateView.findViewById<View>(R.id.ratingBarLayout)!!

                // Set OnTouchListener for the rating bar layout
                ratingBarLayout.setOnTouchListener(DelegatingTouchListener(this, 1, ratingDialog))


                val positiveClickListener = DialogClickListener(this, ratingDialog, 0)

                builder.setPositiveButton(R.string.five_stars, positiveClickListener)

                val negativeClickListener = DialogClickListener(this, ratingDialog, 1)

                builder.setNegativeButton(R.string.later, negativeClickListener)
                val dialog = builder.create()
                ratingDialog.element = dialog
                dialog.show()
            }

        } else {
            settings.preferences.edit().putInt("totalOpened", totalOpened + 1).apply()
        }

    }

    @SuppressLint("NonConstantResourceId")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)

        return super.onCreateOptionsMenu(menu)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each handled item starts its action, but the method still returns the superclass result
        // rather than true.
        when (item.itemId) {

            R.id.settingsMenu -> {
                startActivity(Intent(this, SettingsActivity::class.java))
            }

            R.id.rateToSupportMenu -> {
                openPlayStore()
            }
            R.id.shareAppMenu -> {
                // A plain-text ACTION_SEND intent whose text combines the app name and the package
                // name.
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_TEXT,
                        getString(
                            R.string.share_app_content, getString(R.string.app_name),
                            packageName
                        )
                    )
                    type = "text/plain"
                }

                startActivity(sendIntent)
            }
            R.id.aboutMenu -> {
                startActivity(Intent(this, AboutActivity::class.java))
            }
        }

        return super.onOptionsItemSelected(item)
    }


    override fun onPause() {
        super.onPause()
        // Paired with the resume call in onResume so the banner only runs while the screen is in
        // the foreground.
        BannerAdHelper.pause()
    }

    override fun onResume() {
        super.onResume()

        BannerAdHelper.resume(binding.adsLayout)

        // don't show saved files button if user is using the app for the first time
        if (settings.preferences.getBoolean("isFirstTimeOpened", true)) {
            binding.savedFilesIB.visibility = View.GONE
        } else binding.savedFilesIB.visibility = View.VISIBLE


        // use a readable date and time as the PDF file name if the default name option is checked
        if (settings.preferences
                .getBoolean("isDefaultPDFNameChecked", false)
        ) {
            // The pattern yields names such as a date followed by an underscore and six time
            // digits, so 9:05:07 becomes 090507. It uses the device locale.
            val now: Date = Date()
            val dateFormat =
                SimpleDateFormat("yyyy-MM-dd_HHmmss", Locale.getDefault())
            val formattedDate: String = dateFormat.format(now)
            val normalFileName = binding.pdfFileNameInput
            normalFileName.setText(formattedDate)
            // Moves the cursor to the end of the generated name.
            binding.pdfFileNameInput.setSelection(binding.pdfFileNameInput.text.length)
        } else binding.pdfFileNameInput.setText("")
    }


    companion object {
        @JvmStatic
        fun showInstructions(mainActivity: MainActivity) {
            mainActivity.binding.makePDFLayout.visibility = View.GONE
            mainActivity.binding.instructionsTV.visibility = View.VISIBLE
        }
    }

    /**
     * Shows makePdfLayout and hides the instructions, the reverse of showInstructions.
     */
    fun showMakePdfButton() {
        binding.makePDFLayout.visibility = View.VISIBLE
        binding.instructionsTV.visibility = View.GONE
    }


    /**
     * Appends instead of replacing and does not check for duplicates, so the same file added twice
     * appears twice. An empty list still refreshes the adapter and shows the make-PDF button.
     */
    fun addImages(images: ArrayList<File>) {
        images.forEach {
            // Converts each File to a file-scheme Uri.
            imageUris.add(it.toUri())
        }
        imageAdapter?.updateImages(imageUris)
        showMakePdfButton()
    }

}
