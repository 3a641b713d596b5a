/*
 * Reads a Pdf parcelable from the launching intent and puts its title in the toolbar. It then
 * copies the bytes at its file URL into a cache file on an RxJava io thread and hands that file to
 * the PDF view on the main thread. The progress bar is hidden when the view loads, when it reports
 * a render error, or when the download fails. Only the download failure also shows the error
 * toast.
 */
package com.gt.vestatexpo.ui.projects

import android.os.Bundle
import com.gt.vestatexpo.R
import com.gt.vestatexpo.data.model.Pdf
import com.gt.vestatexpo.databinding.ActivityPdfBinding
import com.gt.vestatexpo.utils.BaseActivity
import com.gt.vestatexpo.utils.click
import com.gt.vestatexpo.utils.gone
import com.gt.vestatexpo.utils.showToast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.net.URL

/**
 * Downloads the brochure passed under "fileExtra" into the cache and shows it in the PDFView.
 */
class PdfActivity : BaseActivity() {
    lateinit var binding: ActivityPdfBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! throws at start-up if the "fileExtra" extra is absent.
        val pdf = intent.getParcelableExtra<Pdf>("fileExtra")!!
        binding.toolbarLayout.toolbarTitle.text = pdf.title
        binding.toolbarLayout.backArrow.click { onBackPressed() }

        Single.fromCallable {
            // Every brochure is written to the same cache name, so each download overwrites the
            // previous one.
            File(cacheDir, "brochure.pdf").apply {
                URL(pdf.file).openStream().use { input -> outputStream().use { input.copyTo(it) } }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                binding.pdfView.fromFile(it)
                    .onLoad { binding.mProgressBar.gone() }
                    .onError { binding.mProgressBar.gone() }
                    .load()
            }, {
                binding.mProgressBar.gone()
                showToast(getString(R.string.error))
            })
    }
}
